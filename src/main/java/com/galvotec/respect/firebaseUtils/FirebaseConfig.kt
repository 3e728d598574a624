/*
 * Declares one class whose only method, fetchCurrentVersion, has an empty body.
 */
package com.galvotec.respect.firebaseUtils

class FirebaseConfig {
  fun fetchCurrentVersion() {
  }

}

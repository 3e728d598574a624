/*
 * Immutable holder for a notification's optional title, body and image, each defaulting to null.
 */
package com.galvotec.respect.firebaseUtils

class NotificationBus(val title: String? = null,
                      val body: String? = null,
                      val image: String? = null)

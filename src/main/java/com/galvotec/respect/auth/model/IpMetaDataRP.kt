/*
 * Holds a mutable IP address string and a nullable Boolean result, both null by default.
 */
package com.galvotec.respect.auth.model

class IpMetaDataRP {
    var ip: String? = null
    var result: Boolean? = null
}

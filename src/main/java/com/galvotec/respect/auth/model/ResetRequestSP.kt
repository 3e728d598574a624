/*
 * Wraps one nullable email, taken from the constructor, in a mutable myEmail property.
 */
package com.galvotec.respect.auth.model

/*
* Password Reset
*
* */

class ResetRequestSP (
        email: String?
) {
    var myEmail: String? = email
}

/*
 * Holds one nullable, mutable access token and implements java.io.Serializable.
 */
package com.galvotec.respect.auth.model

import java.io.Serializable

class SocialLoginSP (
        var accessToken: String?) : Serializable
{}

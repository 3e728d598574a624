/*
 * Carries the outcome of a network or authentication step, with an optional message and user
 * profile fields such as token, email and display data. Status lists the possible outcomes, and
 * identityAction maps an action string to one of them. Any string it does not know maps to FAILED.
 * The class and its enum are Serializable, so an instance can be stored wherever Java
 * serialization is used.
 */
package com.galvotec.respect.utils

import java.io.Serializable

class NetworkState : Serializable {

    var state: Status? = null
    var message: String? = null
    var auth: Boolean? = null
    var action: String? = null
    var additional: String? = null
    var token: String? = null
    var email: String? = null
    var displayName: String? = null
    var displayPhoto: String? = null
    var gender: String? = null
    var fcmToken: String? = null
    var dob: String? = null
    var hasPassowrd: Boolean = false


    /**
     * Sets only state and message. Every other field stays null and hasPassowrd stays false.
     */
    constructor(status1: Status, message1: String) {
        this.state = status1
        this.message = message1
    }

    /**
     * Leaves state null, so readers of state must handle null.
     */
    constructor()

    enum class Status : Serializable {
        RUNNING, SUCCESS, FAILED, DEFAULT, SUCCESS_LOGIN, VERIFY_EMAIL, SEND_VERIFICATION_CODE, VERIFY_RESET_CODE, VERIFY_RESET_CODE_WITH_EMAIL, ADD_NEW_PASSWORD, SEND_PASSWORD_RESET_CODE, NORMAL_REGISTER, COMPLETE_PROFILE, ATTACH_PROFILE, INVALID_TOKEN, TOKEN_EXPIRED, LOGIN, TOKEN_UPDATE
    }

    companion object {

        /**
         * Matching is exact and case-sensitive. For example, "login" gives LOGIN, while "Login" or
         * an empty string gives FAILED.
         */
        fun identityAction(action: String): NetworkState.Status {
            return when (action) {
                "verify-email" -> Status.VERIFY_EMAIL
                "res_comment_send-verification-code" -> Status.SEND_VERIFICATION_CODE
                "add-new-password" -> Status.ADD_NEW_PASSWORD
                "token-expired" -> Status.TOKEN_EXPIRED
                "login" -> Status.LOGIN
                "complete-profile" -> Status.COMPLETE_PROFILE
                "verify-reset-code" -> Status.VERIFY_RESET_CODE
                "res_comment_send-password-reset-code" -> Status.SEND_PASSWORD_RESET_CODE
                "normal-register" -> Status.NORMAL_REGISTER
                "attach-profile" -> Status.ATTACH_PROFILE
                "invalid-token" -> Status.INVALID_TOKEN
                else -> Status.FAILED
            }
        }

    }


}

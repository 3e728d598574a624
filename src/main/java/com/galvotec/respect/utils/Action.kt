/*
 * Holds string constants naming actions such as login, registration, password reset, email
 * verification and profile completion, plus the invalid-token, expired-token and
 * profile-attachment cases. Each is a compile-time const, so it is inlined wherever it is used.
 */
package com.galvotec.respect.utils

class Action {
    companion object {
        const val LOGIN = "login"
        const val NORMAL_REGISTER = "normal-register"
        const val ADD_NEW_PASSWORD = "add-new-password"
        const val COMPLETE_PROFILE = "complete-profile"
        const val VERIFY_EMAIL = "verify-email"
        const val VERIFY_RESET_CODE = "verify-reset-code"
        const val SEND_PASSWORD_RESET_CODE = "res_comment_send-password-reset-code"
        const val SEND_VERIFICATION_CODE = "res_comment_send-verification-code"

        const val INVALID_TOKEN = "invalid-token"
        const val TOKEN_EXPIRED = "token-expired"
        const val ATTACH_PROFILE = "attach-profile"

    }
}

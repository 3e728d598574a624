package com.galvotec.respect.auth.model

/*
* Verify Password Reset
*
* */
class VerifyResetCodeSP (
        var email: String?,
        var passwordResetCode: String?
) {}

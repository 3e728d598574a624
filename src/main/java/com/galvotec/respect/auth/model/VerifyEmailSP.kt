package com.galvotec.respect.auth.model

/*
* To Verify Email
* */

class VerifyEmailSP (
        var email: String?,
        var verificationCode: String?
) {}

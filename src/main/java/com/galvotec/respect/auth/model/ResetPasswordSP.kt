package com.galvotec.respect.auth.model

class ResetPasswordSP(var password: String?, var passwordResetCode: String?, var email: String?)

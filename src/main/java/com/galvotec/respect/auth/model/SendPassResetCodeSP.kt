package com.galvotec.respect.auth.model

class SendPassResetCodeSP(var email: String?)

package com.galvotec.respect.auth.model

class ResentVerificationSP(var email: String?)

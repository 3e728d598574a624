package com.galvotec.respect.auth.model

class LoginSP(var email: String?, var password: String?)

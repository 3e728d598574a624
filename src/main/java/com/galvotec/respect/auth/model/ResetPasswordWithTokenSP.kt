package com.galvotec.respect.auth.model

class ResetPasswordWithTokenSP

package com.galvotec.respect.auth.model

class ChangePasswordSP(var currentPassword: String?, var newPassword: String?)

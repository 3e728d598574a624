package com.galvotec.respect.auth.model

class ChangePasswordRP {
    var result: Boolean? = null
    var message: String? = null
}

package com.galvotec.respect.auth.model

class ErrorRP {
    var message: String? = null
    var action: String? = null
}

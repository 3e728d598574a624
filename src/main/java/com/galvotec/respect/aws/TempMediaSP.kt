package com.galvotec.respect.aws

class TempMediaSP {
    var type: String? = null
    var key: String? = null
}

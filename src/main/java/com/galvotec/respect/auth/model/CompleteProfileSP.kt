package com.galvotec.respect.auth.model

class CompleteProfileSP {
    var dob: String? = null
    var gender: String? = null
    var password: String? = null
    var email: String? = null
}

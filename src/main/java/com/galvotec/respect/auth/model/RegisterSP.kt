package com.galvotec.respect.auth.model

class RegisterSP {
    var email: String? = null
    var dob: String? = null
    var gender: String? = null
    var password: String? = null
    var fullName: String? = null
}

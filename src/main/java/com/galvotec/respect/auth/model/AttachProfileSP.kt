package com.galvotec.respect.auth.model

class AttachProfileSP(var password: String?, var fcmToken: String? = null)

package com.galvotec.respect.auth.model

import com.galvotec.respect.general.AppConfig
import com.galvotec.respect.primaryFeatureFeed.ProfilePhoto

/**
 * The session record: stored in Hawk, also the shape of the auth endpoints' error bodies.
 */
class SocialLoginRP {
    var token: String? = null
    var message: String? = null
    var action: String? = null
    var result: Boolean? = null
    var data: Data? = null
    var metadata: Metadata? = null
    var appConfig: AppConfig? = null

    class Data {
        var _id: String? = null
        var name: String? = null
        var firstName: String? = null
        var middleName: String? = null
        var lastName: String? = null
        var dob: String? = null
        var gender: String? = null
        var email: List<Email>? = null
        var hasPassword = false
        var profilePhoto: ProfilePhoto? = null
        var freshChatRestoreId: String? = null
    }

    class Email(var email: String?, var isVerified: Boolean? = null)

    class Metadata(var country_code: String?, var ip: String?)
}

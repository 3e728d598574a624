package com.galvotec.respect.firebaseUtils

import java.io.Serializable

/**
 * A notification handed to the foreground app by broadcast; bitmap holds the image url.
 */
class LocalNotification : Serializable {
    var bitmap: String? = null
    var title: String? = null
    var desc: String? = null
}

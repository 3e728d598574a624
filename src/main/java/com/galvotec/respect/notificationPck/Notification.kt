package com.galvotec.respect.notificationPck

/**
 * A push message stored on the device (Room table Notification). status is "Unread" or "Read".
 */
class Notification {
    var id: Int = 0
    var title: String? = null
    var type: String? = null
    var description: String? = null
    var status: String? = null
    var itemId: String? = null
    var notificationArrivalTimeInMillis: Long = 0
}

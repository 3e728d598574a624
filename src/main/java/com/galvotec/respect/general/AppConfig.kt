/*
 * Holds one set of app settings as a single record: Boolean on/off switches, some of them paired
 * with a disabled-message String, platform version numbers, category lists and other String
 * values.
 */
package com.galvotec.respect.general

/**
 * Every property is a non-null var, so each one must be supplied at construction and can be
 * reassigned later; as a data class, equality, hashing, copy and toString cover all of them.
 */
data class AppConfig(
    var AD: Boolean,
    var ANDROID: String,
    var CURRENT_VERSION_ANDROID: Int,
    var CURRENT_VERSION_IOS: Double,
    var FEED: Boolean,
    var FEEDBACK_CATEGORY: List<String>,
    var FEED_DISABLED_MESSAGE: String,
    var FORCE_UPDATE_IOS_MESSAGE: FORCEUPDATEIOSMESSAGE,
    var FORCE_UPDATE_UNAFFECTED_ANDROID_VERSIONS: List<Int>,
    var FORCE_UPDATE_UNAFFECTED_IOS_VERSIONS: List<Any>,
    var FOREGROUND_SPLASH_AD: Boolean,
    var IOS: String,
    var MERCHANT: Boolean,
    var MERCHANT_DISABLED_MESSAGE: String,
    var NEWS: Boolean,
    var NEWS_DISABLED_MESSAGE: String,
    var REPORT_POST_CATEGORY: List<String>,
    var REPORT_PROFILE_CATEGORY: List<String>,
    var SPLASH_AD: Boolean,
    var TOP_UP: Boolean,
    var TOP_UP_DISABLED_MESSAGE: String,
    var TOP_UP_SERVICES: TOPUPSERVICES,
    var VOTE_SPLASH_AD: Boolean,
    var VOTE_SPLASH_AD_LOCAL: Int,
    var STRIPE_KEY: String,
    var SHOW_VOTING_CLOSED_MESSAGE:Boolean,
    var MESSAGE_VOTING_CLOSED:MESSAGE_VOTING_CLOSED,
    var LINK_FREE_VOTE:String,
    var LINK_BUY_VOTE:String,
    var LINK_REWARDED_VOTE:String,
    var WEB_VIEW_TAB_URL:String
)

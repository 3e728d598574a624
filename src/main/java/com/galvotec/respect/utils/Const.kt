/*
 * Holds app-wide settings in one companion object: the backend address and the refresh-token path
 * built from it, help-page links, preference keys, type tags, pagination limits and tab positions.
 * Companion initialisation fills the fields that are not const. It reads the backend address from
 * a system property and reads three ad flags from Hawk storage once, so later preference changes
 * reach those flags only if the vars are reassigned. Helper methods read and write a notification
 * counter and other values kept in Hawk, and build an eSewa payment configuration on each access.
 */
package com.galvotec.respect.utils

import com.esewa.android.sdk.payment.ESewaConfiguration
import com.orhanobut.hawk.Hawk
import com.galvotec.respect.R
import com.galvotec.respect.application.MainApplication
import com.galvotec.respect.shows.DigitalAudition
import com.galvotec.respect.shows.Shows

class Const {

    companion object {
        var api: String
        var channel_id: String
        var api_refresh_token: String
        var MESSAGE_NODE: String
        val ACTION_NODE: String
        val FEED_ID: String
        val HOW_TO_GET_FREE_VOTE: String
        val HOW_TO_GET_REWARD_VOTE: String
        val HOW_TO_BUY_VOTE: String
        val HOW_TO_PAY_WITH_PRAVU: String
        val HOW_TO_PAY_WITH_OTEL: String
        /**
         * Only the init block can assign dateFormat; outside code can only read it.
         */
        var dateFormat: String
            private set

        const val PREF_NOTIFICATION = "notification_count"
        const val PREF_SHOW_REWARD_AD = "pref_show_reward_ad"
        const val PREF_SHOW_FREE_VOTE_FULL_SCREEN = "pref_show_free_vote_full_screen"
        const val PREF_SHOW_BOTTOM_STICKY_AD = "pref_show_bottom_sticky_ad"

        const val PREF_FEED_DISABLE = "pref_feed_disable"
        const val PREF_FEED_DISABLE_MESSAGE = "pref_feed_disable_message"

        const val TYPE_FEED = "__typeFeed"
        const val TYPE_USER = "user"
        const val TYPE_PAGE = "page"
        const val TYPE_COMMENT = "__typeComment"
        const val TYPE_FOLLOWING_LIST = "type_following_list"
        const val TYPE_FOLLOWER_LIST = "type_follower_list"
        const val TYPE_FEED_LIKE_LIST = "type_like_list"
        const val TYPE_COMMENT_LIKE_LIST = "type_comment_like_list"
        const val TYPE_COMMENT_HIDE_UNHIDE = "type_comment_hide_unhide"
        const val TYPE_FLOLLOW_UNFOLLOW = "typeFollowUnfollow"
        const val TYPE_RESPECT_LIST = "type_respect_list"

        var isAdDisplayedBottomSticky: Boolean
        var isAdDisplayRewardAd: Boolean
        var isAdDisplayFreeVoteFullScreenAd: Boolean


        init {
            dateFormat = "yyyy-MM-dd"
            dateFormat = "yyyy-MM-dd";
            // api must be set before api_refresh_token, which is built by appending /refresh-token
            // to it. baseUrl has no backing field, so reading it here works even though it is
            // declared further down.
            api = baseUrl
            channel_id = "Example App";
            api_refresh_token = "${api}/refresh-token";
            MESSAGE_NODE = "message";
            ACTION_NODE = "action";
            FEED_ID = "Feed_Id"
            HOW_TO_BUY_VOTE = "http://vendor.example/nepal_idol_vote_wiki.html#buyVote"
            HOW_TO_GET_FREE_VOTE = "http://vendor.example/nepal_idol_vote_wiki.html#freeVote"
            HOW_TO_GET_REWARD_VOTE = "http://vendor.example/nepal_idol_vote_wiki.html#rewardAd"
            HOW_TO_PAY_WITH_PRAVU = "http://vendor.example/nepal_idol_vote_wiki.html#prabhu"
            HOW_TO_PAY_WITH_OTEL = "http://vendor.example/nepal_idol_vote_wiki.html#otel"

            isAdDisplayedBottomSticky = showBottomStickyAd()
            isAdDisplayRewardAd = showRewardAd()
            isAdDisplayFreeVoteFullScreenAd = showFreeVoteFullScreenAd()
        }

        /**
         * The backend address: the system property respect.api, else the app's own host.
         */
        val baseUrl: String get(){
            return System.getProperty("respect.api", "https://microservice.vendor.example")
        }

        const val DEFAULT_LANDSCAPE_AR = 1.7
        const val DEFAULT_PORTRAIT_AR = 0.7
        const val DEFAULT_PORTRAIT_BOTH_AR = 0.6

        const val TRANSACTION_HISTORY_LIMIT = 20
        const val FEED_PAGINATION_LIMIT = 20
        const val COMMENT_PAGINATION_LIMIT = 20
        const val LIKE_LIST_PAGINATION_LIMIT = 20
        const val TRENDING_GIF_PAGINATION_LIMIT = 20
        const val USER_LIST_PAGINATION_LIMIT = 20
        const val LATEST_NEWS_LIST_LIMIT = 20
        const val NOTIFICATION_LIMIT = 20
        const val GALLERY_LIST_LIMIT = 20
        const val VIDEO_LIST_LIMIT = 20
        const val TOPUP_TXN_LOG_LIMIT = 20


        /**
         * Tab positions run from 0 to 6 without gaps.
         */
        const val POS_COVID = 0
        const val POS_SHOWS = 1
        const val POS_FEED = 2
        const val POS_NEWS = 3
        const val POS_PROFILE = 4
        const val POS_NOTIFICATION = 5
        const val POS_DONATION = 6

        const val RESULT_RECEIVER = "result_receiver"

        const val PREVIOUS_FEED_ID = "previous_feed_id"
        const val PREF_YOUTUBE_API = "youtube_api"



        /**
         * Returns true only when data is 0; for example, data 20 with limit 20 gives false.
         */
        fun isLastPage(data: Int, limit: Int): Boolean {
            if (data == 0) {
                return true;
            } else {
                return false;
            }
        }

        fun getCount(): Int {
            return Hawk.get(PREF_NOTIFICATION, 0)
        }

        /**
         * Reads the current count and writes it back plus one, so a stored 3 becomes 4. With
         * nothing stored, getCount gives 0, so the first call stores 1.
         */
        fun incrementCount() {
            Hawk.put(PREF_NOTIFICATION, (getCount() + 1))
        }

        fun clearCount() {
            Hawk.put(PREF_NOTIFICATION, 0)
        }




        fun showRewardAd(): Boolean {
           // The flag is stored as a string. toBoolean gives true only for "true" in any letter
           // case, and a missing key falls back to "false".
           return Hawk.get(PREF_SHOW_REWARD_AD, "false").toBoolean()
        }

        fun showFreeVoteFullScreenAd(): Boolean {
            return Hawk.get(PREF_SHOW_FREE_VOTE_FULL_SCREEN, "false").toBoolean()
        }

        fun showBottomStickyAd(): Boolean {
            return Hawk.get(PREF_SHOW_BOTTOM_STICKY_AD, "false").toBoolean()
        }

        fun getYoutubeApi(): String {
            // Returns N/A when no YouTube key has been stored.
            return Hawk.get(PREF_YOUTUBE_API, "N/A")
        }



        val audititionVideoLength : Long get() {

            // Always returns 0.
            return 0L;

        }


        /**
         * Builds a new configuration on every access, taking the client id and secret key from
         * string resources through MainApplication.get(). If that call returns null, null is
         * passed for both values. The environment is fixed to live.
         */
        val esewaConfiguration: ESewaConfiguration get() {
            val configuration = ESewaConfiguration()
            configuration.clientId(MainApplication.get()?.getString(R.string.esewa_client_id))
            configuration.secretKey(MainApplication.get()?.getString(R.string.esewa_secret_key))
            configuration.environment("live")
            return configuration
        }

        /**
         * Logs the audition title and returns the show's digitalAudition as it is, which may be
         * null.
         */
        fun getDigitalAudtionEndTime(shows: Shows):DigitalAudition? {
            Log.d(javaClass, "DigitalAudi12 "+ shows.digitalAudition?.title)
             return shows.digitalAudition;
        }

    }
}

/*
 * Handles Firebase Cloud Messaging events for the app. A data message carrying a CONFIG_STATE key
 * triggers a Remote Config fetch whose values are copied into Hawk, and any other message goes to
 * NotificationHelper to become a notification. A new device token is saved in Hawk, the primary
 * notification channel is created, and, if a user session exists, the token is sent to the GraphQL
 * server through an Apollo mutation on the network executor. firebaseRemoteConfig and
 * configSettings are lateinit and are assigned only inside fetchRemoteConfig.
 */
package com.galvotec.respect.firebaseUtils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.orhanobut.hawk.Hawk
import com.galvotec.respect.R
import com.galvotec.respect.apolloClient.UpdateDeviceTokenMutation
import com.galvotec.respect.auth.AppIntercept
import com.galvotec.respect.auth.UserSession
import com.galvotec.respect.db.AppExecutors
import com.galvotec.respect.utils.Const
import com.galvotec.respect.utils.Log
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class AppFcmService : FirebaseMessagingService() {
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
    lateinit var configSettings: FirebaseRemoteConfigSettings
    /**
     * Seconds: 3600 * 12 is 43200, twelve hours; fetchRemoteConfig sets it to 0 before it fetches.
     */
    private var cacheExpiration: Long = 3600 * 12


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d(this.javaClass, "From: " + remoteMessage.from)
        android.util.Log.i(this.javaClass.canonicalName, "From: " + remoteMessage.from)
        // Only the presence of the key matters; its value is never read.
        if (remoteMessage.data.containsKey("CONFIG_STATE")) {
            fetchRemoteConfig()
        } else {
            remoteMessage.data.isNotEmpty()
            Log.d(this.javaClass, "Message data payload: " + remoteMessage.data)
            android.util.Log.i(this.javaClass.canonicalName, "Message data payload: " + remoteMessage.data)
            // Every data map without CONFIG_STATE, an empty one included, reaches
            // NotificationHelper, with the service itself as the Context.
            NotificationHelper(this).notificationFromServerAny(remoteMessage.data)
        }

    }


    override fun onMessageSent(messageId: String) {
        super.onMessageSent(messageId)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is saved before any network work, so it is kept even when there is no session
        // or the mutation fails.
        Hawk.put("deviceToken", token)
        Log.d(this.javaClass, "Device Token received")
        android.util.Log.i(this.javaClass.canonicalName, "Device Token received")
        createChannel()
        updateDeviceTokenMutation(token)
    }

    private fun fetchRemoteConfig() {
        // A cache expiration of 0 asks Remote Config to go to the server instead of reusing cached
        // values.
        cacheExpiration = 0
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        configSettings = FirebaseRemoteConfigSettings.Builder().build()
        // The XML defaults supply values for keys the server does not return.
        firebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults)

        firebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Log.d(this.javaClass, "Fetched and activate success.")
                        android.util.Log.i(this.javaClass!!.canonicalName, "Fetched and activate success.")
                    } else {
                        Log.d(this.javaClass, "Fetched failed.")
                        android.util.Log.i(this.javaClass!!.canonicalName, "Fetched failed.")
                    }
                    // Activation runs after both success and failure, so the Hawk copies below are
                    // refreshed from whatever values are active, defaults included, even when the
                    // fetch failed.
                    firebaseRemoteConfig.activate().addOnCompleteListener {
                    val feedDisable = firebaseRemoteConfig.getString("feed_disable")
                    val feedDisableMessage = firebaseRemoteConfig.getString("feed_disable_message")
                    val showBottomStickyAd = firebaseRemoteConfig.getString("show_bottom_sticky_ad")
                    val showRewardAd = firebaseRemoteConfig.getString("show_reward_ad")
                    val showFreeVoteFullScreen =
                            firebaseRemoteConfig.getString("show_free_vote_full_screen")

                    // Only feed_disable is converted: toBoolean gives true just for "true" in any
                    // letter case, so "yes" is stored as false; the other keys are stored as raw
                    // strings.
                    Hawk.put("pref_feed_disable", feedDisable.toBoolean())
                    Hawk.put("pref_feed_disable_message", feedDisableMessage)
                    Hawk.put("pref_show_bottom_sticky_ad", showBottomStickyAd)
                    Hawk.put("pref_show_reward_ad", showRewardAd)
                    Hawk.put("pref_show_free_vote_full_screen", showFreeVoteFullScreen)
                    }
                }
    }

    private fun createChannel() {
        // Notification channels exist only from Android O (API 26), so older devices skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = getString(R.string.channel_name)
            val description = getString(R.string.channel_description)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel: NotificationChannel?
            mChannel = NotificationChannel(NotificationHelper.PRIMARY_CHANNEL, name, importance)
            mChannel.description = description
            val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)

        }
    }

    private fun updateDeviceTokenMutation(token: String?) {
        val userSession = UserSession()
        // Without a session the token is only kept in Hawk and is not sent.
        if (userSession.checkSessionExist()) {

            Log.d(javaClass, "TOKEN UPDATE ")
            if (token != null) mutateToken(token, userSession)

        } else
            Log.d(javaClass, "TOKEN COULD NOT SAVE NO SESSION ")
    }

    private fun mutateToken(deviceToken: String, userSession: UserSession) {
        // A fresh OkHttp and Apollo client is built for every call, on the network executor rather
        // than the caller's thread.
        AppExecutors.getInstance().networkIO().execute {
            val client = OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES) // Connect timeout
                    .readTimeout(1, TimeUnit.MINUTES) // Socket timeout
            // Every request passes through AppIntercept, which is given the current session.
            client.addInterceptor(AppIntercept(userSession))
            val newClient = client.build()
            val apolloClient =
                    ApolloClient.builder().okHttpClient(newClient)
                            .serverUrl("${Const.api}/graph").build()
            val updateDeviceTokenMutation = UpdateDeviceTokenMutation.builder()
                    .deviceToken(deviceToken)
                    .build()
            apolloClient.mutate(updateDeviceTokenMutation)
                    .enqueue(object : ApolloCall.Callback<UpdateDeviceTokenMutation.Data>() {
                        override fun onResponse(response: Response<UpdateDeviceTokenMutation.Data>) {
                            val data = response.data()
                            // There are three outcomes: true logs SUCCESS, false logs FAILED, and
                            // missing data or a missing field gives null and logs ERROR.
                            var success = data?.updateDeviceToken()
                            if (success != null) {
                                if (success)
                                    Log.d(this.javaClass, "SUCCESS")
                                else
                                    Log.d(this.javaClass, "FAILED")
                            } else
                                Log.d(this.javaClass, "ERROR")
                        }

                        // Transport and parse failures log the same ERROR as a null result.
                        override fun onFailure(e: ApolloException) {
                            Log.d(this.javaClass, "ERROR")
                        }
                    })
        }
    }
}

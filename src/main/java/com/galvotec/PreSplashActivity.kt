/*
 * Fetches remote config with a twelve-hour cache window and activates it. It then copies the feed,
 * ad, free-vote and API settings into Hawk storage and compares the remote Android version against
 * a fixed app version. A higher remote version shows an update dialog that opens the store
 * listing, or lets the user skip when the update isn't forced. Otherwise, or after skipping, it
 * forwards each launch extra as a string to SplashScreenActivity and finishes. Every step after
 * onCreate runs inside the fetch and activate completion listeners, so navigation waits for both
 * tasks.
 */
package com.galvotec

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.aptv.nepalidol.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.orhanobut.hawk.Hawk
import com.galvotec.respect.auth.SplashScreenActivity
import com.galvotec.respect.utils.Log

class PreSplashActivity : AppCompatActivity() {
    /**
     * Minimum fetch interval in seconds: 3600 * 12 = 43200, twelve hours; fetch reuses cached
     * values younger than this.
     */
    var cacheExpiration: Long = 3600L * 12

    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
    lateinit var configSettings: FirebaseRemoteConfigSettings
    lateinit var updateDialog: AlertDialog.Builder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        configSettings = FirebaseRemoteConfigSettings.Builder().build()
        // These XML defaults are what getString returns for any key that no activated fetch has
        // supplied.
        firebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults)

        checkSecond()
    }

    private fun checkSecond() {
        firebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Log.d(PreSplashActivity::class.java, "Fetched and activitate Success")
                    } else {
                        Log.d(PreSplashActivity::class.java, "Fetched  Failed")
                    }
                    // Activation runs whether the fetch succeeded or failed, so the reads below
                    // see fetched, previously activated or default values.
                    firebaseRemoteConfig.activate().addOnCompleteListener {
                    val android_version = firebaseRemoteConfig.getString("current_android_version")
                    val update_message = firebaseRemoteConfig.getString("current_android_update_message")
                    val force_update = firebaseRemoteConfig.getString("current_android_version_force_update")

                    val feed_disable = firebaseRemoteConfig.getString("feed_disable")
                    val feed_disable_message = firebaseRemoteConfig.getString("feed_disable_message")

                    val show_bottom_sticky_ad = firebaseRemoteConfig.getString("show_bottom_sticky_ad")
                    val show_reward_ad = firebaseRemoteConfig.getString("show_reward_ad")
                    val show_free_vote_in_full_screen = firebaseRemoteConfig.getString("show_free_vote_full_screen")
                    val youtube_api = firebaseRemoteConfig.getString("youtube_api")

                    Hawk.put("pref_show_free_vote_full_screen", show_free_vote_in_full_screen)
                    // toBoolean gives true only for "true", ignoring case; an empty or any other
                    // string stores false.
                    Hawk.put("pref_feed_disable", feed_disable.toBoolean())
                    Hawk.put("pref_feed_disable_message", feed_disable_message)

                    Hawk.put("pref_show_bottom_sticky_ad", show_bottom_sticky_ad)
                    Hawk.put("pref_show_reward_ad", show_reward_ad)
                    Hawk.put("youtube_api", youtube_api)

                    // toInt throws NumberFormatException if the version string isn't a plain
                    // integer, so the rest of this chain depends on that value parsing.
                    compareWithAppVersionCode(android_version.toInt(), update_message, force_update.toBoolean())
                    }
                }
    }

    private fun compareWithAppVersionCode(playVersion: Int, message: String, isForceUpdate: Boolean) {
        val appVersion = 71
        Log.d(javaClass, "AppVersion: $appVersion, playVersion: $playVersion, Message: $message")

        // Strictly greater: a remote value of 72 shows the dialog, while 71 or lower goes straight
        // on.
        if (playVersion > appVersion) {
            showUpdateDialog(message, isForceUpdate)
            return
        }

        continueToNextStep()
    }

    private fun continueToNextStep() {
        val intent = Intent(this, SplashScreenActivity::class.java)
        val extras = this.intent.extras
        if (extras != null) {
            for (key in extras.keySet()) {
                val value = extras.get(key)
                Log.d(javaClass, "PAYLOAD Key: $key Value: $value")
                android.util.Log.i(javaClass.canonicalName, "Key: $key" + ", Value: $value")
                // Every value is stored with toString, so a null extra becomes "null" and typed
                // extras reach the next screen as strings.
                intent.putExtra(key, value.toString())
            }
        }
        startActivity(Intent(intent))
        overridePendingTransition(com.facebook.R.anim.abc_fade_in, com.facebook.R.anim.abc_fade_out)
        // Finishing removes this screen, so Back from the splash doesn't return here.
        finish()
    }

    private fun showUpdateDialog(message: String, isForceUpdate: Boolean) {
        updateDialog = AlertDialog.Builder(this)
                .setTitle("Update available").setCancelable(false)
                .setMessage(message)
                .setNegativeButton("Open Play Store") { _, _ ->
                    val packageName = packageName
                    try {
                        // The market scheme needs a store app; without one,
                        // ActivityNotFoundException falls back to the web listing.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                    } catch (anfe: android.content.ActivityNotFoundException) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                    }

                    // Leaving for the store ends this activity without continuing to the splash.
                    finish()
                }

        // Only non-forced updates get SKIP; with setCancelable(false), a forced update leaves the
        // store button as the only way out.
        if (!isForceUpdate) {
            try {
                updateDialog.setPositiveButton("SKIP") { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    continueToNextStep()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        try {
            updateDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/*
 * Turns incoming push payloads (string maps) into stored notification rows, in-app event bus posts
 * or system notifications. The two payload handlers fill a Notification record, save it on the
 * disk executor, and then either call notify or post a NotificationBus event. notify builds the
 * base notification and optionally loads an image through Fresco before handing off to
 * continueNotification. continueNotification then broadcasts to the running app or posts a system
 * notification under a fixed tag and id. Both notification channels are created when the helper is
 * constructed.
 */
package com.galvotec.respect.firebaseUtils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.preference.PreferenceManager

import androidx.core.app.NotificationCompat

import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.orhanobut.hawk.Hawk
import com.galvotec.respect.R
import com.galvotec.respect.application.MainApplication
import com.galvotec.respect.dashboard.DashBoardActivity
import com.galvotec.respect.db.AppDatabase
import com.galvotec.respect.db.AppExecutors
import com.galvotec.respect.notificationPck.Notification
import com.galvotec.respect.utils.Log

import java.util.Calendar

import kotlin.random.Random

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class NotificationHelper(val ctx: Context) : ContextWrapper(ctx) {
    /**
     * Looked up on first use. On API 26+ that first use is the channel setup in init.
     */
    private val manager: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Together with id 0, this tag is the key every system notification here is posted and
     * cancelled under, so each new one replaces the last.
     */
    private val NOTIFICATION_TAG = "MoreText"

    /**
     * Handles payloads carrying title, image and description keys. It always saves a "news" row,
     * then shows a system notification unless the user switched them off.
     */
    fun notificationFromServer(map: Map<String, String?>) {
        Log.d(this::class.java, Log.gson(map))
        val title = map["title"]
        val img = map["image"]
        val body = map["description"]

        val notification = Notification()
        val calander = Calendar.getInstance()

        val rnd = Random
        // When the payload has a title, the stored title ends as the app name string. Without one,
        // title is left unset here.
        if (title != null) {
            notification.title = title
            notification.title = resources.getString(R.string.app_name)
        }
        notification.notificationArrivalTimeInMillis = calander.timeInMillis
        notification.type = "news"
        notification.description = body
        notification.status = "Unread"
        // Gives a value from 0 to 999, so two rows can get the same itemId.
        notification.itemId = rnd.nextInt(0, 1000).toString()
        /**
         * Save to database if reuqired
         */
        AppExecutors.getInstance().diskIO().execute {
            AppDatabase.getDatabase(applicationContext).notificationDao().insert(notification)
        }

        /**
         * Start Notification
         */
        val allowNotification = Hawk.get<Boolean>("ALLOW_NOTIFCIATION_TAG", true)
        Log.d(this::class.java, "Allow Notificaiton: $allowNotification")
        if (allowNotification) {
            notify(
                title,
                body, 1, img
            )
        }

    }

    /**
     * Handles payloads keyed by action, title, image and body. Rows are saved for every action
     * except "dialog". Dialog payloads are posted on EventBus instead, and this method never shows
     * a system notification.
     */
    fun notificationFromServerAny(map: Map<String, String?>) {
        Log.d(this::class.java, Log.gson(map))
        val type = map["action"]
        val title = map["title"]
        val img = map["image"]
        val body = map["body"]
        val notification = Notification()
        val calander = Calendar.getInstance()

        val rnd = Random
        if (title != null) {
            notification.title = type
            notification.title = resources.getString(R.string.app_name)
        }
        notification.notificationArrivalTimeInMillis = calander.timeInMillis
        notification.type = map["action"]
        notification.description = body
        notification.status = "Unread"
        notification.itemId = rnd.nextInt(0, 1000).toString()
        /**
         * Save to database if reuqired
         */
        if (notification.type != "dialog") {
            AppExecutors.getInstance().diskIO().execute {
                AppDatabase.getDatabase(applicationContext).notificationDao().insert(notification)
            }
        } else {
            // Expects image to be JSON whose "medium" value is itself a JSON string holding "uri".
            // For example, {"medium":"{\"uri\":\"x\"}"} posts "x". Malformed JSON or a missing key
            // throws JSONException.
            if (img != null) {
                val obj = JSONObject(img)
                val medium = obj.getString("medium")
                val obj2 = JSONObject(medium)
                val uri = obj2.getString("uri")

                EventBus.getDefault().post(NotificationBus(title, notification.description, uri))
            } else {
                EventBus.getDefault()
                    .post(NotificationBus(title, notification.description, img))
            }
        }

    }


    /**
     * Channel ids used by the builder and the channel setup. They are read from outside but only
     * set from inside this class.
     */
    companion object {
        var PRIMARY_CHANNEL = "default"
            private set
        var SECONDARY_CHANNEL = "second"
            private set

    }

    /**
     * Runs on every construction. Channels exist only from API 26 (O), so older versions skip
     * this.
     */
    init {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val chan1 = NotificationChannel(
                PRIMARY_CHANNEL,
                getString(R.string.channel_name),
                NotificationManager.IMPORTANCE_LOW
            )
            chan1.description = getString(R.string.channel_description)
            chan1.setShowBadge(true)
            chan1.lightColor = Color.GREEN
            chan1.lockscreenVisibility = android.app.Notification.VISIBILITY_PRIVATE
            manager.createNotificationChannel(chan1)
            //new channel
            val chan2 = NotificationChannel(
                SECONDARY_CHANNEL,
                getString(R.string.noti_channel_second),
                NotificationManager.IMPORTANCE_HIGH
            )
            chan2.lightColor = Color.BLUE
            chan2.lockscreenVisibility = android.app.Notification.VISIBILITY_PUBLIC
            manager.createNotificationChannel(chan2)

        }
    }


    /**
     * Builds the notification on PRIMARY_CHANNEL with a tap action that opens DashBoardActivity.
     * It then finishes right away when there is no image, or after the image load succeeds or
     * fails. The number parameter goes to setNumber.
     */
    fun notify(title: String?, desc: String?, number: Int, image: String?) {
        val nb = NotificationCompat.Builder(ctx, PRIMARY_CHANNEL)
            .setDefaults(android.app.Notification.DEFAULT_ALL)
            .setSmallIcon(R.drawable.ic_stat_more_text)
            .setContentTitle(title)
            .setContentText(desc)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setTicker(title)
            .setNumber(number)
            .setContentIntent(
                PendingIntent.getActivity(
                    ctx, 0,
                    Intent(ctx, DashBoardActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .setAutoCancel(true)

        // Defaults to false, so vibration stays off unless the user enabled it.
        val vibrate =
            PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getString(R.string.key_vibrate), false)
        Log.d(this::class.java, "NotificationCan Vibrate: $vibrate")
        if (!vibrate) {
            // Clears only the vibrate bit from DEFAULT_ALL. DEFAULT_ALL is all bits set (-1) and
            // DEFAULT_VIBRATE is 2, so the result keeps sound and lights.
            nb.setDefaults(android.app.Notification.DEFAULT_ALL and android.app.Notification.DEFAULT_VIBRATE.inv())
        }
        // A null or empty image skips Fresco and goes straight to the text-only layout.
        if (image != null && !image.isEmpty()) {
            val imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(image))
                .build()

            val source: DataSource<CloseableReference<CloseableImage>>? =
                    Fresco.getImagePipeline().fetchDecodedImage(imageRequest, ctx)

            // Both callbacks lead to continueNotification, so a failed image still produces a
            // notification, just without a picture.
            val dataSubscriber = object : BaseBitmapDataSubscriber() {
                override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                    Log.d(this::class.java, "Failure image")
                    dataSource.close()
                    continueNotification(title, desc, null, nb, image)
                }

                override fun onNewResultImpl(bitmap: Bitmap?) {
                    // Fresco only guarantees the bitmap while this callback runs. The notification
                    // is therefore built here, before the source is closed.
                    continueNotification(title, desc, bitmap, nb, image)
                    source?.close()
                }
            }

            // CallerThreadExecutor delivers the callbacks on the thread that finishes the load,
            // not necessarily the main thread.
            source!!.subscribe(dataSubscriber, CallerThreadExecutor.getInstance())
        } else {
            continueNotification(title, desc, null, nb, image)
        }

    }

    /**
     * Chooses the delivery path. With MainApplication.lifeCycleActive set, it sends a broadcast
     * for the app to show. Otherwise it posts the system notification built by notify.
     */
    fun continueNotification(
        title: String?,
        desc: String?,
        bitmap: Bitmap?,
        builder: NotificationCompat.Builder,
        image: String?
    ) {

        if (MainApplication.lifeCycleActive) {
            Log.d(this::class.java, "Start Own Observer To Service")
            val notification = LocalNotification()

            // Carries the image URL string, not the decoded bitmap.
            notification.bitmap = image
            notification.title = title
            notification.desc = desc

            val intent = Intent()
            intent.putExtra("localNotification", notification)
            intent.action = "com.aptv.nepalidol.NEWNOTIFICATION"
            sendBroadcast(intent)


        } else {

            // A null bitmap (no image, failed load or empty result) gets an expandable text
            // layout. Otherwise the picture becomes both the large icon and the expanded image.
            if (bitmap == null) {
                builder.setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(desc)
                        .setBigContentTitle(title)
                        .setSummaryText(title)
                )
                manager.notify(NOTIFICATION_TAG, 0, builder.build())
            } else {
                Log.d(this::class.java, "Bitmap Loaded")
                //set big icon
                builder.setLargeIcon(bitmap)
                //set big picture
                builder.setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap).setBigContentTitle(title).setSummaryText(desc)
                )
                manager.notify(NOTIFICATION_TAG, 0, builder.build())
            }
        }

    }

    /**
     * Posts under the same tag and id 0 on API 5 (ECLAIR) and later. Earlier versions have no tag
     * form, so the tag's hashCode serves as the id.
     */
    private fun notify(context: Context, notification: android.app.Notification) {
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            nm.notify(NOTIFICATION_TAG, 0, notification)
        } else {
            @Suppress("DEPRECATION")
            nm.notify(NOTIFICATION_TAG.hashCode(), notification)
        }
    }


    /**
     * Removes whatever is shown under tag "MoreText" with id 0, which is the slot
     * continueNotification posts to. The pre-ECLAIR branch uses the hashCode id instead.
     */
    fun cancel(context: Context) {
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            nm.cancel(NOTIFICATION_TAG, 0)
        } else {
            @Suppress("DEPRECATION")
            nm.cancel(NOTIFICATION_TAG.hashCode())
        }
    }

}

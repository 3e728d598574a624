/*
 * Shows a splash layout and then decides where to go. With a session, the dashboard is opened with
 * the intent's extras copied over as strings; without one, AuthActivity is opened. A Firebase
 * dynamic link that carries an "id" opens DetailFeedActivity at once. An intent with a "title"
 * extra routes immediately, and every other case routes after SPLASH_DELAY. Any delayed routing
 * still pending is cancelled in onDestroy.
 */
package com.galvotec.respect.auth

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.Toast

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.galvotec.respect.R
import com.galvotec.respect.dashboard.DashBoardActivity
import com.galvotec.respect.di.BaseActivity
import com.galvotec.respect.primaryFeatureFeed.DetailFeedActivity
import com.galvotec.respect.primaryFeatureFeed.NewFeedActivity
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.Log as AppLog

import javax.inject.Inject

class SplashScreenActivity : BaseActivity() {
    /**
     * Milliseconds to wait before delayed routing: 1000 is one second.
     */
    private val SPLASH_DELAY: Long = 1000
    private var mDelayHandler: Handler? = null
    @Inject
    lateinit var userSession:UserSession
    @Inject
    lateinit var imageUtils: ImageUtils

    /**
     * The isFinishing guard skips routing when the activity is already closing. finish() runs
     * after the next activity starts, so Back does not return to the splash.
     */
    private val mRunnable = Runnable {
        if (!isFinishing) {
            if (userSession.checkSessionExist()) {
                checkNotifictionIntent(intent)
            } else {
                val intent = Intent(applicationContext,
                        AuthActivity::class.java)
                startActivity(intent)
            }
            finish()
        }
    }



    /**
     * The dashboard is started only when there is no "open" extra. Each extra is copied through
     * toString(), so typed values arrive as strings: an Int extra 5 arrives as "5".
     */
    fun checkNotifictionIntent(intent: Intent?) {

        if (intent==null||!intent.hasExtra("open")){
            val intentToDashboard = Intent(this,DashBoardActivity::class.java)

            intent?.let {
                intent.extras?.let {
                    for (key in it.keySet()) {
                        Log.i(this.javaClass.canonicalName, "Key: $key, Value: ${it[key].toString()}")
                        intentToDashboard.putExtra(key,it[key].toString())
                    }
                }
            }

            startActivity(intentToDashboard)
        }else
            Toast.makeText(this, "TODO", Toast.LENGTH_SHORT).show()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        // The no-argument Handler binds to the current thread's looper, which is the main thread
        // here, so posted routing runs on the UI thread.
        mDelayHandler = Handler()




        // This branch posts mRunnable only when the link has no id or cannot be resolved; the
        // "title" branch runs it at once.
        if (intent.hasExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")){
            AppLog.d(this.javaClass,"Flow:DYNAMIC_LINK_DATA ")
            Log.i(this.javaClass.canonicalName,"Flow:DYNAMIC_LINK_DATA")
            // The link resolves asynchronously. Both listeners are registered with this activity,
            // so they are scoped to its lifecycle.
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(intent)
                    .addOnSuccessListener(this, OnSuccessListener<PendingDynamicLinkData> { pendingDynamicLinkData ->
                        val deepLink : Uri?
                        deepLink = if(pendingDynamicLinkData != null) {
                            // When no pending link resolves, deepLink is null, so type and id are
                            // both null and the code falls back to delayed routing.
                            pendingDynamicLinkData.link
                        } else {
                            null
                        }
                        val type :String?
                        type = deepLink?.getQueryParameter("type")
                        val id :String?
                        id = deepLink?.getQueryParameter("id")
                        // A link without an "id" parameter falls back to the delayed routing. Every type, including
                        // null, goes to the detail screen.
                        id?.let {
                            AppLog.d(this.javaClass,"Flow:DYNAMIC_LINK_DATA "+it+" "+type)
                            Log.i(this.javaClass.canonicalName,"Flow:DYNAMIC_LINK_DATA "+it+" "+type)
                            when (type) {
                                else -> {
                                    DetailFeedActivity.start(this,it)
                                }
                            }
                        }
                        if (id == null) mDelayHandler!!.postDelayed(mRunnable, SPLASH_DELAY)

                    })
                    .addOnFailureListener(this, object : OnFailureListener {
                        override fun onFailure(e: Exception) {
                            AppLog.d(this.javaClass,"Flow: getDynamicLink:onFailure")
                            Log.i(this.javaClass.canonicalName,"Flow: getDynamicLink:onFailure")
                            e.printStackTrace()
                            // A failed lookup also falls back to delayed routing, so the splash
                            // still moves on.
                            mDelayHandler!!.postDelayed(mRunnable, SPLASH_DELAY)
                        }
                    })
        } else
        if (intent.hasExtra("title")){

            AppLog.d(this.javaClass,"Flow:TITLE")
            Log.i(this.javaClass.canonicalName,"Flow:TITLE")
            // Runs at once on the main thread, with no splash delay.
            mRunnable.run()
        }
        else {
            AppLog.d(this.javaClass,"Flow:ELSE ")
            Log.i(this.javaClass.canonicalName,"Flow:ELSE ")
            mDelayHandler!!.postDelayed(mRunnable, SPLASH_DELAY)
        }
    }

    /**
     * Removes any pending mRunnable, so routing cannot start another activity after this one is
     * destroyed.
     */
    public override fun onDestroy() {
        if (mDelayHandler != null) {
            mDelayHandler!!.removeCallbacks(mRunnable)
        }

        super.onDestroy()
    }

    fun handleIntentToNewFeed(text: String) {
        NewFeedActivity.start(this,text)
    }
    fun handleIntentToNewFeed(uri: Uri) {
        NewFeedActivity.start(this,uri)
    }

    /**
     * Keeps at most the first five URIs: with 7 URIs, only indices 0 through 4 are passed on.
     * Every element is still visited.
     */
    fun handleIntentToNewFeed(uris: ArrayList<Uri>) {
        val spliced = ArrayList<Uri>()
        uris.forEachIndexed { i, uri ->
            if (i<5){
                spliced.add(uri)
            }
        }
        NewFeedActivity.start(this,spliced)
    }

    /**
     * Returns true when getPackageInfo finds the package, and false when it throws
     * NameNotFoundException.
     */
    private fun isPackageInstalled(packagename: String, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getPackageInfo(packagename, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }


}

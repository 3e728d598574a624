/*
 * Base activity that injects its fields at construction, finishes itself when an ExitBus event is
 * posted, clears Fresco's memory caches on every pause, and provides one lazily created loading
 * dialog. Injection runs in the constructor through a type switch onto a freshly built
 * ActivityInjector, before onCreate. EventBus registration is made in onCreate and removed in
 * onDestroy, so events arrive only between those calls.
 */
package com.galvotec.respect.di

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.facebook.drawee.backends.pipeline.Fresco
import com.galvotec.respect.ExitBus
import com.galvotec.respect.R
import com.galvotec.respect.auth.AuthActivity
import com.galvotec.respect.auth.SplashScreenActivity
import com.galvotec.respect.dashboard.DashBoardActivity
import com.galvotec.respect.di.module.NetworkModule
import com.galvotec.respect.open.OpenFragmentActivity
import com.galvotec.respect.primaryFeatureFeed.DetailFeedActivity
import com.galvotec.respect.primaryFeatureFeed.NewFeedActivity
import com.galvotec.respect.primaryFeatureFeed.likes.LikeListActivity
import com.galvotec.respect.primaryFeatureFeed.list.UserListActivity
import com.galvotec.respect.shows.ShowActivity
import com.galvotec.respect.shows.contestant.ContestantProfileActivity
import com.galvotec.respect.shows.contestant.ContestantProfileActivity2
import com.galvotec.respect.transaction.PaymentWebViewActivity
import com.galvotec.respect.utils.Log
import com.galvotec.respect.webviewFragment.OpenFragmentOldActivity
import com.galvotec.ui.AppLoading
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : AppCompatActivity(), LifecycleOwner {

    private var lifecycleRegistry: LifecycleRegistry? = null

    lateinit var loading: AppLoading

    /**
     * Built per instance, so each activity holds its own component and its own scoped objects.
     */
    private val injector: ActivityInjector = DaggerActivityInjector
        .builder()
        .networkModule(NetworkModule)
        .build()

    init {
        inject()
    }

    /**
     * Dagger needs the concrete type, so this switches on the runtime class; the first matching
     * branch wins, and a subclass not listed is left uninjected without any error. For example, a
     * DashBoardActivity takes only the third branch.
     */
    private fun inject() {
        when (this) {
            is SplashScreenActivity -> injector.inject(this)
            is AuthActivity -> injector.inject(this)
            is DashBoardActivity -> injector.inject(this)
            is NewFeedActivity -> injector.inject(this)
            is UserListActivity -> injector.inject(this)
            is ShowActivity -> injector.inject(this)
            is ContestantProfileActivity -> injector.inject(this)
            is ContestantProfileActivity2 -> injector.inject(this)
            is OpenFragmentOldActivity -> injector.inject(this)
            is DetailFeedActivity -> injector.inject(this)
            is PaymentWebViewActivity -> injector.inject(this)
            is LikeListActivity -> injector.inject(this)
            is OpenFragmentActivity -> injector.inject(this)
        }
    }
    override fun finish() {
        super.finish()
        overridePendingTransitionExit()
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration runs only above API 19; on older devices the activity never registers and
        // so never receives ExitBus.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {

            try {
                // The check avoids registering twice, which EventBus rejects; any exception is
                // printed and the activity continues unregistered.
                if (!EventBus.getDefault()!!.isRegistered(this)) {
                    EventBus.getDefault()!!.register(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    override fun onPause() {
        super.onPause()
        // Drops decoded images held in memory each time an activity leaves the foreground; Fresco
        // must load them again when they are next shown.
        Fresco.getImagePipeline().clearMemoryCaches()

    }


    override fun onDestroy() {
        super.onDestroy()

        // Checked first because onCreate may have skipped or failed to register.
        if (EventBus.getDefault()!!.isRegistered(this)) {
            EventBus.getDefault()!!.unregister(this)
        }
    }

    override fun startActivity(intent: Intent) {

        super.startActivity(intent)
        overridePendingTransitionEnter()
    }


    /**
     * Posting one ExitBus finishes every registered BaseActivity, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(exitBus: ExitBus) {
        Log.d(javaClass, "ExitBus: okay")
        finish()

    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransitionExit()
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        overridePendingTransitionEnter()
    }

    override fun onResume() {
        super.onResume()
        overridePendingTransitionEnter()
    }

    protected fun overridePendingTransitionEnter() {
    }

    protected fun overridePendingTransitionExit() {
    }

    /**
     * On the first call the dialog is created with the default loading text and made
     * non-cancelable; a null message keeps the text last set, and a dialog already visible is not
     * shown again.
     */
    fun showProgressDialog(message: String?) {
        if (!::loading.isInitialized) {
            loading = AppLoading(this, getString(R.string.loading))
            loading.setCancelable(false)
        }
        if (message != null) {
            loading.setMessage(message)
        }
        if (!loading.isShowing) {
            loading.show()
        }

    }

    fun hideDialog() {
        // Does nothing if showProgressDialog was never called, since reading an uninitialized
        // lateinit would throw.
        if (::loading.isInitialized) {
            if (loading.isShowing) {
                loading.dismiss()
            }
        }
    }

    protected override fun onStop() {
        super.onStop()
    }

    companion object
}

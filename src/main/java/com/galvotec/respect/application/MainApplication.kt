package com.galvotec.respect.application

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import com.google.firebase.FirebaseApp
import com.orhanobut.hawk.Hawk

/**
 * The app's start: sets instance and initialises the libraries used before any screen.
 * lifeCycleActive is true while an activity of the app is started (in the foreground).
 */
class MainApplication : Application(), Application.ActivityLifecycleCallbacks {
    private var started = 0

    override fun onCreate() {
        super.onCreate()
        instance = this
        Hawk.init(this).build()
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true)
                .build(), null, false)
        FirebaseApp.initializeApp(this)
        TransferNetworkLossHandler.getInstance(this)
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) { lifeCycleActive = ++started > 0 }
    override fun onActivityStopped(activity: Activity) { lifeCycleActive = --started > 0 }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @JvmField
        var instance: MainApplication? = null
        var lifeCycleActive = false

        fun getInstance() = instance

        fun get(): Context? = instance
    }
}

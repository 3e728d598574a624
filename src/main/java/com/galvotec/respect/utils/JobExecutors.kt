/*
 * Holds one lazily created shared set of three executors. Disk work runs on one thread, one job at
 * a time in order. Network work shares a pool of three threads. Main-thread work is posted to a
 * Handler on the main Looper.
 */
package com.galvotec.respect.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class JobExecutors(
        private val diskIO: Executor,
        private val mainThread: Executor,
        private val networkIO: Executor
){
    fun diskIO(): Executor {
        return diskIO
    }

    fun mainThread(): Executor {
        return mainThread
    }

    fun networkIO(): Executor {
        return networkIO
    }

    private class MainThreadExecutor : Executor {

        private val mainThreadHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            mainThreadHandler.post(command)
        }
    }

    companion object {

        private val LOCK = Any()
        @Volatile
        private var sInstance: JobExecutors? = null

        /**
         * Double-checked locking on the volatile field creates the executors at most once, even
         * when the first calls race. Despite the nullable type, the getter never returns null.
         */
        val instance:JobExecutors?
            get() {
                if (sInstance == null) {
                    synchronized(LOCK) {
                        if (sInstance == null) {
                            sInstance = JobExecutors(
                                    Executors.newSingleThreadExecutor(),
                                    MainThreadExecutor(),
                                    Executors.newFixedThreadPool(3))
                        }
                    }
                }
                return sInstance
            }
    }
}

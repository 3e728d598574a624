/*
 * Debounces clicks. SafeClickListener drops any click that arrives within defaultInterval
 * milliseconds of the last accepted one. setSafeOnClickListener installs one on a view with the
 * default interval of 1000 ms.
 */
package com.galvotec.respect.utils

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private var defaultInterval: Int = 1000,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {

    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        // elapsedRealtime is not changed by wall-clock changes. A second click 400 ms after an
        // accepted one is ignored.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}
/**
 * Extension function to simplify setting safe click listener
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}

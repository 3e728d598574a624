/*
 * Catches an IllegalArgumentException from ViewPager's own touch handling at both touch entry
 * points, so that error cannot escape from this pager.
 */
package com.galvotec.respect.album

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that ignores the pointer-index errors a zoomed photo's multi-touch can raise.
 */
class ViewPagerFixed @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    /**
     * Returning false on the exception reports the event as not handled, so the pager drops that
     * one event and does not act on it.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean = try {
        super.onTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
        false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = try {
        super.onInterceptTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
        false
    }
}

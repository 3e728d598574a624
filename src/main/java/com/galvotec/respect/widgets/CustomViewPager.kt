/*
 * A ViewPager whose finger swiping can be switched off at runtime by clearing a flag.
 */
package com.galvotec.respect.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class CustomViewPager : ViewPager {
    var isPagingEnable = true

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {}

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return isPagingEnable && super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Because && short-circuits, the base handlers never see events while paging is off, so no
        // drag or intercept state builds up.
        return isPagingEnable && super.onInterceptTouchEvent(ev)
    }
}

/*
 * Moves a CoordinatorLayout child along with an AdView it depends on, shifting it up by the ad's
 * height, and resets it when the ad is removed.
 */
package com.galvotec.respect.behaviour

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.gms.ads.AdView

class AdViewHolderBehaviour(context: Context, attrs: AttributeSet) :
        CoordinatorLayout.Behavior<View>(context, attrs) {
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AdView
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // An ad 150 px tall at translationY 0 gives -150; moved down 200 px it gives 50, clamped
        // to 0, so the child never moves down.
        child.translationY = Math.min(0f, dependency.translationY - dependency.height)
        return true
    }

    override fun onDependentViewRemoved(parent: CoordinatorLayout, child: View, dependency: View) {
        child.translationY = 0f
    }
}

/*
 * Logs each received page position. Only the value 4 turns the shared updateAbleFab into a visible
 * plus button whose click calls addNewFeed(null, null) on the profile fragment. Null and other
 * values change nothing, so this observer never hides the button.
 */
package com.galvotec.respect.primaryFeatureFeed

import androidx.lifecycle.Observer

import com.aptv.nepalidol.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galvotec.respect.utils.FABBuilder
import com.galvotec.respect.utils.Log

class GenericFeedProfileFragmentUpdateObserver(private val fragment: GenericFeedProfileFragment) : Observer<Int> {

    override fun onChanged(integer: Int?) {
        Log.d(
            fragment.javaClass, "PagePositionReceived: GenericFeedFragment: " +
                    "" + integer
        )
        if (integer == 4)
            FABBuilder.updateableFab(fragment.activity?.findViewById<FloatingActionButton>(R.id
                .updateAbleFab), com.galvotec.respect.R.drawable.res_fab_plus, true,
                object : FABBuilder.UpdateableFabListener {
                    override fun onClick() {
                        fragment.addNewFeed(null, null)
                    }
                })
    }

}

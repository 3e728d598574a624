/*
 * Logs every page position it receives. When the value is 2, it makes the shared updateAbleFab a
 * visible plus button whose click calls addNewFeed(null, null) on the fragment. Null and all other
 * values leave the button as it is, so hiding it is left to other code.
 */
package com.galvotec.respect.primaryFeatureFeed

import androidx.lifecycle.Observer

import com.aptv.nepalidol.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galvotec.respect.utils.FABBuilder
import com.galvotec.respect.utils.Log

class GenericFeedFragmentUpdateObserver(private val fragment: GenericFeedFragment) : Observer<Int> {

    override fun onChanged(integer: Int?) {
        Log.d(
            fragment.javaClass, "PagePositionReceived: GenericFeedFragment: " +
                    "" + integer
        )
        if (integer == 2)
            FABBuilder.updateableFab(fragment.activity?.findViewById<FloatingActionButton>(R.id
                .updateAbleFab), com.galvotec.respect.R.drawable.res_fab_plus, true,
                object : FABBuilder.UpdateableFabListener {
                    override fun onClick() {
                        fragment.addNewFeed(null, null)
                    }
                })
    }

}

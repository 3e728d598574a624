/*
 * Hosts one fragment under an action bar with an up arrow. Callers use open(), which stores the
 * fragment and title in companion fields and then starts the activity. onCreate reads those
 * fields, so what appears is whatever was stored last before the new instance is created. With
 * addToBackStack false, the calling activity is finished right after the start, so back does not
 * return to it.
 */
package com.galvotec.respect.open

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.galvotec.respect.EmptyFragment
import com.galvotec.respect.R
import com.galvotec.respect.di.BaseActivity
import com.galvotec.respect.di.BaseFragment

class OpenFragmentActivity : BaseActivity() {
    companion object {
        // Fragment and title shown by the next started instance of this activity
        private var fragment: BaseFragment = EmptyFragment()
        private var activityTitle: String = ""
        /**
         * The fields are overwritten even when activity is null, though then nothing is started.
         * If two calls happen before the new instance's onCreate, the fragment from the later call
         * is the one shown.
         */
        fun open(
            activity: Activity?,
            fragment: BaseFragment,
            title: String = "",
            addToBackStack: Boolean = true,
        ) {
            val intent = Intent(activity, OpenFragmentActivity::class.java)
            this.fragment = fragment
            this.activityTitle = title
            activity?.startActivity(intent)
            if (!addToBackStack) {
                activity?.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_fragment)
        setupActionBar()
        // On recreation the fragment manager restores the fragment that was already shown.
        if (savedInstanceState == null) {
            loadFragment()
        }
    }

    /**
     * Finishing here makes the up arrow behave like back and return to whichever activity started
     * this one.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    private fun setupActionBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = activityTitle
    }

    private fun loadFragment() {
        supportFragmentManager.beginTransaction().replace(com.aptv.nepalidol.R.id.fragment_container, fragment).commit()
    }
}

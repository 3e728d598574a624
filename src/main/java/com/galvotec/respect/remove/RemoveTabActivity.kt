/*
 * Activity that only inflates activity_remove_tab as its content and adds no behaviour of its own.
 */
package com.galvotec.respect.remove

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.galvotec.respect.R

class RemoveTabActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remove_tab)
    }
}

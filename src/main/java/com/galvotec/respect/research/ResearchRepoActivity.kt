/*
 * Only shows the activity_research_repo layout; it has no state or logic of its own.
 */
package com.galvotec.respect.research

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galvotec.respect.R

class ResearchRepoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_research_repo)
    }
}

/*
 * Hosts three fragments in one container beneath a bottom navigation view. Each fragment is added
 * hidden, so none is visible at start.
 */
package com.galvotec.respect.research

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.galvotec.respect.R
import com.galvotec.respect.donation.DonationFragment
import com.galvotec.respect.news.NewsFragmentOld
import com.galvotec.respect.primaryFeatureFeed.GenericFeedFragment

class HomeBottomNavigationActivity : AppCompatActivity() {

    val news = NewsFragmentOld()
    val donation = DonationFragment()
    val profile = GenericFeedFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_bottom_navigation)
        val navView: BottomNavigationView = findViewById(R.id.nav_view)

        // Runs only on first creation. After recreation the fragment manager restores the
        // fragments itself, and adding them again would stack duplicates in content_main.
        if (savedInstanceState == null) {
        // Each fragment goes in its own transaction, with a tag the manager can use to find it
        // later.
        supportFragmentManager.beginTransaction()
            .add(R.id.content_main, profile, "profile")
            .hide(profile)
            .commit()

        supportFragmentManager.beginTransaction()
            .add(R.id.content_main, donation, "donation")
            .hide(donation)
            .commit()
        supportFragmentManager.beginTransaction()
            .add(R.id.content_main, news, "news")
            .hide(news)
            .commit()
        }
    }
}

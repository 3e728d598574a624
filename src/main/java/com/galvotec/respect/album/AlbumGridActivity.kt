/*
 * Hosts AlbumGridFragment for the show id taken from the launching Intent. It keeps the action bar
 * title equal to the name of the top back stack entry. Back and home close the activity rather
 * than emptying the stack.
 */
package com.galvotec.respect.album

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.galvotec.respect.R

class AlbumGridActivity : AppCompatActivity() {

    var galleryTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_album_grid)

        galleryTitle = getString(R.string.gallery_title)
        Log.d("AlbumGridActivity", "AlbumGrid Activity created.")
        val showId = intent.getStringExtra("showId")
        // The first fragment goes on the back stack too. A back press with only that entry left
        // finishes the activity instead of popping it.
        supportFragmentManager
                .beginTransaction()
                .addToBackStack("Gallery")
                .replace(com.aptv.nepalidol.R.id.fragment_container, AlbumGridFragment.newInstance(showId)).commit()

        // Registered after commit, which runs its transaction later, so the initial "Gallery"
        // entry fires it too. galleryTitle shows only on an empty stack, and an unnamed top entry
        // leaves the title unchanged.
        supportFragmentManager.addOnBackStackChangedListener {
            val count = supportFragmentManager.backStackEntryCount
            if (count > 0) {
                supportFragmentManager.getBackStackEntryAt(count - 1).name?.let { setupToolBar(it) }
            } else {
                setupToolBar(galleryTitle)
            }
        }

    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            Log.d("CheckBack", "onOptionsItemSelected: ")
            // Home finishes the whole activity even with fragments stacked, unlike back.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount <= 1) finish() else super.onBackPressed()

    }

    private fun setupToolBar(title: String) {

        supportActionBar?.title = title
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

    }
}

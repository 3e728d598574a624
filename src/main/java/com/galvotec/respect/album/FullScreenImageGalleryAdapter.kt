/*
 * Pages through a list of Photo items, one full-screen zoomable image per page, for a ViewPager.
 * Loading and saving are left to a FullScreenImageLoader, which setFullScreenImageLoader must
 * supply before the pager builds its first page, because instantiateItem uses it with a non-null
 * assertion. Each page is inflated, given to the loader with the screen width and its background
 * layout, and then added to the container. The page view itself is the key object the pager
 * tracks: isViewFromObject matches on it, and destroyItem removes it.
 */
package com.galvotec.respect.album

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galvotec.respect.R
import com.galvotec.respect.primaryFeatureFeed.Photo
import com.galvotec.respect.utils.Log
import me.relex.photodraweeview.PhotoDraweeView

class FullScreenImageGalleryAdapter(private val images: List<Photo>) : PagerAdapter() {

    private var fullScreenImageLoader: FullScreenImageLoader? = null

    /**
     * Runs once per page the pager builds. Every call inflates a fresh view, so no page view is
     * reused between positions.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = container.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.fullscreen_image, null)
        val imageView = view.findViewById<View>(R.id.iv) as PhotoDraweeView
        val fab = view.findViewById<FloatingActionButton>(R.id.fabDownLoad)
        val bglinearLayout = view.findViewById<View>(R.id.ll) as CoordinatorLayout

        val context: Context = imageView.context
        val width: Int = DisplayUtility.getScreenWidth(context)

        // The listener captures position, so a tap saves this page's photo even after the user has
        // swiped elsewhere.
        fab.setOnClickListener {
            Log.d(this@FullScreenImageGalleryAdapter.javaClass, "Click Fab Downoad")
            fullScreenImageLoader!!.save(images[position])
        }
        // Throws if no loader was set, because of the non-null assertion.
        fullScreenImageLoader!!.loadFullScreenImage(imageView, images[position], width, bglinearLayout)

        // Inserting at index 0 puts the new page below any existing children in drawing order.
        container.addView(view, 0)
        return view
    }

    override fun getCount(): Int {
        return images.size
    }

    /**
     * Works because instantiateItem returns the page view itself as the key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    fun setFullScreenImageLoader(loader: FullScreenImageLoader) {
        this.fullScreenImageLoader = loader
    }

    /**
     * Implementers receive the zoomable view, the photo, the screen width in pixels and the page's
     * background layout, and are expected to fill the view.
     */
    interface FullScreenImageLoader {
        fun loadFullScreenImage(
            iv: PhotoDraweeView,
            imageUrl: Photo,
            width: Int,
            bglinearLayout: CoordinatorLayout
        )
        fun save(imageUrl: Photo)
    }
}

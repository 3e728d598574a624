/*
 * Shows one album's photos in a two-column staggered grid and opens a full-screen gallery when a
 * photo is tapped. newInstance stores the Album in the arguments Bundle. onActivityCreated reads
 * it back and posts its media into the AlbumViewModel's images LiveData, whose observer feeds the
 * adapter. A second observer turns networkState into the isLoading and hasLoadedAllItems flags.
 * The view model, adapter and layout manager are lateinit and exist only once onActivityCreated
 * has run.
 */
package com.galvotec.respect.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.galvotec.respect.R
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.primaryFeatureFeed.Photo
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.Log
import javax.inject.Inject

class AlbumGalleryFragmentPintrest : BaseFragment(), AlbumGalleryAdapter.GalleryImageClickInterface {
    @Inject lateinit var imageUtils: ImageUtils
    lateinit var clickInterface: AlbumGalleryAdapter.GalleryImageClickInterface
    /**
     * Both flags are written only by the networkState observer. FAILED sets hasLoadedAllItems as
     * well, so a failed load is treated as the end of the list.
     */
    var hasLoadedAllItems = false
    var isLoading = false
    var showId: String? = null
    var videoType: String? = null
    lateinit var albumViewModel: AlbumViewModel
    lateinit var adapter: AlbumGalleryAdapter
    lateinit var staggerGrLinearLayoutManager: StaggeredGridLayoutManager
    var call = 0

    override fun onImageClick(galleryBean: List<Photo>, pos: Int) {
        // Passes the whole list plus the tapped index so the full-screen view can page through
        // every photo. activity!! throws if the fragment is detached.
        AlbumFullScreenImageGalleryActivity.start(activity!!, galleryBean, pos)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_album_gallery_pintrest, container,
                false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        albumViewModel = ViewModelProviders.of(this).get(AlbumViewModel::class.java)
        // The fragment is its own click listener, and the adapter receives it at construction
        // below.
        clickInterface = this
        staggerGrLinearLayoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        // view is non-null here because onCreateView returned the inflated layout. Both lookups
        // reach the same RecyclerView.
        view!!.findViewById<RecyclerView>(R.id.recyclerViewLeft).layoutManager = staggerGrLinearLayoutManager
        adapter = AlbumGalleryAdapter(imageUtils, clickInterface)
        view!!.findViewById<RecyclerView>(R.id.recyclerViewLeft).adapter = adapter
        adapter.isAsymetricSize = true
        albumViewModel.images.observe(viewLifecycleOwner, Observer { images ->
            if (images != null) {
                // The first call replaces whatever the adapter already holds
                if (call == 0) {
                    adapter.clearData()
                    adapter.notifyDataSetChanged()
                }
                adapter.addImages(images)
            }
        })
        // The album is held in the arguments Bundle that newInstance fills, so a fragment
        // recreated by the system posts it again.
        getGallery()?.apply {
            Log.d(this@AlbumGalleryFragmentPintrest.javaClass, "SIze: ${media?.size} $title")

            // postValue delivers later on the main thread, after the observer above is registered,
            // so the images still reach the adapter. Null media is posted as null, and the
            // observer ignores it.
            albumViewModel.images.postValue(media)
        }
        albumViewModel.networkState.observe(viewLifecycleOwner, Observer { networkState ->
            Log.d(javaClass, "FeedStatus: " + networkState.msg)

            when (networkState.status) {
                NetworkState.Status.RUNNING -> isLoading = true
                NetworkState.Status.SUCCESS -> isLoading = false
                NetworkState.Status.NO_MORE_DATA -> hasLoadedAllItems = true
                NetworkState.Status.FAILED -> {
                    isLoading = false
                    hasLoadedAllItems = true
                }
                else -> isLoading = false
            }
        })

    }

    companion object {

        private val TAG = "AlbumGridFragment"
        fun newInstance(gallery: Album): AlbumGalleryFragmentPintrest {
            val fragment = AlbumGalleryFragmentPintrest()
            val args = Bundle()
            // Arguments must be attached before setGallery, which writes through arguments?. and
            // would silently drop the album if the Bundle were null.
            fragment.arguments = args
            fragment.setGallery(gallery)
            return fragment
        }
    }

    fun getGallery(): Album? {
        // Returns null when there are no arguments or no "gallery" entry, because the cast is to
        // the nullable Album?.
        return arguments?.getSerializable("gallery") as Album?
    }

    fun setGallery(gallery: Album?) {
        arguments?.putSerializable("gallery", gallery)
    }
}

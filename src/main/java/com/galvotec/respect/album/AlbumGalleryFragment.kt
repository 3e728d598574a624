/*
 * Shows an album's photos in a two-column grid and opens a full-screen viewer when one is tapped.
 * The album is read from the fragment arguments. onActivityCreated builds the grid and adapter,
 * and attaches an observer to the view model's image list before posting the album's media into
 * that list. That observer then fills the adapter. A second observer on network state sets the
 * loading flags and turns the swipe-refresh spinner and pull gesture on and off.
 */
package com.galvotec.respect.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvotec.respect.R
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.primaryFeatureFeed.Photo
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.Log
import com.galvotec.respect.utils.argument
import javax.inject.Inject

/**
 * The fragment handles its own tile clicks and passes itself to the adapter as the click callback.
 */
class AlbumGalleryFragment : BaseFragment(),
    AlbumGalleryAdapter.GalleryImageClickInterface {
    lateinit var layoutManager: GridLayoutManager
    lateinit var albumViewModel: AlbumViewModel
    @Inject lateinit var imageUtils : ImageUtils
    lateinit var adapter : AlbumGalleryAdapter
    var showId: String?=null
    var videoType: String?=null
    lateinit var clickInterface: AlbumGalleryAdapter.GalleryImageClickInterface
    var gallery : Album? by argument()
    /**
     * Set from network state: true while RUNNING, false on SUCCESS, FAILED or the fallback branch.
     */
    var isLoading: Boolean = false
    /**
     * Becomes true on FAILED as well as NO_MORE_DATA, and no branch below sets it back to false.
     */
    var hasLoadedAllItems : Boolean = false
    /**
     * Nothing in this class changes it, so every image emission takes the clearing branch in the
     * observer.
     */
    var call = 0


    companion object {
        private const val TAG = "AlbumGridFragment"

        /**
         * The album is held in the arguments bundle, so a recreated fragment still shows it.
         */
        fun newInstance(gallery: Album)
                = AlbumGalleryFragment().apply {
            // The bundle exists before gallery is assigned, so the delegated property has
            // arguments to store into.
            this.arguments = Bundle()
            this.gallery = gallery
        }
    }

    override fun onImageClick(galleryBean: List<Photo>, pos: Int) {
        // The activity!! call throws if the fragment is no longer attached when a tile is tapped.
        AlbumFullScreenImageGalleryActivity.start(activity!!, galleryBean, pos)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_album_gallery, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment, so its image list survives configuration
        // changes.
        albumViewModel = ViewModelProviders.of(this).get(AlbumViewModel::class.java)
        clickInterface=this
        layoutManager = GridLayoutManager(context, 2)
        // The view!! call is safe here only because onCreateView has already returned the inflated
        // layout.
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            layoutManager
        adapter = AlbumGalleryAdapter(imageUtils, clickInterface)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so no
        // stale view is touched.
        albumViewModel.images.observe(viewLifecycleOwner,  object : Observer<List<Photo>> {
            override fun onChanged(data: List<Photo>?) {
                // A null emission is ignored and leaves the adapter unchanged.
                data?.let{
                    // Each list clears the adapter and stops the spinner first, so a new list
                    // replaces the old one rather than being added after it.
                    if(call == 0){
                        adapter.clearData()
                        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
                        adapter.notifyDataSetChanged()
                    }

                    adapter.addImages(it)
                }
            }
        })

        // With no album argument nothing is posted, and the grid stays empty.
        if(gallery != null){
            Log.d(javaClass,"SIze: " + gallery!!.media?.size + " " + gallery!!.title)
            // postValue delivers on the main thread later. A null media list reaches the observer
            // as null and is skipped.
            albumViewModel.images.postValue(gallery!!.media)
        }
        albumViewModel.networkState.observe(viewLifecycleOwner, object : Observer<NetworkState>{

            override fun onChanged(t: NetworkState) {
                Log.d(this@AlbumGalleryFragment.javaClass, "FeedStatus: " + t.msg)
                when (t.status) {
                    NetworkState.Status.RUNNING -> {
                        isLoading = true
                        // Pull-to-refresh is disabled while a load runs, so a second one can't be
                        // started.
                        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setEnabled(false)
                    }
                    NetworkState.Status.SUCCESS -> {
                        isLoading = false
                        if(view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing){
                            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
                        }
                        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setEnabled(true)
                    }
                    NetworkState.Status.FAILED -> {
                        isLoading = false
                        hasLoadedAllItems = true
                        if(view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing){
                            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
                        }
                        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setEnabled(true)
                    }
                    // Unlike the other terminal states, this branch leaves isLoading as it was.
                    NetworkState.Status.NO_MORE_DATA ->{
                        hasLoadedAllItems = true
                        if(view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing){
                            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
                        }
                        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setEnabled(true)
                    }
                    else -> isLoading = false
                }
            }
        })
        // The fragment starts with the spinner hidden and the pull gesture off. Only SUCCESS,
        // FAILED or NO_MORE_DATA turn it back on.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setEnabled(false)
    }
}

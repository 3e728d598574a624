/*
 * Shows a show's albums in a two-column grid that loads more pages as the user scrolls, and opens
 * a single gallery when an album is tapped. onViewCreated wires everything together. The
 * activity-scoped AlbumViewModel's album LiveData appends each page to the adapter. Its state
 * LiveData sets the isLoading and hasLoadedAllItems flags and stops the refresh spinner. The
 * scroll listener reads those flags before it asks the view model for the next page.
 * Pull-to-refresh resets the flags, the offset and the adapter, then fetches again from offset 0.
 */
package com.galvotec.respect.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvotec.respect.R
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.Log
import com.galvotec.respect.utils.PaginationScrollListener
import com.galvotec.respect.webviewFragment.OpenFragmentOldActivity
import kotlinx.android.synthetic.main.fragment_album_grid.view.*
import javax.inject.Inject

class AlbumGridFragment : BaseFragment(), AlbumGridAdapter.AlbumClickInterface {
    lateinit var rootView: View
    lateinit var adapter: AlbumGridAdapter
    lateinit var layoutManager: GridLayoutManager
    var isLoading = false
    var hasLoadedAllItems = false
    /**
     * Offset passed as the skip argument of fetchAllAlbumData: 0 for the first page and after a
     * refresh, otherwise derived from the adapter's item count when paging.
     */
    var call = 0
    lateinit var showId: String
    lateinit var clickInterface: AlbumGridAdapter.AlbumClickInterface
    lateinit var albumViewModel: AlbumViewModel
    var videoType: String? = null
    @Inject
    lateinit var imageUtils: ImageUtils
    companion object {
        private const val TAG = "AlbumGridFragment"
        private const val ARG_SHOW_ID = "showId"

        /**
         * The id goes both into the field and into the arguments Bundle, because onViewCreated
         * reads it back from arguments, which survive fragment recreation while the lateinit field
         * does not.
         */
        fun newInstance(showId:String): AlbumGridFragment {
            val args = Bundle()
            args.putString(ARG_SHOW_ID, showId)
           val fragment = AlbumGridFragment()
                .apply {
                    this.showId = showId
                    arguments = args
                }
            return fragment
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(this::class.java,"AlbumGridPage: OnCreateView")
        // Inflates only on the first call and returns the same view afterwards, so the grid is
        // kept when the view is recreated.
        if (!this::rootView.isInitialized) {rootView = inflater.inflate(R.layout.fragment_album_grid, container, false)}
        return rootView
    }

    override fun onClickAlbum(galleryBean: Album) {
        Log.d(this::class.java,"SIZE: ${galleryBean.media?.size}")
        val defaultTitle = getString(R.string.gallery_title)
        // Falls back to the gallery_title string when the album has no title.
        OpenFragmentOldActivity.startSingleGallery(context, galleryBean.title ?: defaultTitle, galleryBean)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString(ARG_SHOW_ID)?.let { showId = it }
        // Scoped to the activity, so the same view model and its LiveData are shared by every
        // fragment of that activity that asks for it.
        albumViewModel = ViewModelProviders.of(activity!!).get(AlbumViewModel::class.java)

        clickInterface = this
        Log.d(this::class.java,"AlbumGridPage: OnViewCreated")

        layoutManager = GridLayoutManager(context, 2)
        requireView().recyclerView.layoutManager = layoutManager

        adapter = AlbumGridAdapter(context!!, imageUtils, clickInterface)
        adapter.current = AlbumGridAdapter.VLIST_TYPE.TYPE_VERTICAL

        requireView().recyclerView.adapter = adapter

        albumViewModel.albumRPMutableLiveData.observe(viewLifecycleOwner, Observer { albumSongsBeans ->
            Log.d(this::class.java,"Observed HoroscopeData"+albumSongsBeans.size)


            // Each emission is appended, not replaced, which is why the refresh handler must clear
            // the adapter before fetching page zero again.
            adapter.addAlbum(albumSongsBeans!!)
        })

        albumViewModel.currentState.observe(viewLifecycleOwner, Observer {

            Log.d(this::class.java,"Album Feching: ${it.msg}")
            adapter.setState(it)
            when (it.status) {
                NetworkState.Status.RUNNING -> {

                    isLoading = true
                    // The refresh spinner is stopped for every status, RUNNING included, so it
                    // only shows until the request starts.
                    if (requireView().swipe_refresh_layout.isRefreshing) requireView().swipe_refresh_layout.isRefreshing=false
                }
                NetworkState.Status.SUCCESS -> {


                    isLoading = false
                    if (requireView().swipe_refresh_layout.isRefreshing) requireView().swipe_refresh_layout.isRefreshing=false
                }
                NetworkState.Status.NO_MORE_DATA ->{
                    hasLoadedAllItems = true
                    if (requireView().swipe_refresh_layout.isRefreshing) requireView().swipe_refresh_layout.isRefreshing=false
                }
                // A failure also marks the last page, so scrolling stops requesting more until a
                // pull-to-refresh resets hasLoadedAllItems.
                NetworkState.Status.FAILED -> {
                    isLoading = false
                    hasLoadedAllItems = true
                    if (requireView().swipe_refresh_layout.isRefreshing) requireView().swipe_refresh_layout.isRefreshing=false
                }
                else -> {
                    isLoading = false
                }
            }


        })
        requireView().swipe_refresh_layout.setOnRefreshListener {
            hasLoadedAllItems = false

            call = 0
            adapter.clearData()

            albumViewModel.fetchAllAlbumData(showId,call);
        }

        // The cast succeeds because GridLayoutManager extends LinearLayoutManager.
        view.recyclerView.addOnScrollListener(object : PaginationScrollListener(layoutManager as LinearLayoutManager) {
            override fun isLoading(): Boolean {
                return this@AlbumGridFragment.isLoading
            }

            override fun isLastPage(): Boolean {
                return hasLoadedAllItems
            }

            override fun loadMoreItems() {
                if (hasLoadedAllItems) {
                    Log.d(javaClass,"++++ Return Rinkiya k papa he he hasdele")
                    return
                }
                // With 20 albums in the adapter, call becomes 19 and is sent as the skip value of
                // the next query.
                call = adapter.itemCount - 1
                android.util.Log.d("CallAlbumData","Load More items : $call")
                albumViewModel.fetchAllAlbumData(showId,call);
            }

            override fun updateFabState(type: Int, show: Boolean) {

            }
        })
        // Initial load, using the current offset, which is 0 on a fresh fragment.
        albumViewModel.fetchAllAlbumData(showId,call)
    }





}

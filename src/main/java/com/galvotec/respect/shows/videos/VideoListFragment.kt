/*
 * Shows a paged list of videos for one show and video type. newInstance packs the show id, type
 * and category bean into arguments, and onActivityCreated reads them back. It then wires a
 * RecyclerView to VideoListAdapter and observes an activity-scoped VideosViewModel. The fields
 * isLoading, hasLoadedAllItems and call are shared by the network-state observer, the list
 * observer, pull-to-refresh and the pagination scroll listener. call is the offset sent to
 * fetchVideosList, and an offset of 0 means a fresh load that clears the adapter.
 */
package com.galvotec.respect.shows.videos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.galvotec.respect.R
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.primaryFeatureFeed.Binder
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.Log
import com.galvotec.respect.utils.PaginationScrollListener
import javax.inject.Inject
import kotlinx.android.synthetic.main.video_list_fragment.view.*

class VideoListFragment : BaseFragment() {

    // Both come from the arguments. Later steps dereference them with !!, so a fragment built
    // without them throws at the view-model factory.
    var showId: String? = null
    var videoType: String? = null

    @Inject
    lateinit var binder: Binder

    @Inject
    lateinit var imageUtils: ImageUtils

    lateinit var videosViewModel: VideosViewModel
    // Set from network status and reported to the scroll listener through isLoading(), so no
    // further page is requested while a fetch is running.
    var isLoading = false
    // Set by NO_MORE_DATA or FAILED and cleared only by pull-to-refresh. While true, loadMoreItems
    // returns without fetching.
    var hasLoadedAllItems = false
    // Offset of the latest request. It stays 0 until the first scroll-triggered page, so any list
    // emitted before then clears the adapter first.
    var call: Int = 0

    var previousFetched: DynamicVideoCatBean? = null
    lateinit var adapter: VideoListAdapter
    lateinit var layoutManager: LinearLayoutManager


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.video_list_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (arguments != null && arguments!!.containsKey(SHOWID)) {
            showId = arguments?.getString(SHOWID)
        }

        if (arguments != null && arguments!!.containsKey(VIDEOTYPE)) {
            videoType = arguments?.getString(VIDEOTYPE)
        }

        if (arguments != null && arguments!!.containsKey(DYNAMIC_VID)) {
            previousFetched = arguments?.getSerializable(DYNAMIC_VID) as DynamicVideoCatBean
        }

        if (showId == null || videoType == null) {
            Log.d(javaClass, "Show Id or Video Id is Null")
        }

        Log.d(javaClass, "Ids: $showId $videoType")

        adapter = VideoListAdapter(binder,imageUtils)
        adapter.isBelowTheVideo = true
        layoutManager = LinearLayoutManager(context)

        // requireView throws without a view; onActivityCreated runs after onCreateView has
        // inflated the layout, so the view exists here.
        requireView().rvVideoList.layoutManager = layoutManager
        requireView().rvVideoList.adapter = adapter

        adapter.videoClickInterface = object : VideoListAdapter.VideoClickInterface {
            override fun onVideoMoreClick() {}

            // Replaces the container's fragment with the single-video screen and records the
            // transaction on the back stack under the video title, so Back returns to this list.
            override fun onVideoClick(video: Videos) {
                val videoFrag = SingleVideoFragment.newInstance(
                        showId!!, videoType!!,video
                )
                activity?.supportFragmentManager
                        ?.beginTransaction()
                        ?.addToBackStack(video.title)
                        ?.replace(com.aptv.nepalidol.R.id.fragment_container, videoFrag)
                        ?.commit()
            }

        }

        val factory = VideoViewModelFactory(videoType!!, showId!!)
        // The store belongs to the activity. If a VideosViewModel already exists there, it is
        // reused and this factory's type and show id are not applied again.
        videosViewModel = ViewModelProviders.of(activity
                ?: throw Exception("Invalid Activity"), factory).get(VideosViewModel::class.java)

        // SUCCESS, NO_MORE_DATA and FAILED each stop the refresh spinner. RUNNING and any other
        // status only change isLoading.
        videosViewModel.networkState.observe(viewLifecycleOwner, Observer {
            Log.d(javaClass, "FeedStatus: " + it.msg)
            adapter.setState(it)
            when (it.status) {
                NetworkState.Status.RUNNING -> isLoading = true
                NetworkState.Status.SUCCESS -> {
                    isLoading = false
                    if (requireView().swipe_refresh_layout_video.isRefreshing) {
                        requireView().swipe_refresh_layout_video.isRefreshing = false
                    }
                }
                NetworkState.Status.NO_MORE_DATA -> {
                    hasLoadedAllItems = true
                    if (requireView().swipe_refresh_layout_video.isRefreshing) {
                        requireView().swipe_refresh_layout_video.isRefreshing = false
                    }
                }

                NetworkState.Status.FAILED -> {
                    isLoading = false
                    hasLoadedAllItems = true
                    if (requireView().swipe_refresh_layout_video.isRefreshing) {
                        requireView().swipe_refresh_layout_video.isRefreshing = false
                    }
                }
                else -> isLoading = false
            }
        })

        videosViewModel.videoList.observe(viewLifecycleOwner, Observer {
            // a fresh load (offset 0) replaces the current list
            if (call == 0) {
                adapter.clearData()
                requireView().swipe_refresh_layout_video.isRefreshing = false
                adapter.notifyDataSetChanged()
            }
            // A null emission adds nothing. It still clears the list when call is 0.
            it?.apply {
                adapter.addVideos(this)
            }
        })


        // Resetting the offset and the last-page flag lets paging start over from the top after a
        // refresh.
        requireView().swipe_refresh_layout_video.setOnRefreshListener {
            call = 0
            hasLoadedAllItems = false
            videosViewModel.fetchVideosList(videoType!!, call)
        }


        requireView().rvVideoList.addOnScrollListener(object : PaginationScrollListener(layoutManager) {
            override fun updateFabState(type: Int, show: Boolean) {
            }

            override fun isLastPage(): Boolean {
                return hasLoadedAllItems
            }

            override fun isLoading(): Boolean {
                return this@VideoListFragment.isLoading
            }

            override fun loadMoreItems() {
                if(hasLoadedAllItems){
                    Log.d(javaClass,"++++ Return Rinkiya k papa he he hasdele")
                    return
                }
                // The next offset is one less than the adapter's item count. For example, 21 items
                // give call = 20.
                call = adapter.itemCount - 1
                videosViewModel.fetchVideosList(videoType!!, call)
            }
        })

        // The first fetch runs only after the adapter, observers and listeners are in place, and
        // it starts from offset 0.
        call = 0
        videosViewModel.fetchVideosList(videoType!!, call)
    }


    fun prepareAdd(): AdView {
        val adView = AdView(context)
        adView.adSize = AdSize.SMART_BANNER
        adView.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        return adView
    }

    companion object {
        /**
         * These keys tie newInstance to the argument reads in onActivityCreated, so both sides
         * must use the same constants.
         */
        const val SHOWID = "showId"
        const val VIDEOTYPE = "videoType"
        const val DYNAMIC_VID = "dynamic_vid"


        /**
         * putSerializable requires the category bean to be Serializable. onActivityCreated casts
         * it back to DynamicVideoCatBean.
         */
        @JvmStatic
        fun newInstance(showId: String, type: String, dynamicVideoCatBean: DynamicVideoCatBean) =
                VideoListFragment().apply {
                    arguments = Bundle().apply {
                        putString(SHOWID, showId)
                        putString(VIDEOTYPE, type)
                        putSerializable(DYNAMIC_VID, dynamicVideoCatBean)
                    }
                }
    }
}

/*
 * Plays one video in an embedded YouTube player and lists related videos below it, where tapping a
 * list item swaps the video and the header text in place. onCreateView reads the serialized video
 * from the arguments, fills the title, length and posted-time views, attaches a player fragment
 * and starts the player. onViewCreated reads showId and videoType, gets an activity-scoped
 * VideosViewModel, wires the adapter and a paging scroll listener, observes network state and list
 * data, and requests the first page. The fields call, isLoading and hasLoadedAllItems link the
 * scroll listener to the observers. Build instances through newInstance so that every argument key
 * read here is present.
 */
package com.galvotec.respect.shows.videos

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import com.galvotec.respect.R
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.primaryFeatureFeed.Binder
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.utils.DateAndTimeUtils
import com.galvotec.respect.utils.DeveloperKey
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.PaginationScrollListener
import com.galvotec.respect.utils.YouTubeHelper
import com.galvotec.ui.AppTextView

import javax.inject.Inject

class SingleVideoFragment : BaseFragment() {
    /**
     * Stays null until player initialization succeeds, so list taps before then do nothing.
     */
    var activePlayer: YouTubePlayer? = null

    /**
     * Paging flags, written by the network-state observer and read by the scroll listener; call is
     * the offset of the last request and decides whether new data replaces or extends the list.
     */
    var isLoading: Boolean = false
    var call: Int = 0
    var hasLoadedAllItems: Boolean = false

    var showId: String? = null
    var videoType: String? = null

    /**
     * ID of the video now playing; it is overwritten each time a list item is tapped.
     */
    var vidId: String? = null

    var isFullScreen = false

    var video: Videos? = null

    @Inject
    lateinit var binder: Binder

    @Inject
    lateinit var imageUtils: ImageUtils

    lateinit var videosViewModel: VideosViewModel

    lateinit var adapter: VideoListAdapter

    lateinit var layoutManager: LinearLayoutManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.video_full_screen_fragment, container, false)

        // Without the argument, video and vidId stay null and the header views keep their layout
        // text.
        if (arguments != null && arguments?.containsKey(VIDEO_ARGS) == true) {
            video = arguments?.getSerializable(VIDEO_ARGS) as Videos
            vidId = YouTubeHelper.extractVideoIdFromUrl(video?.uri?.trim())
        }

        video?.let {
            it.title?.let {title ->
                val itemVdoTitle  = view!!.findViewById<AppTextView>(R.id.itemVdoTitle)
                itemVdoTitle.text = title
            }
        }
        video?.let {
            it.duration?.let {duration ->
                val itemVdoLength = view!!.findViewById<AppTextView>(R.id.itemVdoLength)
                itemVdoLength.text = duration
            }
        }
        // postedOn is parsed with toLong, so a value that is not a whole number throws
        // NumberFormatException here.
        video?.let {
            it.postedOn?.let {postedOn ->
                val date = DateAndTimeUtils.formatDateInAgo(postedOn.toLong())
                val itemVdoTime = view!!.findViewById<AppTextView>(R.id.itemVdoTime)
                itemVdoTime.text = "Posted $date"
            }
        }

        // The player lives in a child fragment placed in fragment_frame; initialization is
        // requested straight after the transaction is committed.
        val temp = YouTubePlayerSupportFragment.newInstance()
        val youtubePlayerFragment =
            childFragmentManager.beginTransaction()
        youtubePlayerFragment.replace(R.id.fragment_frame, temp)
            .commit()

       temp?.let {it: YouTubePlayerSupportFragment ->
            it.initialize(
                DeveloperKey.DEVELOPER_KEY,
                object : YouTubePlayer.OnInitializedListener {
                    override fun onInitializationSuccess(
                        provider: YouTubePlayer.Provider,
                        player: YouTubePlayer,
                        wasRestored: Boolean
                    ) {
                        activePlayer = player;
                        activePlayer?.apply {
                            setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT)
                            // A restored player keeps its own state, so the video is loaded only
                            // on a fresh start; vidId may be null if no ID could be taken from the
                            // URI.
                            if (!wasRestored) {
                                loadVideo(vidId)
                            }
                            addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CONTROL_ORIENTATION)
                            addFullscreenControlFlag(4)
                            setOnFullscreenListener(object : YouTubePlayer.OnFullscreenListener {
                                override fun onFullscreen(fullScreen: Boolean) {
                                    // Records the fullscreen state that the player reports
                                    // whenever it enters or leaves fullscreen.
                                    isFullScreen = fullScreen
                                }
                            })
                        }
                    }

                    override fun onInitializationFailure(
                        provider: YouTubePlayer.Provider,
                        result: YouTubeInitializationResult
                    ) {
                        // Failure is only logged; activePlayer stays null, so the related list
                        // still loads but tapping an item plays nothing.
                        com.galvotec.respect.utils.Log.d(
                            javaClass,
                            "OnInitFailed: " + result.name
                        )
                    }
                }
            )
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.apply {
            if(containsKey("showId")){
                showId = getString("showId")
            }
            if(containsKey("videoType")){
                videoType = getString("videoType")
            }

        }

        // Both keys are required: if the fragment was built without newInstance, the !! operators
        // throw NullPointerException here.
        val factory = VideoViewModelFactory(videoType!!, showId!!)
        // Scoped to the activity, so the ViewModel and its LiveData outlive this fragment and are
        // shared with other fragments of the same activity; the factory is used only when no
        // VideosViewModel exists yet.
        videosViewModel = activity?.let {
            ViewModelProvider(
                it as ViewModelStoreOwner,
                factory as ViewModelProvider.Factory
            )[VideosViewModel::class.java]
        } ?: throw Exception("Invalid Activity")


        adapter = VideoListAdapter(binder, imageUtils).apply {
            isBelowTheVideo = true
        }

        layoutManager = LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(R.id.rvVideoList).apply{
            layoutManager = this@SingleVideoFragment.layoutManager
            adapter = this@SingleVideoFragment.adapter
        }
        adapter.notifyDataSetChanged()

        // The listener asks for the next page when scrolling nears the end, unless isLoading or
        // isLastPage returns true.
        requireView().findViewById<RecyclerView>(R.id.rvVideoList).addOnScrollListener(object :
            PaginationScrollListener(
                layoutManager
            ) {
            override fun loadMoreItems() {
                if (hasLoadedAllItems) {
                    com.galvotec.respect.utils.Log.d(javaClass, "++++ Return Rinkiya k papa he he hasdele")
                    return;
                }
                // The next offset comes from the current row count, for example 10 rows give an
                // offset of 9; once call is non-zero, incoming pages are appended instead of
                // replacing the list.
                call = adapter.itemCount - 1
                videosViewModel.fetchVideosList(videoType!!, call)
            }

            override fun isLastPage(): Boolean {
                return hasLoadedAllItems
            }

            override fun isLoading(): Boolean {
                return isLoading!!
            }

            override fun updateFabState(type: Int, show: Boolean) {
            }


        })

        videosViewModel.networkState.observe(viewLifecycleOwner,
            Observer { state ->
                com.galvotec.respect.utils.Log.d(
                    SingleVideoFragment::class.java,
                    "FeedStatus: " + state.getMsg()
                )
                adapter.setState(state);
                // FAILED stops paging for good just as NO_MORE_DATA does, but NO_MORE_DATA leaves
                // isLoading as it was, so a RUNNING state before it keeps isLoading true.
                when (state.getStatus()) {
                    NetworkState.Status.RUNNING -> isLoading = true
                    NetworkState.Status.SUCCESS -> isLoading = false
                    NetworkState.Status.FAILED -> {
                        isLoading = false
                        hasLoadedAllItems = true
                    }
                    NetworkState.Status.NO_MORE_DATA -> hasLoadedAllItems = true
                    else -> isLoading = false
                }
            })

        videosViewModel.videoList.observe(viewLifecycleOwner, Observer { videos ->
            if (call == 0) {
                adapter.clearData()
                adapter.notifyDataSetChanged()
            }
            adapter.addVideos(videos)
        })
        // The shared list may hold a later, empty page, so the related list starts from offset 0.
        videosViewModel.fetchVideosList(videoType!!, call)

        adapter.videoClickInterface = object: VideoListAdapter.VideoClickInterface{
            override fun onVideoClick(video: Videos) {
                // A tap only takes effect when the player is ready: it loads the new video and
                // rewrites the three header views from the tapped item.
                if(activePlayer != null) {
                    activePlayer?.let {
                        Log.i(
                            javaClass.canonicalName,
                            "onVideoClick() uri: " + video.uri
                        )
                        // If no ID can be taken from the URI, the old video keeps playing, yet the
                        // header text below still changes to the tapped item.
                        vidId = YouTubeHelper.extractVideoIdFromUrl(video.uri?.trim());
                        vidId?.let{ vdoId ->
                            it.loadVideo(vdoId)
                        }
                        video.title?.let {
                            this@SingleVideoFragment.view?.findViewById<AppTextView>(R.id.itemVdoTitle)?.text = it
                        }
                        video.duration?.let {
                            this@SingleVideoFragment.view?.findViewById<AppTextView>(R.id.itemVdoLength)?.text = it
                        }
                        video.postedOn?.let {
                            // The same time formatting as in onCreateView, so a header updated by
                            // a tap reads like the first one.
                            val date = DateAndTimeUtils.formatDateInAgo(it.toLong())
                            this@SingleVideoFragment.view?.findViewById<AppTextView>(R.id.itemVdoTime)?.text = "Posted $date"
                        }
                    }
                }
            }

            override fun onVideoMoreClick() {

            }
        };

    }

    /**
     * Each call returns a new smart-banner AdView bound to this fragment's context; the caller
     * must add it to a layout and load an ad request.
     */
    fun prepareAdd(): AdView {
        val ad: AdView = AdView(context)
        ad.setAdSize(AdSize.SMART_BANNER)
        ad.setAdUnitId("YOUR_AD_UNIT_ID")
        return ad
    }

    /**
     * Lifecycle hooks that only log; the player and the observers are not touched here.
     */
    override fun onStop() {
        super.onStop()
        com.galvotec.respect.utils.Log.d(SingleVideoFragment::class.java, "OnStop")
    }

    override fun onPause() {
        super.onPause()
        com.galvotec.respect.utils.Log.d(SingleVideoFragment::class.java, "onPause")
    }

    fun readyCurrentVideo(video: Videos) {
    }

    companion object {
        const val  VIDEO_ARGS = "VIDEO_ARGS";

        /**
         * Puts the three values under the keys that onCreateView and onViewCreated read: "showId",
         * "videoType" and VIDEO_ARGS.
         */
        @JvmStatic
        fun newInstance(showId: String, type: String, video: Videos) =
            SingleVideoFragment().apply {
                arguments = Bundle().apply {
                    putString("showId", showId)
                    putString("videoType", type)
                    putSerializable(VIDEO_ARGS, video)
                }
            }
    }
}

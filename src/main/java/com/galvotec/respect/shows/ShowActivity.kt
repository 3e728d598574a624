/*
 * Shows a single show's detail screen and keeps it in step with the stored copy of that show. The
 * show arrives as a serialized intent extra, and its id is used to observe FeedViewModel's
 * stored-show live data. Every emission passes through updateShows, which redraws the banner
 * slider, contestants or poll, video categories, galleries, staff categories and digital audition.
 * Pull-to-refresh, the first load, an ended poll and a finished countdown all call
 * fetchCurrentShowDetails, and their results come back through that same observer. A separate
 * network-state observer drives the refresh spinner and the error dialog, and tempShows holds the
 * latest show for the refresh listener.
 */
package com.galvotec.respect.shows

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.daimajia.slider.library.Animations.DescriptionAnimation
import com.daimajia.slider.library.SliderLayout
import com.daimajia.slider.library.SliderTypes.BaseSliderView
import com.daimajia.slider.library.SliderTypes.DefaultSliderView
import com.galvotec.respect.R
import com.galvotec.respect.album.Album
import com.galvotec.respect.album.AlbumGridAdapter
import com.galvotec.respect.di.BaseActivity
import com.galvotec.respect.primaryFeatureFeed.Binder
import com.galvotec.respect.primaryFeatureFeed.FeedViewModel
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.primaryFeatureFeed.Photo
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory
import com.galvotec.respect.shows.contestant.Contestant
import com.galvotec.respect.shows.contestant.ContestantListAdapter
import com.galvotec.respect.shows.contestant.ContestantProfileActivity
import com.galvotec.respect.shows.poll.VoteViewModel
import com.galvotec.respect.shows.staff.Staff
import com.galvotec.respect.shows.staff.StaffCategory
import com.galvotec.respect.shows.staff.StaffCategoryAdapter
import com.galvotec.respect.shows.videos.DynamicCategoryAdapter
import com.galvotec.respect.shows.videos.DynamicVideoCatBean
import com.galvotec.respect.shows.videos.Videos
import com.galvotec.respect.utils.DateAndTimeUtils
import com.galvotec.respect.utils.Dip
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.webviewFragment.OpenFragmentOldActivity
import com.galvotec.ui.DisplayDialog

import kotlinx.android.synthetic.main.activity_show_coordiate.*

import java.util.Calendar

import javax.inject.Inject

class ShowActivity : BaseActivity() {
    /**
     * Builds both FeedViewModel and VoteViewModel for this activity.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Passed to all four adapters created here: video category, staff category, album grid and
     * contestant list.
     */
    @Inject
    lateinit var imageUitls: ImageUtils

    /**
     * Source of the observed show, the network state and every refetch of show details.
     */
    lateinit var showViewModel: FeedViewModel
    /**
     * Only asked for vote config and allowed votes while a poll is still running; its results are
     * not observed in this class.
     */
    lateinit var voteViewModel: VoteViewModel
    /**
     * Starts as the intent extra and is replaced by each non-null emitted show, so the refresh
     * listener always uses the latest id.
     */
    lateinit var tempShows: Shows

    /**
     * Handed to the video category and staff category adapters.
     */
    @Inject
    lateinit var binder: Binder

    /**
     * Rebuilt on every showContestant call around the current contestantList.
     */
    lateinit var contestantLisAdapterView: ContestantListAdapter

    /**
     * Replaced with a fresh list before each adapter is built; later changes use clear and addAll
     * so the adapter sees the same instance.
     */
    var contestantList: ArrayList<Contestant> = ArrayList()

    /**
     * Both are recreated on every update that carries video categories.
     */
    var layoutManager: LinearLayoutManager? = null
    var adapter: DynamicCategoryAdapter? = null

    /**
     * Recreated on every update, because setUpStaffCategories always reaches its let block.
     */
    var layoutManagerStaffCategory: LinearLayoutManager? = null
    var adapterStaffCateogry: StaffCategoryAdapter? = null

    /**
     * Limits the refetch for an ended poll to once per activity instance; without it, each
     * refetched show that still has an ended poll would re-enter showContestant and fetch again.
     */
    private var closedPollFetched = false


    /**
     * Observers are registered before the first fetch, so its RUNNING state and its result are
     * both seen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_coordiate)
        // The companion start function always puts this extra, and the log below reads tempShows
        // straight away.
        if (intent.hasExtra(SHOW_KEY)) {
            tempShows = intent.getSerializableExtra(SHOW_KEY) as Shows
        }
        Log.i("ShowsActivity",tempShows._id)
        showViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(FeedViewModel::class.java)
        voteViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(VoteViewModel::class.java)

        // The try covers only registering the show observer, not the later observers or fetches.
        try {
            showViewModel.getStoredShowsMutableLiveData(tempShows._id).observe(
                this,
                Observer { show ->
                    com.galvotec.respect.utils.Log.d(javaClass, "Show Changed: " + show.title)

                    Log.i(this.javaClass.canonicalName, "Show Changed: " + show.title)


                    // Falls back to the app name when the emitted show or its title is null.
                    var actionTitle: String = getString(R.string.app_name)
                    show?.title?.let {
                        actionTitle = it
                    }
                    setupActionBar(actionTitle)
                    // updateShows receives the new show before tempShows is replaced, so both hold
                    // the same object afterwards.
                    show?.let {
                        updateShows(it)
                        tempShows = it
                    }

                    // Data arriving ends any spinner left on by a RUNNING state or a pull gesture.
                    if (swipe_refresh_layout.isRefreshing) {
                        swipe_refresh_layout.isRefreshing = false
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reads tempShows at gesture time, so it uses the id of the most recently emitted show.
        swipe_refresh_layout.setOnRefreshListener {
            showViewModel.fetchCurrentShowDetails(tempShows._id!!)
        }

        showViewModel.networkState.observe(this,
            Observer<NetworkState> { state ->
                com.galvotec.respect.utils.Log.d(javaClass, "FeedStatus: " + state.msg)
                // Only FAILED opens a dialog; SUCCESS and NO_MORE_DATA just stop the spinner, and
                // any other status changes nothing.
                when (state.status) {
                    NetworkState.Status.RUNNING -> swipe_refresh_layout.isRefreshing = true
                    NetworkState.Status.FAILED -> {
                        showError(state.msg)
                        swipe_refresh_layout.isRefreshing = false
                    }
                    NetworkState.Status.SUCCESS -> swipe_refresh_layout.isRefreshing = false
                    NetworkState.Status.NO_MORE_DATA -> swipe_refresh_layout.isRefreshing = false

                    else -> {}
                }
            })
        // First load; until it returns, the screen shows nothing from the intent's show beyond its
        // id.
        showViewModel.fetchCurrentShowDetails(tempShows._id!!)

    }

    /**
     * A null message is replaced by the fixed fallback text before the dialog is built.
     */
    fun showError(error: String?) {
        var errorMessage: String = "Some thing error happened"
        error?.let {
            errorMessage = it
        }
        DisplayDialog(
            this,
            DisplayDialog.Type.ERROR,
            getString(R.string.app_name),
            errorMessage
        ).show()
    }

    /**
     * The up arrow enabled here is handled in onOptionsItemSelected as a back press.
     */
    private fun setupActionBar(title: String) {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(title)
    }

    /**
     * A null title or short description leaves the text from the previous update in place.
     */
    fun updateShows(show: Shows) {
        show.title?.let {
            txtShow.text = it
        }

        show.descriptionShort?.let {
            txtShortDesc.text = it
        }
        // showContestant ends by calling checkDigitalAudition, so audition state can override the
        // contestant header's visibility.
        showSlider(show)
        showContestant(show)
        setupdynamicCategory(show)
        setUpGalleries(show)
        setUpStaffCategories(show)
    }

    /**
     * A null videoCategories skips everything, leaving the previous adapter and listener attached.
     */
    fun setupdynamicCategory(show: Shows) {
        show.videoCategories?.let {
            // Sorts the show's own list in place, so the emitted show object itself is reordered.
            it.sort()
            val temp = java.util.ArrayList<DynamicVideoCatBean>()
            for (item in it) {
                // Drops null categories and empty ones; for example, categories holding 3, 0 and 5
                // videos give two rows.
                if (item != null && item.videos.size > 0) {
                    temp.add(item)
                }
            }

            adapter = DynamicCategoryAdapter(
                temp,
                binder,
                imageUitls
            )
            layoutManager = LinearLayoutManager(this)
            recyclerViewDynamicCategory.setLayoutManager(layoutManager)
            recyclerViewDynamicCategory.setAdapter(adapter)
            adapter?.notifyDataSetChanged()

            // Each adapter gets its own listener, which captures this show for the id passed on
            // clicks.
            adapter?.dynamicLListClickInterface = object :
                DynamicCategoryAdapter.DynamicListClickInterface {

                override fun onSingleVideoClick(type: String, title: String, video: Videos) {
                    OpenFragmentOldActivity.startVideoSingle(
                        this@ShowActivity,
                        title,
                        type,
                        show._id!!,
                        video
                    )

                }

                override fun onMoreClick(
                    type: String,
                    title: String,
                    dynamicVidCatBean: DynamicVideoCatBean
                ) {
                    OpenFragmentOldActivity.startVideo(
                        this@ShowActivity,
                        title,
                        type,
                        show._id!!,
                        dynamicVidCatBean
                    )
                }
            }
        }

    }

    /**
     * A null staffs list is replaced with an empty one on the show itself, so the recycler still
     * gets a fresh, empty adapter and old rows disappear.
     */
    fun setUpStaffCategories(show: Shows) {
        if (show.staffs == null) {
            show.staffs = ArrayList()
        }
        show.staffs?.let {
            com.galvotec.respect.utils.Log.d(it.javaClass, "Staff Categories Size: " + it.size + " " + it.toString())
            val temp = ArrayList<StaffCategory>()
            for (item in it) {
                // Same filter as the video categories: null categories and categories with no
                // staff are left out.
                if(item!=null && item.staffs.size>0){
                    temp.add(item)
                }
            }
            adapterStaffCateogry = StaffCategoryAdapter(
                temp,
                binder, imageUitls
            )
            layoutManagerStaffCategory = LinearLayoutManager(this)
            recyclerStaffCategory.setLayoutManager(layoutManagerStaffCategory)
            recyclerStaffCategory.setAdapter(adapterStaffCateogry)
            adapterStaffCateogry?.notifyDataSetChanged()

            adapterStaffCateogry?.dynamicLListClickInterface = object :
                StaffCategoryAdapter.CategoryStaffClickInterface {

                // The staff member's name is used as the screen title when present, otherwise the
                // staff title resource.
                override fun onSingleVideoClick(type: String, title: String, staff: Staff) {
                    var title1 =getString(R.string.staff_title)
                    staff.name?.let {
                        title1 = it
                    }
                    OpenFragmentOldActivity.startSingleStaff(
                        this@ShowActivity,
                        title1,
                        staff
                    )

                }

                override fun onMoreClick(
                    type: String,
                    title: String,
                    dynamicVidCatBean: StaffCategory
                ) {

                }
            }
        }

    }

    /**
     * The gallery header and view-all link are only made visible here and never hidden, so a later
     * show without a gallery keeps them.
     */
    fun setUpGalleries(show: Shows) {
        show.gallery?.let {
            galleryTitle.visibility = View.VISIBLE
            txtViewAllGalleries.visibility = View.VISIBLE
            com.galvotec.respect.utils.Log.d(javaClass, "Gallery This show contains: " + it.size)
            val adapter = AlbumGridAdapter(
                this,
                imageUitls,
                object : AlbumGridAdapter.AlbumClickInterface {
                    override fun onClickAlbum(galleryBean: Album) {
                        var title: String = getString(R.string.gallery_title)
                        galleryBean.title?.let {
                            title = it
                        }

                        OpenFragmentOldActivity.startSingleGallery(
                            this@ShowActivity,
                            title,
                            galleryBean
                        )

                    }
                })
            // Albums are laid out two per row.
            recyclerGalleryAlbum.setLayoutManager(GridLayoutManager(this, 2))
            recyclerGalleryAlbum.setAdapter(adapter)
            adapter.addAlbum(it)

        }
        // The view-all text and the more-gallery row open the same album list for this show id,
        // and both are set even when gallery is null.
        txtViewAllGalleries.setOnClickListener {
            OpenFragmentOldActivity.start(
                this@ShowActivity,
                getString(R.string.gallery_title),
                OpenFragmentOldActivity.ALBUM,
                show._id!!
            )
        }
        lnrMoreGallery.setOnClickListener {
            OpenFragmentOldActivity.start(
                this@ShowActivity,
                getString(R.string.gallery_title),
                OpenFragmentOldActivity.ALBUM,
                show._id!!
            )
        }
    }



    /**
     * Clears and rebuilds the banner slider, sizing it from the display width.
     */
    fun showSlider(show: Shows) {
        // Without clearing first, each update would append duplicate slides.
        slider.removeAllSliders()
        val windowManager = (this@ShowActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Width in dp, for example 1080 pixels at density 3 gives 360.
        var width = displayMetrics.widthPixels / displayMetrics.density
        // 16:9 banner height
        val height = Dip.dip(width.toInt()) * 0.5625f


        // The 0.5625 factor is 9/16; the height is that fraction of Dip.dip applied to the
        // truncated dp width, then truncated again to an int.
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            height.toInt(),
            1.0f
        )
        slider.layoutParams = layoutParams
        slider.setPresetTransformer(SliderLayout.Transformer.Default)

        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom)
        slider.setCustomAnimation(DescriptionAnimation())
        // Slides cycle every 4000 ms.
        slider.setDuration(4000)
        show.banner?.let {
            // One slide per banner photo, using the medium image as the main image and the small
            // one as its low-resolution image.
            for (photo: Photo in it) {
                val textSliderView = DefaultSliderView(this)
                photo.medium?.uri?.let {
                    textSliderView.image(it)
                }

                photo.small?.uri?.let {
                    textSliderView.imageLowRes(it)
                }


                textSliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop)
                slider.addSlider(textSliderView)
                photo.medium?.uri
            }
        }
    }

    /**
     * A null item or any other id goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Picks one of three contestant displays: a running poll with countdown and vote button, an
     * ended poll, or no poll end time at all.
     */
    fun showContestant(show: Shows) {
        contestantList = ArrayList<Contestant>()
        contestTypeAndMore.visibility = View.VISIBLE
        val clickInterface: ContestantListAdapter.ContestantClickInterface = object :
            ContestantListAdapter.ContestantClickInterface {
            override fun onConstestantClick(contestant: Contestant) {
                ContestantProfileActivity.start(this@ShowActivity, contestant, show._id!!)
            }

            override fun onRetry(id: String, type: Int) {}
        }
        icMoreContestant.setOnClickListener {
            OpenFragmentOldActivity.start(
                this@ShowActivity, "Contestants",
                OpenFragmentOldActivity.CONTESTANT_LIST, show._id!!
            )
        }
        contestantLisAdapterView = ContestantListAdapter(
            this,
            contestantList,
            clickInterface,
            imageUitls,
            ContestantListAdapter.TYPE_HORIZONTAL
        )

        // Contestants scroll horizontally in a single row.
        recyclerContestantList.setLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
        recyclerContestantList.setAdapter(contestantLisAdapterView)
        // Becomes true whenever the poll has an endDateTime, whether that poll is running or
        // ended; only otherwise does the fallback below run.
        var foundActiveContestant = false

        show.poll?.let { poll ->
            lnrPollDetails.visibility = View.VISIBLE
            poll.endDateTime?.let { targetTimeLong ->
                val currentTime = Calendar.getInstance().timeInMillis
                // Remaining time in ms; for example an end time of 1,000,000 with a current time
                // of 400,000 starts a 600,000 ms countdown, while zero or less takes the ended
                // branch.
                val futureInMillis = targetTimeLong.toLong() - currentTime
                if (futureInMillis > 0) {
                    //need to count down
                    txtContestentType.text = poll.title
                    countDownView.start(futureInMillis)
                    prevTime.text =
                        poll.title + ": " + DateAndTimeUtils.serverLongTimeToDisplayLocal(targetTimeLong.toLong())
                    txtContestentType.visibility = View.VISIBLE
                    countDownView.visibility = View.VISIBLE
                    contestantList.clear()
                    btnVote.visibility = View.VISIBLE

                    // While the poll runs, its own contestants are listed instead of the show's.
                    contestantList.addAll(poll.contestants)
                    contestantList.sort()
                    contestantLisAdapterView.notifyDataSetChanged()

                    // Both requests need non-null show and poll ids.
                    voteViewModel.getVoteConfig(show._id!!)
                    voteViewModel.getAllowedVotes(show._id!!, poll._id!!)


                    btnVote.setOnClickListener {
                        OpenFragmentOldActivity.start(
                            this, "Contestants",
                            OpenFragmentOldActivity.CONTESTANT_LIST, show._id!!
                        )
                    }
                } else {
                    //set initial  view to contestant view
                    txtContestentType.text = getString(R.string.all_contestants)
                    txtContestentType.visibility = View.VISIBLE
                    prevTime.visibility = View.GONE
                    countDownView.visibility = View.GONE
                    btnVote.visibility = View.GONE
                    // The first time an ended poll is seen, the show is fetched again; the result
                    // re-enters this method through the observer.
                    if (!closedPollFetched) {
                        closedPollFetched = true
                        showViewModel.fetchCurrentShowDetails(show._id!!)
                    }
                    contestantList.clear()
                    // With no contestants, the whole contestant header is hidden.
                    if (show.contestants.size > 0) {
                        contestantList.addAll(show.contestants)
                        contestantList.sort()
                        contestantLisAdapterView.notifyDataSetChanged()
                    } else {
                        contestTypeAndMore.visibility = View.GONE
                    }


                }
                foundActiveContestant = true
            }
        }
        // Same display as the ended-poll branch but without the refetch, used when there is no
        // poll or no poll end time.
        if (!foundActiveContestant) {
            txtContestentType.text = getString(R.string.all_contestants)
            txtContestentType.visibility = View.VISIBLE
            prevTime.visibility = View.GONE
            countDownView.visibility = View.GONE
            btnVote.visibility = View.GONE
            contestantList.clear()
            if (show.contestants.size > 0) {
                contestantList.addAll(show.contestants)
                contestantList.sort()
                contestantLisAdapterView.notifyDataSetChanged()
            } else {
                contestTypeAndMore.visibility = View.GONE
            }
        }
        // Runs after the contestant display, so a running audition can hide contestTypeAndMore
        // again.
        checkDigitalAudition(show)
        // When the countdown finishes, the screen switches to all contestants and refetches; it
        // lists the contestants of the show captured here until the refetched show is drawn.
        countDownView.setOnCountdownEndListener {
            txtContestentType.text = getString(R.string.all_contestants)
            txtContestentType.visibility = View.VISIBLE
            prevTime.visibility = View.GONE
            countDownView.visibility = View.GONE
            btnVote.visibility = View.GONE
            showViewModel.fetchCurrentShowDetails(show._id!!)
            contestantList.clear()
            contestantList.addAll(show.contestants)
            contestantList.sort()
            contestantLisAdapterView.notifyDataSetChanged()
        }
    }

    /**
     * A submitted audition wins over an active one; if neither flag is true, the audition section
     * is left as it was.
     */
    fun checkDigitalAudition(show: Shows){
        if (show.digitalAudition?.auditionSubmitted==true) {
            lnrAuditionDetails.visibility = View.VISIBLE

            countDownViewAud.visibility = View.GONE
            prevTimeAud.visibility = View.VISIBLE
            btnVoteAud.visibility = View.GONE
            // Shows a fixed message with the audition title in place of a countdown.
            prevTimeAud.text =
                "You have already submitted the digital audition for " + show.digitalAudition?.title
        }else if (show.digitalAudition?.active==true) {
            lnrAuditionDetails.visibility = View.VISIBLE
            
            show.digitalAudition?.let { audition ->
                val currentTime = Calendar.getInstance().timeInMillis
                // An audition with no end time still becomes visible and gets its button listener,
                // but its countdown views keep their earlier visibility.
                audition.endDateTime?.let {targetTimeLong->
                    val futureInMillis = targetTimeLong.toLong() - currentTime
                    // Same countdown arithmetic as the poll: time left in ms, with zero or less
                    // counted as ended.
                    if (futureInMillis > 0) {
                        countDownViewAud.visibility = View.VISIBLE
                        prevTimeAud.visibility =  View.VISIBLE
                        btnVoteAud.visibility =  View.VISIBLE
                        countDownViewAud.start(futureInMillis)
                        prevTimeAud.text =
                            audition.title + ": " + DateAndTimeUtils.serverLongTimeToDisplayLocal(targetTimeLong.toLong())
                        // While the audition countdown runs, the contestant header is hidden.
                        contestTypeAndMore.visibility = View.GONE
                    } else {
                        // An ended audition keeps the section visible but hides its countdown,
                        // time text and button.
                        countDownViewAud.visibility = View.GONE
                        prevTimeAud.visibility = View.GONE
                        btnVoteAud.visibility = View.GONE
                    }
                }
                
                // The listener is set for any active audition, including one whose button is
                // hidden.
                btnVoteAud.setOnClickListener {
                    OpenFragmentOldActivity.start(
                        this, audition.title!!,
                        OpenFragmentOldActivity.AUDITION_FORM, show._id!!
                    )
                }

                com.galvotec.respect.utils.Log.d(javaClass, "Digital HHas....")

            }
        }


        
        

    }


    companion object {

        const val SHOW_KEY = "SHOW_KEY"


        /**
         * The show travels as a Serializable extra under SHOW_KEY, which onCreate reads back with
         * getSerializableExtra.
         */
        fun start(context: Context, show: Shows) {
            val starter = Intent(context, ShowActivity::class.java)
            starter.putExtra(SHOW_KEY, show)
            context.startActivity(starter)
        }

    }


}

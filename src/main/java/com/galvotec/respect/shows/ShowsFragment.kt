/*
 * Shows one show's detail screen, built from the first element of the show list that ShowViewModel
 * publishes. onCreate scopes ShowViewModel and VoteViewModel to this fragment and starts
 * fetchAllShows. onActivityCreated observes networkState, which drives the swipe-refresh spinner
 * and error display, and liveAllShows. Each non-empty emission goes through updateShows, which
 * rebuilds every section: banner slider, contestants and poll countdown, digital audition, video
 * categories, galleries and staff categories. The synthetic view properties work only after
 * onCreateView has inflated the layout, so all view work starts in onActivityCreated or later.
 */
package com.galvotec.respect.shows

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.daimajia.slider.library.Animations.DescriptionAnimation
import com.daimajia.slider.library.SliderLayout
import com.daimajia.slider.library.SliderTypes.BaseSliderView
import com.daimajia.slider.library.SliderTypes.DefaultSliderView
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.galvotec.respect.R
import com.galvotec.respect.album.Album
import com.galvotec.respect.album.AlbumGridAdapter
import com.galvotec.respect.auth.UserSession
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.primaryFeatureFeed.Binder
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory
import com.galvotec.respect.shows.contestant.Contestant
import com.galvotec.respect.shows.contestant.ContestantListAdapter
import com.galvotec.respect.shows.contestant.ContestantProfileActivity2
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
import kotlinx.android.synthetic.main.activity_show_coordiate.*
import java.util.Calendar
import javax.inject.Inject

/**
 * Injected fields are filled before onCreate runs, because onCreate reads viewModelFactory at
 * once.
 */
class ShowsFragment : BaseFragment() {

    @Inject
    lateinit var imageUitls: ImageUtils
    /**
     * Set in onCreate; being lateinit, any read before onCreate throws.
     */
    lateinit var showViewModel: ShowViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var userSession: UserSession
    @Inject
    lateinit var binder: Binder
    /**
     * Replaced with a new manager each time setupdynamicCategory runs.
     */
    var layoutManager: LinearLayoutManager? = null
    var layoutManagerStaffCategory: LinearLayoutManager? = null
    /**
     * Becomes true the first time showContestant sees a poll whose end time has passed, and is
     * never reset. Repeated updates with that expired poll therefore call fetchCurrentShowDetails
     * only once for this fragment instance.
     */
    private var closedPollFetched = false
    var adapter: DynamicCategoryAdapter? = null
    var adapterStaffCateogry: StaffCategoryAdapter? = null
    /**
     * Rebuilt on every showContestant call, and always wraps the list held in contestantList at
     * that moment.
     */
    lateinit var contestantLisAdapterView: ContestantListAdapter

    lateinit var voteViewModel: VoteViewModel
    /**
     * showContestant replaces this with a fresh list before building the adapter, so the field and
     * the adapter share one list. Later clear/addAll/sort calls change the adapter's data in
     * place, which is why each is followed by notifyDataSetChanged.
     */
    var contestantList: ArrayList<Contestant> = ArrayList()
    /**
     * Assigned only in showShimmer; a read before that call throws because the property is
     * lateinit.
     */
    lateinit var slideShimmer: ViewSkeletonScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // Both models come from the same factory and are scoped to this fragment, so they outlive
        // a rebuilt view. Results of the fetch started below reach the UI only after
        // onActivityCreated attaches observers.
        showViewModel = ViewModelProvider(this, viewModelFactory).get(ShowViewModel::class.java)
        voteViewModel = ViewModelProvider(this, viewModelFactory).get(VoteViewModel::class.java)

        Log.i(javaClass.canonicalName, "onViewCreated() tempShows: " + null)
        showViewModel.fetchAllShows()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The synthetic properties used by the other methods resolve against the view inflated
        // here.
        return inflater.inflate(R.layout.activity_show_coordiate, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Pull-to-refresh repeats the initial fetch. The spinner is stopped by the networkState
        // observer or the liveAllShows observer, whichever handles the result.
        swipe_refresh_layout.setOnRefreshListener {
            showViewModel.fetchAllShows()
        }

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // never touches stale synthetic views.
        showViewModel.networkState.observe(viewLifecycleOwner, Observer { networkState ->
            com.galvotec.respect.utils.Log.d(this::class.java, "FeedStatus: " + networkState.msg)
            when (networkState.status) {
                NetworkState.Status.RUNNING -> {
                    // RUNNING is the only status that turns the spinner on.
                    swipe_refresh_layout.isRefreshing = true
                }
                NetworkState.Status.FAILED -> {
                    // The error is shown first, then the spinner stops. Statuses not listed fall
                    // to the empty else and leave the spinner as it is.
                    showError(networkState.msg)
                    swipe_refresh_layout.isRefreshing = false
                }
                NetworkState.Status.SUCCESS -> {
                    swipe_refresh_layout.isRefreshing = false
                }
                NetworkState.Status.NO_MORE_DATA -> {
                    swipe_refresh_layout.isRefreshing = false
                }

                else -> {}
            }
        })

        // Only shows[0] is displayed. An empty list is ignored and the screen keeps whatever the
        // previous emission drew.
        showViewModel.liveAllShows.observe(viewLifecycleOwner, Observer { shows ->
            if (shows.isNotEmpty()) {
                val show = shows[0]
                com.galvotec.respect.utils.Log.d(this::class.java, "Show Changed: " + show.title)
                Log.i(javaClass.canonicalName, "Show Changed: " + show.title)
                // A null title falls back to the app name string.
                setupActionBar(if (show?.title != null) show.title!! else getString(R.string.app_name))

                if (show != null)
                    updateShows(show)

                // Data can arrive without a final networkState change, so the spinner is stopped
                // here as well.
                if (swipe_refresh_layout.isRefreshing)
                    swipe_refresh_layout.isRefreshing = false

            }
        })

        // The voting-closed texts come from the session's appConfig and are set only when
        // SHOW_VOTING_CLOSED_MESSAGE is true. getSession() is called again for each field, and a
        // null title is logged as an empty string.
        if (userSession.getSession()?.appConfig != null && userSession.getSession()?.appConfig!!.SHOW_VOTING_CLOSED_MESSAGE) {
            Log.i(javaClass.canonicalName, userSession.getSession()?.appConfig?.MESSAGE_VOTING_CLOSED?.TITLE ?: "");
            tv_voting_closed_title.text = userSession.getSession()?.appConfig?.MESSAGE_VOTING_CLOSED?.TITLE
            tv_voting_closed.text = userSession.getSession()?.appConfig?.MESSAGE_VOTING_CLOSED?.TEXT
            tv_voting_closed_date.text = userSession.getSession()?.appConfig?.MESSAGE_VOTING_CLOSED?.DATE_TIME
        }
    }

    private fun showShimmer() {
        // Covers the slider with the feed_simmer_layout skeleton in white and keeps the handle in
        // slideShimmer.
        slideShimmer = Skeleton.bind(slider)
            .load(R.layout.feed_simmer_layout)
            .color(R.color.white)
            .show()
    }

    /**
     * The order of calls matters. showContestant first makes the contestant header row visible,
     * and checkDigitalAudition, called after it, hides that row again while an audition countdown
     * is running.
     */
    fun updateShows(show: Shows) {
        if (show?.title != null)
            txtShow.setText(show.title)

        if (show?.descriptionShort != null)
            txtShortDesc.setText(show.descriptionShort)

        showSlider(show)
        showContestant(show)

        checkDigitalAudition(show)
        setupdynamicCategory(show)
        setUpGalleries(show)

        setUpStaffCategories(show)
    }

    /**
     * A null videoCategories skips the whole block, so any adapter already attached stays on
     * screen.
     */
    fun setupdynamicCategory(show: Shows) {
        if (show.videoCategories != null) {
            var tempVideos: ArrayList<DynamicVideoCatBean> = show.videoCategories
            // sort() works in place on the list held by the show itself, so the show's own order
            // changes; the elements must be Comparable.
            tempVideos.sort()
            val tempCat = ArrayList<DynamicVideoCatBean>()
            for (dynamicVidCatBean in tempVideos) {
                // Null categories and categories with no videos are dropped. For example,
                // categories holding 3, 0 and 5 videos produce two rows.
                if (dynamicVidCatBean != null && dynamicVidCatBean.videos.size > 0)
                    tempCat.add(dynamicVidCatBean)
            }

            adapter = DynamicCategoryAdapter(tempCat, binder, imageUitls)
            layoutManager = LinearLayoutManager(context)
            recyclerViewDynamicCategory.setLayoutManager(layoutManager)
            recyclerViewDynamicCategory.setAdapter(adapter)
            adapter?.notifyDataSetChanged()
            // The click handler is attached after the adapter is set on the RecyclerView. Both
            // callbacks pass this show's _id so the opened screen can load its data.
            adapter?.dynamicLListClickInterface = object : DynamicCategoryAdapter.DynamicListClickInterface {
                override fun onMoreClick(type: String, title: String, dynamicVidCatBean: DynamicVideoCatBean) {
                    OpenFragmentOldActivity.startVideo(context, title, type, show._id, dynamicVidCatBean)
                }

                override fun onSingleVideoClick(type: String, title: String, video: Videos) {
                    OpenFragmentOldActivity.startVideoSingle(context, title, type, show._id, video)
                }

            }
        }
    }

    fun setUpStaffCategories(show: Shows) {
        // A null staff list is replaced with an empty one on the show object itself. After that,
        // the null check below is always true.
        if (show.staffs == null)
            show.staffs = ArrayList<StaffCategory>()


        if (show?.staffs != null) {
            com.galvotec.respect.utils.Log.d(show.staffs.javaClass, "Staff Categories Size: " + show.staffs.size + " " + show.staffs.toString())

            val data = show.staffs

            val tempData = ArrayList<StaffCategory>()

            for (dynamicVidCatBean in data) {
                // Categories without any staff are left out, so a category with an empty staffs
                // list draws no row.
                if (dynamicVidCatBean != null && dynamicVidCatBean.staffs.size > 0)
                    tempData.add(dynamicVidCatBean)
            }

            adapterStaffCateogry = StaffCategoryAdapter(tempData, binder, imageUitls)
            layoutManagerStaffCategory = LinearLayoutManager(context)
            recyclerStaffCategory.setLayoutManager(layoutManagerStaffCategory)
            recyclerStaffCategory.setAdapter(adapterStaffCateogry)
            adapterStaffCateogry?.notifyDataSetChanged()
            adapterStaffCateogry?.dynamicLListClickInterface = object : StaffCategoryAdapter.CategoryStaffClickInterface {
                override fun onMoreClick(type: String, title: String, dynamicVidCatBean: StaffCategory) {

                }

                // A tap on a single staff member opens that member's screen. The staff name is the
                // title, falling back to the staff_title string when the name is null.
                override fun onSingleVideoClick(type: String, title: String, staff: Staff) {
                    val title1 = getString(R.string.staff_title)
                    OpenFragmentOldActivity.startSingleStaff(context, staff.name ?: title1, staff)
                }
            }
        }
    }

    fun setUpGalleries(show: Shows) {
        // The gallery title and view-all link are made visible only when a gallery list exists.
        // This method never hides them again.
        if (show?.gallery != null) {
            galleryTitle.visibility = View.VISIBLE
            txtViewAllGalleries.visibility = View.VISIBLE

            com.galvotec.respect.utils.Log.d(javaClass, "Gallery This show contains: " + show.gallery!!.size)

            val galleries = show.gallery!!

            val adapter = AlbumGridAdapter(context, imageUitls, object : AlbumGridAdapter.AlbumClickInterface {
                override fun onClickAlbum(galleryBean: Album) {
                    val title = getString(R.string.gallery_title)
                    OpenFragmentOldActivity.startSingleGallery(context, galleryBean?.title ?: title, galleryBean)
                }

            })

            // Albums appear in a two-column grid, and a new adapter is created on each update.
            recyclerGalleryAlbum.setLayoutManager(GridLayoutManager(context, 2))
            recyclerGalleryAlbum.setAdapter(adapter)
            adapter.addAlbum(galleries)
        }

        // Both the view-all text and the more-gallery row open the album list for this show. These
        // listeners are set even when the show has no gallery.
        txtViewAllGalleries.setOnClickListener{
            val title = getString(R.string.gallery_title)
            OpenFragmentOldActivity.start(context, title, OpenFragmentOldActivity.ALBUM, show._id)
        }
        lnrMoreGallery.setOnClickListener {
            val title = getString(R.string.gallery_title)
            OpenFragmentOldActivity.start(context, title, OpenFragmentOldActivity.ALBUM, show._id)
        }
    }

    fun showSlider(show: Shows) {

        // Old slides are removed first, so repeated updates do not pile up banners.
        slider.removeAllSliders()

        val windowmanager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val metrics = DisplayMetrics();

        windowmanager.defaultDisplay.getMetrics(metrics)

        val widthPixels = metrics.widthPixels

        val density = metrics.density

        // widthPixels divided by density gives the screen width in dp, which is passed to Dip.dip.
        // For example, 1080 px at density 3.0 gives 360.
        val width = Dip.dip((widthPixels / density).toInt())

        // 16:9 aspect ratio
        val height = 0.5625f * width
        // The height is 0.5625 times the width result, truncated by toInt; a result of 1000 gives
        // 562. The width matches the parent, with weight 1.
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height.toInt(), 1.0f)

        slider.layoutParams = layoutParams;

        slider.setPresetTransformer(SliderLayout.Transformer.Default);
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        slider.setCustomAnimation(DescriptionAnimation());
        // Each slide is held for 4000 ms.
        slider.setDuration(4000);

        if (show.banner != null) {
            // Each banner becomes one center-cropped slide. The medium URI is the main image and
            // the small URI the low-resolution one, and either call is skipped when its URI is
            // null.
            for (bean in show.banner!!) {
                val textSliderView = DefaultSliderView(getContext())
                bean.medium?.uri?.let { textSliderView.image(it) }
                bean.small?.uri?.let { textSliderView.imageLowRes(it) }
                textSliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop)
                slider.addSlider(textSliderView);

                bean.medium?.uri
            }
        }
    }

    /**
     * There are four outcomes. A poll with a future end time shows a countdown, the poll's
     * contestants and the vote button. An expired poll shows the all-contestants view and asks
     * once for fresh show details. A poll with no end time, or no poll at all, shows the show's
     * own contestants with voting closed.
     */
    fun showContestant(show: Shows) {
        contestantList = ArrayList<Contestant>()
        val cci = object : ContestantListAdapter.ContestantClickInterface {
            override fun onRetry(id: String, type: Int) {
            }

            override fun onConstestantClick(contestant: Contestant) {
                context?.let { ContestantProfileActivity2.start(it, contestant, show._id) }
            }
        }

        // The more icon opens the full contestant list for this show, whichever branch below runs.
        icMoreContestant.setOnClickListener {
            OpenFragmentOldActivity.start(context, "Contestants", OpenFragmentOldActivity.CONTESTANT_LIST, show._id);
        }

        contestantLisAdapterView = ContestantListAdapter(
            context,
            contestantList, cci, imageUitls, ContestantListAdapter.TYPE_HORIZONTAL
        )

        recyclerContestantList.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        recyclerContestantList.setAdapter(contestantLisAdapterView)
        // The header row starts visible on every call. The branches below hide it only when there
        // are no contestants to show.
        contestTypeAndMore.visibility = View.VISIBLE

        if (show != null && show.poll != null && show.poll != null) {
            lnrPollDetails.visibility = View.VISIBLE

            val endDate = show.poll!!.endDateTime
            if (endDate != null) {
                val cal = Calendar.getInstance()
                val currentTime = cal.timeInMillis
                // The remaining time is the end time, converted with toLong(), minus the current
                // time in milliseconds. For example, an end of 5,000,000 and a now of 4,940,000
                // give 60,000, a 60-second countdown. Zero or less counts as expired.
                val diff = endDate.toLong() - currentTime
                Log.i(javaClass.canonicalName, "showContestant() endDate: " + endDate)
                if (diff > 0) {
                    txtContestentType.text = show.poll!!.title
                    Log.i(javaClass.canonicalName, "showContestant() diff: " + diff)
                    countDownView.start(diff)
                    prevTime.text = show.poll!!.title + ": " + DateAndTimeUtils.serverLongTimeToDisplayLocal(endDate.toLong())

                    txtContestentType.visibility = View.VISIBLE
                    countDownView.visibility = View.VISIBLE
                    prevTime.visibility = View.VISIBLE
                    lnr_voting_close.visibility = View.GONE
                    // The list is filled from poll.contestants, not from show.contestants, and
                    // then sorted in place; Contestant must be Comparable.
                    contestantList.clear()
                    btnVote.visibility = View.VISIBLE
                    contestantList.addAll(show.poll!!.contestants)
                    contestantList.sort()
                    contestantLisAdapterView.notifyDataSetChanged()

                    // These requests start vote-related loads for this show and poll. Their
                    // results are not observed in this fragment.
                    voteViewModel.getVoteConfig(show._id)
                    voteViewModel.getAllowedVotes(show._id, show.poll!!._id)

                    btnVote.setOnClickListener {
                        OpenFragmentOldActivity.start(context, "Contestants", OpenFragmentOldActivity.CONTESTANT_LIST, show._id)
                    }
                } else {
                    txtContestentType.text = getString(R.string.all_contestants)

                    txtContestentType.visibility = View.VISIBLE
                    prevTime.visibility = View.GONE
                    countDownView.visibility = View.GONE
                    lnr_voting_close.visibility = View.VISIBLE
                    btnVote.visibility = View.GONE
                    // The flag makes sure fetchCurrentShowDetails runs only the first time an
                    // expired poll is seen.
                    if (!closedPollFetched) {
                        closedPollFetched = true
                        showViewModel.fetchCurrentShowDetails(show._id)
                    }
                    contestantList.clear()
                    // With no contestants the whole header row is hidden. It is made visible again
                    // at the start of the next showContestant call.
                    if (show.contestants.size > 0) {
                        contestantList.addAll(show.contestants)
                        contestantList.sort()
                        contestantLisAdapterView.notifyDataSetChanged()
                    } else {
                        contestTypeAndMore.visibility = View.GONE
                    }
                }
            } else {
                // A poll without an end time looks the same as an expired one, but it does not
                // request fresh details.
                txtContestentType.text = getString(R.string.all_contestants)

                txtContestentType.visibility = View.VISIBLE
                prevTime.visibility = View.GONE
                countDownView.visibility = View.GONE
                lnr_voting_close.visibility = View.VISIBLE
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
        } else {
            // No poll at all: show the show's own contestants, with voting shown as closed.
            txtContestentType.text = getString(R.string.all_contestants)

            txtContestentType.visibility = View.VISIBLE
            prevTime.visibility = View.GONE
            countDownView.visibility = View.GONE
            lnr_voting_close.visibility = View.VISIBLE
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

        // When the countdown ends, the screen switches to the all-contestants view. Here
        // fetchCurrentShowDetails runs without the closedPollFetched guard. The list is refilled
        // from show.contestants without a size check, so with no contestants the header stays
        // visible and the list is empty.
        countDownView.setOnCountdownEndListener {
            txtContestentType.text = getString(R.string.all_contestants)

            txtContestentType.visibility = View.VISIBLE
            prevTime.visibility = View.GONE
            countDownView.visibility = View.GONE
            btnVote.visibility = View.GONE
            showViewModel.fetchCurrentShowDetails(show._id)
            contestantList.clear()
            contestantList.addAll(show.contestants)
            contestantList.sort()
            contestantLisAdapterView.notifyDataSetChanged()
        }
    }

    /**
     * There are three visible states. An already submitted audition shows a message. An active
     * audition with a future end shows a countdown and the form button, and hides the contestant
     * header. An active audition whose end has passed keeps the section but hides the countdown,
     * date and button. In every other case no audition views are changed.
     */
    fun checkDigitalAudition(show: Shows) {
        Log.i(javaClass.canonicalName, "checkDigitalAudition() auditionSubmitted: " + show.digitalAudition?.auditionSubmitted)
        if (show.digitalAudition?.auditionSubmitted == true) {
            lnrAuditionDetails.visibility = View.VISIBLE
            countDownViewAud.visibility = View.GONE
            prevTimeAud.visibility = View.VISIBLE
            btnVoteAud.visibility = View.GONE
            prevTimeAud.text = "You have already submitted the digital audition for " + show.digitalAudition?.title
        } else {
            Log.i(javaClass.canonicalName, "checkDigitalAudition() active: " + show.digitalAudition?.active)
            if (show?.digitalAudition?.active == true) {
                lnrAuditionDetails.visibility = View.VISIBLE
                val digitalAudition = show?.digitalAudition
                if (digitalAudition != null) {
                    val cal = Calendar.getInstance()
                    val currentTime = cal.timeInMillis
                    val endDateTime = digitalAudition.endDateTime
                    if (endDateTime != null) {
                        // The remaining time is computed the same way as for the poll: end time in
                        // milliseconds minus now. Only a positive result starts countDownViewAud.
                        val diff = endDateTime.toLong() - currentTime
                        if (diff > 0) {
                            countDownViewAud.visibility = View.VISIBLE
                            prevTimeAud.visibility = View.VISIBLE

                            btnVoteAud.visibility = View.VISIBLE

                            countDownViewAud.start(diff)

                            prevTimeAud.text = digitalAudition.title + ": " + DateAndTimeUtils.serverLongTimeToDisplayLocal(endDateTime.toLong())
                            Log.i(javaClass.canonicalName, "checkDigitalAudition() active: " + show?.digitalAudition?.active)
                            contestTypeAndMore.visibility = View.GONE
                        } else {
                            countDownViewAud.visibility = View.GONE
                            prevTimeAud.visibility = View.GONE
                            btnVoteAud.visibility = View.GONE
                        }
                    }

                    // The form button is wired whenever the audition is active, but it is visible
                    // only in the countdown case above.
                    btnVoteAud.setOnClickListener {
                        OpenFragmentOldActivity.start(context, digitalAudition.title!!, OpenFragmentOldActivity.AUDITION_FORM, show._id)
                    }
                    com.galvotec.respect.utils.Log.d(javaClass, "Digital HHas....")
                }
            }
        }
    }

    private fun observeShow(show: Shows) {
        // Observes the stored show with this id using the fragment's own lifecycle. Each emission
        // rebuilds every section through updateShows. A null LiveData registers nothing.
        val tempShow = showViewModel.getStoredShows(show._id)
        tempShow?.observe(this, Observer<Shows> { shows: Shows ->
            updateShows(shows)
        })
    }

    private fun setupActionBar(title: String) {
    }

    companion object {
        /**
         * The Bundle key under which newInstance stores the show.
         */
        const val SHOW_KEY = "SHOW_KEY"
        @JvmStatic
        fun newInstance(show: Shows?): ShowsFragment {
            val args = Bundle()
            show?.let {
                args.putSerializable(SHOW_KEY, it)
            }
            val fragment = ShowsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

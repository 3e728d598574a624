/*
 * Shows a paged list of status posts in one of three modes: the general feed, the signed-in user's
 * own profile, or another user's profile. The mode comes from the page type and from whether a
 * From argument was passed. onActivityCreated gets the view models, builds the adapter behind a
 * skeleton placeholder, attaches the LiveData observers for the chosen mode and then calls
 * makeInitialCall. isLoading and hasLoadedAllItems are set by the state observers and read when
 * more pages are wanted. On the own profile, tapping a photo runs a chain through a permission
 * check, the Matisse picker, a UCrop crop and a confirm sheet to UploadViewModel, whose states
 * drive the progress, success and error dialogs.
 */
package com.galvotec.respect.primaryFeatureFeed

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.galvotec.respect.R
import com.galvotec.respect.album.AlbumFullScreenImageGalleryActivity
import com.galvotec.respect.auth.UserDataViewModel
import com.galvotec.respect.auth.UserSession
import com.galvotec.respect.aws.UploadMgmt
import com.galvotec.respect.aws.UploadViewModel
import com.galvotec.respect.bottomSheet.listItem.MyBottomSheetConfirmImgDialog
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.general.GenericAnyAdapter
import com.galvotec.respect.primaryFeatureFeed.likes.LikeListActivity
import com.galvotec.respect.primaryFeatureFeed.list.ListViewModel
import com.galvotec.respect.primaryFeatureFeed.list.UserListActivity
import com.galvotec.respect.share.SharedViewModel
import com.galvotec.respect.shows.ShowActivity
import com.galvotec.respect.shows.Shows
import com.galvotec.respect.utils.Const
import com.galvotec.respect.utils.Converter
import com.galvotec.respect.utils.DialogFactory
import com.galvotec.respect.utils.FileUtils
import com.galvotec.respect.webviewFragment.OpenFragmentOldActivity
import com.galvotec.ui.AppLoading
import com.galvotec.ui.DisplayDialog
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.FrescoEngine
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements AppInterface and passes itself to GenericAnyAdapter as the first argument, so the
 * adapter's item callbacks (onDetails, onLikeUnLikeItem, delete, edit, onRetry and the others)
 * arrive at the overrides below.
 */
class GenericFeedFragment : BaseFragment(), AppInterface {

    /**
     * The profile menu is inflated only for SINGLE_USER. In every other mode onCreate turns the
     * options menu off, so this path adds nothing there.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        com.galvotec.respect.utils.Log.d(javaClass, "selectedPageType: $selectedPageType")
        if(selectedPageType == PAGE_TYPE.SINGLE_USER) inflater.inflate(R.menu.popup_profile, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable(SELECTED_PAGE_TYPE) as? PAGE_TYPE)?.let { selectedPageType = it }
        if(selectedPageType == PAGE_TYPE.SINGLE_USER) setHasOptionsMenu(true)
        else setHasOptionsMenu(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            R.id.action_report_profile ->{
                // Reports the profile whose id is in selected. selected is filled in
                // onActivityCreated, so this relies on that having run before the menu is used.
                OpenFragmentOldActivity.start(context, getString(R.string.report_profile), "profile", selected)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }



    /**
     * True only when there is no From argument and the session holds a user id. In that case the
     * session user is the one shown.
     */
    var isMyProfile = false

    @Inject
    lateinit var binder: Binder

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var userSession: UserSession

    lateinit var viewModel: FeedViewModel
    lateinit var userDataViewModel: UserDataViewModel
    lateinit var listViewModel: ListViewModel
    lateinit var shareViewModel: SharedViewModel
    /**
     * Set to true when the mode's state observer sees RUNNING, and set back to false by most other
     * states.
     */
    var isLoading = false
    /**
     * Set by the "no more data" and FAILED states to stop paging. It is cleared on
     * pull-to-refresh, on a new post and by onRetry after FAILED.
     */
    var hasLoadedAllItems = false
    lateinit var adapter: GenericAnyAdapter
    var displayDialog: DisplayDialog? = null
    /**
     * Default used until onCreate reads the SELECTED_PAGE_TYPE argument.
     */
    var selectedPageType: PAGE_TYPE = PAGE_TYPE.FEED
    lateinit var skeletonScreen: RecyclerViewSkeletonScreen
    lateinit var appLoading: AppLoading
    var from: From? = null
    /**
     * Id of the user whose posts and header are shown. It stays empty only if there is neither a
     * From argument nor a session user id.
     */
    var selected = ""
    /**
     * Header item for profile modes. It stays null in FEED mode, so the re-adds after clearData
     * add nothing there.
     */
    var appFeed: AppListType? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_single_user, container, false)
    }

    /**
     * Opens the post editor for a result. A non-null feedId makes it an edit under
     * RESULT_UPDATE_FEED; otherwise it is a new post under RESULT_NEW_FEED. onActivityResult
     * matches on those same constants as request codes. A non-null message is passed as the "text"
     * extra.
     */
    fun addNewFeed(feedId: String?, message: String?) {

        val intentCard = Intent(activity, NewFeedActivity::class.java)

        message?.let {
            intentCard.putExtra("text", it)
        }

        when {
            feedId != null -> {
                intentCard.putExtra("previous_feed_id", feedId)
                startActivityForResult(intentCard, NewFeedActivity.RESULT_UPDATE_FEED)
            }
            else -> {
                startActivityForResult(intentCard, NewFeedActivity.RESULT_NEW_FEED)
            }
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        userDataViewModel = ViewModelProviders.of(this).get(UserDataViewModel::class.java)
        // SharedViewModel and FeedViewModel are scoped to the activity, so other fragments in the
        // same activity share them. UserDataViewModel and ListViewModel belong to this fragment.
        // Both !! calls throw if the fragment has no activity.
        shareViewModel = activity?.let { ViewModelProviders.of(it).get(SharedViewModel::class.java) }!!
        viewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(FeedViewModel::class.java)

        listViewModel = ViewModelProviders.of(this, viewModelFactory).get(ListViewModel::class.java)


        // A From argument means another user's profile. The id is copied into selected, and _id!!
        // throws if the passed From has no id.
        if (arguments != null && this.arguments!!.containsKey(SELECTED_PAGE_USER_FROM)) {
            from = arguments?.getSerializable(SELECTED_PAGE_USER_FROM) as From
            selected = from!!._id!!
            isMyProfile = false
            val data: MutableLiveData<From>?
            if (!listViewModel.mapUsers.containsKey(from!!._id)) {
                data = MutableLiveData()
                // postValue delivers the value on the main thread later, not at once.
                data.postValue(from)
                listViewModel.mapUsers[from!!._id!!] = data
            }
        }else{
            userSession.getUserData()?.data?.let { data ->
                data._id?.let { dataId ->
                    selected = dataId
                    from = Converter.sessionToFrom(userSession.userData!!.data!!)
                    isMyProfile = true
                    viewModel.setUpAndInitUserProfile(from, selected)
                    viewModel.fetchUserProfile()
                    // This pager-position observer is registered only on this own-profile branch.
                    shareViewModel.pagerPos.observe(viewLifecycleOwner, GenericFeedFragmentUpdateObserver(this))
                }
            }
        }
        // Must run after from, selected and isMyProfile are set, because the adapter and observer
        // setup read them. It ends by starting the first load.
        adapterAndSwipeListener()
        setupUploadViewModel()
    }
    /**
     * Configures the list, the skeleton, the scroll and refresh listeners, the header and the
     * mode's observers, then requests the first page. Every branch picks its mode from
     * selectedPageType, with isMyProfile deciding between the two profile paths.
     */
    private fun adapterAndSwipeListener() {
        val layout = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvListFeed).layoutManager = layout
        // The adapter gets the session user's id as a String. If the session has no id, toString
        // on null gives the text "null".
        adapter = GenericAnyAdapter(this, binder, userSession.getUserData()?.data?._id.toString(),childFragmentManager)
        adapter.myProfile = isMyProfile
        adapter.feedViewModel = viewModel

        requireView().findViewById<RecyclerView>(R.id.rvListFeed).adapter = adapter
        // With no item animator, header updates and range inserts appear without change
        // animations.
        requireView().findViewById<RecyclerView>(R.id.rvListFeed).itemAnimator = null

        // Covers the list with 5 placeholder rows of feed_simmer_layout. The data observers hide
        // it on the first page, the FAILED states hide it, and makeInitialCall shows it again.
        skeletonScreen = Skeleton.bind(requireView().findViewById<RecyclerView>(R.id.rvListFeed))
                .adapter(adapter)
                .load(R.layout.feed_simmer_layout)
                .count(5)
                .color(R.color.white)
                .show()

        // Pull-to-refresh is enabled only when item 0 is the first visible item and its top is at
        // 0. For example, item 0 with top -40 disables it. A refresh already spinning is never
        // disabled here, so it is not cut off mid-way.
        requireView().findViewById<RecyclerView>(R.id.rvListFeed).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // If the scroll view can't scroll further up the the user is fully at the top.
                val firstItemViewTopCoordinate = layout.findViewByPosition(layout.findFirstVisibleItemPosition())?.top ?: 0
                if (firstItemViewTopCoordinate == 0 && layout.findFirstVisibleItemPosition() == 0)  {
                    Log.i("GenericFeedFragment", "onScrolled: OnTop")
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swiper_refresh_single_user).isEnabled = true
                }else{
                    Log.i("GenericFeedFragment", "onScrolled: NotOnTop")
                    if (!requireView().findViewById<SwipeRefreshLayout>(R.id.swiper_refresh_single_user).isRefreshing)
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swiper_refresh_single_user).isEnabled = false
                }

            }
        })




        // In FEED_DETAIL mode the adapter hides comments.
        if (selectedPageType == PAGE_TYPE.FEED_DETAIL) adapter.hideComment = true

        when {
            // The feed has no header row. Every other mode adds a PROFILE-type header keyed by
            // selected, and the header's data is filled in later by an observer.
            selectedPageType == PAGE_TYPE.FEED -> {
                adapter.clearData()
                adapter.notifyDataSetChanged()

            }
            else -> {
                appFeed = AppListType(selected).apply { type = AppListType.APP_LIST_TYPE.PROFILE }
                adapter.addHeader(appFeed!!)
                com.galvotec.respect.utils.Log.d(javaClass, "--Insert Header--")
                adapter.notifyDataSetChanged()
                if (isMyProfile) {
                    // The own profile header is fed by selfProfile, which fetchUserProfile in
                    // onActivityCreated loads.
                    viewModel.selfProfile.observe(viewLifecycleOwner, Observer<Profile> {
                        appFeed!!.data = it
                        adapter.updateHeader(appFeed!!)
                    })
                } else {
                    // If getStoredUser returns null, no header observer is attached. The profile
                    // fetch and the adapter's listViewModel are set either way.
                    listViewModel.getStoredUser(selected)?.observe(viewLifecycleOwner, Observer { from ->
                        com.galvotec.respect.utils.Log.d(javaClass, "#updateHeader ${from.iAmFollowing} ${from.followsMe}")
                        val profile = Converter.fromToProfile(from)
                        appFeed!!.data = profile
                        adapter.updateHeader(appFeed!!)
                    })
                    listViewModel.fetchUserProfile(selected)
                    adapter.listViewModel = listViewModel
                }

            }
        }

        // The pagination listener gets this fragment and the same layout manager for both of its
        // last two parameters.
        requireView().findViewById<RecyclerView>(R.id.rvListFeed).addOnScrollListener(GenericFeedFragmentPaginationListener(this, layout,layout))

        // Each mode observes one state stream and one data stream. The FEED mode and the
        // other-user mode share networkState, and that LiveData is the same object for every
        // fragment using this activity-scoped FeedViewModel.
        if (selectedPageType == PAGE_TYPE.FEED) {
            viewModel.networkState.observe(viewLifecycleOwner, Observer { it ->
                com.galvotec.respect.utils.Log.d(javaClass, "*****Update state--")
                adapter.updateState(it)
                when (it.status) {
                    NetworkState.Status.RUNNING -> {
                        isLoading = true
                        // Turns pull-to-refresh off while a feed page is loading, so a refresh
                        // cannot begin during the load.
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swiper_refresh_single_user).isEnabled = false
                    }
                    NetworkState.Status.SUCCESS_ALL_FEED -> {
                        isLoading = false
                        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swiper_refresh_single_user).isRefreshing)
                            requireView().findViewById<SwipeRefreshLayout>(R.id.swiper_refresh_single_user).isRefreshing = false
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swiper_refresh_single_user).isEnabled = true
                    }
                    NetworkState.Status.NO_MORE_DATA_ALL_FEED -> {
                        // This state ends paging and resets the refresh control, but it leaves
                        // isLoading as it was.
                        hasLoadedAllItems = true
                        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swiper_refresh_single_user).isRefreshing)
                            requireView().findViewById<SwipeRefreshLayout>(R.id.swiper_refresh_single_user).isRefreshing = false
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swiper_refresh_single_user).isEnabled = true
                    }
                    // FAILED also sets hasLoadedAllItems, which stops further paging. onRetry with
                    // a FAILED state clears it and calls callMoreData.
                    NetworkState.Status.FAILED -> {
                        isLoading = false
                        hasLoadedAllItems = true
                        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swiper_refresh_single_user).isRefreshing)
                            requireView().findViewById<SwipeRefreshLayout>(R.id.swiper_refresh_single_user).isRefreshing = false
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swiper_refresh_single_user).isEnabled = true
                        skeletonScreen.hide()
                    }
                    else -> isLoading = false
                }
            })



            viewModel.feedIdList.observe(viewLifecycleOwner, Observer {
                com.galvotec.respect.utils.Log.d(javaClass, "*****Update Data--")
                it?.let {
                    // call is 0 only for the first page (or an offset of 0), so the skeleton is
                    // hidden once per load and not on later pages. For example, after callMoreData
                    // with 11 items, call is 10 and the skeleton is left alone.
                    if (call == 0) skeletonScreen.hide()
                    if (requireView().findViewById<SwipeRefreshLayout>(R.id.swiper_refresh_single_user).isRefreshing)
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swiper_refresh_single_user).isRefreshing = false
                    try {
                        adapter.addItemRangeFeeds(it)
                    }catch (ex:Exception){

                    }
                }
            })
        }else if (isMyProfile) {

            viewModel.networkStateMyFeed.observe(viewLifecycleOwner, Observer {
                com.galvotec.respect.utils.Log.d(javaClass, "StatusMyFeed:" + it.status.name + " " + it.msg)
                adapter.updateState(it)
                when (it.status) {
                    NetworkState.Status.RUNNING -> {
                        isLoading = true
                    }
                    NetworkState.Status.SUCCESS -> {
                        isLoading = false
                    }
                    // ZERO_POST also ends paging in this mode. The adapter can report it back
                    // through onRetry, which then opens the new post screen.
                    NetworkState.Status.NO_MORE_DATA_My, NetworkState.Status.NO_MORE_DATA, NetworkState.Status.ZERO_POST -> {
                        hasLoadedAllItems = true
                    }

                    NetworkState.Status.FAILED -> {
                        isLoading = false
                        hasLoadedAllItems = true
                        skeletonScreen.hide()
                    }
                    else -> isLoading = false
                }
            })



            viewModel.feedMyStatusList.observe(viewLifecycleOwner, Observer {
                // Unlike the feed observer, this hides the skeleton even when the delivered list
                // is null.
                if (call == 0) skeletonScreen.hide()
                it?.let {
                    if (requireView().findViewById<SwipeRefreshLayout>(R.id.swiper_refresh_single_user).isRefreshing)
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swiper_refresh_single_user).isRefreshing = false
                    adapter.addItemRangeFeeds(it)
                }
            })

        } else {
            viewModel.networkState.observe(viewLifecycleOwner, Observer { it ->
                com.galvotec.respect.utils.Log.d(javaClass, "Status: " + it.msg)
                adapter.updateState(it)
                when (it.status) {
                    NetworkState.Status.RUNNING -> {
                        isLoading = true
                    }
                    NetworkState.Status.SUCCESS -> {
                        isLoading = false

                    }
                    NetworkState.Status.NO_MORE_DATA_My, NetworkState.Status.NO_MORE_DATA -> {
                        hasLoadedAllItems = true
                    }

                    NetworkState.Status.FAILED -> {
                        isLoading = false
                        hasLoadedAllItems = true
                        skeletonScreen.hide()
                    }
                    else -> isLoading = false
                }
            })



            // Each delivered list is appended to the adapter. The header stays first because
            // clearData and addHeader run before each first page.
            viewModel.feedIdListOfSpecificUser.observe(viewLifecycleOwner, Observer { feedBeans ->
                if (call == 0) skeletonScreen.hide()
                if (requireView().findViewById<SwipeRefreshLayout>(R.id.swiper_refresh_single_user).isRefreshing)
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swiper_refresh_single_user).isRefreshing = false


                adapter.addItemRangeFeeds(feedBeans)
            })


        }



        // Handles taps on the header photos. If a photo exists, the own profile gets a
        // view-or-replace dialog and other profiles open the full-screen gallery. If there is no
        // photo, only the own profile goes straight to the picker; others do nothing.
        adapter.imgClickInterface = object : ImgClickInterface {
            override fun onCoverClick(profile: Profile?) {
                val listPhoto = ArrayList<Photo>()
                profile?.coverPhoto?.let {
                    listPhoto.add(Converter.coverPhotoToPhoto(it))
                }
                com.galvotec.respect.utils.Log.d(javaClass, "coverClicked " + listPhoto.size + "  " + isMyProfile)
                when {
                    listPhoto.size > 0 -> {
                        when {
                            isMyProfile -> {
                                // false selects the 16:9 cover crop later on, while true in
                                // onProfileClick selects the square crop.
                                showSelectionDialog(false, listPhoto)
                            }
                            else -> {
                                AlbumFullScreenImageGalleryActivity.start(context!!, listPhoto, 0)
                            }
                        }
                    }
                    else -> {
                        when {
                            isMyProfile -> {
                                browseNewPhoto(false)
                            }
                        }
                    }
                }

            }

            override fun onProfileClick(profile: Profile?) {
                profile?.let { com.galvotec.respect.utils.Log.d(javaClass, "Profile: " + it.name + " " + com.galvotec.respect.utils.Log.gson(it)) }
                val listPhoto = ArrayList<Photo>()
                profile?.profilePhoto?.let {
                    listPhoto.add(Converter.profilePhotoToPhoto(it))
                }
                com.galvotec.respect.utils.Log.d(javaClass, "profileClicked " + listPhoto.size + "  " + isMyProfile + " " + profile?.profilePhoto?.small?.uri)
                when {
                    listPhoto.size > 0 -> {
                        when {
                            isMyProfile -> {
                                showSelectionDialog(true, listPhoto)
                            }
                            else -> {
                                AlbumFullScreenImageGalleryActivity.start(context!!, listPhoto, 0)
                            }
                        }
                    }
                    else -> {
                        when {
                            isMyProfile -> {
                                browseNewPhoto(true)
                            }
                        }
                    }
                }

            }

            // Sends the current follow state (null read as false) to checkFollowUnfollow, then
            // flips it locally. It posts the updated user to the stored LiveData so the header
            // observer redraws it. For example, iAmFollowing null passes false, and the flag
            // becomes true.
            override fun onFollowUnFollowClick(profile: Profile?, doFollow: Boolean?) {
                com.galvotec.respect.utils.Log.d(javaClass, "#followUnfollow: onFollowUnFollowClick(profile)")
                if (profile != null && profile._id != null) {
                    listViewModel.checkFollowUnfollow(profile.iAmFollowing
                            ?: false, profile._id!!, getString(R.string.request_follow_user), getString(R.string.request_unfollow_user))
                    profile.iAmFollowing = !(profile.iAmFollowing == true)
                    val from = Converter.profileToFrom(profile)
                    listViewModel.getStoredUser(from._id!!)?.postValue(from)
                }
            }

            // Passes the negation of from.iAmFollowing, with null read as false, so null passes
            // true. It does not change local state. from?._id!! throws if from or its id is null.
            override fun onFollowUnFollowClick(from: From?) {
                com.galvotec.respect.utils.Log.d(javaClass, "#followUnfollow: onFollowUnFollowClick(form)")
                listViewModel.checkFollowUnfollow(!(from?.iAmFollowing
                        ?: false), from?._id!!, getString(R.string.request_follow_user), getString(R.string.request_unfollow_user))

            }

            override fun onEditOtherDetails(profile: Profile?) {
                // Opens the EDIT_PROFILE screen with a fixed title and no extra argument.
                OpenFragmentOldActivity.start(context!!, "Edit Details", OpenFragmentOldActivity.EDIT_PROFILE, null)
            }
        }


        // A refresh empties the list, puts the header back (none in FEED), clears
        // hasLoadedAllItems and loads from offset 0 again.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swiper_refresh_single_user).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                adapter.clearData()
                appFeed?.let { adapter.addHeader(it) }
                com.galvotec.respect.utils.Log.d(javaClass, "--Insert Header--")
                adapter.notifyDataSetChanged()
                hasLoadedAllItems = false
                makeInitialCall()
            }
        })
        // First load, run once the adapter and every observer are attached.
        makeInitialCall()
    }



    /**
     * In this class PROFILE is never checked by name. It takes the same paths as any other type
     * that is not FEED.
     */
    enum class PAGE_TYPE { PROFILE, SINGLE_USER, FEED, FEED_DETAIL }

    /**
     * Offset of the last page request. 0 means the first page, and the data observers use that to
     * decide when to hide the skeleton.
     */
    var call = 0


    /**
     * Resets call, shows the skeleton again and fetches offset 0 from the source for the mode: the
     * feed list, the own status list, or the selected user's list.
     */
    private fun makeInitialCall() {
        call = 0
        skeletonScreen.show()
        when {
            selectedPageType == PAGE_TYPE.FEED -> {
                viewModel.fetchFeedList(0)
            }
            else -> {
                if (isMyProfile) viewModel.fetchMyStatusList(0)
                else viewModel.fetchFeedListOfSpecificUser(selected, 0)
            }
        }
    }

    private lateinit var uploadViewModel: UploadViewModel
    /**
     * Holds the single path for the photo to upload. It is cleared on every confirm.
     */
    var listToUploadMediaPending = ArrayList<String>()
    /**
     * The upload model belongs to this fragment. The three early upload states show a progress
     * dialog, success and failure close it and show a result dialog, and any other state (or a
     * null uploadMgnt) is only logged.
     */
    private fun setupUploadViewModel() {
        uploadViewModel = ViewModelProviders.of(this).get(UploadViewModel::class.java)
        uploadViewModel.mediaState.observe(viewLifecycleOwner, Observer {
            com.galvotec.respect.utils.Log.d(javaClass, "SampleUser01 : ${it.uploadMgnt?.name}")
            when (it?.uploadMgnt) {
                UploadMgmt.FETCH_CREDENTIAL, UploadMgmt.START, UploadMgmt.UPLOAD_TEMP -> {
                    showProgressDialog("loading...")
                }
                UploadMgmt.POST_ACTION_SUCCESS -> {
                    hideDialog()
                    showSuccess(it.message, GenericFeedFragmentUploadDialogListener)
                }
                UploadMgmt.FAILED -> {
                    hideDialog()
                    com.galvotec.respect.utils.Log.d(javaClass, "Failed")
                    displayError(it.message)
                }
                else -> {
                    com.galvotec.respect.utils.Log.d(javaClass, "MediaState: ${it?.uploadMgnt?.name}")
                }
            }
        })
    }

    /**
     * Reuses one error dialog. The first call builds it with a fixed title, a Retry button and
     * GenericFeedFragmentDisplayErrorListener, and later calls only replace the message.
     */
    private fun displayError(msg: String?) {
        com.galvotec.respect.utils.Log.d(javaClass, "Msg: $msg")
        if (displayDialog == null) {
            displayDialog = DisplayDialog(context!!, DisplayDialog.Type.ERROR, "Uploading Photo",
                    "$msg ", "Retry", GenericFeedFragmentDisplayErrorListener)
        } else {
            displayDialog?.setTxtMessage(msg)
        }
        displayDialog?.show()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Dispatches on type. "SHOW_DETAIL" casts t to Shows, and a null t throws. "SHARE_FEED" with a
     * non-null t shares the post. Any other value opens DetailFeedActivity with the item id. A new
     * AppLoading is created on every call, even when it is not shown.
     */
    override fun onDetails(itemId: String, pos: Int?, type: String?,t:Any?) {
        appLoading = AppLoading(context, getString(R.string.preparing_to_share))
        com.galvotec.respect.utils.Log.d(javaClass, "ClickShow onClickHeroImg: 567 $type")

        if (type=="SHOW_DETAIL"){
            val show = t as Shows
            ShowActivity.start(context!!, show)
        }else if (type.equals("SHARE_FEED") && t!=null) {
            appLoading.show()
            shareFeed(t as Feed)
        } else {
            val intent = Intent(activity, DetailFeedActivity::class.java)
            intent.putExtra(Const.FEED_ID, itemId)
            startActivity(intent)
        }
    }

    /**
     * Does nothing for a null feed. Otherwise it requests a short Firebase dynamic link
     * asynchronously, and the loader opened in onDetails is hidden by whichever listener runs.
     */
    private fun shareFeed(feed: Feed?){
        if (feed!=null){
            // The link has the form baseUrl/res_feed_share?type=status&id=<feed id>, so feed id
            // "abc" gives ".../res_feed_share?type=status&id=abc". A success and a failure
            // listener are attached.
            val url = Const.baseUrl + "/res_feed_share"
            val uri = Uri.parse("$url?type=status&id=${feed._id}")
            // The Android and iOS parameter builders are passed with no settings beyond the
            // required bundle id argument.
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(uri)
                    .setDomainUriPrefix("https://share.example")
                    .setAndroidParameters(
                            DynamicLink.AndroidParameters.Builder()
                                    .build())
                    .setIosParameters(
                            DynamicLink.IosParameters.Builder("IOS_BUNDLE_ID")
                                    .build())
                    .buildShortDynamicLink()
                    .addOnSuccessListener { shortDynamicLink ->
                        try {

                            // Short link created
                            val shortLink = shortDynamicLink.shortLink
                            val flowchartLink = shortDynamicLink.previewLink
                            com.galvotec.respect.utils.Log.d(javaClass, "Uri: " + shortLink)
                            com.galvotec.respect.utils.Log.d(javaClass, "Uri: " + flowchartLink)
                            appLoading.hide()

                            // The share text is the check_out_this_status string followed directly
                            // by the short link.
                            val text = getString(R.string.check_out_this_status) + shortLink

                            // A plain ACTION_SEND intent is started with no chooser wrapped around
                            // it.
                            val intent = Intent()
                            intent.action = Intent.ACTION_SEND
                            intent.putExtra(Intent.EXTRA_TEXT, text)
                            intent.type = "text/plain"
                            startActivity(intent)
                        } catch (ex: Exception) {
                            // Exceptions thrown while building or starting the share intent are
                            // only logged, for example getString when the fragment is no longer
                            // attached.
                            com.galvotec.respect.utils.Log.d(javaClass, "Could not decode Uri: " + ex.localizedMessage)
                        }
                    }
                    .addOnFailureListener { ex ->
                        com.galvotec.respect.utils.Log.d(javaClass, "Could not create link: " + ex.localizedMessage)
                        // On failure the loader is hidden and a toast is shown only if a context
                        // is still present.
                        appLoading.hide()
                        context?.let { Toast.makeText(it, it.getString(R.string.some_problem_occurred), Toast.LENGTH_SHORT).show() }
                    }
        }
    }

    override fun onLikeUnLikeItem(itemId: String, pos: Int?, type: String?,t:Any?) {
        viewModel.checkLikeUnlike(itemId)
    }

    override fun onHideUnhideStatus(itemId: String) {
        viewModel.checkHideUnhideSttus(itemId)
    }

    /**
     * In FEED mode every author tap opens that user. On another user's profile, only a different
     * user opens, so tapping that same user does nothing. On the own profile, nothing happens. t
     * must be a From; a null t throws on the cast.
     */
    override fun onUserProfile(itemId: String,t:Any?) {
        if (selectedPageType == PAGE_TYPE.FEED) {
            val from = t as From
            OpenFragmentOldActivity.startUser(context, from)
        } else if (!isMyProfile) {
            val from = t as From
            if (selected != from._id) {
                OpenFragmentOldActivity.startUser(context, from)
            } else {
                com.galvotec.respect.utils.Log.d(javaClass, "SameUser: True")
            }
        }
    }

    /**
     * Only the "Feed" type is deleted, and every other type is ignored.
     */
    override fun delete(itemId: String, type: String) {
        if (type == "Feed") {
            viewModel.deleteStatus(itemId, "DeleteStatus")
        }
    }

    /**
     * Edits reuse addNewFeed with the post id, so the result comes back under RESULT_UPDATE_FEED.
     */
    override fun edit(itemId: String, type: String, message: String?) {
        if (type == "Feed") {
            addNewFeed(itemId, message)
        }
    }

    /**
     * Follower and following lists open only when itemId is the session user's id, so another
     * user's lists do not open from here. Like lists always open.
     */
    override fun onDisplayList(itemId: String, itemType: String) {
        when (itemType) {
            "type_follower_list", "type_following_list" -> {
                if (itemId == userSession.getUserData()?.data?._id) {
                    UserListActivity.start(context!!, itemType, itemId)
                }
            }
            "type_like_list" -> {
                LikeListActivity.start(context, itemId)
            }
        }

    }

    override fun onLinkClicked(title: String, url: String) {
        OpenFragmentOldActivity.start(context!!, title, OpenFragmentOldActivity.WEB, url)
    }

    /**
     * Request code for the Matisse picker result.
     */
    val REQUEST_PROIFLE_CHOOSE = 901
    var mSelected: List<Uri> = ArrayList()
    /**
     * Handles the photo chain (picker result leads to crop, crop result leads to confirm) and the
     * results from the post editor. The branches are tried in order and only the first match runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        com.galvotec.respect.utils.Log.d(javaClass, "ON ACTIVITY RESULT")
        when {
            requestCode == REQUEST_PROIFLE_CHOOSE && resultCode == Activity.RESULT_OK -> {
                mSelected = Matisse.obtainResult(data)
                com.galvotec.respect.utils.Log.d(javaClass, com.galvotec.respect.utils.Log.gson(mSelected))
                // Only the first chosen image is cropped, and an empty selection stops the chain.
                if (mSelected.isNotEmpty()) crop(mSelected[0])
            }
            // The crop result is read for any result code other than an error. A null data intent
            // is ignored.
            requestCode == UCrop.REQUEST_CROP && resultCode != UCrop.RESULT_ERROR -> {
                if (data != null) {
                    // A crop output that is null or has no path shows a toast instead of the
                    // confirm sheet.
                    val uri = UCrop.getOutput(data)
                    if (uri == null || uri.path == null)
                        Toast.makeText(context!!, getString(R.string.some_problem_occurred), Toast.LENGTH_SHORT).show()
                    else verifyOkay(uri)
                }

            }
            requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR -> {
                if (data != null) {
                    val error = UCrop.getError(data)
                    error?.printStackTrace()
                    Toast.makeText(context!!, getString(R.string.some_problem_occurred), Toast.LENGTH_SHORT).show()
                }

            }
            // An edit returns the whole Feed, but only its message is sent on, and only when it is
            // not null. A null data intent makes the cast throw.
            requestCode == NewFeedActivity.RESULT_UPDATE_FEED && resultCode == Activity.RESULT_OK -> {
                val feed = data?.getSerializableExtra("NewFeed") as Feed
                feed.message?.let {
                    viewModel.updateFeed(feed._id, it)
                }
            }
            // A new post reloads everything from offset 0, as a pull-to-refresh does, so the new
            // post appears without being inserted by hand.
            requestCode == NewFeedActivity.RESULT_NEW_FEED && resultCode == Activity.RESULT_OK -> {
                val feed = data?.getSerializableExtra("NewFeed") as Feed
                com.galvotec.respect.utils.Log.d(javaClass, "OnActivityResult Fragment: Feed " + feed._id)
                adapter.clearData()
                appFeed?.let { adapter.addHeader(it) }
                hasLoadedAllItems = false
                makeInitialCall()
            }
            requestCode == NewFeedActivity.RESULT_UPDATE_FEED && resultCode == Activity.RESULT_OK -> {
                val feed = data?.getSerializableExtra("NewFeed") as Feed
                feed.message?.let {
                    viewModel.updateFeed(feed._id, it)
                }
            }
        }
    }

    /**
     * Stores the aspect in the companion before the permission check. When permission is granted
     * later, EasyPermissions calls selectImagePermission with no arguments, so the choice has to
     * be kept outside the call.
     */
    fun browseNewPhoto(iss: Boolean) {
        square = iss
        com.galvotec.respect.utils.Log.d(javaClass, "Aspected-Ratio: $iss ")
        selectImagePermission()
    }

    /**
     * Runs again automatically on grant for request code 302. That only works because
     * onRequestPermissionsResult forwards to EasyPermissions.
     */
    @AfterPermissionGranted(REQUEST_PERMISSION_FOR_IMAGE_SELECT)
    fun selectImagePermission() {
        if (EasyPermissions.hasPermissions(context!!, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
            com.galvotec.respect.utils.Log.d(javaClass, "PERMISSION_GRANTED")
            // Single-image, non-counting picker whose result returns under REQUEST_PROIFLE_CHOOSE.
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .countable(false)
                    .maxSelectable(1)
                    .thumbnailScale(0.85f)
                    .imageEngine(FrescoEngine())
                    .theme(R.style.Respect_Image_Picker)
                    .forResult(REQUEST_PROIFLE_CHOOSE)
        } else {
            com.galvotec.respect.utils.Log.d(javaClass, "NO PERMISSION")
            EasyPermissions.requestPermissions(this, getString(R.string.read_external_storage),
                    REQUEST_PERMISSION_FOR_IMAGE_SELECT,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * Crops to 1:1 when square is set and to 16:9 (W 16, H 9) for covers. The output goes to a new
     * uri from FileUtils, and the result returns under UCrop.REQUEST_CROP. A null source only
     * shows a toast.
     */
    private fun crop(sourceUri: Uri?) {
        when {
            sourceUri == null -> {
                Toast.makeText(context!!, "Some Problem Occurred", Toast.LENGTH_SHORT).show()
            }
            else -> {
                // These starting values are always overwritten by the branch below.
                var H = 1F
                var W = 1F
                if (square) {
                    H = 1F
                    W = 1F
                } else {
                    H = 9F
                    W = 16F
                }
                com.galvotec.respect.utils.Log.d(javaClass, "AspectRatio: $square   H:$H    W: $W")
                UCrop.of(sourceUri, FileUtils.getNewUri()).withAspectRatio(W, H).start(context!!, this)
            }
        }


    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Asks for confirmation on a bottom sheet. On confirm, the upload type is read from isSquare
     * at that moment: true gives "profilePhoto" and false gives "coverPhoto". The cropped file
     * path is passed as the only item.
     */
    fun verifyOkay(imagePath: Uri) {
        val myBottomSheetFragment = MyBottomSheetConfirmImgDialog.newInstance(imagePath, "Are you sure ?", null, "Upload")
        myBottomSheetFragment.myButtomSheetInterface = object : MyBottomSheetConfirmImgDialog.MyButtomSheetInterface {
            override fun onConfirm() {
                listToUploadMediaPending.clear()
                imagePath.path?.let { listToUploadMediaPending.add(it) }
                val type = if (isSquare()) "profilePhoto" else "coverPhoto"
                uploadViewModel.startPrepareUplaodAndPost(listToUploadMediaPending, type, "")
            }
        }
        // The sheet is shown on the activity's fragment manager. Nothing is shown if the fragment
        // has no activity.
        activity?.apply {
            supportFragmentManager?.let {
                myBottomSheetFragment.show(it, "Confirm")
            }
        }
    }

    /**
     * Item 0 opens the current photo full screen, and item 1 starts choosing a replacement with
     * the same aspect. Other indices are ignored.
     */
    fun showSelectionDialog(isSquare: Boolean, list: ArrayList<Photo>) {
        val mDialog = DialogFactory.showListDialog(context!!, "", resources.getStringArray(R.array.array_list_view_update),
                DialogInterface.OnClickListener { _, which ->
                    when (which) {
                        0 -> {
                            AlbumFullScreenImageGalleryActivity.start(context!!, list, 0)
                        }
                        1 -> {
                            browseNewPhoto(isSquare)
                        }
                    }
                })
        mDialog.show()
    }

    override fun onDetach() {
        super.onDetach()
        // The view can already be gone by detach, so the adapter is cleared only when the list
        // view is still found.
        if (view?.findViewById<RecyclerView>(R.id.rvListFeed) != null) requireView().findViewById<RecyclerView>(R.id.rvListFeed).adapter = null
    }

    /**
     * The state name is compared without regard to case. FAILED clears hasLoadedAllItems and
     * fetches the next page, ZERO_POST opens the new post screen, and other states do nothing.
     */
    override fun onRetry(state: String) {
        com.galvotec.respect.utils.Log.d(javaClass, "State: State: $state")
        when {
            state.equals(NetworkState.Status.FAILED.name, true) -> {
                hasLoadedAllItems = false
                callMoreData()
            }
            state.equals(NetworkState.Status.ZERO_POST.name, true) -> {
                addNewFeed(null, null)
            }
        }
    }

    /**
     * Uses adapter.itemCount - 1 as both the next offset and the new call value, and fetches from
     * the source for the current mode. For example, 11 items gives offset 10.
     */
    fun callMoreData() {
        call = adapter.itemCount - 1
        when {
            selectedPageType == PAGE_TYPE.FEED -> viewModel.fetchFeedList(adapter.itemCount - 1)
            else -> when {
                isMyProfile -> viewModel.fetchMyStatusList(adapter.itemCount - 1)
                else -> viewModel.fetchFeedListOfSpecificUser(selected, adapter.itemCount - 1)
            }
        }
    }

    companion object {

        val SELECTED_PAGE_USER_ID = "KEY_SELECTED_PAGE_USER_ID"
        val SELECTED_PAGE_USER_FROM = "KEY_SELECTED_PAGE_USER_FROM"

        /**
         * The page type is stored both on the field and in the bundle. The From is added only when
         * it is not null, and its absence is what selects the session user in onActivityCreated.
         */
        @JvmStatic
        fun newInstance(from: From?, pageType: PAGE_TYPE): GenericFeedFragment {

            val bundle = Bundle()
            from?.let {
                bundle.putSerializable(SELECTED_PAGE_USER_FROM, it)
            }

            val fragment = GenericFeedFragment()
            fragment.selectedPageType = pageType
            bundle.putSerializable(SELECTED_PAGE_TYPE, pageType)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Kept in the companion object, so one value is shared by every instance in the process.
         * browseNewPhoto sets it, and crop and verifyOkay read it.
         */
        private var square = false
        fun isSquare(): Boolean {
            return square
        }

        fun setSquare(square: Boolean) {
            this.square = square
        }

        private const val REQUEST_PERMISSION_FOR_IMAGE_SELECT = 302

        private const val SELECTED_PAGE_TYPE = "KEY_SELECTED_PAGE_TYPE"


    }

}

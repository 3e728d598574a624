/*
 * Shows a paged list of feed posts in a RecyclerView, either the general feed or one user's posts
 * under a profile header, and on the user's own profile it lets them replace the profile or cover
 * photo. onActivityCreated works out whose page this is from the arguments or the session and gets
 * the view models. adapterAndSwipeListener then builds the adapter, skeleton, header, scroll
 * listener and LiveData observers, and makeInitialCall requests page 0. Network-state observers
 * set isLoading and hasLoadedAllItems, which the endless scroll listener reads before it asks for
 * more. A photo change runs through a permission check, picker, cropper, confirm sheet and upload
 * view model.
 */
package com.galvotec.respect.primaryFeatureFeed

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.galvotec.respect.R
import com.galvotec.respect.album.AlbumFullScreenImageGalleryActivity
import com.galvotec.respect.auth.UserDataViewModel
import com.galvotec.respect.auth.UserSession
import com.galvotec.respect.aws.UploadMgmt
import com.galvotec.respect.aws.UploadState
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
import com.galvotec.respect.utils.Log
import com.galvotec.respect.webviewFragment.OpenFragmentOldActivity
import com.galvotec.ui.AppLoading
import com.galvotec.ui.DisplayDialog
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.FrescoEngine
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_single_user.view.*
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Passes itself to GenericAnyAdapter as the first constructor argument, and the AppInterface
 * overrides further down turn item actions into view-model calls or activity launches.
 */
class GenericFeedProfileFragment : BaseFragment(), AppInterface {


    /**
     * Taken from the activity's ViewModelProvider, so it is shared with anything else in the same
     * activity that asks for FeedViewModel; it must be set before adapterAndSwipeListener runs.
     */
    lateinit var viewModel: FeedViewModel
    /**
     * True only when no From was passed in the arguments and the session has a user id; it picks
     * which fetch method and which LiveData pair the page uses.
     */
    var isMyProfile = false

    lateinit var shareViewModel: SharedViewModel
    lateinit var adapter: GenericAnyAdapter
    lateinit var appLoading: AppLoading
    lateinit var skeletonScreen: RecyclerViewSkeletonScreen
    /**
     * Scoped to this fragment; its mapUsers cache of LiveData<From> per user id is seeded in
     * onActivityCreated and read for the header of another user's profile.
     */
    lateinit var listViewModel: ListViewModel
    /**
     * Set true by the end-of-data and failure states, and read by the scroll listener to stop
     * paging; only the refresh listener and onRetry set it back to false.
     */
    var hasLoadedAllItems: Boolean = false
    /**
     * Set true on RUNNING and false on most other states; while true the scroll listener asks for
     * no further page.
     */
    var isLoading = false
    /**
     * Header item for profile pages; it stays null on the FEED page, so refresh re-adds a header
     * only when one was created.
     */
    var appFeed: AppListType? = null
    lateinit var userDataViewModel: UserDataViewModel
    var selectedPageType: PAGE_TYPE = PAGE_TYPE.PROFILE
    var from: From? = null
    private var appBarListener: AppBarLayout.OnOffsetChangedListener? = null

    /**
     * Page number of the latest request; the data observers hide the skeleton only while it is 0,
     * so later pages never hide it again.
     */
    var call = 0

    /**
     * Id of the user whose posts are listed, taken from the passed From or else from the session;
     * it also keys the header and the report action.
     */
    var selected: String = ""

    val REQUEST_PROIFLE_CHOOSE = 901

    /**
     * Uris returned by the picker; only the first one is sent to the cropper.
     */
    var mSelected: List<Uri> = ArrayList()

    /**
     * FEED lists posts without a header, every other value adds a profile header, FEED_DETAIL also
     * hides comments, and only SINGLE_USER gets the options menu.
     */
    enum class PAGE_TYPE{
        PROFILE,
        SINGLE_USER,
        FEED,
        FEED_DETAIL
    }

    /**
     * Needs viewModel, listViewModel, selected and isMyProfile already set by onActivityCreated,
     * and finishes by starting the first fetch through makeInitialCall.
     */
    private fun adapterAndSwipeListener(){

        val layoutManager = LinearLayoutManager(context)
        requireView().rvListFeed.layoutManager = layoutManager

        // The session's user id is required here; without it a NullPointerException is thrown and
        // the list is never built.
        adapter = GenericAnyAdapter(this, binder,userSession.userData?.data?._id?: throw NullPointerException() , childFragmentManager)

        adapter.myProfile = isMyProfile
        adapter.feedViewModel = viewModel

        requireView().rvListFeed.adapter = adapter

        // Item animations are turned off, so header updates and inserted ranges redraw without
        // animation.
        requireView().rvListFeed.itemAnimator = null

        // Shows five feed_simmer_layout placeholder rows over the list until the first page
        // arrives; makeInitialCall shows them again on each reload.
        skeletonScreen = Skeleton.bind(requireView().rvListFeed)
                .adapter(adapter)
                .load(R.layout.feed_simmer_layout)
                .count(5)
                .color(R.color.white)
                .show()

        if(selectedPageType == PAGE_TYPE.FEED_DETAIL){
            adapter.hideComment = true
        }

        if(selectedPageType == PAGE_TYPE.FEED) {
            adapter.clearData()
            adapter.notifyDataSetChanged()
        }else{
            // The header starts with only the user id and type PROFILE; its data is filled in
            // later by whichever observer below fires.
            appFeed = AppListType(selected)
            appFeed!!.type = AppListType.APP_LIST_TYPE.PROFILE

            adapter.addHeader(appFeed?: throw NullPointerException())
            Log.d(this::class.java , "--Insert Header--")
            adapter.notifyDataSetChanged()

            // Own profile takes header data from viewModel.selfProfile; another user's header
            // comes from the cached From, converted to a Profile, while fetchUserProfile(selected)
            // asks for fresh data. If getStoredUser returns null, no header observer is attached.
            if(isMyProfile){
                viewModel.selfProfile.observe(viewLifecycleOwner , object : Observer<Profile>{
                    override fun onChanged(profile: Profile?) {
                        appFeed!!.data = profile
                        adapter.updateHeader(appFeed?: throw NullPointerException())
                    }
                })
            }else{
                listViewModel.getStoredUser(selected)?.observe(viewLifecycleOwner,
                    object : Observer<From> {
                        override fun onChanged(t: From) {
                            Log.d(this@GenericFeedProfileFragment::class.java , "#updateHeader ${t.iAmFollowing} ${t.followsMe}")
                            val profile = Converter.fromToProfile(t)
                            appFeed!!.data = profile
                            adapter.updateHeader(appFeed?: throw NullPointerException())
                        }
                    })

                listViewModel.fetchUserProfile(selected)
                adapter.listViewModel = listViewModel
            }

        }

        // onLoadMore stores the requested page in call, then fetches that page from the source
        // that matches the page type and isMyProfile. For example, when page 0 is loaded and the
        // user scrolls near the end, page 1 is requested and call becomes 1, so the data observer
        // leaves the skeleton state alone.
        requireView().rvListFeed.addOnScrollListener(object :
            EndlessRecyclerViewScrollListener(layoutManager , layoutManager) {
            override fun isEndReached(): Boolean {
                return hasLoadedAllItems
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

            override fun onLoadMore(
                page: Int,
                totalItemsCount: Int,
                view: RecyclerView?
            ) {
                Log.d(this::class.java , "onLoadMore: $page  Total: $totalItemsCount " + view?.id)
                call = page
                if(selectedPageType == PAGE_TYPE.FEED) {
                    viewModel.fetchFeedList(page)
                }else{
                    if(isMyProfile){
                        viewModel.fetchMyStatusList(page)
                    }else{
                        viewModel.fetchFeedListOfSpecificUser(selected, page)
                    }
                }
            }
        })

        // The FEED page observes networkState and feedIdList; each state is first passed to the
        // adapter and then updates the paging flags and the refresh gesture.
        if(selectedPageType == PAGE_TYPE.FEED) {
            viewModel.networkState.observe(viewLifecycleOwner, object : Observer<NetworkState> {
                override fun onChanged(t: NetworkState) {
                    Log.d(this@GenericFeedProfileFragment::class.java, "*****Update state--")
                    adapter.updateState(t)

                    when (t.status) {

                        // Turning the refresh gesture off while a page loads keeps a
                        // pull-to-refresh from starting a second fetch at the same time.
                        NetworkState.Status.RUNNING -> {
                            isLoading = true
                            requireView().swiper_refresh_single_user.isEnabled = false
                        }

                        NetworkState.Status.SUCCESS_ALL_FEED -> {
                            isLoading = false
                            if (requireView().swiper_refresh_single_user.isRefreshing) {
                                requireView().swiper_refresh_single_user.isRefreshing = false
                            }
                            requireView().swiper_refresh_single_user.isEnabled = true
                        }

                        // Marks the end of the feed and restores the refresh gesture; isLoading is
                        // not changed in this branch.
                        NetworkState.Status.NO_MORE_DATA_ALL_FEED -> {
                            hasLoadedAllItems = true
                            if (requireView().swiper_refresh_single_user.isRefreshing) {
                                requireView().swiper_refresh_single_user.isRefreshing = false
                            }
                            requireView().swiper_refresh_single_user.isEnabled = true
                        }

                        NetworkState.Status.SUCCESS -> {
                            isLoading = false
                        }

                        // A failure stops paging until the user refreshes or onRetry gets
                        // "FAILED", and it hides the skeleton, since no data emission will do
                        // that.
                        NetworkState.Status.FAILED -> {
                            isLoading = false
                            hasLoadedAllItems = true
                            if (requireView().swiper_refresh_single_user.isRefreshing) {
                                requireView().swiper_refresh_single_user.isRefreshing = false
                            }
                            requireView().swiper_refresh_single_user.isEnabled = true
                            skeletonScreen.hide()
                        }

                        else -> {
                            isLoading = false
                        }

                    }
                }
            })


            // Each emitted list is appended to the adapter, not put in place of its rows; an
            // exception while adding is printed and the rows already shown stay.
            viewModel.feedIdList.observe(viewLifecycleOwner, object : Observer<List<AppListType>> {
                override fun onChanged(t: List<AppListType>?) {
                    Log.d(this@GenericFeedProfileFragment::class.java, "*****Update Data--")
                    t?.let {
                        if (call == 0) {
                            skeletonScreen.hide()
                        }
                        if (requireView().swiper_refresh_single_user.isRefreshing) {
                            requireView().swiper_refresh_single_user.isRefreshing = false
                        }

                        try {
                            adapter.addItemRangeFeeds(it)
                        }catch (e: Exception){
                            e.printStackTrace()
                        }

                    }
                }
            })

        } else{
            // The own profile uses the networkStateMyFeed and feedMyStatusList pair; NO_MORE_DATA,
            // ZERO_POST and NO_MORE_DATA_My all end paging, and a ZERO_POST retry opens the post
            // composer through onRetry.
            if(isMyProfile){

                viewModel.networkStateMyFeed.observe(viewLifecycleOwner, object : Observer<NetworkState> {
                    override fun onChanged(t: NetworkState) {
                        Log.d(this@GenericFeedProfileFragment::class.java, "StatusMyFeed:" + t.status.name + " " + t.msg)
                        adapter.updateState(t)

                        when (t.status) {

                            NetworkState.Status.RUNNING -> {
                                isLoading = true
                            }

                            NetworkState.Status.NO_MORE_DATA -> {
                                hasLoadedAllItems = true
                            }

                            NetworkState.Status.ZERO_POST -> {
                                hasLoadedAllItems = true
                            }

                            NetworkState.Status.NO_MORE_DATA_My -> {
                                hasLoadedAllItems = true
                            }

                            NetworkState.Status.SUCCESS -> {
                                isLoading = false
                            }

                            NetworkState.Status.FAILED -> {
                                isLoading = false
                                hasLoadedAllItems = true
                                skeletonScreen.hide()
                            }

                            else -> {
                                isLoading = false
                            }

                        }
                    }
                })

                // On the first page the skeleton is hidden even when a null list is emitted; only
                // a non-null list is appended.
                viewModel.feedMyStatusList.observe(viewLifecycleOwner,
                    object : Observer<List<AppListType>> {
                        override fun onChanged(t: List<AppListType>?) {
                            if (call == 0) {
                                skeletonScreen.hide()
                            }

                            t?.let {
                                if (requireView().swiper_refresh_single_user.isRefreshing) {
                                    requireView().swiper_refresh_single_user.isRefreshing = false
                                }
                                adapter.addItemRangeFeeds(t)
                            }
                        }
                    })
            }
            else {

                // Another user's profile shares viewModel.networkState with the FEED page but
                // reads its posts from feedIdListOfSpecificUser.
                viewModel.networkState.observe(viewLifecycleOwner, object : Observer<NetworkState> {
                    override fun onChanged(t: NetworkState) {
                        Log.d(this@GenericFeedProfileFragment::class.java, "Status: " + t.msg)
                        adapter.updateState(t)
                        when (t.status) {

                            NetworkState.Status.RUNNING -> {
                                isLoading = true
                            }

                            NetworkState.Status.NO_MORE_DATA -> {
                                hasLoadedAllItems = true
                            }

                            NetworkState.Status.SUCCESS -> {
                                isLoading = false
                            }

                            NetworkState.Status.NO_MORE_DATA_My -> {
                                hasLoadedAllItems = true
                            }

                            NetworkState.Status.FAILED -> {
                                isLoading = false
                                hasLoadedAllItems = true
                                skeletonScreen.hide()
                            }

                            else -> {
                                isLoading = false
                            }

                        }
                    }
                })




                viewModel.feedIdListOfSpecificUser.observe(viewLifecycleOwner, object : Observer<List<AppListType>> {
                    override fun onChanged(t: List<AppListType>?) {
                        if (call == 0) {
                            skeletonScreen.hide()
                        }
                        if (requireView().swiper_refresh_single_user.isRefreshing) {
                            requireView().swiper_refresh_single_user.isRefreshing = false
                        }
                        // A null emission throws here, because of the non-null assertion.
                        adapter.addItemRangeFeeds(t!!)
                    }
                })

            }
        }

        adapter.imgClickInterface = object : ImgClickInterface{

            // Sends true when the user is not yet followed, with a null flag counting as not
            // followed; the two strings are the follow and unfollow request texts. A null From or
            // id throws.
            override fun onFollowUnFollowClick(from: From?) {
                Log.d(this::class.java , "#followUnfollow: onFollowUnFollowClick(form)")
                listViewModel.checkFollowUnfollow(from?.iAmFollowing != true,
                    from?._id?: throw NullPointerException(),
                    getString(R.string.request_follow_user),
                    getString(R.string.request_unfollow_user))
            }

            // Sends the current following flag (false when null), then flips the flag locally and
            // posts the converted From into the cached LiveData. That new value fires the header
            // observer set up above. For example, a flag of true is sent as true, becomes false,
            // and the header redraws as not followed.
            override fun onFollowUnFollowClick(profile: Profile?, doFollow: Boolean?) {
                Log.d(this::class.java , "#followUnfollow: onFollowUnFollowClick(profile)")
                profile?.let { it1 ->
                    it1._id?.let { it2 ->
                        listViewModel.checkFollowUnfollow(it1.iAmFollowing ?: false,
                            it2,
                            getString(R.string.request_follow_user),
                            getString(R.string.request_unfollow_user))

                        profile.iAmFollowing = profile.iAmFollowing != true

                        val from = Converter.profileToFrom(profile)
                        listViewModel.getStoredUser(from._id?: throw NullPointerException())?.postValue(from)
                    }
                }
            }

            // With a profile photo, the own profile gets the view-or-change dialog and other users
            // open the full-screen gallery; with no photo, only the own profile opens the picker,
            // in square mode, and other users get nothing.
            override fun onProfileClick(profile: Profile?) {
                profile?.let {
                    Log.d(this::class.java, "Profile: ${it.name} ${Log.gson(it)}")
                }

                var photos = ArrayList<Photo>()
                profile?.profilePhoto?.let {
                    photos.add(Converter.profilePhotoToPhoto(it))
                }

                Log.d(this::class.java, "profileClicked " + photos?.size + "  " + isMyProfile + " " + profile?.profilePhoto?.small?.uri)

                if (photos.size > 0) {

                    if (isMyProfile) {
                        showSelectionDialog(true, photos)

                    } else {
                        AlbumFullScreenImageGalleryActivity.start(requireContext(),
                            photos , 0
                        )
                    }

                } else{
                    if(isMyProfile) {
                        browseNewPhoto(true)
                    }
                }
            }

            // Works like onProfileClick but for the cover photo, and passes false, so the cropper
            // uses 16:9.
            override fun onCoverClick(profile: Profile?) {
                var photos = ArrayList<Photo>()
                profile?.coverPhoto?.let {
                    photos.add(Converter.coverPhotoToPhoto(it))
                }

                Log.d(this::class.java, "coverClicked " + photos?.size + "  " + isMyProfile)

                if (photos.size > 0) {

                    if (isMyProfile) {
                        showSelectionDialog(false, photos)

                    } else {
                        AlbumFullScreenImageGalleryActivity.start(requireContext(),
                            photos , 0
                        )
                    }

                } else{
                    if(isMyProfile) {
                        browseNewPhoto(false)
                    }
                }
            }

            override fun onEditOtherDetails(profile: Profile?) {
                OpenFragmentOldActivity.start(
                    requireContext(),
                    "Edit Details",
                    OpenFragmentOldActivity.EDIT_PROFILE,
                    null
                )
            }

        }

        // Clears every row, puts the header back if there is one, reopens paging and reloads page
        // 0; isLoading is left for the state observers to change.
        requireView().swiper_refresh_single_user.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {

                adapter.clearData()
                if(appFeed != null){
                    adapter.addHeader(appFeed?: throw NullPointerException())
                }

                Log.d(this@GenericFeedProfileFragment::class.java , "--Insert Header--")
                adapter.notifyDataSetChanged()
                hasLoadedAllItems = false
                makeInitialCall()
            }
        })


        makeInitialCall()





        // The refresh gesture is on only while the app bar offset is 0 and off at any other
        // offset; the listener is kept in a field so onDestroyView can remove the same instance.
        activity?.findViewById<AppBarLayout>(R.id.appBarLayout)?.let {
            appBarListener = object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout?, i: Int) {
                    if (i != 0) {
                        requireView().swiper_refresh_single_user?.let {
                            requireView().swiper_refresh_single_user?.isEnabled = false
                        }
                    } else {
                        requireView().swiper_refresh_single_user?.let {
                            requireView().swiper_refresh_single_user?.isEnabled = true

                        }
                    }
                }
            }
            it.addOnOffsetChangedListener(appBarListener)
        }
    }

    /**
     * Sets call to 0 so the next data emission hides the skeleton, shows the placeholders and
     * requests page 0. It does not clear the adapter; callers that want a fresh list clear it
     * first, as the refresh listener does.
     */
    private fun makeInitialCall(){
        call = 0
        skeletonScreen.show()
        if(selectedPageType == PAGE_TYPE.FEED) {
            viewModel.fetchFeedList(0)
        } else {
            if (isMyProfile) {
                viewModel.fetchMyStatusList(0)
            }else{
                viewModel.fetchFeedListOfSpecificUser(selected, 0)
            }
        }
    }

    /**
     * true means the profile photo (square crop) and false the cover photo (16:9). The flag lives
     * in the companion object, so it is shared by every instance and is still there when the
     * picker and cropper results come back.
     */
    fun browseNewPhoto(iss: Boolean){
        isSquare = iss
        Log.d(this::class.java , "Aspected-Ratio: "+ iss + " ")
        selectImagePermission()
    }

    /**
     * Through onRequestPermissionsResult, EasyPermissions calls this method again once every
     * permission for request code REQUEST_PERMISSION_FOR_IMAGE_SELECT is granted, so the picker
     * opens without a second tap.
     */
    @AfterPermissionGranted(REQUEST_PERMISSION_FOR_IMAGE_SELECT)
    fun selectImagePermission(){

        if(EasyPermissions.hasPermissions(requireContext() , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE)){
            Log.d(this::class.java , "PERMISSION_GRANTED")

            // Opens a single-image picker with no counters and thumbnails scaled to 0.85; the
            // result returns to onActivityResult under REQUEST_PROIFLE_CHOOSE.
            Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(false)
                .maxSelectable(1)
                .thumbnailScale(0.85f)
                .imageEngine(FrescoEngine())
                .theme(R.style.Respect_Image_Picker)
                .forResult(REQUEST_PROIFLE_CHOOSE)

        }else{
            Log.d(this::class.java , "NO PERMISSION")
            EasyPermissions.requestPermissions(this , getString(R.string.read_external_storage)
                , REQUEST_PERMISSION_FOR_IMAGE_SELECT , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    }

    /**
     * The photo flow runs picker result, then cropper result, then confirm sheet; the same method
     * also handles the results of the new-post and edit-post screens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Log.d(this::class.java , "ON ACTIVITY RESULT")

        if(requestCode == REQUEST_PROIFLE_CHOOSE && resultCode == Activity.RESULT_OK){
            mSelected = Matisse.obtainResult(data)
            Log.d(this::class.java, Log.gson(mSelected))
            if(mSelected.isNotEmpty()){
                crop(mSelected.get(0))
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {                                               //handleCropResult
            if(data != null) {
                val resultUri = UCrop.getOutput(data)
                if (resultUri != null &&
                    resultUri.path != null) {
                    verifyOkay(resultUri)

                } else {
                    Toast.makeText(requireContext(), getString(R.string.some_problem_occurred), Toast.LENGTH_SHORT).show()
                }
            }

        } else if (requestCode == UCrop.RESULT_ERROR) {
            if(data != null) {
                val cropError = UCrop.getError(data)
                cropError?.printStackTrace()
                Toast.makeText(requireContext(), getString(R.string.some_problem_occurred), Toast.LENGTH_SHORT).show()
            }
        } else if(requestCode == NewFeedActivity.RESULT_UPDATE_FEED && resultCode == Activity.RESULT_OK) {
            // The cast to non-null Feed throws if the "NewFeed" extra is missing; the post is
            // updated only when the returned message is non-null.
            val newFeed = data?.getSerializableExtra("NewFeed") as Feed
            newFeed.message?.let {
                viewModel.updateFeed(newFeed._id, it)
            }
        }
        else if(requestCode == NewFeedActivity.RESULT_NEW_FEED && resultCode == Activity.RESULT_OK) {
            val newFeed = data?.getSerializableExtra("NewFeed") as Feed
            Log.d(this::class.java , "OnActivityResult Fragment: Feed " + newFeed._id)
            // A new post reloads from page 0 without clearing the rows already shown; the returned
            // id is only logged.
            makeInitialCall()
        }
        else if(requestCode == NewFeedActivity.RESULT_UPDATE_FEED && resultCode == Activity.RESULT_OK) {
            val newFeed = data?.getSerializableExtra("NewFeed") as Feed
            newFeed.message?.let {
                viewModel.updateFeed(newFeed._id, it)
            }
        }
    }

    /**
     * On confirm, the pending list is cleared and set to the single cropped file path, and the
     * upload type is "profilePhoto" or "coverPhoto" according to isSquare. Progress then arrives
     * through the mediaState observer from setupUploadViewModel.
     */
    private fun verifyOkay(imagePath: Uri){

        val myBottomSheetConfirmImgDialog = MyBottomSheetConfirmImgDialog.newInstance(imagePath , "Are you sure ?" , null , "Upload")
        myBottomSheetConfirmImgDialog.setMyButtonSheetInterface(object : MyBottomSheetConfirmImgDialog.MyButtomSheetInterface{
            override fun onConfirm() {

                listToUploadMediaPending.clear()
                imagePath.path?.let { it1 -> listToUploadMediaPending.add(it1) }

                uploadViewModel.startPrepareUplaodAndPost(listToUploadMediaPending , if(isSquare) "profilePhoto" else "coverPhoto"
                    , "")

            }
        })

        // Shown on the activity's fragment manager; if the fragment has no activity, the sheet is
        // not shown and nothing is uploaded.
        activity?.supportFragmentManager?.let { myBottomSheetConfirmImgDialog.show(it, "Confirm") }

    }

    private fun crop(sourceUri : Uri?){

        if(sourceUri == null){
            Toast.makeText(requireContext(), "Some Problem Occurred", Toast.LENGTH_SHORT).show()
        } else{
            // Square crop for the profile photo, 16:9 for the cover photo
            var W = 16f
            var H = 9f
            if(isSquare){
                W = 1f
                H = 1f
            }
            Log.d(this::class.java , "AspectedRatio: "+ isSquare + "   H:"+ H +"    W: " + W)

            // The crop is written to a new Uri from FileUtils, and starting with this fragment
            // sends the result to this fragment's onActivityResult under UCrop.REQUEST_CROP.
            UCrop.of(sourceUri , FileUtils.getNewUri())
                .withAspectRatio(W,H)
                .start(requireContext() , this)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Hands the result to EasyPermissions so the @AfterPermissionGranted method can run again.
        EasyPermissions.onRequestPermissionsResult(requestCode , permissions , grantResults , this)
    }

    /**
     * Index 0 of the array resource opens the gallery at the first photo, index 1 picks a new
     * photo with the same aspect flag, and any other index does nothing.
     */
    fun showSelectionDialog(isSquare: Boolean , list: ArrayList<Photo>){
        DialogFactory.showListDialog(
            requireContext(),
            "" ,
            resources.getStringArray(R.array.array_list_view_update)
        ,object : DialogInterface.OnClickListener{
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    when(which){
                        0->{
                            AlbumFullScreenImageGalleryActivity.start(
                                requireContext(),
                                list,
                                0
                            )
                        }
                        1->{
                            browseNewPhoto(isSquare)
                        }
                    }
                }
            }).show()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        Log.d(this::class.java , "selectedPageType: " + selectedPageType)
        // Only a SINGLE_USER page inflates the profile popup menu, matching setHasOptionsMenu in
        // onCreate.
        if(selectedPageType == PAGE_TYPE.SINGLE_USER) {
            inflater.inflate(R.menu.popup_profile, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable(SELECTED_PAGE_TYPE) as? PAGE_TYPE)?.let { selectedPageType = it }
        // Relies on newInstance having put selectedPageType in the arguments before the fragment is
        // added. Only SINGLE_USER pages get the report menu.
        if(selectedPageType == PAGE_TYPE.SINGLE_USER) {
            setHasOptionsMenu(true)
        }else{
            setHasOptionsMenu(false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Opens the report screen with type "profile" and the shown user's id; every other item
        // goes to the default handling.
        if(item.itemId == R.id.action_report_profile){

            OpenFragmentOldActivity.start(
                context,
                getString(R.string.report_profile),
                "profile",
                selected
            )
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_single_user , container , false)
    }

    /**
     * Order matters here: view models first, then the page's user, then the adapter and observers,
     * then the upload view model, because each step reads fields the step before set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        userDataViewModel = ViewModelProvider(this).get(UserDataViewModel::class.java)
        shareViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

        viewModel = ViewModelProvider(requireActivity() , viewModelFactory).get(FeedViewModel::class.java)
        listViewModel = ViewModelProvider(this , viewModelFactory).get(ListViewModel::class.java)

        // When another user's From was passed in, it seeds listViewModel.mapUsers with a LiveData
        // for that id unless an entry already exists. postValue delivers the From later on the
        // main thread, not at once.
        if(arguments != null && arguments?.containsKey(SELECTED_PAGE_USER_FROM)!!){

            from = arguments?.getSerializable(SELECTED_PAGE_USER_FROM) as From

            selected = from?._id ?: throw NullPointerException()
            isMyProfile = false

            if (!listViewModel.mapUsers.containsKey(from?._id ?: throw NullPointerException())){
                val liveFrom = MutableLiveData<From>()
                from?.let {
                    liveFrom.postValue(it)
                    listViewModel.mapUsers.put(it._id ?: throw NullPointerException(), liveFrom)
                }
            }

        }
        else {

            // The own profile is chosen only when the session has a user id; with no id neither
            // branch sets selected, and building the adapter then throws.
            if(userSession.userData?.data?._id != null){
                selected = userSession.userData?.data?._id ?: throw NullPointerException()
                isMyProfile = true

                from = Converter.sessionToFrom(userSession.userData?.data?: throw NullPointerException())
                viewModel.setUpAndInitUserProfile(from, selected)
                viewModel.fetchUserProfile()

                // Only the own profile subscribes to the shared pager position, through
                // GenericFeedProfileFragmentUpdateObserver.
                shareViewModel.pagerPos.observe(viewLifecycleOwner , GenericFeedProfileFragmentUpdateObserver(this))
            }
        }

        adapterAndSwipeListener()

        setupUploadViewModel()
    }

    /**
     * A new AppLoading is created on each call. "SHOW_DETAIL" casts the payload to Shows;
     * "SHARE_FEED" with a payload shows the spinner and shares; a share without a payload, and
     * every other type, opens DetailFeedActivity with the item id.
     */
    override fun onDetails(
        itemId: String,
        pos: Int?,
        type: String?,
        t: Any?
    ) {

        appLoading = AppLoading(context , getString(R.string.preparing_to_share))

        Log.d(this::class.java , "ClickShow onClickHeroImg: 567 " + type)

        when(type){

            "SHOW_DETAIL" ->{
                val item = t as Shows
                ShowActivity.start(requireContext(), item)
            }

            "SHARE_FEED" ->{
                if (t != null) {
                    appLoading.show()
                    shareFeed(t as Feed?)
                } else {
                    val intent = Intent(activity, DetailFeedActivity::class.java)
                    intent.putExtra(Const.FEED_ID , itemId)
                    startActivity(intent)
                }
            }

            else ->{
                val intent = Intent(activity, DetailFeedActivity::class.java)
                intent.putExtra(Const.FEED_ID , itemId)
                startActivity(intent)
            }
        }
    }

    /**
     * Builds a deep link from Const.baseUrl plus "/res_feed_share?type=status&id=" and the post
     * id, so id "p1" ends in "&id=p1", then asks Firebase Dynamic Links for a short link. Success
     * hides the spinner and opens a plain-text ACTION_SEND chooser; failure only hides the
     * spinner. A null feed does nothing.
     */
    private fun shareFeed(feed: Feed?) {
        feed?.let {
            var link = ""
            link = Const.baseUrl + "/res_feed_share"
            val deepDynamicLink = Uri.parse(link + "?type=status&id=" + it._id)

            FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(deepDynamicLink)
                .setDomainUriPrefix("https://link.app.example")
                .setAndroidParameters(DynamicLink.AndroidParameters.Builder().build())
                .setIosParameters(DynamicLink.IosParameters.Builder("com.example.app").build())
                .buildShortDynamicLink()
                .addOnSuccessListener(object : OnSuccessListener<ShortDynamicLink> {
                    override fun onSuccess(shortDynamicLink: ShortDynamicLink?) {
                        try {
                            val shortLink = shortDynamicLink!!.shortLink
                            val flowchartLink = shortDynamicLink.previewLink
                            Log.d(this@GenericFeedProfileFragment::class.java , "Uri: " + shortLink)
                            Log.d(this@GenericFeedProfileFragment::class.java , "Uri: " + flowchartLink)
                            appLoading.hide()

                            // The short link is added straight after the string resource, with no
                            // separator.
                            val message = getString(R.string.check_out_this_status) + shortLink

                            val sendInt = Intent()
                            sendInt.action = Intent.ACTION_SEND
                            sendInt.putExtra(Intent.EXTRA_TEXT, message)
                            sendInt.type = "text/plain"
                            startActivity(sendInt)

                        } catch (e: Exception) {
                            Log.d(this@GenericFeedProfileFragment::class.java , "Could not decode Uri: " + e.localizedMessage)

                        }
                    }

                })
                .addOnFailureListener { appLoading.hide() }


        }

    }

    /**
     * The like toggle is decided by the view model from the item id alone.
     */
    override fun onLikeUnLikeItem(itemId: String, pos: Int?, type: String?, t: Any?) {
        viewModel.checkLikeUnlike(itemId)
    }

    override fun onHideUnhideStatus(itemId: String) {
        viewModel.checkHideUnhideSttus(itemId)
    }

    /**
     * On the FEED page any author opens; on another user's profile only a different user opens; on
     * the own profile nothing happens. The payload must be a From, or the cast throws.
     */
    override fun onUserProfile(
        itemId: String,
        t: Any?
    ) {

        if(selectedPageType == PAGE_TYPE.FEED) {
            OpenFragmentOldActivity.startUser(context, (t as From))
        } else if(!isMyProfile) {
            val from = t as From
            if(selected != from._id) {
                OpenFragmentOldActivity.startUser(context, from)
            }else{
                Log.d(this::class.java , "SameUser: True")
            }
        }
    }

    /**
     * Only the "Feed" type is acted on; any other type is ignored.
     */
    override fun delete(itemId: String, type: String) {
            if (type == "Feed"){
                viewModel.deleteStatus(itemId, "DeleteStatus")
            }
    }

    /**
     * Opens the composer in edit mode with the post id and current text, so the result comes back
     * as RESULT_UPDATE_FEED.
     */
    override fun edit(itemId: String, type: String, message: String?) {
        if (type == "Feed"){
            addNewFeed(itemId, message)
        }
    }

    override fun onDisplayList(
        itemId: String,
        itemType: String
    ) {
        // Follower and following lists open only when the id is the session user's own; any other
        // item type opens the like list for that item.
        if(itemType == "type_follower_list" || itemType == "type_following_list"){
            if(itemId == userSession.userData?.data?._id) {
                UserListActivity.start(requireContext(), itemType, itemId)
            }
        }else{
            LikeListActivity.start(context, itemId)
        }
    }

    override fun onLinkClicked(title: String, url: String) {
        OpenFragmentOldActivity.start(
            requireContext(),
            title,
            OpenFragmentOldActivity.WEB,
            url
        )
    }

    var listToUploadMediaPending = ArrayList<String>()

    private lateinit var uploadViewModel: UploadViewModel

    /**
     * The UploadViewModel is scoped to this fragment; fetching credentials, starting and temporary
     * upload all show the progress dialog, and success or failure closes it before showing its own
     * dialog.
     */
    private fun setupUploadViewModel() {
        uploadViewModel = ViewModelProviders.of(this).get(UploadViewModel::class.java)


        uploadViewModel.mediaState.observe(viewLifecycleOwner, object : Observer<UploadState> {
            override fun onChanged(t: UploadState?) {

                Log.d(this@GenericFeedProfileFragment::class.java , "UploadState : " + t?.uploadMgnt?.name)

                when(t?.uploadMgnt){

                    UploadMgmt.FETCH_CREDENTIAL,
                    UploadMgmt.START ,
                    UploadMgmt.UPLOAD_TEMP ->{
                        showProgressDialog("loading...")
                    }

                    UploadMgmt.POST_ACTION_SUCCESS ->{
                        hideDialog()
                        showSuccess(t.message , GenericFeedProfileFragmentUploadDialogListener)
                    }

                    UploadMgmt.FAILED ->{
                        hideDialog()
                        Log.d(this@GenericFeedProfileFragment::class.java , "Failed")
                        displayError(t.message)
                    }

                    else -> {
                        Log.d(this@GenericFeedProfileFragment::class.java , "MediaState: " + t?.uploadMgnt?.name)
                    }

                }
            }
        })
    }

    /**
     * The error dialog is created once and reused; later calls only replace its message, while the
     * first one gets a trailing space added to the message.
     */
    private fun displayError(msg: String?){

        Log.d(this::class.java , "Msg: " + msg)

        if(displayDialog == null)
        {
            displayDialog = DisplayDialog(requireContext()
                , DisplayDialog.Type.ERROR,
                "Uploading Photo"
                , msg + " "
                ,"Retry"
                ,GenericFeedProfileFragmentDisplayErrorListener
            )
        }else{
            displayDialog?.setTxtMessage(msg)
        }

        displayDialog?.show()
    }

    /** The activity's app bar outlives this view, so the view's listener leaves the bar with it. */
    override fun onDestroyView() {
        activity?.findViewById<AppBarLayout>(R.id.appBarLayout)?.removeOnOffsetChangedListener(appBarListener)
        super.onDestroyView()
    }

    /**
     * Clears the list's adapter if a view with the list is still present.
     */
    override fun onDetach() {
        super.onDetach()
        if(view?.rvListFeed != null) {
            view?.rvListFeed?.adapter = null
        }
    }

    /**
     * The state name is compared with the status names case-insensitively: FAILED reopens paging
     * and fetches more, ZERO_POST opens the new-post composer, and any other state is ignored.
     */
    override fun onRetry(state: String) {

        Log.d(this::class.java , "State: State: "+state)

        if (state.equals(NetworkState.Status.FAILED.name, true)) {
            hasLoadedAllItems = false
            callMoreData()
        }else if(state.equals(NetworkState.Status.ZERO_POST.name , true)){
            addNewFeed(null, null)
        }

    }

    object DisplayErrorButtonClick: DisplayDialog.OnPrimaryButtonClickInterface{
        override fun onCLickPrimary(dialog: DisplayDialog) {

        }
    }

    object UploadSuccessButtonClick: DisplayDialog.OnPrimaryButtonClickInterface{

        override fun onCLickPrimary(dialog: DisplayDialog) {

        }
    }

    /**
     * Uses adapter.itemCount - 1 both as the fetch argument and as call; for example, with 11 rows
     * it passes 10. Only when the adapter holds a single row does call become 0, which lets the
     * next emission hide the skeleton.
     */
    fun callMoreData(){
        call = adapter.itemCount - 1
        if(selectedPageType == PAGE_TYPE.FEED) {
            viewModel.fetchFeedList(adapter.itemCount -1)
        } else{
            if(isMyProfile) {
                viewModel.fetchMyStatusList(adapter.itemCount-1)
            }else{
                viewModel.fetchFeedListOfSpecificUser(selected, adapter.itemCount -1)
            }
        }
    }

    /**
     * A previous post id selects edit mode with request code RESULT_UPDATE_FEED, otherwise
     * RESULT_NEW_FEED; the text extra is added only when non-null.
     */
    fun addNewFeed(previous: String?, text: String?) {

        val intent = Intent(activity, NewFeedActivity::class.java)
        if (text != null) {
            intent.putExtra("text", text)
        }
        if (previous != null) {
            intent.putExtra("previous_feed_id", previous)
            startActivityForResult(intent, NewFeedActivity.RESULT_UPDATE_FEED)
        } else {
            startActivityForResult(intent, NewFeedActivity.RESULT_NEW_FEED)
        }
    }

    /**
     * Created on the first upload error and reused for later ones.
     */
    var displayDialog: DisplayDialog? = null

    companion object {

        private const val REQUEST_PERMISSION_FOR_IMAGE_SELECT = 302

        var isSquare = false

        val SELECTED_PAGE_USER_ID = "KEY_SELECTED_PAGE_USER_ID"
        val SELECTED_PAGE_USER_FROM = "KEY_SELECTED_PAGE_USER_FROM"
        val SELECTED_PAGE_TYPE = "KEY_SELECTED_PAGE_TYPE"


        /**
         * With a null From no user key is stored, so onActivityCreated treats the page as the
         * session user's own profile.
         */
        @JvmStatic
        fun newInstance(from: From? , pageType: PAGE_TYPE) =

            GenericFeedProfileFragment().apply {
                arguments = Bundle().apply {
                    if(from != null){
                        putSerializable(SELECTED_PAGE_USER_FROM , from)
                    }
                    putSerializable(SELECTED_PAGE_TYPE , pageType)
                }

                // The page type is also in the arguments bundle, which onCreate reads back for a
                // fragment re-created by the system.
                this.selectedPageType = pageType
            }
    }

    /**
     * Must be injected before onActivityCreated, which uses this factory for FeedViewModel and
     * ListViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read for the current user's id when building the adapter, choosing the own profile and
     * gating follower lists.
     */
    @Inject
    lateinit var userSession: UserSession

    /**
     * Passed straight to GenericAnyAdapter's constructor.
     */
    @Inject
    lateinit var binder: Binder
}

private class PagerPosObserver(val fragment: GenericFeedProfileFragment) :
    Observer<Int> {

    override fun onChanged(key: Int?) {
    }

}

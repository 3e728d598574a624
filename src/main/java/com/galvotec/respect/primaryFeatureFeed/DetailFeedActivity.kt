/*
 * Shows one feed post as a header row above its paged comments, and lets the user post text or GIF
 * comments, share, edit, delete and like. onCreate wires everything. It seeds the comment adapter
 * with a header row. It observes FeedViewModel for that header and CommentViewModel for comment
 * pages, posting progress and network state, and pages through a scroll listener guarded by the
 * isLoading and hasLoadedAllItems flags. A second, horizontal list shows trending or searched GIFs
 * from TrendingViewModel, with its own loading, end-of-list and search state. Clicks in adapter
 * rows come back through the AppInterface callbacks, which route by type string to the view models
 * or to other screens.
 */
package com.galvotec.respect.primaryFeatureFeed

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.galvotec.respect.R
import com.galvotec.respect.auth.UserSession
import com.galvotec.respect.auth.dialog.UpdateCommentDialogDialog
import com.galvotec.respect.dashboard.DashBoardActivity
import com.galvotec.respect.di.BaseActivity
import com.galvotec.respect.general.GenericAnyAdapter
import com.galvotec.respect.primaryFeatureFeed.commet.CommentViewModel
import com.galvotec.respect.primaryFeatureFeed.commet.CommentViewModelFactory
import com.galvotec.respect.primaryFeatureFeed.commet.CommentsBean
import com.galvotec.respect.primaryFeatureFeed.commet.gimpy.TrendingGifListAdapter
import com.galvotec.respect.primaryFeatureFeed.commet.gimpy.TrendingViewAnimator
import com.galvotec.respect.primaryFeatureFeed.commet.gimpy.TrendingViewModel
import com.galvotec.respect.primaryFeatureFeed.likes.LikeListActivity
import com.galvotec.respect.primaryFeatureFeed.list.UserListActivity
import com.galvotec.respect.utils.Const
import com.galvotec.respect.utils.Converter
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.KeyboardUtils
import com.galvotec.respect.utils.Log
import com.galvotec.respect.utils.PaginationScrollListener
import com.galvotec.respect.webviewFragment.OpenFragmentOldActivity
import com.galvotec.ui.AppLoading
import com.galvotec.ui.DisplayDialog

import kotlinx.android.synthetic.main.activity_feed_detail.*

import javax.inject.Inject

class DetailFeedActivity : BaseActivity(), AppInterface, TrendingGifListAdapter.OnGifSelected {

    @Inject
    lateinit var imageUtils: ImageUtils
    /**
     * Id of the feed shown as the header; set from the FEED_ID extra in onCreate and reused when
     * posting comments.
     */
    var headerFeedId: String = ""

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var binder: Binder
    lateinit var feedViewModel: FeedViewModel
    lateinit var commentViewModel: CommentViewModel
    lateinit var commentViewModelFactory: CommentViewModelFactory
    lateinit var commentListAdapter: GenericAnyAdapter
    lateinit var trendingAdapter: TrendingGifListAdapter
    @Inject
    lateinit var userSession: UserSession

    lateinit var appLoading:AppLoading


    /**
     * Comment paging flags. The networkState observer sets them and the scroll listener reads
     * them. hasLoadedAllItems stays true after FAILED or NO_MORE_DATA until onRetry clears it.
     */
    var isLoading: Boolean = false
    var hasLoadedAllItems: Boolean = false
    /**
     * Shared by the comment RecyclerView, its pagination listener and the scroll-to-new-item
     * observer at the end of onCreate.
     */
    val layoutManager = LinearLayoutManager(this)

    /**
     * GIF paging flags, kept apart from the comment flags so the two lists page on their own.
     * typing or a new search resets hasLoadedAllGif to false.
     */
    var hasLoadedAllGif: Boolean = false
    lateinit var trendingViewModel: TrendingViewModel
    lateinit var layoutManagerGif: LinearLayoutManager
    var isLoadingGif: Boolean = false
    /**
     * Last non-empty search text taken from the comment box while the GIF panel is open. It is
     * used only while searchMode is true.
     */
    var currentQuery = ""
    var searchMode = false



    /**
     * start() marks its launch with OPEN_FEED and onBackPressed reads it from this screen's intent,
     * so other launches of this screen go back as usual.
     */
    companion object {
        const val OPEN_FEED = "open_feed"
        fun start(activity: Activity, id: String) {
            val intent = Intent(activity, DetailFeedActivity::class.java)
            intent.putExtra(Const.FEED_ID, id)
            intent.putExtra(OPEN_FEED, true)
            activity.startActivity(intent)
            // The calling activity is finished, so after this there is no earlier screen to go
            // back to. That is why onBackPressed sends the user to the dashboard when
            // OPEN_FEED is set.
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_detail)

        rvCommentListFeedDetail.layoutManager = layoutManager
        // Needs a logged-in session: each !! in the chain throws if the user data or its id is
        // null. The id is passed so the adapter can compare it with item owners.
        commentListAdapter = GenericAnyAdapter(this, binder, userSession.userData!!.data!!._id!!, supportFragmentManager)
        rvCommentListFeedDetail.adapter = commentListAdapter


        // The FEED_ID extra is required; start() always puts it, and a launch without it throws
        // here.
        headerFeedId = intent.getStringExtra(Const.FEED_ID)!!
        // The header is added before any comment arrives, so the header takes the first adapter
        // slot. Comments are appended after it.
        commentListAdapter.hideComment = true
        commentListAdapter.showFullLenght = true
        val appFeed = AppListType(headerFeedId)
        appFeed.type = AppListType.APP_LIST_TYPE.FEED_AS_HEADER
        commentListAdapter.addHeader(appFeed)
        Log.d(javaClass, "--Insert Header--")
        commentListAdapter.notifyDataSetChanged()


        feedViewModel = ViewModelProviders.of(this, viewModelFactory).get(FeedViewModel::class.java)
        // Fires whenever the stored feed changes. Each time, it copies the feed into the header
        // item and refreshes the owner id the adapter uses. If the feed has no sender yet, it asks
        // for this single feed from the network. Until then feedOwnerId is the empty string.
        feedViewModel.getFromAllFeedRepo(headerFeedId).observe(this, Observer { theFeed ->
            Log.d(javaClass, "--Update Header--")
            appFeed.data = theFeed
            commentListAdapter.feedOwnerId = theFeed?.from?._id ?: ""
            commentListAdapter.updateHeader(appFeed)
            if (theFeed?.from == null) {
                feedViewModel.fetchSingleFeedOnly(headerFeedId)
            } else {
                Log.d(javaClass, "ShouldOpenFeed OK ELSE ")
            }
        })


        //Fetch Data
        commentViewModelFactory = CommentViewModelFactory(headerFeedId)
        commentViewModel = ViewModelProviders.of(this, commentViewModelFactory).get(CommentViewModel::class.java)



        commentListAdapter.commentViewModel = commentViewModel


        // Scroll paging for comments. loadMoreItems checks hasLoadedAllItems itself, as well as
        // through isLastPage, so a call made after the end never reaches callMoreData.
        rvCommentListFeedDetail.addOnScrollListener(object : PaginationScrollListener(layoutManager) {
            override fun updateFabState(type: Int, show: Boolean) {

            }

            override fun loadMoreItems() {
                if (hasLoadedAllItems)
                    return
                callMoreData()
            }

            override fun isLastPage(): Boolean {
                return hasLoadedAllItems
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

        })

        // Passes every state to the adapter first, for its footer or loading row. Then it maps the
        // state onto the paging flags. FAILED also marks the list as fully loaded, which stops
        // paging until onRetry resets it. NO_MORE_DATA sets only hasLoadedAllItems and leaves
        // isLoading as it was.
        commentViewModel.networkState.observe(this, Observer { networkState ->
            commentListAdapter.updateState(networkState)
            when (networkState!!.status) {
                NetworkState.Status.RUNNING -> {
                    isLoading = true
                }
                NetworkState.Status.SUCCESS -> {
                    isLoading = false
                }
                NetworkState.Status.FAILED -> {
                    isLoading = false
                    hasLoadedAllItems = true
                }
                NetworkState.Status.NO_MORE_DATA -> {
                    hasLoadedAllItems = true
                }
                else -> {
                    isLoading = false
                }
            }
        })
        // Each page of comment ids is appended after the rows already in the adapter.
        commentViewModel.commentIdsLiveData.observe(this, Observer {
            Log.d(javaClass, "Fetched Success: " + it.size)

            commentListAdapter.addItemRangeComments(it)
        })



        // Scoped to this activity with the default factory, so this screen keeps its own
        // TrendingViewModel instance.
        trendingViewModel = ViewModelProviders.of(this).get(TrendingViewModel::class.java)
        layoutManagerGif = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        gimpyGifRv.layoutManager = layoutManagerGif
        // layoutParams.height is in raw pixels, so this is 100 px, not 100 dp. It is set before
        // the first collapse.
        gimpyGifRv.layoutParams.height = 100
        TrendingViewAnimator.collapse(gimpyGifRv)
        btnFeedDetailsPostComment.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.res_comment_send
            )
        )
        // The GIF panel starts collapsed with the send icon and not in search mode; these three
        // must match, since the send button reads the panel's visibility.
        searchMode = false
        trendingAdapter = TrendingGifListAdapter(binder, imageUtils, this)
        gimpyGifRv.adapter = trendingAdapter


        // Toggles the GIF panel and swaps the send button's icon to match. Expanded shows the
        // search icon and the button searches GIFs. Collapsed shows the send icon and the button
        // posts the text.
        emoji_btn.setOnClickListener {
            if (gimpyGifRv.visibility == View.VISIBLE) {
                btnFeedDetailsPostComment.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.res_comment_send
                    )
                )
                TrendingViewAnimator.collapse(gimpyGifRv)
            } else {
                btnFeedDetailsPostComment.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_search_red_24dp
                    )
                )
                TrendingViewAnimator.expand(gimpyGifRv)
            }
        }

        // Multi-line input so that long comments wrap instead of scrolling sideways.
        edtFeedDetailComments.editText.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        edtFeedDetailComments.editText.setSingleLine(false)
        edtFeedDetailComments.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Emptying the box leaves search mode and clears the GIF list, so paging starts
                // again from trending results. The size read from trendingGifList is only logged.
                if (s != null && s.length == 0) {
                    searchMode = false
                    hasLoadedAllGif = false
                    val currentList = trendingViewModel.trendingGifList.value
                    currentList?.let {
                        android.util.Log.d("TrendingViewModel", "CurrentSize: " + it.size)
                    }
                    trendingAdapter.clearData()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        // Same mapping as for comments, but NO_MORE_DATA here also clears isLoadingGif.
        trendingViewModel.networkState.observe(this, Observer {
            trendingAdapter.setState(it)
            when (it!!.status) {
                NetworkState.Status.RUNNING -> {
                    isLoadingGif = true
                }

                NetworkState.Status.SUCCESS -> {
                    isLoadingGif = false
                }
                NetworkState.Status.FAILED -> {
                    isLoadingGif = false
                    hasLoadedAllGif = true
                }
                NetworkState.Status.NO_MORE_DATA -> {
                    isLoadingGif = false
                    hasLoadedAllGif = true
                }
                else -> {
                    isLoadingGif = false
                }
            }
        })




        gimpyGifRv.addOnScrollListener(object : PaginationScrollListener(layoutManagerGif) {
            override fun updateFabState(type: Int, show: Boolean) {

            }

            // The offset is the adapter count minus one; with 21 rows in the adapter the next
            // request starts at 20. searchMode picks between the search endpoint with currentQuery
            // and the trending feed.
            override fun loadMoreItems() {
                if (hasLoadedAllGif)
                    return
                if (searchMode)
                    trendingViewModel.fetchSearchQuery(currentQuery, trendingAdapter.itemCount - 1)
                else
                    trendingViewModel.fetchTrendingData(trendingAdapter.itemCount - 1)

            }

            override fun isLastPage(): Boolean {
                return hasLoadedAllGif
            }

            override fun isLoading(): Boolean {
                return isLoadingGif
            }

        })

        // Trending and search results both go to the same adapter; the clearData calls elsewhere
        // keep the two result sets from mixing.
        trendingViewModel.trendingGifList.observe(this, Observer {
            trendingAdapter.addNewTrendingData(it)
        })

        trendingViewModel.trendingSearchList.observe(this, Observer {
            trendingAdapter.addNewTrendingData(it)
        })

        // One button, two jobs, chosen by whether the GIF panel is visible. Visible: a non-empty
        // query switches to search mode, resets hasLoadedAllGif and clears the list. No request is
        // made here; the next page is asked for by the GIF scroll listener, which now uses
        // currentQuery. Hidden: the text is posted as a comment, or a blank box gets an error on
        // the field.
        btnFeedDetailsPostComment.setOnClickListener {
            if (gimpyGifRv.visibility == View.VISIBLE) {
                //Search Mode
                val query = edtFeedDetailComments.editText.text.toString().trim()
                if (query.isNotEmpty()) {
                    currentQuery = query
                    searchMode = true
                    hasLoadedAllGif = false
                    trendingAdapter.clearData()
                }
            } else {
                //Post Comment
                if (edtFeedDetailComments.editText.text.toString().trim().isEmpty()) {
                    edtFeedDetailComments.editText.error = "Comments is empty"
                    return@setOnClickListener
                } else {
                    preparePostMsgComment()
                }
            }
        }
        // Tracks one post as it goes through. POSTING locks the input. FAILED removes the pending
        // row, unlocks, and shows the message. SUCCESS unlocks, gives the adapter the id the
        // server returned for the pending row, and clears the box. SHOW and HIDE drive the
        // progress dialog.
        commentViewModel.dialogStateLiveData.observe(this, Observer {
            when (it.status) {
                DialogState.Status.SHOW -> {
                    showProgressDialog(it.msg)
                }
                DialogState.Status.POSTING -> {
                    disableView()
                }
                DialogState.Status.HIDE -> {
                    hideDialog()
                }
                DialogState.Status.FAILED -> {
                    //Faild Post
                    commentListAdapter.lazyPostFailed()
                    enableView()
                    showError(it.msg)
                }
                DialogState.Status.SUCCESS -> {
                    //Post Completed! Data Received!
                    enableView()

                    Log.d(javaClass, " ${it.id} Received")
                    commentListAdapter.lazyPostSuccess(it.id)
                    edtFeedDetailComments.editText.text?.clear()
                }
                else -> {}
            }

        })

        //Tricks For Scrolling...
        commentListAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Only inserts at position 1, right below the header row, scroll the list there, so a
            // newly posted comment comes into view. Pages appended lower down do not move the
            // list.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (positionStart == 1) {
                    layoutManager.scrollToPosition(positionStart)
                }
            }
        })
    }

    /**
     * Only "SHARE_FEED" with a non-null payload does anything. The payload must be a Feed, or the
     * cast throws. A new loader is built on each call and shown before the share link is
     * requested.
     */
    override fun onDetails(itemId: String, pos: Int?, type: String?, t: Any?) {
         appLoading = AppLoading(this, getString(R.string.preparing_to_share))
        Log.d(javaClass, "TYPE: 567 $type")
        when (type) {
            "SHARE_FEED" -> {
                if(t!=null){
                    appLoading.show()
                    shareFeed(t as Feed)
                }
            }
        }

    }

    /**
     * Routes by type: "__typeFeed" likes the header feed. "type_comment_hide_unhide" asks to hide
     * or unhide a comment, with the two request strings as messages. Any other type is treated as
     * a comment like, looked up from the comments CommentViewModel has stored.
     */
    override fun onLikeUnLikeItem(itemId: String, pos: Int?, type: String?, t: Any?) {
        if (type == "__typeFeed") {
            feedViewModel.checkLikeUnlike(itemId)
        } else if (type == "type_comment_hide_unhide") {
            feedViewModel.checkHideUnhideComment(
                false,
                itemId,
                getString(R.string.request_hide_comment),
                getString(R.string.request_unhide_comment)
            )
        } else {
            val bean = commentViewModel.getStoredComment(itemId)
            commentViewModel.checkLikeUnlike(bean)
        }
    }

    override fun onHideUnhideStatus(itemId: String) {
        feedViewModel.checkHideUnhideSttus(itemId)
    }

    /**
     * Type is matched case-insensitively. Deleting the feed also leaves the screen through
     * onBackPressed, so a screen opened with start() goes to the dashboard. Other types are
     * ignored.
     */
    override fun delete(itemId: String, type: String) {
        if (type.equals("Feed", ignoreCase = true)) {
            feedViewModel.deleteStatus(itemId, "Delete Status")
            onBackPressed()
        } else if (type.equals("Comment", ignoreCase = true)) {
            feedViewModel.deleteComment(itemId, "Delete Comment")
        }

    }

    /**
     * A feed edit opens NewFeedActivity with the old text and id, and the result comes back in
     * onActivityResult. A comment edit opens a dialog whose submit sends the new text through
     * commentViewModel.updateComment.
     */
    override fun edit(itemId: String, type: String, message: String?) {
        if (type.equals("Feed", ignoreCase = true)) {
            val intent = Intent(this@DetailFeedActivity, NewFeedActivity::class.java)
            if (message != null)
                intent.putExtra("text", message)
            intent.putExtra("previous_feed_id", itemId)
            // Request code RESULT_UPDATE_FEED links this edit to the check in onActivityResult.
            startActivityForResult(intent, NewFeedActivity.RESULT_UPDATE_FEED)

        } else if (type.equals("Comment", ignoreCase = true)) {

            val updateCommentDialog = UpdateCommentDialogDialog(this, itemId, message, object : UpdateCommentDialogDialog.ResetDialogInterface {
                override fun onSubmitChange(message: String, id: String, dialog: UpdateCommentDialogDialog) {
                    commentViewModel.updateComment(id, message)
                }
            })

            updateCommentDialog.show()


        }
    }

    /**
     * t must be a From; any other payload makes the cast throw.
     */
    override fun onUserProfile(itemId: String, t: Any?) {
        val from = t as From
        OpenFragmentOldActivity.startUser(this@DetailFeedActivity, from)
    }

    /**
     * "type_like_list" opens the like list. Every other type is passed to the user list screen as
     * its list type.
     */
    override fun onDisplayList(itemId: String, itemType: String) {
        if (itemType == "type_like_list") {
            LikeListActivity.start(this, itemId)
        } else {
            UserListActivity.start(this, itemType, itemId)
        }
    }

    override fun onLinkClicked(title: String, url: String) {
        OpenFragmentOldActivity.start(
            this@DetailFeedActivity,
            title,
            OpenFragmentOldActivity.WEB,
            url
        )
    }


    /**
     * Builds the link Const.baseUrl + "/res_feed_share?type=status&id=" + feed id. For id "f1"
     * this ends in "/res_feed_share?type=status&id=f1". It wraps that in a short Firebase Dynamic
     * Link. A null feed does nothing and leaves the loader shown.
     */
    private fun shareFeed(feed: Feed?) {
        if (feed != null) {
            //Create Link
            val endPoint = Const.baseUrl + "/res_feed_share"
            val type = "status"
            val link = Uri.parse(endPoint + "?type=" + type + "&id=" + feed._id)
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(link)
                .setDomainUriPrefix("https://link.socialapp.example")
                .setAndroidParameters(DynamicLink.AndroidParameters.Builder().build())
                .setIosParameters(DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID").build())
                .buildShortDynamicLink()
                .addOnSuccessListener(object : OnSuccessListener<ShortDynamicLink> {
                    // Only shortLink goes into the shared text. previewLink is just logged. The
                    // share is a plain-text ACTION_SEND.
                    override fun onSuccess(toBeShort: ShortDynamicLink) {

                        //Try To Produce Short Link
                        try {
                            val uri = toBeShort.shortLink
                            val shortlink = toBeShort.previewLink

                            Log.d(this@DetailFeedActivity.javaClass, "Uri: $uri")
                            Log.d(this@DetailFeedActivity.javaClass, "Uri: $shortlink")
                            // On success the loader is hidden here, before sharing.
                            appLoading.hide()
                            val msgToShare = getString(R.string.check_out_this_status) + uri
                            val shareIntent = Intent()
                            shareIntent.action = Intent.ACTION_SEND
                            shareIntent.putExtra(Intent.EXTRA_TEXT, msgToShare)
                            shareIntent.type = "text/plain"
                            startActivity(shareIntent)

                        } catch (e: Exception) {
                            Log.d(this@DetailFeedActivity.javaClass, "Could not decode Uri: " + e.localizedMessage)
                        }

                    }
                })
                .addOnFailureListener { e ->
                    appLoading.hide()
                    Log.d(this@DetailFeedActivity.javaClass, "Short link failed: " + e.localizedMessage)
                }
        }
    }

    /**
     * Picking a GIF posts it right away as a comment. callOnClick runs the emoji button handler;
     * since the panel is open, that collapses it and restores the send icon. The placeholder bean
     * uses the id "postingId" and postedOn 0 until the dialog state reports the real id.
     */
    override fun onGifSelected(photo: Photo) {
        //Finally... Post Comment
        KeyboardUtils.hideKeyboard(this)//Close Keyboard
        emoji_btn.callOnClick()
        val commentsBean = CommentsBean()
        commentsBean.postedOn = 0
        commentsBean._id = "postingId"
        val list: ArrayList<Photo> = ArrayList<Photo>()
        list.add(photo)
        commentsBean.photo = list
        // The sender comes from the current session, so the pending row shows the user before the
        // server answers. This throws if the session data is null.
        commentsBean.from = Converter.sessionToFrom(userSession.userData!!.data!!)
        commentViewModel.postComment(headerFeedId, photo, commentsBean)
        commentListAdapter.lazyPost(commentsBean) //Add in Queue


    }

    /**
     * The text path mirrors onGifSelected. A placeholder with the trimmed message goes into the
     * adapter queue while the same text is sent through postComment. The send button's handler has
     * already rejected blank text.
     */
    private fun preparePostMsgComment() {
        val commentsBean = CommentsBean()
        commentsBean.message = edtFeedDetailComments.text.toString().trim()
        commentsBean.postedOn = 0
        commentsBean._id = "postingId"
        commentsBean.from = Converter.sessionToFrom(userSession.userData!!.data!!)
        commentViewModel.postComment(headerFeedId, edtFeedDetailComments.text.toString().trim(), commentsBean)
        commentListAdapter.lazyPost(commentsBean) //Add in Queue
    }

    /**
     * A null message falls back to a generic error text so the dialog never shows an empty body.
     */
    private fun showError(error: String?) {
        var errorMsg = error
        if (errorMsg == null)
            errorMsg = "Some thing error happened"

        DisplayDialog(this, DisplayDialog.Type.ERROR, getString(R.string.app_name), errorMsg)
            .show()
    }


    /**
     * Paired with enableView. It locks the emoji button, the send button and the text box while a
     * post is in flight, greys both icons and sets the hint to "Posting..".
     */
    private fun disableView() {
        emoji_btn.isEnabled = false
        btnFeedDetailsPostComment.isEnabled = false
        edtFeedDetailComments.editText.isEnabled = false
        edtFeedDetailComments.editText.hint = "Posting.."
        emoji_btn.setColorFilter(ContextCompat.getColor(this, R.color.grey_100), PorterDuff.Mode.SRC_IN)
        btnFeedDetailsPostComment.setColorFilter(ContextCompat.getColor(this, R.color.grey_100), PorterDuff.Mode.SRC_IN)
    }

    /**
     * Undoes disableView. It restores the primary tint and clears the hint. It is called on both
     * SUCCESS and FAILED, so a failed post also leaves the input usable.
     */
    private fun enableView() {
        emoji_btn.isEnabled = true
        btnFeedDetailsPostComment.isEnabled = true
        edtFeedDetailComments.editText.isEnabled = true
        edtFeedDetailComments.editText.hint = ""
        emoji_btn.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
        btnFeedDetailsPostComment.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
    }

    override fun onBackPressed() {
        KeyboardUtils.hideKeyboard(this)
        // When OPEN_FEED is set, back opens the dashboard instead of returning to the finished
        // caller.
        if (intent.getBooleanExtra(OPEN_FEED, false))
            DashBoardActivity.start(this as AppCompatActivity)
        else
            super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK for request RESULT_UPDATE_FEED must carry a Serializable "NewFeed" extra, or the cast
        // throws. A feed with a null message is not applied.
        if (requestCode == NewFeedActivity.RESULT_UPDATE_FEED && resultCode == Activity.RESULT_OK) {
            // data is needed too: with null data the cast of null to Feed throws.
            val feed = data?.getSerializableExtra("NewFeed") as Feed
            if (feed.message != null)
                feedViewModel.updateFeed(feed._id, feed.message!!)
        }
    }

    override fun onRetry(state: String) {
        // Retry runs only for a FAILED state. It clears the hasLoadedAllItems flag that FAILED
        // set and then calls callMoreData.
        if (state.equals(NetworkState.Status.FAILED.name, ignoreCase = true)) {
            hasLoadedAllItems = false
            callMoreData()
        }
    }

    /**
     * The offset is the adapter count minus two. With the header and 10 comments, plus one more
     * row, the count of 12 asks for offset 10.
     */
    fun callMoreData() {
        commentViewModel.fetchCommentList(commentListAdapter.itemCount - 2)
    }

}

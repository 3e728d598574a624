/*
 * Shows a paged list of user ids for one of five list kinds, chosen by an intent extra, and
 * requests further pages as the user scrolls. onCreate reads the kind and target id and gets the
 * ListViewModel. adapterAndSwipeListener then wires the RecyclerView, scroll paging, a skeleton
 * placeholder and two LiveData observers before it issues the first fetch. The network-state
 * observer sets the isLoading and hasLoadedAllItems flags, which the scroll listener reads to
 * decide whether to ask for more. Adapter callbacks arrive through AppInterface, and only follow
 * toggles, profile opens, link clicks and retries act on them.
 */
package com.galvotec.respect.primaryFeatureFeed.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.galvotec.respect.R
import com.galvotec.respect.auth.UserSession
import com.galvotec.respect.di.BaseActivity
import com.galvotec.respect.primaryFeatureFeed.AppInterface
import com.galvotec.respect.primaryFeatureFeed.Binder
import com.galvotec.respect.primaryFeatureFeed.From
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory
import com.galvotec.respect.utils.Log
import com.galvotec.respect.utils.PaginationScrollListener
import com.galvotec.respect.webviewFragment.OpenFragmentOldActivity
import kotlinx.android.synthetic.main.activity_user_list.*
import javax.inject.Inject

class UserListActivity : BaseActivity(), AppInterface {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var binder: Binder

    lateinit var userListAdapter: UserListAdapter
    lateinit var viewModel: ListViewModel
    lateinit var skeletonScreen: RecyclerViewSkeletonScreen
    /**
     * True only between a RUNNING state and the next SUCCESS, FAILED or other non-NO_MORE_DATA
     * state, so the scroll listener does not start overlapping requests.
     */
    var isLoading = false
    /**
     * Set by FAILED or NO_MORE_DATA to stop paging, and cleared again by makeInitialCall,
     * pull-to-refresh and onRetry.
     */
    var hasLoadedAllItems = false
    /**
     * Offset sent with each fetch: 0 for the first page, otherwise the adapter's current item
     * count, so after 20 loaded rows the next request uses 20.
     */
    var call = 0
    lateinit var selectedType: String
    lateinit var selectedId: String


    @Inject
    lateinit var userSession: UserSession

    companion object {
        const val TYPE_KEY = "type_key"
        const val TYPE_ID = "type_id"
        /**
         * Callers must pass a non-null id, because onCreate reads both extras with !!.
         */
        fun start(context: Context, type: String, id: String?) {
            val starter = Intent(context, UserListActivity::class.java)
            starter.putExtra(TYPE_KEY, type)
            starter.putExtra(TYPE_ID, id)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_list)

        selectedType = intent.getStringExtra(TYPE_KEY)!!
        selectedId = intent.getStringExtra(TYPE_ID)!!
        // The ViewModel has to exist before adapterAndSwipeListener runs, since the adapter and
        // both observers use it.
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(ListViewModel::class.java)

        adapterAndSwipeListener()
    }

    /**
     * Empties the adapter and resets paging, then asks for offset 0. A type that matches none of
     * the five strings issues no request.
     */
    private fun makeInitialCall() {
        userListAdapter.clearData()
        userListAdapter.notifyDataSetChanged()
        call = 0
        hasLoadedAllItems = false
        // These strings must match the type values that callers pass to start.
        when (selectedType) {
            "type_follower_list" -> {
                viewModel.fetchFollowersList(call, selectedId)
            }

            "type_following_list" -> {
                viewModel.fetchFollowingsList(call, selectedId)
            }

            "type_like_list" -> {
                viewModel.fetchLikeList(call, selectedId)
            }

            "type_respect_list" -> {
                viewModel.fetchRespectList(call, selectedId)
            }
            "type_comment_like_list" -> {
                viewModel.fetchCommentLikeList(call, selectedId)
            }
        }
    }

    private fun adapterAndSwipeListener() {
        hasLoadedAllItems = false
        call = 0

        val linearLayoutManager = LinearLayoutManager(this)
        rvUserList.layoutManager = linearLayoutManager
        // The adapter receives the signed-in user's id, so the session must already hold user data
        // with an id or this line throws.
        userListAdapter = UserListAdapter(this, viewModel, binder, userSession.getUserData()!!.data!!._id!!)

        rvUserList.adapter = userListAdapter
        userListAdapter.clearData()
        userListAdapter.notifyDataSetChanged()

        rvUserList.addOnScrollListener(object :
            PaginationScrollListener(linearLayoutManager) {

            override fun loadMoreItems() {
                Log.d(javaClass, "Status1010 8765 Load More Item Called")
                // Once the list is marked complete, scroll events no longer trigger requests.
                if (hasLoadedAllItems) {
                    Log.d(javaClass, "Status1010 ++++ Return Rinkiya k papa he he hasdele")
                    return
                }

                callMoreData()
            }

            override fun updateFabState(extra: Int, isShow: Boolean) {

            }

            // The pagination listener consults these two flags before calling loadMoreItems.
            override fun isLastPage(): Boolean {
                return hasLoadedAllItems
            }

            override fun isLoading(): Boolean {
                return isLoading
            }
        })

        viewModel.currentState.observe(this, object : Observer<NetworkState?> {
            override fun onChanged(networkState: NetworkState?) {
                Log.d(this@UserListActivity.javaClass, "Status1010: " + networkState!!.getStatus() + " ")

                // The flags are updated first, and then the adapter is told the state. The refresh
                // gesture is disabled while a request runs.
                when (networkState.getStatus()) {
                    NetworkState.Status.RUNNING -> {
                        isLoading = true
                        swipe_refresh_layout.setEnabled(false)
                    }
                    NetworkState.Status.SUCCESS -> {
                        isLoading = false
                        swipe_refresh_layout.setEnabled(true)
                    }
                    // A failure also marks the list complete, which halts scroll paging until
                    // onRetry clears the flag.
                    NetworkState.Status.FAILED -> {
                        isLoading = false
                        hasLoadedAllItems = true
                        swipe_refresh_layout.setEnabled(true)
                    }

                    // isLoading is left as it was here. Only the completion flag changes.
                    NetworkState.Status.NO_MORE_DATA -> {
                        hasLoadedAllItems = true
                        swipe_refresh_layout.setEnabled(true)

                    }
                    else -> isLoading = false


                }

                userListAdapter.setState(networkState)
            }
        })

        // Ten placeholder rows are shown until the first user list arrives from the ViewModel.
        skeletonScreen = Skeleton.bind(rvUserList)
            .adapter(userListAdapter)
            .load(R.layout.user_simmer_layout)
            .count(10)
            .color(R.color.white)
            .show()

        // Each emission is appended rather than replacing the list, so the adapter's size grows
        // and becomes the next offset in callMoreData.
        viewModel.getUserList().observe(this, object : Observer<List<String>> {
            override fun onChanged(userList: List<String>?) {
                Log.d(this@UserListActivity.javaClass, "Status1010: " + userList!!.size + " ")
                skeletonScreen.hide()
                userListAdapter.addDataIdsRange(userList)
            }

        })

        // The spinner is stopped at once. Further progress is reflected by the state observer
        // disabling the layout while RUNNING.
        swipe_refresh_layout.setOnRefreshListener {
            userListAdapter.clearData()
            hasLoadedAllItems = false
            makeInitialCall()
            swipe_refresh_layout.isRefreshing = false

        }
        // The first load runs only after both observers are attached, so its results and states
        // are not missed.
        makeInitialCall()
    }

    /**
     * Only the follow/unfollow type is handled. Every other type is ignored.
     */
    override fun onLikeUnLikeItem(itemId: String, pos: Int?, type: String?, obj: Any?) {
        if (type == "typeFollowUnfollow") {
            val profile = obj as From
            Log.d(javaClass, "123profileName ${profile.name}")
            // The requested state is the inverse of the current one, and null counts as not
            // following: null or false gives true (follow), and true gives false (unfollow).
            val i_am_following = profile.iAmFollowing != true
            Log.d(
                javaClass,
                "123profileName ${profile.name} iAmFollowing: $i_am_following"
            )
            // Both request strings are passed, and the ViewModel picks one according to the flag.
            viewModel.checkFollowUnfollow(
                i_am_following,
                profile._id!!,
                getString(R.string.request_follow_user),
                getString(R.string.request_unfollow_user)
            )
        }

    }

    override fun edit(itemId: String, type: String, message: String?) {
    }

    override fun onHideUnhideStatus(itemId: String) {

    }

    override fun onDetails(itemId: String, pos: Int?, type: String?, obj: Any?) {

    }

    override fun delete(itemId: String, type: String) {
    }

    override fun onUserProfile(id: String, obj: Any?) {
        val from = obj as From
        OpenFragmentOldActivity.startUser(this, from)
    }

    override fun onDisplayList(title: String, appInterfaceType: String) {

    }

    override fun onLinkClicked(title: String, link: String) {
        OpenFragmentOldActivity.start(this, title, OpenFragmentOldActivity.WEB, link)
    }

    /**
     * Only a FAILED retry does anything. It resumes from the current item count instead of
     * reloading from 0.
     */
    override fun onRetry(type: String) {
        if (type.equals(NetworkState.Status.FAILED.name, ignoreCase = true)) {
            hasLoadedAllItems = false
            callMoreData()
        }

    }


    /**
     * The offset comes from the adapter's itemList, so with 30 ids loaded the next request asks
     * from 30. An unmatched type requests nothing.
     */
    fun callMoreData() {
        call = userListAdapter.itemList.size
        when (selectedType) {
            "type_follower_list" -> {
                viewModel.fetchFollowersList(call, selectedId)
            }

            "type_following_list" -> {
                viewModel.fetchFollowingsList(call, selectedId)
            }

            "type_like_list" -> {
                viewModel.fetchLikeList(call, selectedId)
            }

            "type_respect_list" -> {
                viewModel.fetchRespectList(call, selectedId)
            }
            "type_comment_like_list" -> {
                viewModel.fetchCommentLikeList(call, selectedId)
            }
            else -> {
            }
        }
    }

}

/*
 * Shows the users who liked one post, identified by an id that start puts in the launching Intent.
 * onCreate reads that id, builds the view model over a repo that wraps the injected Apollo client,
 * and then wires the screen. setupRecyclerView creates a fresh adapter, covers the list with a
 * skeleton placeholder, and subscribes to both the paged list and its network state. The
 * network-state observer drops the skeleton once any state other than RUNNING arrives, and it
 * passes each state to the adapter for its footer row. Row clicks come back through the adapter
 * contract to open a profile or to toggle following.
 */
package com.galvotec.respect.primaryFeatureFeed.likes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.apollographql.apollo.ApolloClient
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.galvotec.respect.R
import com.galvotec.respect.auth.UserSession
import com.galvotec.respect.di.BaseActivity
import com.galvotec.respect.primaryFeatureFeed.Binder
import com.galvotec.respect.primaryFeatureFeed.From
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.webviewFragment.OpenFragmentOldActivity
import kotlinx.android.synthetic.main.activity_like_list.*
import javax.inject.Inject

class LikeListActivity : BaseActivity(), LikePagedListAdapter.LikePagedListAdapterContract {

    @Inject
    lateinit var binder: Binder

    @Inject
    lateinit var apolloClient: ApolloClient

    @Inject
    lateinit var userSession: UserSession

    /**
     * Obtained through ViewModelProviders, so the same instance is returned for this activity
     * across configuration changes.
     */
    lateinit var likeViewModel: LikeActivityViewModel
    private lateinit var skeletonScreen: RecyclerViewSkeletonScreen
    private lateinit var postId: String
    /**
     * Tracks whether the skeleton is still covering the list, so hide runs only once per
     * setupRecyclerView call.
     */
    private var skeletonScreenIsShown = false

    /**
     * Finishing before delegating makes the up arrow close this screen instead of navigating to a
     * declared parent.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_like_list)

        // initialize must run first because the later steps read postId and likeViewModel, which
        // are lateinit and throw if read before assignment.
        initialize()
        setupActionBar()
        setupSwipeRefresh()
        setupRecyclerView()
        observeRepoNetworkState()
    }

    private fun initialize() {
        // Reads the id that start stored under POST_ID.
        postId = intent.getStringExtra(POST_ID)
        // A custom factory is needed because LikeActivityViewModel takes a repo argument, and the
        // provider calls create only when no model exists yet for this activity.
        likeViewModel = ViewModelProviders.of(this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                    return LikeActivityViewModel(
                        LikePagedListRepo(apolloClient)
                    ) as T
                }
            })[LikeActivityViewModel::class.java]
    }

    private fun setupSwipeRefresh() {
        // Pull-to-refresh starts disabled. While it stays disabled, the listener below cannot fire
        // and the network-state observer leaves the spinner alone.
        swipe_refresh_layout.isEnabled = false

        swipe_refresh_layout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // A refresh rebuilds the adapter and skeleton and subscribes to the view model
                // again.
                setupRecyclerView()
            }
        })
    }

    private fun setupActionBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupRecyclerView() {
        // The signed-in user's id is passed as text. When userData, data or _id is null, Kotlin's
        // nullable toString gives the string "null".
        val adapter = LikePagedListAdapter(
            this, binder, userSession.userData?.data?._id.toString(), this
        )
        recyclerview.setHasFixedSize(true)
        recyclerview.adapter = adapter
        // The skeleton wraps the real adapter and stays visible until the first non-RUNNING
        // network state arrives.
        skeletonScreen = Skeleton.bind(recyclerview)
            .adapter(recyclerview.adapter)
            .load(R.layout.likes_simmer_layout)
            .color(R.color.white)
            .show()
        skeletonScreenIsShown = true

        observeLikePagedList(adapter)
        observePagedListNetworkState(adapter)
    }

    private fun observeLikePagedList(adapter: LikePagedListAdapter) {
        // The observer is tied to this activity's lifecycle. submitList lets the adapter diff the
        // new page list against the one it already holds.
        likeViewModel.fetchLiveLikePagedList(postId)
            .observe(this@LikeListActivity, object : Observer<PagedList<From>> {
                override fun onChanged(pagedList: PagedList<From>?) {
                    adapter.submitList(pagedList)
                }
            })
    }

    private fun observePagedListNetworkState(adapter: LikePagedListAdapter) {
        likeViewModel.pagedListNetworkState
            .observe(this,
                object : Observer<NetworkState> {
                    override fun onChanged(networkState: NetworkState) {
                        Log.i(
                            this@LikeListActivity.javaClass.canonicalName,
                            "NetworkState message: ${networkState.status} ${networkState.msg}"
                        )

                        // The spinner mirrors RUNNING only while pull-to-refresh is enabled.
                        if (swipe_refresh_layout.isEnabled)
                            swipe_refresh_layout.isRefreshing =
                                networkState.status == NetworkState.Status.RUNNING

                        // For example, RUNNING followed by SUCCESS keeps the skeleton on the first
                        // state, then hides it and clears the flag on the second. Later states
                        // skip the hide.
                        if (skeletonScreenIsShown
                            && networkState.status != NetworkState.Status.RUNNING
                        ) {
                            skeletonScreen.hide()
                            skeletonScreenIsShown = false
                        }

                        adapter.setNetworkState(networkState)
                    }
                })
    }

    /**
     * Repo-level state is only logged here and never changes the UI.
     */
    private fun observeRepoNetworkState() {
        likeViewModel.repoNetworkState
            .observe(this,
                object : Observer<LikePagedListRepo.RepoNetworkState> {
                    override fun onChanged(repoNetworkState: LikePagedListRepo.RepoNetworkState) {
                        Log.i(
                            this@LikeListActivity.javaClass.canonicalName,
                            "RepoNetworkState message: ${repoNetworkState.status} ${repoNetworkState.message}"
                        )
                    }
                })
    }

    /**
     * Null rows are ignored.
     */
    override fun onProfileClick(from: From?) {
        if (from != null)
            OpenFragmentOldActivity.startUser(this, from)
    }

    override fun onFollowUnFollowClick(from: From?) {
        if (from != null)
            likeViewModel.followUnfollowProfile(from)
    }

    companion object {
        private const val POST_ID = "com.galvotec.respect.primaryFeatureFeed.likes.ID"

        /**
         * The context is nullable, and with a null context nothing is started.
         */
        fun start(context: Context?, id: String) {
            Intent(context, LikeListActivity::class.java).apply {
                putExtra(POST_ID, id)
            }.run {
                context?.startActivity(this)
            }
        }
    }
}

/*
 * Shows a paged list of notifications with swipe-to-refresh and a shimmer skeleton while the first
 * load runs. When the activity is created, it builds its view model through a factory that wraps a
 * NotificationRepo around the injected Apollo client, then sets up refresh and builds the list.
 * Each build, whether first or on refresh, makes a new adapter, shows the skeleton and subscribes
 * again to the view model's paged list and pagination state. Observers on the previously observed
 * LiveData are removed first, so only the newest adapter receives updates. Adapter click callbacks
 * open a user screen or a status detail screen.
 */
package com.galvotec.respect.notification

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator

import androidx.paging.PagedList

import com.apollographql.apollo.ApolloClient
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.galvotec.respect.R
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.primaryFeatureFeed.DetailFeedActivity
import com.galvotec.respect.primaryFeatureFeed.From
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.utils.Const
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.webviewFragment.OpenFragmentOldActivity

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_notification.view.*

class NotificationFragment() : BaseFragment(), NotificationPagedListAdapter.NotificationPagedListAdapterContract {

    @Inject
    lateinit var apolloClient: ApolloClient
    @Inject
    lateinit var imageUtils: ImageUtils

    private lateinit var notificationViewModel: NotificationViewModel
    private lateinit var skeletonScreen: RecyclerViewSkeletonScreen
    // Makes sure hide() runs only once per build, on the first state that is not RUNNING.
    private var skeletonScreenIsShown: Boolean = false
    // The last observed LiveData are kept so that a rebuild can remove their observers; the star
    // type is enough because only removeObservers is called on them.
    private var notificationPagedListLiveData: LiveData<*>? = null
    private var paginationNetworkStateLiveData: LiveData<*>? = null

    companion object {

        /**
         * Creates a new instance of the fragment.
         */
        fun getInstance(): NotificationFragment {
            return NotificationFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notification, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.i(javaClass.canonicalName, "")
        // The view model must exist before setupNotificationRecyclerView asks it for LiveData;
        // swipe setup only needs the view.
        initialize()
        setupSwipeRefresh()
        setupNotificationRecyclerView()
    }

    private fun initialize() {
        // The model is scoped to this fragment, so the factory runs only when no
        // NotificationViewModel is stored yet; the unchecked cast holds because get asks for
        // NotificationViewModel.
        this.notificationViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return NotificationViewModel(NotificationRepo(apolloClient)) as T
            }
        }).get(NotificationViewModel::class.java)
    }

    private fun setupSwipeRefresh() {
        view!!.swipe_refresh_layout.setEnabled(true)
        // A refresh rebuilds the adapter and both subscriptions instead of invalidating the
        // current list.
        view!!.swipe_refresh_layout.setOnRefreshListener {
            setupNotificationRecyclerView()
        }
    }

    private fun setupNotificationRecyclerView() {
        val notificationPagedListAdapter = NotificationPagedListAdapter(context, imageUtils, this)

        view!!.rv_notification.setHasFixedSize(true)
        view!!.rv_notification.itemAnimator = DefaultItemAnimator()
        view!!.rv_notification.adapter = notificationPagedListAdapter
        // The skeleton wraps the adapter and shows shimmer rows until
        // observePaginationNetworkState hides it.
        skeletonScreen = Skeleton.bind(view!!.rv_notification)
                .adapter(view!!.rv_notification.adapter)
                .load(R.layout.item_notification_shimmer)
                .color(R.color.white)
                .show()
        skeletonScreenIsShown = true
        observeNotificationPagedList(notificationPagedListAdapter)
        observePaginationNetworkState(notificationPagedListAdapter)
    }

    private fun observeNotificationPagedList(notificationPagedListAdapter: NotificationPagedListAdapter) {
        // Old observers are dropped before this LiveData is stored and observed; each PagedList it
        // emits is submitted to the current adapter.
        val liveData = notificationViewModel.fetchLiveNotificationPagedList()
        notificationPagedListLiveData?.removeObservers(viewLifecycleOwner)
        notificationPagedListLiveData = liveData
        liveData.observe(viewLifecycleOwner, Observer<PagedList<Notification>> { notificationPagedListAdapter.submitList(it) })
    }

    private fun observePaginationNetworkState(notificationPagedListAdapter: NotificationPagedListAdapter) {
        // The old observer holds the previous adapter, so without this removal the state would go
        // to both the old and the new adapter.
        paginationNetworkStateLiveData?.removeObservers(viewLifecycleOwner)
        val stateLiveData = notificationViewModel.paginationNetworkState
        paginationNetworkStateLiveData = stateLiveData
        stateLiveData.observe(viewLifecycleOwner, Observer<NetworkState> {
            it.run {
                Log.i(this@NotificationFragment.javaClass.canonicalName, "NetworkState message: $status $msg")
                // Only acts while a user refresh is spinning: it keeps spinning on RUNNING and
                // stops on any other status.
                if (view!!.swipe_refresh_layout.isEnabled && view!!.swipe_refresh_layout.isRefreshing)
                    view!!.swipe_refresh_layout.isRefreshing = status === NetworkState.Status.RUNNING
                // Any status other than RUNNING ends the skeleton, whether the load succeeded or
                // failed.
                if (skeletonScreenIsShown && status !== NetworkState.Status.RUNNING) {
                    skeletonScreen.hide()
                    skeletonScreenIsShown = false
                }
                // Every state, RUNNING included, is passed on to the adapter.
                notificationPagedListAdapter.setNetworkState(it)
            }
        })
    }

    override fun onProfileClicked(from: From?) {
        // Clicks with a null sender are ignored.
        from?.let {
            OpenFragmentOldActivity.startUser(context, from)
        }
    }

    override fun onStatusClicked(statusId: String?) {
        // Opens DetailFeedActivity with statusId under Const.FEED_ID, even when the id is null.
        startActivity(
            Intent(activity, DetailFeedActivity::class.java)
                .putExtra(Const.FEED_ID, statusId)
        )
    }
}

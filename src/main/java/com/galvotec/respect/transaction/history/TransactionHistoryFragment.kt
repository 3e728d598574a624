/*
 * Shows a paged, pull-to-refresh list of transactions backed by a view model that wraps a
 * repository built around the injected Apollo client. After the activity is created, the view
 * model is built first, then swipe refresh, then the list. Each list setup creates a new adapter
 * and covers the list with a skeleton placeholder. It then subscribes to two LiveData streams: the
 * paged list, which feeds the adapter, and the pagination network state, which hides the skeleton,
 * stops the refresh spinner and forwards the state to the adapter. A swipe repeats the whole list
 * setup, and tapping a row opens a detail dialog.
 */
package com.galvotec.respect.transaction.history

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.apollographql.apollo.ApolloClient
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.galvotec.respect.R
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import javax.inject.Inject

/**
 * Instances should come from getInstance(); the public no-arg constructor lets the system recreate the fragment.
 */
class TransactionHistoryFragment constructor() : BaseFragment(), TransactionHistoryAdapter.TransactionHistoryAdapterContract {
    companion object {
        fun getInstance(): TransactionHistoryFragment {
            val fragment = TransactionHistoryFragment()
            return fragment
        }
    }

    /**
     * Read only inside the view model factory, so it must be set before the first
     * ViewModelProvider.get call creates the view model.
     */
    @Inject lateinit var apolloClient : ApolloClient

    private lateinit var transactionHistoryVM : TransactionHistoryVM

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_transaction_history, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.i(javaClass.simpleName, "onActivityCreated")
        // The order matters because both observers call transactionHistoryVM, which throws while
        // this lateinit field is unset.
        initialize()
        setupSwipeRefresh()
        setupRecyclerView()

    }

    private fun initialize() {
        // A custom factory is needed because the view model takes a repository argument; create
        // runs only when this fragment's ViewModelStore holds no instance yet.
        transactionHistoryVM = ViewModelProvider(this, object : ViewModelProvider.Factory {
            /**
             * Creates a new instance of the given [Class].
             *
             * @param modelClass a `Class` whose instance is requested
             * @param <T>        The type parameter for the ViewModel.
             * @return a newly created ViewModel
             */
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return TransactionHistoryVM(
                    TransactionHistoryRepo(apolloClient)
                ) as T
            }
        }).get(TransactionHistoryVM::class.java)
    }
    private lateinit var skeletonScreen : RecyclerViewSkeletonScreen
    /**
     * Set on every list setup and cleared on the first settled network state, so hide is called
     * once per skeleton shown.
     */
    private var skeletonScreenIsShown = false
    /**
     * Kept only so the next setup can detach the previous observer, which is why the element type
     * does not matter.
     */
    private var transactionPagedListLiveData: LiveData<*>? = null
    private var paginationNetworkStateLiveData: LiveData<*>? = null
    private fun setupSwipeRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = true
        // A refresh does not reload the current list; it builds a new adapter and asks the view
        // model for a new paged list.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener {
            setupRecyclerView()
        }
    }

    private fun setupRecyclerView() {
        val adapter = TransactionHistoryAdapter(context, this)
        requireView().findViewById<RecyclerView>(R.id.rv_transaction_history).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rv_transaction_history).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.rv_transaction_history).adapter = adapter

        // Bound to the adapter just attached, the placeholder rows stay until the network state
        // observer hides them.
        skeletonScreen = Skeleton.bind(requireView().findViewById<RecyclerView>(R.id.rv_transaction_history))
            .adapter(requireView().findViewById<RecyclerView>(R.id.rv_transaction_history).adapter)
            .load(R.layout.item_transaction_history_shimmer)
            .color(R.color.white)
            .show()
        skeletonScreenIsShown = true

        observeTransactionHistory(adapter)
        observePaginationNetworkState(adapter)
    }

    private fun observeTransactionHistory(adapter: TransactionHistoryAdapter) {
        // Without this, observers from earlier refreshes would stay attached to viewLifecycleOwner
        // and keep feeding their own detached adapters.
        transactionPagedListLiveData?.removeObservers(viewLifecycleOwner)
        val liveData = transactionHistoryVM.fetchLiveTransactionPagedList()
        transactionPagedListLiveData = liveData
        liveData.observe(viewLifecycleOwner, Observer<PagedList<Transaction>> {
            adapter.submitList(it)
        })
    }

    private fun observePaginationNetworkState(adapter: TransactionHistoryAdapter) {
        paginationNetworkStateLiveData?.removeObservers(viewLifecycleOwner)
        val stateLiveData = transactionHistoryVM.getPaginationNetworkState()
        paginationNetworkStateLiveData = stateLiveData
        stateLiveData.observe(viewLifecycleOwner,
            Observer<NetworkState> { t ->
                Log.i(javaClass.canonicalName, "NetworkState message: ${t.status} ${t.msg}")
                // The spinner is only changed during an active pull-to-refresh: it stays on while
                // the status is RUNNING and goes off for any other status.
                if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled && requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = t.status == NetworkState.Status.RUNNING
                }
                // The skeleton is removed on the first status other than RUNNING, whether it
                // reports success or failure.
                if (skeletonScreenIsShown && t.status != NetworkState.Status.RUNNING) {
                    skeletonScreen.hide()
                    skeletonScreenIsShown = false
                }
                // Every state reaches the adapter, whatever the spinner and skeleton handling
                // above decided.
                adapter.setNetworkState(t)
            })
    }

    override fun onTransactionHistoryClicked(transaction: Transaction?) {
        // A null transaction is ignored, so no dialog opens.
        transaction?.let {
            TransactionDetailDialog(context, transaction).show()
        }
    }
}

/*
 * Shows a paged list of items of one numeric type in a RecyclerView, fetched through AnyViewModel
 * and added to the screen by AnyListAdapter. The type arrives as a string argument, is parsed to
 * an Int for the adapter and for each fetch, and decides whether a sort menu is shown and how
 * clicks are handled. A skeleton placeholder is shown until the first page arrives. Scrolling near
 * the end requests the next page at an offset of adapter.itemCount - 1, while swipe-to-refresh and
 * sort changes reset the offset to zero. The fields call, isLoading and hasLoadedAllItems are
 * shared by the scroll listener, the refresh and menu handlers and the two LiveData observers, and
 * the list observer clears old rows only when call is zero.
 */
package com.galvotec.respect.AnyGenericListFragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.google.gson.Gson
import com.galvotec.respect.R
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.donation.AnyViewModel
import com.galvotec.respect.primaryFeatureFeed.DetailFeedActivity
import com.galvotec.respect.primaryFeatureFeed.From
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.utils.Const
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.Log
import com.galvotec.respect.utils.PaginationScrollListener
import com.galvotec.respect.webviewFragment.OpenFragmentOldActivity
import kotlinx.android.synthetic.main.fragment_any_list.*
import javax.inject.Inject

class AnyListFragment : BaseFragment() {

    /**
     * Both order values are passed unchanged to fetchDonation as the sort parameter, and
     * ORDER_BY_TIME is the starting order.
     */
    val ORDER_BY_TIME = "latest"
    val ORDER_BY_WEIGHT = "weight"
    /**
     * Holds an integer as text and is parsed with Integer.parseInt wherever it is used, so a
     * non-numeric value throws NumberFormatException.
     */
    lateinit var selectedType: String
    /**
     * Offset of the latest request; zero tells the itemlistAny observer that the next result
     * replaces the list instead of being appended.
     */
    var call = 0
    /**
     * Set by FAILED or NO_MORE_DATA and cleared by refresh or a sort change; while true, the
     * scroll listener requests nothing.
     */
    var hasLoadedAllItems = false
    var isLoading = false
    lateinit var layoutManager: LinearLayoutManager
    lateinit var anyViewModel: AnyViewModel
    var selectedOrderBy = ORDER_BY_TIME
    lateinit var skeletonScreen: RecyclerViewSkeletonScreen
    @Inject
    lateinit var imageUtils: ImageUtils
    lateinit var adapter: AnyListAdapter

    companion object {
        fun newInstance(type: String): AnyListFragment {
            val args = Bundle()
            val anyListFragment = AnyListFragment()
            // Set directly so it is available before onCreate, and also put in the arguments so
            // onCreate can restore it after the fragment is recreated.
            anyListFragment.selectedType = type
            args.putString("type", type)
            anyListFragment.arguments = args
            return anyListFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_any_list, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        layoutManager = LinearLayoutManager(context)
        rvAnyRecyclerView.layoutManager = layoutManager
        Log.d(javaClass, "InFragment Type: ${selectedType}")
        // The adapter receives the parsed type, so a non-numeric type fails here before any data
        // is requested.
        adapter = AnyListAdapter(imageUtils, Integer.parseInt(selectedType))
        adapter.onAnyClickInterface = object : AnyListAdapter.AnyClickInterface {
            override fun onItemClick(any: Any) {
                Log.d(javaClass, "CLICKED")
            }

            override fun onItemClickWithType(any: Any, type: Int) {
                Log.d(javaClass, "CLICKED CLICKED " + type)
                // Typed clicks are handled only for notification lists: type 0 opens the sender,
                // and type 1 opens either the status feed or the user, depending on what.type;
                // other click types fall through silently.
                if (Integer.parseInt(selectedType) == TYPE_NOTIFICATION) {
                    var anyNotification: AnyNotification = any as AnyNotification
                    when (type) {
                        0 -> {
                            // The who object is turned into JSON with Log.gson and parsed back as
                            // a From, which converts between the two model shapes; who!! throws if
                            // it is null.
                            var from: From = Gson().fromJson<From>(Log.gson(anyNotification.who!!), From::class.java)
                            OpenFragmentOldActivity.startUser(context, from)
                        }
                        1 -> {
                            Log.d(javaClass, "ONCLICEKD Notification ")
                            if (anyNotification.what?.type.equals("status", ignoreCase = true)) {
                                var intent: Intent = Intent(activity, DetailFeedActivity::class.java)
                                intent.putExtra(Const.FEED_ID, anyNotification.what!!._id)
                                startActivity(intent)
                            } else {
                                if (anyNotification.what?.type.equals("user", ignoreCase = true)) {
                                    var from: From = Gson().fromJson<From>(Log.gson(anyNotification.who!!), From::class.java)
                                    OpenFragmentOldActivity.startUser(context, from)
                                }
                            }
                        }
                    }
                }

            }

        }
        rvAnyRecyclerView.adapter = adapter
        // Five placeholder rows stay visible until the first page reaches the list observer, which
        // hides them when call is zero.
        skeletonScreen = Skeleton.bind(rvAnyRecyclerView)
                .adapter(adapter)
                .load(R.layout.donation_simmer_layout)
                .count(5)
                .color(R.color.white)
                .show()
        rvAnyRecyclerView.addOnScrollListener(object : PaginationScrollListener(layoutManager) {
            override fun isLastPage(): Boolean {
                return hasLoadedAllItems
            }

            override fun isLoading(): Boolean {
                return this@AnyListFragment.isLoading
            }

            override fun updateFabState(type: Int, show: Boolean) {

            }

            override fun loadMoreItems() {
                if (hasLoadedAllItems) {
                    return
                }
                // Worked example: with 21 adapter rows, call becomes 20 and is sent as the offset;
                // because it is nonzero, the result is appended.
                call = adapter.itemCount - 1
                fetchMoreData(call)
            }
        })

        val dividerItemDecoration = DividerItemDecoration(rvAnyRecyclerView.context, layoutManager.orientation)
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context!!, R.drawable.dividor)!!)
        rvAnyRecyclerView.addItemDecoration(dividerItemDecoration)
        // A refresh resets paging and asks again from offset 0; if the adapter holds at most one
        // row, the spinner is stopped at once rather than waiting for a result.
        swipeRefreshLayoutAndy.setOnRefreshListener {
            call = 0
            if (adapter.itemCount <= 1) {
                swipeRefreshLayoutAndy.isRefreshing = false
            }
            hasLoadedAllItems = false
            fetchMoreData(0)
        }
        initObserverAndViewModel()
    }

    fun fetchMoreData(call: Int) {
        if (selectedType != null)
            anyViewModel.fetchDonation(call, Integer.parseInt(selectedType), selectedOrderBy)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("type")?.let { selectedType = it }
        setHasOptionsMenu(true)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Only the contributor type gets the sort-by-date and sort-by-amount menu.
        if (selectedType.equals(TYPE_CONTRIBUTOR.toString(), ignoreCase = true))
            inflater.inflate(R.menu.menu_contributor, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_sort_date) {
            Log.d(javaClass, "Request: ACTION SORT BY DATE")
            // Picking a different order resets paging, asks again from offset 0 and shows the
            // spinner until SUCCESS, FAILED or NO_MORE_DATA arrives; picking the current order
            // changes nothing but still consumes the event.
            if (selectedOrderBy != ORDER_BY_TIME) {
                hasLoadedAllItems = false
                call = 0
                selectedOrderBy = ORDER_BY_TIME
                fetchMoreData(0)
                swipeRefreshLayoutAndy.isRefreshing = true
            }
            return true
        } else if (item.itemId == R.id.action_sort_amount) {
            Log.d(javaClass, "Request: ACTION SORT BY AMOUNT")
            if (selectedOrderBy != ORDER_BY_WEIGHT) {
                hasLoadedAllItems = false
                call = 0
                selectedOrderBy = ORDER_BY_WEIGHT
                fetchMoreData(0)
                swipeRefreshLayoutAndy.isRefreshing = true
            }
            return true
        } else
            return super.onOptionsItemSelected(item)

    }

    private fun initObserverAndViewModel() {
        // The ViewModel is scoped to this fragment, while both observers follow the view lifecycle
        // and stop when the view is destroyed.
        anyViewModel = ViewModelProviders.of(this).get(AnyViewModel::class.java)
        anyViewModel.currentState.observe(viewLifecycleOwner, Observer {
            /* When new state is emit, I set the state in the adapter*/
            Log.d(javaClass, "NewsStatus: ${it!!.msg}")
            // Every state goes to the adapter first; RUNNING then sets isLoading so the scroll
            // listener does not start a second request for the same page.
            adapter.setState(it)
            when (it.status) {
                NetworkState.Status.RUNNING -> {
                    isLoading = true
                }
                NetworkState.Status.SUCCESS -> {
                    isLoading = false
                    if (swipeRefreshLayoutAndy.isRefreshing)
                        swipeRefreshLayoutAndy.isRefreshing = false
                }
                NetworkState.Status.FAILED -> {
                    isLoading = false
                    // A failure marks the list as complete, so scrolling stops retrying until a
                    // refresh or a sort change clears the flag.
                    hasLoadedAllItems = true
                    if (swipeRefreshLayoutAndy.isRefreshing)
                        swipeRefreshLayoutAndy.isRefreshing = false
                }
                NetworkState.Status.NO_MORE_DATA -> {
                    hasLoadedAllItems = true
                    if (swipeRefreshLayoutAndy.isRefreshing)
                        swipeRefreshLayoutAndy.isRefreshing = false
                }
                else -> isLoading = false
            }
        })
        anyViewModel.itemlistAny.observe(viewLifecycleOwner, Observer {

            /*When the list is updated, I add the new items to the adapter*/
            if (it === null)
                return@Observer
            // A zero offset means this result comes from the first load, a refresh or a sort
            // change, so the skeleton is hidden and the old rows are removed before the new ones
            // are added.
            if (call == 0) {
                hasLoadedAllItems = false
                skeletonScreen.hide()
                adapter.clearData()
                swipeRefreshLayoutAndy.isRefreshing = false
                adapter.notifyDataSetChanged()
            }

            adapter.addList(it!!)

        })
        // The first fetch is started only after both observers are attached, with call set to
        // zero, so its result replaces the skeleton contents.
        call = 0

        fetchMoreData(0)
    }

}

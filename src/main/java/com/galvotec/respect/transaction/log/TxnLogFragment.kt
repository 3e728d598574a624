/*
 * Shows a paged list of top-up transaction logs and opens a detail bottom sheet when a row is
 * tapped. onActivityCreated gets the view model, wires the adapter, scroll listener and observers,
 * then requests the first page at offset 0. The view model's currentState sets the isLoading and
 * hasLoadedAllItems flags that the scroll listener reads, while each logList emission appends
 * rows. Swipe-to-refresh clears the adapter, resets the end flag and starts over from offset 0.
 */
package com.galvotec.respect.transaction.log

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.galvotec.respect.R
import com.galvotec.respect.bottomSheet.listItem.MyBottomSheetConfirmDialog
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.primaryFeatureFeed.Binder
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.transaction.TopUpViewModel
import com.galvotec.respect.utils.Log
import com.galvotec.respect.utils.PaginationScrollListener
import javax.inject.Inject
import org.json.JSONObject

class TxnLogFragment : BaseFragment() {

    var isLoading: Boolean = false
    /**
     * Set on NO_MORE_DATA or FAILED, and cleared only by swipe-to-refresh.
     */
    var hasLoadedAllItems: Boolean = false
    lateinit var viewModel: TopUpViewModel
    lateinit var userListAdapter: TxnAdapter

    @Inject
    lateinit var binder: Binder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_txn_log_layout, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(TopUpViewModel::class.java)
        // Runs before makeInitialCall so that userListAdapter and the observers exist when results
        // come back.
        adapterAndSwipeListener()
        makeInitialCall()
    }

    private fun adapterAndSwipeListener() {
        val llm = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvUserList).layoutManager = llm
        userListAdapter = TxnAdapter(binder)
        requireView().findViewById<RecyclerView>(R.id.rvUserList).adapter = userListAdapter
        requireView().findViewById<RecyclerView>(R.id.rvUserList).addOnScrollListener(object: PaginationScrollListener(llm) {
            override fun loadMoreItems() {
                if (hasLoadedAllItems) {
                    Log.d(javaClass, "++++ Return Rinkiya k papa he he hasdele")
                    return
                }
                // itemCount minus 1 drops the footer row, so the offset equals the number of
                // loaded logs: 20 rows give itemCount 21 and offset 20.
                viewModel.fetchTopUpLog(userListAdapter.itemCount - 1)
            }

            override fun isLastPage() = hasLoadedAllItems

            override fun isLoading() = this@TxnLogFragment.isLoading

            override fun updateFabState(type: Int, show: Boolean) {
            }
        })

        viewModel.currentState.observe(viewLifecycleOwner, Observer {
            Log.d(javaClass, "Status: ${it.msg}")
            // Every state goes to the adapter footer first, then updates the flags. NO_MORE_DATA
            // leaves isLoading unchanged, and FAILED stops paging until a refresh.
            userListAdapter.setState(it)
            when(it.status) {
                NetworkState.Status.RUNNING -> isLoading = true
                NetworkState.Status.NO_MORE_DATA ->  hasLoadedAllItems = true
                NetworkState.Status.SUCCESS -> isLoading = false
                NetworkState.Status.FAILED -> {
                    isLoading = false
                    hasLoadedAllItems = true
                }
                else -> isLoading = false
            }
        })

        viewModel.logList.observe(viewLifecycleOwner, Observer {
            Log.d(javaClass, "Fetched Success: ${it.size}")
            // Each emitted list is appended after the current rows rather than replacing them.
            userListAdapter.addDataIdsRange(it)
        })

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener {
            // clearData posts RUNNING and empties the rows. The refresh indicator is hidden at
            // once rather than when the new fetch finishes.
            userListAdapter.clearData()
            hasLoadedAllItems = false
            makeInitialCall()
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
        }

        userListAdapter.setTxnClickInteface(object : TxnAdapter.TxnLogClickInterface{
            override fun onClick(txtLog: TxnLog) {
                showBottomSheet(txtLog)
            }
        })
    }

    fun showBottomSheet(txnLog: TxnLog) {
        val gson = Gson()
        // Gson omits null fields by default, so the JSONObject carries keys only for fields that
        // are set.
        val json = gson.toJson(txnLog)

        val jsonObject = JSONObject(json)
        val list: ArrayList<String> = ArrayList()
        list.add("remark")
        // True only when status is Refund in any letter case; a null status gives false.
        val showFooterButtom = txnLog.status.equals("Refund", true)
        val fragment = MyBottomSheetConfirmDialog.newInstance(jsonObject,  true,"Topup Transaction", txnLog.remark, "Refund",list)

        fragment.setMyButtonSheetInterface(object :MyBottomSheetConfirmDialog.MyButtomSheetInterface{
            override fun onConfirm() {

            }
        })
        // activity!! throws if the fragment is no longer attached to an activity.
        fragment.show(activity!!.supportFragmentManager, "txnDetails")

    }

    private fun makeInitialCall() {
        viewModel.fetchTopUpLog(0)
    }
}

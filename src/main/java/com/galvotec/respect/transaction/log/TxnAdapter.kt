/*
 * Feeds a RecyclerView with transaction log rows followed by one network-state footer row that is
 * always last. The fragment appends pages through addDataIdsRange, resets the list through
 * clearData and pushes load status through setState. Status travels through stateMutableLivedata,
 * which each bound footer holder observes. Row taps go back through the optional
 * TxnLogClickInterface.
 */
package com.galvotec.respect.transaction.log

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.galvotec.respect.R
import com.galvotec.respect.primaryFeatureFeed.Binder
import com.galvotec.respect.primaryFeatureFeed.LifeCycleRecyclerAdapter
import com.galvotec.respect.primaryFeatureFeed.LifeCycleViewHolder
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.primaryFeatureFeed.list.NetworkStateItemViewHolder
import com.galvotec.respect.utils.Log

class TxnAdapter constructor(val binder: Binder) :
    LifeCycleRecyclerAdapter<LifeCycleViewHolder>() {

    var txtClickInterface: TxnLogClickInterface? = null
    internal val TYPE_ITEM = 1
    private val TYPE_HEADER = 2
    var itemList: ArrayList<TxnLog> = ArrayList()
    /**
     * Starts as RUNNING so the footer shows progress before any status arrives. postValue delivers
     * later on the main thread, and if several posts land before then, only the last is seen.
     */
    var stateMutableLivedata: MutableLiveData<NetworkState> = MutableLiveData<NetworkState>().apply {
        postValue(NetworkState(NetworkState.Status.RUNNING, "RUNNING STATE"))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifeCycleViewHolder {
        val holder : LifeCycleViewHolder
        when(viewType) {
            TYPE_ITEM -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.single_item_txn_log, parent, false)
                holder = LogViewHolder(view)
            }
            // TYPE_PROGRESS is 0 and is returned only for the last position by getItemViewType;
            // any other type throws.
            TYPE_PROGRESS -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.network_state_layout, parent, false)
                holder = NetworkStateItemViewHolder(view)
            }
            else -> {
                throw IllegalArgumentException("Invalid vietype $viewType")
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: LifeCycleViewHolder, position: Int) {


        Log.d(javaClass, "BIND LAYOUT: $position")
        if (holder is NetworkStateItemViewHolder) {

            // Each bind replaces the holder's observer, tied to its own lifecycle, so the footer
            // follows every later setState or clearData post.
            stateMutableLivedata.removeObservers(holder)
            stateMutableLivedata.observe(holder, Observer {
                Log.d(javaClass, "Observed: ${it.status.name}")
                holder.bindView(it.status.name, it.msg)
            })
            return
        }
        if (holder is LogViewHolder) {
            // Positions below itemList.size are log rows, so this index is in range.
            holder.bindTo(itemList[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 logs itemCount is 4, so position 3 is the footer and positions 0 to 2 are rows.
        return if (position == itemCount - 1) {
            TYPE_PROGRESS
        } else {
            TYPE_ITEM
        }
    }

    // One extra row at the end for the network state footer
    override fun getItemCount(): Int {
        return itemList.size + 1
    }

    /**
     * Posts RUNNING for the footer, then empties the list, which leaves itemCount at 1 so only the
     * footer remains.
     */
    fun clearData() {
        stateMutableLivedata.postValue(
            NetworkState(
                NetworkState.Status.RUNNING,
                "Loading HoroscopeData.."
            )
        )

        itemList.clear()
        notifyDataSetChanged()
    }

    fun addDataIdsRange(datas: List<TxnLog>) {
        itemList.addAll(datas)
        // The start index is the old size. With 10 rows and 5 added, size becomes 15 and positions
        // 10 to 14 are inserted, which pushes the footer from 10 to 15.
        notifyItemRangeInserted(itemList.size - datas.size, datas.size)
    }



    private val TYPE_PROGRESS = 0

    fun setState(status: NetworkState) {
        // Posting means this can be called from any thread; the footer picks the value up through
        // its observer.
        stateMutableLivedata.postValue(status)
    }

    inner class LogViewHolder(itemView: View) : LifeCycleViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // Checking the view type lets a tap pass a log only when the position maps to a
                // row. Nothing happens while txtClickInterface is null.
                if (getItemViewType(adapterPosition) == TYPE_ITEM) {
                    txtClickInterface?.onClick(itemList[adapterPosition])
                }
            }
        }

        fun bindTo(txn: TxnLog) {
            binder.bindToTxnLog(itemView, txn)
        }
    }

    interface TxnLogClickInterface {
        fun onClick(txtLog: TxnLog)
    }

    fun setTxnClickInteface(clickInterface: TxnLogClickInterface) {
        txtClickInterface = clickInterface
    }
}

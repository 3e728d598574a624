/*
 * Paged RecyclerView adapter that lists transactions and can add one trailing row for the network
 * state. PagedListAdapter supplies the pages and diffs them with DiffCallback. setNetworkState
 * decides whether the trailing row exists, and getItemCount, getItemViewType and onBindViewHolder
 * all depend on that one networkState field. A tap on a row is passed to the contract with that
 * row's Transaction, which may be null.
 */
package com.galvotec.respect.transaction.history

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galvotec.respect.R
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.primaryFeatureFeed.list.NetworkStateItemViewHolder
import com.galvotec.respect.utils.DateAndTimeUtils
import com.galvotec.respect.utils.setSafeOnClickListener
import java.util.Locale

class TransactionHistoryAdapter(private val context: Context?,
                                internal val contract: TransactionHistoryAdapterContract) :
    PagedListAdapter<Transaction, RecyclerView.ViewHolder>(DiffCallback()) {


    private val TYPE_PROGRESS = 1
    private var TYPE_ITEM = 0

    private var networkState: NetworkState? = null

    private class DiffCallback : DiffUtil.ItemCallback<Transaction>() {
        /**
         * Rows count as the same item when their _id values are equal; data-class equality over
         * all nine fields decides whether the row must be rebound.
         */
        override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction): Boolean = oldItem._id == newItem._id

        override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction): Boolean = oldItem == newItem

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (viewType == TYPE_ITEM) {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_transaction_history, parent, false)
        TransactionItemViewHolder(view)
    } else if (viewType == TYPE_PROGRESS) {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.network_state_layout, parent, false)
        NetworkStateItemViewHolder(view)
    } else {
        throw IllegalArgumentException("Invalid view type: $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NetworkStateItemViewHolder) {
            holder.bindView(networkState?.status?.name.toString(), networkState?.msg)
        } else if (holder is TransactionItemViewHolder) {
            holder.bind(getItem(position))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The trailing row, when present, is always the last position, just after the paged items.
        return if (hasExtraRow() && position == itemCount - 1) {
            TYPE_PROGRESS
        } else {
            TYPE_ITEM
        }
    }

    /**
     * A trailing row exists only while a state is set and its status is not SUCCESS.
     */
    private fun hasExtraRow(): Boolean = networkState != null && networkState!!.status != NetworkState.Status.SUCCESS

    /**
     * With 10 loaded items and a non-success state, the count is 11, and position 10 is the
     * progress row.
     */
    override fun getItemCount(): Int = super.getItemCount() + if (hasExtraRow()) 1 else 0

    fun setNetworkState(newNetworkState: NetworkState) {
        val previousState = this.networkState
        // The old row flag must be read before the field is replaced, since hasExtraRow reads the
        // current field.
        val previousExtraRow = hasExtraRow()
        this.networkState = newNetworkState
        val newExtraRow = hasExtraRow()
        if (previousExtraRow != newExtraRow) {
            if (previousExtraRow) {
                // super.getItemCount() is the index just after the last paged item, which is where
                // the trailing row sits. For example, with 10 items, changing from a loading state
                // to SUCCESS removes position 10.
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (newExtraRow && previousState != newNetworkState) {
            // The row stays but its state differs, so only that last position is rebound. The
            // check uses NetworkState's equals.
            notifyItemChanged(itemCount - 1)
        }
    }

    inner class TransactionItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The item may be null for a not-yet-loaded placeholder, so each field falls back to an
         * empty string.
         */
        fun bind(transaction: Transaction?) {

            val type = transaction?.type ?: ""
            val paymentProvider = transaction?.paymentProvider ?: ""

            // The type is upper-cased in the default locale. For example, type "wallet" with
            // provider "card" reads "Paid for WALLET via card".
            view.findViewById<TextView>(R.id.tv_transaction_type_provider).text = ("Paid for ${type.toUpperCase(
                Locale.getDefault()
            )} via $paymentProvider")

            transaction?.createdAt?.let {
                try {
                    val date = DateAndTimeUtils.serverLongTimeToDisplayLocal(it.toLong())
                    // The plain date is set first, so it stays visible if getElapsedTime throws.
                    // Otherwise the next assignment replaces it with "date - elapsed".
                    view.findViewById<TextView>(R.id.tv_transaction_date).text = date
                    val elapsedTime = DateAndTimeUtils.getElapsedTime(it.toLong())

                    view.findViewById<TextView>(R.id.tv_transaction_date).text =
                        "$date - $elapsedTime"

                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.d(this::class.java.simpleName, e.message.toString())
                    Log.i(this::class.java.simpleName, e.message.toString())
                    Log.e(this::class.java.simpleName, e.message.toString(), e)
                }
            }

            val currency = transaction?.currency ?: ""
            val amount = transaction?.amount ?: ""

            view.findViewById<TextView>(R.id.tv_transaction_amount).text =
                "$currency $amount"

            view.setSafeOnClickListener {
                // The transaction captured at bind time is passed on, and it is null for a
                // placeholder row.
                contract.onTransactionHistoryClicked(transaction)

            }

        }
    }

    /**
     * Implemented by the screen that hosts the list, to handle taps on transaction rows.
     */
    interface TransactionHistoryAdapterContract {
        fun onTransactionHistoryClicked(transaction: Transaction?)
    }

}

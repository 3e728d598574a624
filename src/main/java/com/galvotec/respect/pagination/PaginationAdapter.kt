/*
 * Shows a paged list in a RecyclerView with one extra row at the end for loading state.
 * setNetworkState stores the latest NetworkState and notifies the RecyclerView when that row is
 * inserted, removed or changed. getItemCount and getItemViewType count the row whenever a state is
 * set and is not SUCCESS.
 */
package com.galvotec.respect.pagination

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galvotec.respect.R
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.primaryFeatureFeed.list.NetworkStateItemViewHolder

abstract class PaginationAdapter<D>(
    itemCallback : DiffUtil.ItemCallback<D>
) : PagedListAdapter<D, RecyclerView.ViewHolder>(itemCallback) {

    protected abstract val TYPE_ITEM : Int
    protected abstract val TYPE_PROGRESS : Int

    private var networkState : NetworkState? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only TYPE_PROGRESS is inflated here; any other view type throws
        // IllegalArgumentException.
        return when(viewType) {
            TYPE_PROGRESS -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.network_state_layout, parent, false)
                NetworkStateItemViewHolder(view)
            }
            else -> throw IllegalArgumentException("Invalid view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is NetworkStateItemViewHolder) {
            // This row exists only while networkState is non-null; a null status would reach
            // bindView as the text "null".
            holder.bindView(networkState?.status?.name.toString(), networkState?.msg)
        }
        else {
            bind(holder, getItem(position))
        }
    }

    /**
     * Example: 20 data items plus the row give an itemCount of 21, and position 20 is
     * TYPE_PROGRESS.
     */
    override fun getItemViewType(position: Int): Int = if(hasExtraRow() && position == itemCount - 1) TYPE_PROGRESS else TYPE_ITEM

    override fun getItemCount(): Int = super.getItemCount() + if(hasExtraRow()) 1 else 0

    private fun hasExtraRow() : Boolean = networkState != null && networkState?.status != NetworkState.Status.SUCCESS

    fun setNetworkState(newNetworkState : NetworkState) {
        val previousNetworkState    = networkState
        val hadExtraRow             = hasExtraRow()
        networkState                = newNetworkState
        val hasExtraRow             = hasExtraRow()

        // super.getItemCount() counts data items only, so it is the row's index. With 20 items,
        // null to RUNNING inserts at 20, and RUNNING to SUCCESS removes at 20.
        if(hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if(hasExtraRow && previousNetworkState != newNetworkState) {
            notifyItemChanged(itemCount - 1)
        }
        Log.i(this::class.java.canonicalName, "previousNetworkState: ${previousNetworkState?.status}")
        Log.i(this::class.java.canonicalName, "newNetworkState: ${newNetworkState.status}")
    }

    private fun bind(holder : RecyclerView.ViewHolder, data : D?) {
        Log.i(holder::class.java.canonicalName, "bind() data: $data")
    }
}

/*
 * Feeds the like list as a paged RecyclerView adapter. Each From row is rendered through the
 * injected binder, and one extra footer row showing the latest network state is appended whenever
 * that state exists and is not SUCCESS. The activity pushes states in through setNetworkState,
 * which compares whether the footer was present before and after the change and sends the matching
 * insert, remove or change notification. Paged items are matched by _id and compared by equality.
 * Row clicks go to the contract, and the follow button also flips the item's local follow flag and
 * rebinds the row at once.
 */
package com.galvotec.respect.primaryFeatureFeed.likes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galvotec.respect.R
import com.galvotec.respect.primaryFeatureFeed.Binder
import com.galvotec.respect.primaryFeatureFeed.From
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.primaryFeatureFeed.list.NetworkStateItemViewHolder
import com.galvotec.ui.AppTextView

class LikePagedListAdapter(
    private val context: Context,
    private val binder: Binder,
    private val userSessionId: String,
    private val contract: LikePagedListAdapterContract
) : PagedListAdapter<From, RecyclerView.ViewHolder>(
    LikeDiffCallback()
) {

    /**
     * Null means no state has been received yet, so no footer row is shown.
     */
    private var networkState: NetworkState? = null
    /**
     * View type ids. getItemViewType returns TYPE_PROGRESS only for the footer position.
     */
    private var TYPE_ITEM = 0
    private val TYPE_PROGRESS = 1

    /**
     * Any view type other than the two ids throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.like_list_layout,
                        parent, false)

                LikeItemViewHolder(view)
            }
            TYPE_PROGRESS -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.network_state_layout, parent, false)

                NetworkStateItemViewHolder(view)
            }

            else -> throw IllegalArgumentException("Invalid view type: $viewType")
        }
    }

    /**
     * getItem can return null for placeholders, and that null goes straight to the binder. The
     * footer row binds the status name and message of the current state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LikeItemViewHolder -> holder.bind(getItem(position))
            is NetworkStateItemViewHolder -> holder.bindView(
                networkState?.status?.name.toString(),
                networkState?.msg
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The footer is always the last position. For example, 20 loaded items plus a RUNNING
        // state give itemCount 21, and position 20 is the progress row.
        return if (hasExtraRow() && position == itemCount - 1) TYPE_PROGRESS
        else TYPE_ITEM
    }

    override fun getItemCount(): Int {
        return super.getItemCount() + (if (hasExtraRow()) 1 else 0)
    }

    /**
     * True for any non-null state whose status is not SUCCESS.
     */
    private fun hasExtraRow(): Boolean {
        return networkState != null && networkState?.status != NetworkState.Status.SUCCESS
    }

    /**
     * super.getItemCount() is the item count without the footer, which is the footer's index. From
     * RUNNING to SUCCESS with 20 items, notifyItemRemoved(20) fires. From null to RUNNING,
     * notifyItemInserted(20) fires. Between two different non-SUCCESS states, the footer at
     * itemCount - 1 is refreshed, using NetworkState equality for the comparison.
     */
    fun setNetworkState(newNetworkState: NetworkState) {
        val previousState = this.networkState
        val hadExtraRow: Boolean = hasExtraRow()
        this.networkState = newNetworkState
        val hasExtraRow: Boolean = hasExtraRow()
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) notifyItemRemoved(super.getItemCount())
            else notifyItemInserted(super.getItemCount())
        } else if (hasExtraRow && previousState != newNetworkState) notifyItemChanged(itemCount - 1)
    }

    private class LikeDiffCallback : DiffUtil.ItemCallback<From>() {

        /**
         * A matching _id marks the same row, so a changed row is updated in place rather than
         * removed and inserted.
         */
        override fun areItemsTheSame(oldItem: From, newItem: From): Boolean =
            oldItem._id == newItem._id

        override fun areContentsTheSame(oldItem: From, newItem: From): Boolean =
            oldItem == newItem
    }

    /**
     * Inner so it can reach binder, userSessionId and contract.
     */
    inner class LikeItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(like: From?) {
            // Each bind sets new click listeners, replacing those from the row's previous item
            // when the view is recycled.
            binder.bindUser(itemView, like, userSessionId)

            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    contract.onProfileClick(like)
                }
            })

            itemView.findViewById<AppTextView>(R.id.txtAction)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        contract.onFollowUnFollowClick(like)
                        like?.apply {
                            // null becomes false, false becomes true, and true becomes false.
                            iAmFollowing = iAmFollowing == false
                        }
                        // Rebinding redraws the row with the flipped flag without waiting for the
                        // paged list to change. The contract was called before the flip, so it
                        // received the item while it still held its pre-click flag.
                        bind(like)
                    }
                })
        }
    }

    /**
     * Implemented by LikeListActivity, and the items it receives may be null.
     */
    interface LikePagedListAdapterContract {
        fun onProfileClick(from: From?)
        fun onFollowUnFollowClick(from: From?)
    }
}

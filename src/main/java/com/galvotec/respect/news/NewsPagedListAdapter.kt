/*
 * Feeds paged News items into a RecyclerView. Position 0 uses the head layout and the other items
 * use the regular news layout. One trailing status row is appended while the network state is
 * anything other than SUCCESS. Callers pass each new state to setNetworkState, which inserts,
 * removes or refreshes that row; getItemCount and getItemViewType both rely on the same
 * hasExtraRow check. Bound rows forward taps on the whole item and on the provider/date strip to
 * the contract.
 */
package com.galvotec.respect.news

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.galvotec.respect.R
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.primaryFeatureFeed.list.NetworkStateItemViewHolder
import com.galvotec.respect.utils.DateAndTimeUtils
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.ui.AppTextView

class NewsPagedListAdapter(
        private val context: Context?,
        private val imageUtils: ImageUtils,
        val contract: NewsPagedListAdapterContract
) : PagedListAdapter<News, RecyclerView.ViewHolder>(
        NewsDiffCallback()
) {
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder, which throws
     * for any other value.
     */
    private val TYPE_ITEM = 1
    private var TYPE_ITEM_HEAD = 0
    private val TYPE_PROGRESS = 2

    /**
     * Null means no state has been reported yet, and in that case no trailing row is shown.
     */
    private var networkState: NetworkState? = null

    interface NewsPagedListAdapterContract {
        fun onNewsClicked(news: News?)
        fun onProviderClicked(provider: Provider?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        if (viewType == TYPE_ITEM_HEAD) {
            val viewItem = LayoutInflater.from(parent.context).inflate(R.layout.item_news_head, parent, false)
            viewHolder = NewsItemViewHolder(viewItem)
        } else if (viewType == TYPE_ITEM) {
            val viewItem = LayoutInflater.from(parent.context).inflate(R.layout.item_news, parent, false)
            viewHolder = NewsItemViewHolder(viewItem)
        } else if (viewType == TYPE_PROGRESS) {
            val viewItem = LayoutInflater.from(parent.context)
                    .inflate(R.layout.network_state_layout, parent, false)
            viewHolder = NetworkStateItemViewHolder(viewItem)
        } else {
            throw IllegalArgumentException("Invalid view type: $viewType")
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NetworkStateItemViewHolder) {
            // This holder is only created for the trailing row, which exists only while
            // hasExtraRow is true.
            holder.bindView(networkState?.status?.name.toString(), networkState?.msg)
        } else if (holder is NewsItemViewHolder) {
            // getItem can return null for a not-yet-loaded placeholder, and bind accepts a null
            // item.
            holder.bind(getItem(position))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The status check comes first, so with 10 items and a LOADING state itemCount is 11 and
        // position 10 is TYPE_PROGRESS; position 0 is the head and positions 1 to 9 are regular.
        // With an empty list, position 0 is the status row.
        return if (hasExtraRow() && position == itemCount - 1)
            TYPE_PROGRESS
        else (if (position == 0)
            TYPE_ITEM_HEAD
        else
            TYPE_ITEM)
    }

    override fun getItemCount(): Int {
        return super.getItemCount() + if (hasExtraRow()) 1 else 0
    }

    // An extra progress/error row is shown while the network state is not SUCCESS
    private fun hasExtraRow(): Boolean {
        return networkState != null && networkState?.status != NetworkState.Status.SUCCESS
    }

    fun setNetworkState(newNetworkState: NetworkState) {
        val previousState = this.networkState
        val hadExtraRow = hasExtraRow()
        this.networkState = newNetworkState
        val hasExtraRow = hasExtraRow()
        // The trailing row always sits just after the paged items, so super.getItemCount() is its
        // index; for example, with 10 items it is added or removed at 10.
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (hasExtraRow && previousState != newNetworkState) {
            notifyItemChanged(itemCount - 1)
        }
    }

    private class NewsDiffCallback : DiffUtil.ItemCallback<News>() {
        override fun areItemsTheSame(oldItem: News, newItem: News): Boolean {
            // Rows are matched by _id, so DiffUtil can tell an updated item from a new one;
            // contents are then compared with News equality.
            return oldItem._id == newItem._id
        }

        override fun areContentsTheSame(oldItem: News, newItem: News): Boolean {
            return oldItem == newItem
        }

    }

    inner class NewsItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(news: News?) {
            news?.title?.let { view.findViewById<AppTextView>(R.id.tv_news_title).text = it }
            news?.excerpt?.let { view.findViewById<AppTextView>(R.id.tv_news_excerpt).text = it }
            news?.provider?.logo?.small?.uri?.let {
                imageUtils.loadImageCover(view.findViewById<SimpleDraweeView>(R.id.sdv_provider),
                        Uri.parse(it)
                )
            }
            // Joins the provider name and the relative age of postedOn, converted to Long, with a
            // separator.
            val providerNameAndDate =
                    "${news?.provider?.name}・${DateAndTimeUtils.formatDateInAgo(news?.postedOn?.toLong())}"
            view.findViewById<AppTextView>(R.id.tv_news_provider_and_date).text = providerNameAndDate


            news?.heroImage?.medium?.uri?.let {
                imageUtils.loadImageCover(view.findViewById<SimpleDraweeView>(R.id.sdv_news_image),
                        Uri.parse(it)
                )
            }
            // Listeners are set again on each bind so they capture the item currently shown in
            // this recycled view.
            view.setOnClickListener { contract.onNewsClicked(news) }
            view.findViewById<LinearLayout>(R.id.lnr_provider_and_date).setOnClickListener {
                contract.onProviderClicked(news?.provider)
            }
        }
    }
}

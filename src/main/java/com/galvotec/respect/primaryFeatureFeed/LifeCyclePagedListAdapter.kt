/*
 * Base for paged list adapters whose holders are LifeCycleViewHolder. It forwards RecyclerView's
 * attach and detach events to each holder's onAttached and onDetached, after the framework's own
 * handling.
 */
package com.galvotec.respect.primaryFeatureFeed

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil

abstract class LifeCyclePagedListAdapter<T, VH : LifeCycleViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) : PagedListAdapter<T, VH>(diffCallback) {

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        holder.onAttached()
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetached()
    }
}

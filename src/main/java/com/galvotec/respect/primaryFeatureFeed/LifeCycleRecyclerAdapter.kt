/*
 * Base for plain RecyclerView adapters that calls each LifeCycleViewHolder's onAttached and
 * onDetached after the standard attach and detach handling.
 */
package com.galvotec.respect.primaryFeatureFeed

import androidx.recyclerview.widget.RecyclerView

abstract class LifeCycleRecyclerAdapter<VH : LifeCycleViewHolder> : RecyclerView.Adapter<VH>() {

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        holder.onAttached()
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetached()
    }
}

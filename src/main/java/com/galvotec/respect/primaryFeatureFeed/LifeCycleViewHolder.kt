/*
 * A RecyclerView row that is its own LifecycleOwner, so observers can be scoped to one row while
 * the adapter reports its attach and detach.
 */
package com.galvotec.respect.primaryFeatureFeed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView

abstract class LifeCycleViewHolder(itemView: View): RecyclerView.ViewHolder(itemView),LifecycleOwner {
    var lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Moves the registry to STARTED; it is never created or destroyed here, so observers see only
     * start and stop.
     */
    fun onAttached(){
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    fun onDetached(){
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }
    override fun getLifecycle(): Lifecycle =lifecycleRegistry

}

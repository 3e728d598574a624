/*
 * Flips the follow state on the header's tempFrom user, and the view model's stored user value is
 * then posted the changed user. The click is then reported to the callback, and all of this runs
 * only when the callback exists.
 */
package com.galvotec.respect.general

import android.view.View

class HeaderFollowClick(
    private val holder: GenericAnyAdapter.HeaderItemViewHolder
) : (View) -> Unit {

    override operator fun invoke(clicked: View) {
        if (holder.adapter.imgClickInterface != null) {
            holder.tempFrom?.also {
                // A null iAmFollowing counts as false, so the first toggle sets it to true.
                it.iAmFollowing = !(it.iAmFollowing == true)
            }
            holder.adapter.listViewModel?.also { vm ->
                vm.getStoredUser(holder.tempFrom!!._id!!)?.postValue(holder.tempFrom)
            }

            holder.adapter.imgClickInterface?.onFollowUnFollowClick(holder.tempFrom)
        }
    }
}

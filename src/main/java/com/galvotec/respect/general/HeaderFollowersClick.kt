/*
 * Opens the follower list for the header's profile. The id is chosen by myProfile: tempProfile's
 * id on the user's own profile, and tempFrom's id otherwise.
 */
package com.galvotec.respect.general

import android.util.Log
import android.view.View

class HeaderFollowersClick(
    private val holder: GenericAnyAdapter.HeaderItemViewHolder
) : (View) -> Unit {

    override operator fun invoke(clicked: View) {
        Log.d("Status1010", "Status1010 clicked Followers")
        // The !! operators throw when the chosen object or its _id is null, so the matching holder
        // field must be set before a click.
        if (holder.adapter.myProfile) {
            holder.adapter.appInterface.onDisplayList(
                holder.tempProfile!!._id!!,
                "type_follower_list"
            )
        } else {
            holder.adapter.appInterface.onDisplayList(
                holder.tempFrom!!._id!!,
                "type_follower_list"
            )
        }
    }
}

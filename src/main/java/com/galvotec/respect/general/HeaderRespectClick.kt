/*
 * Opens the respect list: tempProfile's id is used when myProfile is true, and tempFrom's id
 * otherwise. Either one throws through !! when it is null.
 */
package com.galvotec.respect.general

import android.view.View

class HeaderRespectClick(
    private val holder: GenericAnyAdapter.HeaderItemViewHolder
) : (View) -> Unit {

    override operator fun invoke(clicked: View) {

        if (holder.adapter.myProfile) {
            holder.adapter.appInterface.onDisplayList(
                holder.tempProfile!!._id!!,
                "type_respect_list"
            )
        } else {
            holder.adapter.appInterface.onDisplayList(
                holder.tempFrom!!._id!!,
                "type_respect_list"
            )
        }
    }
}

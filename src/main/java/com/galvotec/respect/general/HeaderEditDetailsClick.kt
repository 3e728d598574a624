/*
 * Passes the header holder's tempProfile to the edit-details callback, and does nothing when that
 * callback is null.
 */
package com.galvotec.respect.general

import android.view.View

class HeaderEditDetailsClick(
    private val holder: GenericAnyAdapter.HeaderItemViewHolder
) : (View) -> Unit {

    override operator fun invoke(clicked: View) {
        holder.adapter.imgClickInterface?.onEditOtherDetails(
            holder.tempProfile
        )
    }
}

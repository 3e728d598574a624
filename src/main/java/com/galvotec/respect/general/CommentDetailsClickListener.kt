/*
 * On click, opens details for the comment at the holder's current adapter position, passing that
 * same item twice under the "__typeComment" tag.
 */
package com.galvotec.respect.general

import android.view.View

class CommentDetailsClickListener(private val holder: GenericAnyAdapter.CommentViewHolder) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        holder.adapter.appInterface.onDetails(
            holder.adapter.getItem(holder.adapterPosition),
            holder.adapterPosition,
            "__typeComment",
            holder.adapter.getItem(holder.adapterPosition)
        )
    }
}

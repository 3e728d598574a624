/*
 * On click, sends a like or unlike for the comment at the holder's current position, tagged
 * "__typeComment", with no position or item.
 */
package com.galvotec.respect.general

import android.view.View

class CommentLikeClickListener(private val holder: GenericAnyAdapter.CommentViewHolder) : Function1<View, Unit> {
    override fun invoke(it: View) {
        holder.adapter.appInterface.onLikeUnLikeItem(
            holder.adapter.getItem(holder.adapterPosition),
            null,
            "__typeComment",
            null
        )
    }
}

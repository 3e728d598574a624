/*
 * On click, asks appInterface to show the like list for the comment at the holder's current
 * position.
 */
package com.galvotec.respect.general

import android.view.View

class CommentLikeListClickListener(private val holder: GenericAnyAdapter.CommentViewHolder) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        holder.adapter.appInterface.onDisplayList(holder.adapter.getItem(holder.adapterPosition),"type_comment_like_list")
    }
}

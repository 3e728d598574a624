/*
 * On click, opens the author's profile from the holder's tempBean, not from the adapter list.
 */
package com.galvotec.respect.general

import android.view.View

class CommentProfileClickListener(private val holder: GenericAnyAdapter.CommentViewHolder) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        // Nothing happens when tempBean or its author is null, but a null author id throws.
        holder.tempBean?.from?.let { from ->
            holder.adapter.appInterface.onUserProfile(from._id ?: throw NullPointerException(), from)
        }
    }
}

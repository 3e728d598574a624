/*
 * On click, opens the profile of the holder's tempFeed author, passing the author's id and the
 * author object.
 */
package com.galvotec.respect.general

import android.view.View
import com.galvotec.respect.utils.Log

class FeedProfileClickListener(private val holder: GenericAnyAdapter.FeedHeaderViewHolder) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        // The name is logged before any null check, so this line runs on every click, even without
        // an author.
        Log.d(holder.javaClass, " OnCLickImageProfile ${holder.tempFeed?.from?.name}")
        holder.tempFeed?.from?.let {
            it._id?.let {
                holder.adapter.appInterface.onUserProfile(
                    it,
                    holder.tempFeed?.from
                )
            }
        }
    }
}

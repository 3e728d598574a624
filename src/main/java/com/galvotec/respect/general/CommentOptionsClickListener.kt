/*
 * Builds and shows a popup menu of comment actions, anchored on the row's lnrReport view. Items
 * depend on the viewer: the comment's author may get Edit, anyone else gets Report Comment, and
 * the author or the feed owner also gets Delete and Hide. The click handler dispatches on ids 1 to
 * 4, opening a report screen or sending delete, edit and hide requests to the adapter's
 * appInterface.
 */
package com.galvotec.respect.general

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import android.widget.PopupMenu
import com.galvotec.respect.R
import com.galvotec.respect.primaryFeatureFeed.commet.CommentsBean
import com.galvotec.respect.webviewFragment.OpenFragmentOldActivity

class CommentOptionsClickListener(private val holder: GenericAnyAdapter.CommentViewHolder, private val commentsBean: CommentsBean?) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val context = holder.itemView.context
        val options: PopupMenu = PopupMenu(context, holder.itemView.findViewById<AppCompatImageView>(R.id.lnrReport))
        options.inflate(R.menu.popup_comment)
        // The author check compares the comment's from._id with the adapter's myId, ignoring case.
        if (commentsBean?.from?._id.equals(holder.adapter.myId, ignoreCase = true)) {
            // isEmpty is true when the comment has at least one photo, so Edit appears only for
            // comments without photos.
            val isEmpty = (commentsBean?.photo?.size ?: 0) > 0
            if (!isEmpty) {
                options.menu.add(0, 3, 3, "Edit")
            }
        } else {
            options.menu.add(0, 1, 1, "Report Comment")
        }
        // Delete and Hide are open to the comment's author and to the feed owner. The owner check is
        // case-sensitive.
        if (commentsBean?.from?._id.equals(holder.adapter.myId, ignoreCase = true) || holder.adapter.feedOwnerId.equals(holder.adapter.myId)) {
            options.menu.add(0, 2, 2, "Delete")
            options.menu.add(0, 4, 4, "Hide")
        }
        // The ids 1 to 4 match the ids passed to menu.add above. Returning true marks every click
        // as handled.
        options.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                1 -> {
                    //report the comment
                    OpenFragmentOldActivity.start(
                        holder.itemView.context,
                        holder.itemView.context.getString(R.string.report_comment),
                        "comment",
                        commentsBean?._id
                    )

                }
                2 -> {
                    try {
                        // The row leaves itemList and the adapter is notified before the delete
                        // request goes out. Any exception, including the one thrown for a null id,
                        // is caught and dropped, so the row can vanish without a delete call.
                        holder.adapter.itemList.removeAt(holder.adapterPosition)
                        holder.adapter.notifyItemRemoved(holder.adapterPosition)
                        holder.adapter.appInterface.delete(commentsBean?._id ?: throw NullPointerException(),"Comment")
                    } catch (e: java.lang.Exception) {
                    }
                }
                3 -> {
                    // A null comment id throws NullPointerException here, and this branch catches
                    // nothing.
                    holder.adapter.appInterface.edit(commentsBean?._id ?: throw NullPointerException(),"Comment",commentsBean!!.message)
                }
                4 -> {
                    // hide or unhide the comment
                    holder.adapter.appInterface.onLikeUnLikeItem(
                        commentsBean?._id ?: throw NullPointerException(),
                        holder.adapterPosition,
                        "type_comment_hide_unhide",
                        commentsBean
                    )
                }
            }
            return@setOnMenuItemClickListener true
        }
        options.show()
    }
}

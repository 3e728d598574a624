/*
 * Builds and shows a popup menu, anchored to the report icon of a feed header row, when that row
 * is clicked. The author id of the feed, as text, is compared with the adapter's myId ignoring
 * case. The owner gets Hide or Unhide, Edit and Delete, and anyone else gets only Report Feed.
 * Each picked entry goes to the adapter's appInterface or opens a report screen.
 */
package com.galvotec.respect.general

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.widget.AppCompatImageView
import com.galvotec.respect.R
import com.galvotec.respect.primaryFeatureFeed.Feed
import com.galvotec.respect.webviewFragment.OpenFragmentOldActivity

class FeedHeaderMenuClick(
    private val holder: GenericAnyAdapter.FeedHeaderViewHolder,
    private val feedBean: Feed
) : (View) -> Unit {

    override operator fun invoke(clicked: View) {
        val c = holder.itemView.context
        val menu = PopupMenu(c, holder.itemView.findViewById<AppCompatImageView>(R.id.lnrReport))
        menu.inflate(R.menu.popup_feed)
        // Item ids: 0 report, 1 hide/unhide, 2 delete, 3 edit
        if (feedBean.from?._id.toString().equals(holder.adapter.myId, ignoreCase = true)) {
            if (feedBean.isHidden == true) {
                menu.menu.add(0, 1, 1, "Unhide")
            } else {
                menu.menu.add(0, 1, 1, "Hide")
            }
            // Edit is added before Delete, but the order values put Delete (2) above Edit (3) in
            // the shown menu.
            menu.menu.add(0, 3, 3, "Edit")
            menu.menu.add(0, 2, 2, "Delete")
        } else {
            menu.menu.add(0, 0, 0, "Report Feed")
        }
        menu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    3 -> holder.adapter.appInterface.edit(
                        feedBean._id,
                        "Feed",
                        feedBean.message
                    )
                    0 -> {
                        val what = holder.itemView.context.getString(R.string.report_feed)
                        OpenFragmentOldActivity.start(c, what, "post", feedBean._id)
                    }
                    2 -> {
                        // When this row is the feed shown as the header, it stays in itemList and
                        // only the delete request is sent.
                        if (holder.type == holder.adapter.TYPE_FEED_AS_HEADER) {
                            holder.adapter.appInterface.delete(feedBean._id, "Feed")
                        } else {
                            // Other rows are taken out of the list, and the adapter is told, at
                            // the same position before the delete request goes out.
                            holder.adapter.itemList.removeAt(holder.adapterPosition)
                            holder.adapter.notifyItemRemoved(holder.adapterPosition)
                            holder.adapter.appInterface.delete(feedBean._id, "Feed")
                        }
                    }
                    1 -> holder.adapter.appInterface.onHideUnhideStatus(feedBean._id)
                }
                // Every click counts as handled, including ids that no branch matches.
                return true
            }
        })
        menu.show()
    }
}

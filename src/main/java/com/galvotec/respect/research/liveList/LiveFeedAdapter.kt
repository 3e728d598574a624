/*
 * Shows a list of feed posts in a RecyclerView, where each row is inflated from one layout and
 * held by an ArticleItemViewHolder. A holder's bind checks that the row's data is a Feed and
 * stamps the row with its adapter position on a random colour. It then attaches a per-post options
 * menu and hands the rest of the row to the Binder. Taps on the link area, the author's name and
 * the menu entries are forwarded to the AppInterface callback with the post's ids. The adapter is
 * also the RemoveItem callback given to each holder, and it calls itemList.removeItemAt with the
 * position.
 */
package com.galvotec.respect.research.liveList

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.galvotec.respect.R
import com.galvotec.respect.primaryFeatureFeed.AppInterface
import com.galvotec.respect.primaryFeatureFeed.AppListType
import com.galvotec.respect.primaryFeatureFeed.Binder
import com.galvotec.respect.primaryFeatureFeed.Feed
import com.galvotec.respect.webviewFragment.OpenFragmentOldActivity
import com.galvotec.ui.AppTextView
import java.util.Random

class LiveFeedAdapter(
    var clickInterface: AppInterface,
    val binder: Binder,
    val myId: String,
    val context: Context
) : RecyclerView.Adapter<LiveFeedAdapter.BaseVH>(), RemoveItem {


    /**
     * Holders receive this adapter as their RemoveItem, so a removal request by position goes
     * straight to itemList.
     */
    override fun onRemoveItem(position: Int) {
        itemList.removeItemAt(position)
    }

    /**
     * Backing list of rows, and its size drives getItemCount.
     */
    val itemList: ListLiveData<AppListType> = ListLiveData()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH {

        // viewType is ignored, so every row uses latest_feed_layout and an ArticleItemViewHolder
        // that gets this adapter as its RemoveItem.
        return ArticleItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.latest_feed_layout, parent, false),this
        )

    }

    override fun getItemCount(): Int {
        // Clamps the count at zero so RecyclerView is never given a negative size.
        return itemList.size.coerceAtLeast(0)
    }


    override fun onBindViewHolder(holder: BaseVH, position: Int) {
    }

    /**
     * Base holder for rows: subclasses fill the row from an AppListType in bind, and each holder
     * carries removeItem, a callback that removes a row by position.
     */
    abstract class BaseVH(
        itemView: View,val removeItem: RemoveItem
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        lateinit var actionData :AppListType
        abstract fun bind(item: AppListType)

        override fun onClick(v: View?) {
        }
    }


    inner class ArticleItemViewHolder(itemView: View,removeItem: RemoveItem) : BaseVH(itemView,removeItem),
        View.OnClickListener {

        /**
         * Post last passed to bind; the click listeners set in init read it, so bind must run
         * before either of them fires or the lateinit access throws.
         */
        lateinit var tempFeed: Feed

        override fun onClick(v: View?) {

        }
        /**
         * Listeners are attached once per holder and reused across rebinds, and they read tempFeed
         * at click time rather than capturing a feed.
         */
        init {
            itemView.setOnClickListener(this)

            itemView.findViewById<LinearLayout>(R.id.lnrLinkView).setOnClickListener {
                // Forwards only when the post has a link with a non-null url, and the first
                // argument is always an empty string.
                tempFeed.link?.url?.let { it1 ->
                    clickInterface.onLinkClicked(
                        "", it1
                    )
                }
            }
            itemView.findViewById<AppTextView>(R.id.txtProfileNameFeedHeader).setOnClickListener {
                // Opens the author's profile only when the author id is present, passing the
                // author object along.
                if (tempFeed.from?._id != null) {
                    clickInterface.onUserProfile(tempFeed.from?._id!!, tempFeed.from)
                }

            }
        }


        override fun bind(item: AppListType) {
            val feed = item.data
            // Data that is not a Feed leaves the row as it was.
            if (feed != null && feed is Feed) {
                // A new Random is made on each bind, so a recycled row gets a fresh colour every
                // time it is bound.
                val randomColor: Random = Random()

                itemView.findViewById<AppCompatTextView>(R.id.pos).text =
                    this.adapterPosition.toString()

                // Fully opaque colour, where nextInt(256) yields 0..255 per channel, for example
                // 200, 40, 90.
                val color = Color.argb(
                    255,
                    randomColor.nextInt(256),
                    randomColor.nextInt(256),
                    randomColor.nextInt(256)
                )
                itemView.findViewById<AppCompatTextView>(R.id.pos).setBackgroundColor(color)



                // This listener is replaced on each bind, so the menu acts on the feed captured
                // here.
                itemView.findViewById<AppCompatImageView>(R.id.lnrReport)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            val popup =
                                PopupMenu(
                                    itemView.context,
                                    itemView.findViewById<AppCompatImageView>(R.id.lnrReport)
                                )

                            //inflate menu
                            popup.inflate(R.menu.popup_feed)
                            // With no author this yields the string "null", which matches myId
                            // only if myId is that text.
                            val userTypeId: String = feed.from?._id.toString()

                            // The owner's own post gets Hide/UnHide, Edit and Delete, while anyone
                            // else's post gets only Report.
                            if (userTypeId.equals(myId, ignoreCase = true)) {

                                Log.d("CURRENT_HIDE_STATUS", "IS HIDDEN ${feed.isHidden}")
                                // A null isHidden counts as not hidden and offers "Hide".
                                if (feed.isHidden == true) {
                                    popup.menu.add(0, 1, 1, "UnHide")
                                } else {
                                    popup.menu.add(0, 1, 1, "Hide")
                                }

                                // The order values put Delete (2) above Edit (3), even though Edit
                                // is added first.
                                popup.menu.add(0, 3, 3, "Edit")
                                popup.menu.add(0, 2, 2, "Delete")

                            } else {
                                popup.menu.add(0, 0, 3, "Report Feed")
                            }


                            popup.setOnMenuItemClickListener(object :
                                PopupMenu.OnMenuItemClickListener {
                                // Item ids: 0 report, 1 hide/unhide, 2 delete, 3 edit
                                override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
                                    // Dispatch is on item ids, and a null menu item matches no
                                    // branch.
                                    when (menuItem?.itemId) {
                                        0 -> {


                                            // Opens the report screen for this post with the type
                                            // "post".
                                            OpenFragmentOldActivity.start(
                                                itemView.context,
                                                itemView.context.getString(R.string.report_feed), "post",
                                                feed._id
                                            )
                                        }
                                        1 -> {
                                            Log.d("Hide_UNHIDE_Okay_xa_ta", "Hide Okay")
                                            // The callback gets only the post id, and the new
                                            // hidden state is not passed.
                                            clickInterface.onHideUnhideStatus(feed._id)
                                        }
                                        2 -> {
                                            Log.d("Hide_UNHIDE_Okay_xa_ta", "Delete Okay Okay")
                                            clickInterface.delete(
                                                feed._id,
                                                "Feed"
                                            )
                                        }
                                        3 -> {
                                            clickInterface.edit(
                                                feed._id,
                                                "Feed",
                                                feed.message
                                            )
                                        }
                                    }
                                    // The click is always consumed, whichever branch ran.
                                    return true
                                }

                            })
                            popup.show()
                        }

                    })

                // Binder fills the rest of the row, and tempFeed is set afterwards so the init
                // listeners act on this post.
                binder.bindToFeed(itemView, feed, false, false, myId)
                tempFeed = feed
            }
        }
    }
}

/*
 * Shows a paged list of notifications followed, when the network state is set and not SUCCESS, by
 * one extra row that shows that state. setNetworkState compares the old and new state and tells
 * the RecyclerView to insert, remove or refresh that trailing row. getItemCount, getItemViewType
 * and onCreateViewHolder all use hasExtraRow to agree on where it sits. Each notification row
 * shows the user name in bold as a link, the elapsed time, and on tap calls the host's contract
 * depending on the notification's type.
 */
package com.galvotec.respect.notification

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.galvotec.respect.R
import com.galvotec.respect.notificationPck.NotificationUtils
import com.galvotec.respect.primaryFeatureFeed.From
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.primaryFeatureFeed.list.NetworkStateItemViewHolder
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.setSafeOnClickListener
import com.galvotec.ui.AppTextView

class NotificationPagedListAdapter(
    private val context: Context?,
    private val imageUtils: ImageUtils,
    val contract: NotificationPagedListAdapterContract
) : PagedListAdapter<Notification, RecyclerView.ViewHolder>(NotificationDiffCallback()) {

    /**
     * View type 0 is a notification row and 1 is the trailing network-state row;
     * onCreateViewHolder throws on any other value.
     */
    private var TYPE_ITEM = 0
    private val TYPE_PROGRESS = 1

    private var networkState: NetworkState? = null

    /**
     * Navigation is left to the host, which receives the tapped user or status id.
     */
    interface NotificationPagedListAdapterContract {
        fun onProfileClicked(from: From?)
        fun onStatusClicked(statusId: String?)
    }

    /**
    View Holders
     */

    inner class NotificationItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * A null notification, which the paged adapter gives for rows not yet loaded, still binds,
         * with an empty name and message.
         */
        fun bind(notification: Notification?) {
            notification?.who?.profilePhoto?.medium?.uri?.let {
                imageUtils.loadUser(view.findViewById<SimpleDraweeView>(R.id.notification_profile_pic), Uri.parse(it))
            } ?: view.findViewById<SimpleDraweeView>(R.id.notification_profile_pic).setImageURI(null as Uri?)

            val userName = notification?.who?.name ?: ""
            val messageStr = notification?.did ?: ""
            // The text is "name message", so the bold and clickable spans cover indexes 0 to
            // userName.length; for "Ann liked" that is 0 to 3, and an empty name gives a
            // zero-length span.
            val stringBuilder = SpannableString("$userName $messageStr")
            stringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, userName.length, 0)
            // This makes clicking on user name clickable
            stringBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    contract.onProfileClicked(notification?.who)
                }

                // Clears the underline that ClickableSpan draws by default, so the name looks like
                // plain bold text.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 0, userName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            view.findViewById<AppTextView>(R.id.notification_message).text = stringBuilder
            notification?.postedOn?.let {
                // postedOn is converted to a Long before the elapsed time is worked out.
                val elapsedTime = NotificationUtils.getNotificationElapsedTime(it.toLong())
                view.findViewById<AppTextView>(R.id.notification_date).text = elapsedTime
            }
            view.setSafeOnClickListener {
                // Only "status", which opens the status by what._id, and "user", which opens who's
                // profile, do anything; other or null types ignore the tap.
                when (notification?.what?.type) {
                    "status" -> contract.onStatusClicked(notification?.what?._id)
                    "user" -> contract.onProfileClicked(notification?.who)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ITEM) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)
            NotificationItemViewHolder(view)
        } else if (viewType == TYPE_PROGRESS) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.network_state_layout, parent, false)
            NetworkStateItemViewHolder(view)
        } else {
            throw IllegalArgumentException("Invalid view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NetworkStateItemViewHolder) {
            // The status enum's name is passed as text together with the optional message.
            holder.bindView(networkState?.status?.name.toString(), networkState?.msg)
        } else if (holder is NotificationItemViewHolder) {
            holder.bind(getItem(position))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With 20 loaded items and a failed state, itemCount is 21 and only position 20 is the
        // progress row.
        return if (hasExtraRow() && position == itemCount - 1) {
            TYPE_PROGRESS
        } else {
            TYPE_ITEM
        }
    }

    override fun getItemCount(): Int {
        return super.getItemCount() + if (hasExtraRow()) 1 else 0
    }

    private fun hasExtraRow(): Boolean {
        // Any state other than null or SUCCESS, such as loading or an error, shows the extra row.
        return networkState != null && networkState?.status != NetworkState.Status.SUCCESS
    }

    /**
     * Because the extra row follows every item, super.getItemCount() is its position. For example,
     * with 20 items, going from null to LOADING inserts row 20, and LOADING to SUCCESS removes row
     * 20. LOADING to an error refreshes row 20, and an equal state causes no notify.
     */
    fun setNetworkState(newNetworkState: NetworkState) {
        val previousNetworkState = this.networkState
        val hadExtraRow = hasExtraRow()
        this.networkState = newNetworkState
        val hasExtraRow = hasExtraRow()
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (hasExtraRow && previousNetworkState != newNetworkState) {
            notifyItemChanged(itemCount - 1)
        }
        Log.i(this::class.java.canonicalName, "previousNetworkState: ${previousNetworkState?.status}")
        Log.i(this::class.java.canonicalName, "newNetworkState: ${newNetworkState.status}")
    }

    private class NotificationDiffCallback : DiffUtil.ItemCallback<Notification>() {
        override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean {
            // Rows count as the same notification when their _id values match; a content change is
            // then found with equals.
            return oldItem._id == newItem._id
        }

        override fun areContentsTheSame(oldItem: Notification, newItem: Notification): Boolean {
            return oldItem == newItem
        }
    }
}

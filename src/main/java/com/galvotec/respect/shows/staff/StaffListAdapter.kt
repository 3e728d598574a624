/*
 * Shows a list of Staff rows plus an optional footer row in a RecyclerView, using one of three
 * holder kinds picked by view type. The footer sits at index itemList.size and exists only when
 * isShowMore is true. It is a "more" tile in horizontal mode and a network-state row otherwise.
 * The flags isHorizonal and isBelowTheVideo choose the row layout, and isHorizonal also chooses
 * which view ids bind fills. Row taps and "more" taps go to staffClickInterface if one is set.
 */
package com.galvotec.respect.shows.staff

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import com.galvotec.respect.R
import com.galvotec.respect.primaryFeatureFeed.Binder
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.Log
import com.galvotec.ui.AppTextView

class StaffListAdapter(val binder: Binder, val imageUtils: ImageUtils) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemList = ArrayList<Staff>()
    private val TYPE_MORE = 2
    private val TYPE_ITEM = 1
    private var TYPE_PROGRESS = 0
    var networkState: NetworkState? = null
    var staffClickInterface: StaffClickInterface? = null
    var isHorizonal: Boolean = false
    var isShowMore: Boolean = false
    var title: String? = null
    var type: String? = null
    var isBelowTheVideo: Boolean = false

    /**
     * Only appends to the list and does not notify, so the caller must call a notify method
     * afterwards for the new rows to appear.
     */
    fun addStaffs(newStaff: List<Staff>) {
        this.itemList.addAll(newStaff)
    }

    fun setState(state: NetworkState) {
        this.networkState = state
        // Index itemList.size is the footer slot, so only the footer row is redrawn with the new
        // state.
        notifyItemChanged(itemList.size)
    }

    /**
     * Like addStaffs, this does not notify the RecyclerView.
     */
    fun clearData() {
        itemList.clear()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NetworkStateItemViewHolder -> {
                // Nothing is bound if either the state or its status is null, so the footer keeps
                // whatever it showed before.
                networkState?.let { state ->
                    state.status?.let { holder.bindView(it.name) }
                }
            }
            is ItemViewHolder -> {
                holder.bind(itemList[position])
            }
            is MoreItemViewHolder -> {
                holder.bind()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_PROGRESS) {
            val layoutInflater = LayoutInflater.from(parent.context)
            return NetworkStateItemViewHolder(layoutInflater.inflate(R.layout.network_state_layout, parent, false))
        } else if (viewType == TYPE_MORE) {
            val layoutInflater = LayoutInflater.from(parent.context)
            return MoreItemViewHolder(layoutInflater.inflate(R.layout.video_preview_small_more_data, parent, false))
        }
        // isBelowTheVideo is checked last, so it wins over isHorizonal when both are true.
        var resId = R.layout.video_preview_large
        if (isHorizonal) {
            resId = R.layout.staff_preview_small
        }
        if (isBelowTheVideo) {
            resId = R.layout.video_preview_small_below_video
        }
        val layoutInflater = LayoutInflater.from(parent.context)
        return ItemViewHolder(layoutInflater.inflate(resId, parent, false))
    }


    override fun getItemCount(): Int {
        // One extra row for the "more" / network state item
        return if (!isShowMore) {
            itemList.size
        } else {
            itemList.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This is the footer slot: horizontal lists get the "more" tile and vertical lists get the
        // progress or error row.
        return if (position == itemList.size) {
            if (isHorizonal) {
                TYPE_MORE
            } else {
                TYPE_PROGRESS
            }
        } else {
            TYPE_ITEM
        }
    }

    class NetworkStateItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val progressBar: LottieAnimationView
        private val errorMsg: AppTextView
        private val errorDrawable: AppCompatImageView

        init {
            progressBar = itemView.findViewById(R.id.progressBar)
            errorMsg = itemView.findViewById(R.id.errorMsg)
            errorDrawable = itemView.findViewById(R.id.errorDrawable)
        }

        /**
         * Matches the status by its enum name. Any status other than RUNNING, FAILED or
         * NO_MORE_DATA leaves the views as they were.
         */
        fun bindView(value: String) {
            Log.d(this.javaClass, "value: networkBinding*** $value")
            if (value == NetworkState.Status.RUNNING.name) {
                progressBar.visibility = View.VISIBLE
                errorMsg.visibility = View.GONE
                errorDrawable.visibility = View.GONE
            } else if (value == NetworkState.Status.FAILED.name) {
                progressBar.visibility = View.GONE
                errorDrawable.setImageResource(R.drawable.ic_cloud_off_black_24dp)
                errorMsg.text = itemView.context.getString(R.string.error_loading_data)
                errorMsg.visibility = View.VISIBLE
                errorDrawable.visibility = View.VISIBLE
            } else if (value == NetworkState.Status.NO_MORE_DATA.name) {
                progressBar.visibility = View.GONE
                errorDrawable.setImageResource(R.drawable.ic_opened_packaged)
                errorMsg.text = itemView.context.getString(R.string.no_more_data)
                errorMsg.visibility = View.VISIBLE
                errorDrawable.visibility = View.VISIBLE
            }
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                // adapterPosition is read at tap time, so the Staff passed is the one currently
                // shown in that row.
                staffClickInterface?.onVideoClick(itemList[adapterPosition])
            }
        }

        fun bind(staff: Staff) {
            // Horizontal rows load only the medium image. Vertical rows need both original and
            // medium URIs, and with either missing no image is loaded.
            if (isHorizonal) {
                itemView.findViewById<AppTextView>(R.id.itemVdoTitle).text = staff.name
                itemView.findViewById<AppTextView>(R.id.itemVdoCreated).text = staff.descriptionShort
                staff.heroImage?.medium?.uri?.let { mediumUrl ->
                    imageUtils.loadVideoThumbinal(itemView.findViewById<SimpleDraweeView>(R.id.sdvThumbImage), Uri.parse(mediumUrl))
                }
            } else {
                itemView.findViewById<AppTextView>(R.id.itemVdoTitleLarge).text = staff.name
                itemView.findViewById<AppTextView>(R.id.itemVdoCreatedLarge).text = staff.descriptionShort
                staff.heroImage?.original?.uri?.let {highRes ->
                    staff.heroImage?.medium?.uri?.let { mediumUrl ->
                        imageUtils.loadFromLowToHighResolution(itemView.findViewById<SimpleDraweeView>(R.id.sdvThumbImage), Uri.parse(mediumUrl), Uri.parse(highRes))
                    }
                }
            }

        }
    }


    inner class MoreItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                staffClickInterface?.onVideoMoreClick()
            }
        }

        fun bind() {
            // With a null title the view keeps its layout or recycled text.
            title?.let {
                itemView.findViewById<AppTextView>(R.id.txtMoreTitle).text = it
            }
        }
    }


    interface StaffClickInterface {

        fun onVideoClick(video: Staff)

        fun onVideoMoreClick()
    }
}

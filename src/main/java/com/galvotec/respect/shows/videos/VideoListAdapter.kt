/*
 * Shows a vertical or horizontal list of video tiles followed by one extra footer row, in a
 * RecyclerView. Callers append data through addVideos or addVideosLegacy, then report loading
 * progress through setState, which redraws only the footer. The isHorizontal and isBelowTheVideo
 * flags pick both the inflated layout and the bind branch, so they should be set before any views
 * are created. The footer is a "more" tile in horizontal mode and a network-state row otherwise.
 * Taps on a tile or on the more tile go to videoClickInterface.
 */
package com.galvotec.respect.shows.videos

import android.net.Uri
import android.util.Log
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
import com.galvotec.respect.utils.DateAndTimeUtils
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.ui.AppTextView

class VideoListAdapter(val binder: Binder, val imageUtils: ImageUtils) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TYPE_ITEM = 1
    private val TYPE_MORE = 2
    /**
     * View type of the network-state footer; 0 keeps it apart from TYPE_ITEM and TYPE_MORE when
     * onCreateViewHolder picks a layout.
     */
    private var TYPE_PROGRESS = 0
    /**
     * Adapter positions 0 to size-1 map straight to this list; position size is always the footer
     * row.
     */
    var itemList = arrayListOf<AppObject>()
    /**
     * Read only when the footer is bound; while null, the footer keeps whatever it showed last.
     */
    var networkState: NetworkState? = null
    var isHorizontal = false
    var isBelowTheVideo = false
    var title: String? = null
    var type: String? = null
    var videoClickInterface: VideoClickInterface? = null

    /**
     * Logs the uri of each Videos payload, then appends every entry as is. It does not notify the
     * adapter, so the caller must trigger the refresh.
     */
    fun addVideos(newVideos: List<AppObject>) {
        for (appObject in newVideos){
            when(appObject.any){
                is Videos ->  {
                    val video = appObject.any
                    Log.i(javaClass.canonicalName,"addVideos() uri: ${ video.uri }")
                }
            }
        }
        itemList.addAll(newVideos)
    }

    /**
     * Same as addVideos, but it first wraps each Videos in an AppObject before appending.
     */
    fun addVideosLegacy(newVideos: List<Videos>) {
        val list = arrayListOf<AppObject>()
        for (videos in newVideos){
            Log.i(javaClass.canonicalName,"addVideos() uri: ${ videos.uri }")
        }
        for (videos in newVideos){
            list.add(AppObject(videos))
        }
        itemList.addAll(list)
    }

    fun setState(state: NetworkState) {
        this.networkState = state
        // The footer sits at index itemList.size, so with 10 items only position 10 is rebound.
        notifyItemChanged(itemList.size)
    }

    /**
     * Does not notify the adapter; the caller must refresh the views itself.
     */
    fun clearData() {
        itemList.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_PROGRESS) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.network_state_layout, parent, false)
            return NetworkStateItemViewHolder(
                view
            )
        }
        if (viewType == TYPE_MORE) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.video_preview_small_more_data, parent, false)
            return MoreItemViewHolder(view)
        }
        // The large layout is the default. Horizontal replaces it with the small layout, and
        // isBelowTheVideo then replaces either one, so it wins when both flags are set.
        var view = LayoutInflater.from(parent.context)
            .inflate(R.layout.video_preview_large, parent, false)
        if (isHorizontal) {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.video_preview_small, parent, false)
        }
        if (isBelowTheVideo) {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.video_preview_small_below_video, parent, false)
        }
        return VideoItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        // One extra row at the end for the footer (progress or "more")
        return itemList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 items, positions 0 to 2 are TYPE_ITEM and position 3 is TYPE_MORE when
        // horizontal, or TYPE_PROGRESS otherwise.
        return if (position == itemList.size) {
            if (isHorizontal) TYPE_MORE else TYPE_PROGRESS
        } else TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NetworkStateItemViewHolder -> {
                // Passes the enum name as a string; a null state or status skips binding.
                networkState?.status?.name?.let {
                    holder.bindView(it)
                }
            }
            is VideoItemViewHolder -> {
                val item = itemList[position]
                // Only entries of type 0 are cast and bound; any other type leaves the recycled
                // view showing its previous content.
                if (item.type == 0) {
                    holder.bind(item.any as Videos)
                }
            }
            is MoreItemViewHolder -> {
                holder.bind()
            }
        }
    }

    inner class MoreItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Set once at creation, because the action does not depend on the bound position.
            itemView.setOnClickListener {
                videoClickInterface?.onVideoMoreClick()
            }
        }

        fun bind() {
            // A null title leaves the text the layout already had.
            title?.let {
                val textView = itemView.findViewById<AppTextView>(R.id.txtMoreTitle)
                textView.text = it
            }
        }
    }

    inner class VideoItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(video: Videos) {
            // Reset on every bind so the listener captures the video now shown, not the one a
            // recycled view last held.
            itemView.setOnClickListener {
                videoClickInterface?.onVideoClick(video)
            }
            // Horizontal is checked first, so a view with both flags set is bound as horizontal.
            if (isHorizontal) {
                itemView.findViewById<AppTextView>(R.id.itemVdoTitle).text =
                    video.title
                itemView.findViewById<AppTextView>(R.id.itemVdoCreated).text =
                    video.duration
                video.thumbnail?.medium?.uri?.let { uri ->
                    imageUtils.loadVideoThumbinal(
                        itemView.findViewById<SimpleDraweeView>(R.id.sdvThumbImage),
                        Uri.parse(uri)
                    )
                }
            } else if (isBelowTheVideo) {
                itemView.findViewById<AppTextView>(R.id.itemVdoTitle).text =
                    video.title
                video.thumbnail?.medium?.uri?.let { uri ->
                    imageUtils.loadVideoThumbinal(
                        itemView.findViewById<SimpleDraweeView>(R.id.sdvThumbImage),
                        Uri.parse(uri)
                    )
                }
                val videoDuration = video.duration
                // postedOn is converted to a Long before being formatted as a relative "ago" date;
                // a null postedOn passes null through.
                val dateIntoString = DateAndTimeUtils.formatDateInAgo(video.postedOn?.toLong())
                com.galvotec.respect.utils.Log.d(javaClass, "${video.title}  ${videoDuration} Date: ${dateIntoString}")
                // Joins the duration, a middle dot separator and the relative date, e.g. "3:20 ・
                // Posted 2 days ago"; trim only strips spaces at the ends.
                val info = "$videoDuration \u30fb Posted $dateIntoString"
                com.galvotec.respect.utils.Log.d(javaClass, info)
                itemView.findViewById<AppTextView>(R.id.itemVdoCreated).text =
                    info.trim()
            } else {
                itemView.findViewById<AppTextView>(R.id.itemVdoTitleLarge).text =
                    video.title
                itemView.findViewById<AppTextView>(R.id.itemVdoCreatedLarge).text =
                    video.duration
                // Loads the medium image first and then the original; if either uri is missing, no
                // thumbnail is loaded at all.
                video.thumbnail?.original?.uri?.let { highUri ->
                    video.thumbnail?.medium?.uri?.let { uri ->
                        imageUtils.loadFromLowToHighResolution(
                            itemView.findViewById<SimpleDraweeView>(R.id.sdvThumbImage),
                            Uri.parse(uri),
                            Uri.parse(highUri)
                        )
                    }
                }
            }
        }
    }

    /**
     * Click callbacks the host supplies through videoClickInterface.
     */
    interface VideoClickInterface {
        fun onVideoClick(video: Videos)
        fun onVideoMoreClick()
    }

    /**
     * Nested rather than inner, so it cannot read adapter state; its three views are looked up
     * once when it is created.
     */
    class NetworkStateItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val progressBar = view.findViewById<LottieAnimationView>(com.galvotec.respect.R.id.progressBar)

        private val errorMsg: com.galvotec.ui.AppTextView = view.findViewById(com.galvotec.respect.R.id.errorMsg)

        private val errorDrawable: AppCompatImageView = view.findViewById(com.galvotec.respect.R.id.errorDrawable)

        /**
         * Compares the incoming name with the Status enum names. Any status other than RUNNING,
         * FAILED or NO_MORE_DATA leaves visibility unchanged.
         */
        fun bindView(value: String) {
            com.galvotec.respect.utils.Log.d(javaClass, "value: networkBinding*** $value")
            if (value == NetworkState.Status.RUNNING.name) {
                progressBar.visibility = View.VISIBLE
                errorMsg.visibility = View.GONE
                errorDrawable.visibility = View.GONE
            } else if (value == NetworkState.Status.FAILED.name) {
                progressBar.visibility = View.GONE
                // FAILED and NO_MORE_DATA share the same views and differ only in the icon and
                // message.
                errorDrawable.setImageResource(com.galvotec.respect.R.drawable.ic_cloud_off_black_24dp)
                errorMsg.text = itemView.context.getString(com.galvotec.respect.R.string.error_loading_data)
                errorMsg.visibility = View.VISIBLE
                errorDrawable.visibility = View.VISIBLE
            } else if (value == NetworkState.Status.NO_MORE_DATA.name) {
                progressBar.visibility = View.GONE
                errorDrawable.setImageResource(com.galvotec.respect.R.drawable.ic_opened_packaged)
                errorMsg.text = itemView.context.getString(com.galvotec.respect.R.string.no_more_data)
                errorMsg.visibility = View.VISIBLE
                errorDrawable.visibility = View.VISIBLE
            }
        }
    }
}

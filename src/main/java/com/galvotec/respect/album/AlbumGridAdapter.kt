/*
 * Shows albums as image tiles in a RecyclerView, with an optional trailing status row for loading
 * and errors. addAlbum and clearData change albumList and refresh everything, while setState
 * stores a NetworkState and refreshes only the status row. getItemCount and getItemViewType
 * together decide whether that row exists: it is the position just past the last album. The mode
 * in current controls the count. Horizontal mode shows at most four albums and no status row, and
 * vertical mode shows every album plus the status row. Taps on album tiles go to the supplied
 * AlbumClickInterface.
 */
package com.galvotec.respect.album

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import com.galvotec.respect.R
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.utils.DateAndTimeUtils
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.Log
import com.galvotec.respect.utils.setSafeOnClickListener
import com.galvotec.ui.AppTextView

class AlbumGridAdapter(private val context: Context?,internal var imageUtils: ImageUtils,
                       internal var retryInterface: AlbumClickInterface)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        private  val  TAG = "ContestantVideoListAdap"
    }

    internal  val albumList = ArrayList<Album>()
    private var TYPE_PROGRESS = 0
    private val TYPE_ITEM = 1
    var networkState: NetworkState? = null

    enum class VLIST_TYPE{
        TYPE_HORIZONTAL,TYPE_VERTICAL
    }

    /**
     * Read by both getItemCount and onCreateViewHolder, so switching modes after items are laid
     * out needs a full refresh to take effect.
     */
    internal var current : VLIST_TYPE =VLIST_TYPE.TYPE_HORIZONTAL

    interface AlbumClickInterface {
        fun onClickAlbum(galleryBean: Album)
    }

    fun addAlbum(album : List<Album>){
        albumList.addAll(album)
        notifyDataSetChanged()
    }

    fun clearData(){
        albumList.clear()
        notifyDataSetChanged()
    }
    fun setState(state: NetworkState){
        this.networkState = state
        // The status row sits at index albumList.size, so this redraws only that row. That row
        // exists only in vertical mode.
        notifyItemChanged(albumList.size)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_PROGRESS) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.network_state_layout, viewGroup, false)
            return NetworkStateItemViewHolder(view)
        }
        var view = LayoutInflater.from(viewGroup.context).inflate(R.layout.album_item_view, viewGroup, false)

        if (current == VLIST_TYPE.TYPE_VERTICAL)
            view = LayoutInflater.from(viewGroup.context).inflate(R.layout.album_item_view, viewGroup, false)
        return AlbumViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NetworkStateItemViewHolder) {
            // When the state or its status is null, bindView is skipped and the row keeps whatever
            // visibility it had before.
            networkState?.status?.let {
                holder.bindView(it.name)
            }
        } else {

            if (holder is AlbumViewHolder) {

                try {
                    // A missing heroImage chain hands null to Uri.parse, which throws. The catch
                    // then clears the image so a recycled tile never shows an earlier album's
                    // cover.
                    imageUtils.loadImageCover(holder.preview, Uri.parse(albumList[position].heroImage?.medium?.uri))
                } catch (e: Exception) {
                    e.printStackTrace()
                    holder.preview.setImageURI(null as Uri?)
                }


                var timeLapsed = ""
                try {
                    // postedOn is first treated as a numeric epoch value. For example,
                    // "1700000000000" parses to a Long, while "yesterday" throws
                    // NumberFormatException and drops into the fallback below.
                    timeLapsed = DateAndTimeUtils.formatDateInAgo(albumList[position].postedOn?.let { java.lang.Long.parseLong(it) }).toString()
                } catch (e: NumberFormatException) {
                    // postedOn is not a timestamp; format it as a date string instead
                    timeLapsed = if (albumList[position].postedOn != null) DateAndTimeUtils.formatDateInAgo(albumList[position].postedOn).toString() else timeLapsed
                } finally {
                    // Runs on every path, so a recycled holder always gets fresh text, which is
                    // empty when neither format applies.
                    holder.txtVdoLength.setText(timeLapsed)
                }


                holder.txtVdoTitle.setText(albumList[position].title)


            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With three albums in vertical mode, the count is 4 and position 3 becomes the status
        // row.
        if (position == albumList.size) return TYPE_PROGRESS
        return TYPE_ITEM
    }

    override fun getItemCount(): Int {
        if (current == VLIST_TYPE.TYPE_VERTICAL) {
            // The extra slot is the status row.
            return albumList.size.plus(1)
        } else {
            val size = albumList.size
            // The count is capped at four: seven albums give four tiles, and two albums give two.
            // No status row is counted here.
            return if (albumList.size > 4) 4 else size
        }
    }

    inner class AlbumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var preview: SimpleDraweeView = itemView.findViewById(R.id.preview)
        internal var txtVdoTitle: AppTextView = itemView.findViewById(R.id.itemVdoTitle)
        internal var txtVdoLength: AppTextView = itemView.findViewById(R.id.itemVdoLength)



        init {

            itemView.setSafeOnClickListener {
                try{
                    // adapterPosition can be -1 while the item is being removed or the list is
                    // changing. The catch absorbs the resulting index error instead of crashing.
                    retryInterface.onClickAlbum(albumList[adapterPosition])
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

        }


    }

    class NetworkStateItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val progressBar = itemView.findViewById<LottieAnimationView>(R.id.progressBar)
        private val errorMsg: AppTextView = itemView.findViewById(R.id.errorMsg)
        private val errorDrawable: AppCompatImageView = itemView.findViewById(R.id.errorDrawable)


        /**
         * The value is compared against status names. Any status other than the three handled here
         * leaves the views unchanged.
         */
        fun bindView(value: String) {

            Log.d(javaClass,"value: networkBinding*** $value")

            if (value == NetworkState.Status.RUNNING.name) {
                progressBar.visibility = View.VISIBLE
                errorMsg.visibility = View.GONE
                errorDrawable.visibility = View.GONE
            } else if (value == NetworkState.Status.FAILED.name) {
                progressBar.visibility = View.GONE
                // FAILED and NO_MORE_DATA share one layout and differ only in the icon and message
                // shown.
                errorDrawable.setImageResource(R.drawable.ic_cloud_off_black_24dp)
                errorMsg.setText(this.itemView.context.getString(R.string.error_loading_data))
                errorMsg.visibility = View.VISIBLE
                errorDrawable.visibility = View.VISIBLE
            }else if (value == NetworkState.Status.NO_MORE_DATA.name) {
                progressBar.visibility = View.GONE
                errorDrawable.setImageResource(R.drawable.ic_opened_packaged)
                errorMsg.setText(this.itemView.context.getString(R.string.no_more_data))
                errorMsg.visibility = View.VISIBLE
                errorDrawable.visibility = View.VISIBLE
            }
        }
    }


}

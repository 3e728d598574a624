/*
 * Backs a RecyclerView of GIF thumbnails followed by one trailing status cell. Photos live in
 * itemList, which dataSetChanged and clearData replace wholesale and addNewTrendingData appends
 * to; getItemCount adds one, so the last position is always the status cell. That cell's holder
 * observes stateMutableLivedata, which init, setState and clearData post to, so loading, failure
 * and end-of-data changes reach it without a rebind. Tapping a thumbnail hands its Photo to the
 * OnGifSelected callback.
 */
package com.galvotec.respect.primaryFeatureFeed.commet.gimpy

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.facebook.drawee.view.SimpleDraweeView
import com.galvotec.respect.R
import com.galvotec.respect.primaryFeatureFeed.Binder
import com.galvotec.respect.primaryFeatureFeed.LifeCycleRecyclerAdapter
import com.galvotec.respect.primaryFeatureFeed.LifeCycleViewHolder
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.primaryFeatureFeed.Photo
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.Log

class TrendingGifListAdapter (
    val binder: Binder,
    val imageUtils: ImageUtils,
    val onGifSelected: OnGifSelected
) : LifeCycleRecyclerAdapter<LifeCycleViewHolder>() {

    /**
     * View type of the trailing status cell; getItemViewType returns it only for the last
     * position.
     */
    private var TYPE_PROGRESS:Int = 0

    private val TYPE_ITEM = 1
    private val TYPE_HEADER = 2
    var itemList = ArrayList<Photo>()
    val padding = 4

    var stateMutableLivedata = MutableLiveData<NetworkState>()


    init {
        // Starts in RUNNING, so the status cell shows progress before any setState call.
        stateMutableLivedata.postValue(
                NetworkState(
                        NetworkState.Status.RUNNING,
                        "RUNNING STATE",
                    )
                )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifeCycleViewHolder {
        Log.d(javaClass,  "BIND LAYOUT: View Type: $viewType")
        return when (viewType) {
            TYPE_ITEM -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_emo, parent, false)
                TrendingGifViewHolder(view)
            }
            TYPE_PROGRESS -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gif_state_layout, parent, false)
                GifStateItemViewHolder(view)
            }
            else -> throw Exception("Invalid ")
        }
    }

    private fun getItem(pos: Int): Photo {
        return itemList[pos]
    }

    fun dataSetChanged(datas: List<Photo>) {
        itemList.clear()
        itemList.addAll(datas)
        notifyDataSetChanged()
    }



    fun addNewTrendingData(datas: List<Photo>){
        // The old size is captured before addAll so the inserted range starts there: with 20
        // photos and 10 new ones, positions 20 to 29 are inserted and the status cell moves from
        // 20 to 30.
        val previousLength = itemList.size
        itemList.addAll(datas)
        notifyItemRangeInserted(previousLength, datas.size)
    }


    override fun onBindViewHolder(holder: LifeCycleViewHolder, position: Int) {
        if(holder is GifStateItemViewHolder){

            val widthHeighEmojiRv = imageUtils.getWidthHeighEmojiRv()

            // The status cell is made square, using the emoji row height for both width and
            // height.
            holder.itemView.findViewById<LinearLayout>(R.id.lnrRoot).layoutParams.height = widthHeighEmojiRv.height
            holder.itemView.findViewById<LinearLayout>(R.id.lnrRoot).layoutParams.width = widthHeighEmojiRv.height
            holder.itemView.findViewById<LinearLayout>(R.id.lnrRoot).setPadding(padding,
                    padding, padding,
                    padding)


            // Dropping this holder's earlier observers first stops each rebind from adding another
            // observer to the same holder; the new observer gets the latest posted state once the
            // holder's lifecycle is active.
            stateMutableLivedata.removeObservers(holder as LifecycleOwner)
            stateMutableLivedata.observe(holder as LifecycleOwner, Observer(){
                holder.bindView(it.status.name)
            })
        }
        else if (holder is TrendingGifViewHolder) {
            val isFirst = position == 0
            val isLast = position == (itemList.size)
            holder.bind(
                    itemList[position], isLast, isFirst
            )

        }
    }

    override fun getItemViewType(position: Int): Int {
        // The status cell sits at itemList.size: with 5 photos the count is 6, positions 0 to 4
        // are photos and 5 is status; with no photos, position 0 is the status cell.
        return if (position == itemCount - 1 ) TYPE_PROGRESS else TYPE_ITEM
    }

    inner class TrendingGifViewHolder(itemView: View) : LifeCycleViewHolder(itemView) {
        lateinit var calculateLayoutParams: ViewGroup.LayoutParams

        init {
            itemView.setOnClickListener {
                // adapterPosition is negative while the holder is detached from a position, so the
                // check keeps that value from being used as a list index.
                if (adapterPosition >= 0) onGifSelected.onGifSelected(itemList[adapterPosition])
            }
        }

        fun bind(photo: Photo, isLast: Boolean, isFirst: Boolean) {
            val heightEmojiRv = imageUtils.getWidthHeighEmojiRv()

            // Thumbnail size comes from imageUtils, given the medium rendition's nullable width
            // and height and the row height.
            calculateLayoutParams = imageUtils.getWidthHightProptoRootHeight(photo.medium?.width, photo.medium?.height, heightEmojiRv.height)

            itemView.findViewById<SimpleDraweeView>(R.id.sdvItemPhoto).layoutParams.height = calculateLayoutParams.height
            itemView.findViewById<SimpleDraweeView>(R.id.sdvItemPhoto).layoutParams.width = calculateLayoutParams.width

            itemView.findViewById<SimpleDraweeView>(R.id.sdvItemPhoto).requestLayout()

            // The right padding is doubled, so with padding 4 the sides are 4, 4, 8 and 4.
            itemView.findViewById<LinearLayout>(R.id.lnrRootImage).setPadding(
                    padding, padding, padding + padding,
                    padding
            )
            itemView.findViewById<LinearLayout>(R.id.lnrRootImage).requestLayout()

           val low = photo.medium?.uri
           val high = photo.original?.uri

            // An image request is made only when both medium and original URIs exist; otherwise
            // this bind loads nothing.
            if (low != null && high != null)
             imageUtils.loadFromLowToHighResolutionGif(
                    itemView.findViewById<SimpleDraweeView>(R.id.sdvItemPhoto),
                     Uri.parse(low),
                     Uri.parse(high)
            )
        }
    }

    override fun getItemCount(): Int {
        // one extra slot for the trailing state (loading / error) item
        return itemList.size + 1
    }


    fun addDataIdsRange(datas: List<String>) {
        TODO("not implemented")
    }

    fun setState(status: NetworkState) {
        // postValue may be called from any thread; the value reaches observers on the main thread,
        // and if several posts arrive before delivery, only the last is seen.
        stateMutableLivedata.postValue(status)
    }

    fun clearData() {
        // The state goes back to RUNNING before the list is emptied, so the single remaining
        // status cell shows progress.
        stateMutableLivedata.postValue(
            NetworkState(
                NetworkState.Status.RUNNING,
                "Loading HoroscopeData.."
            )
        )
        itemList.clear()
        notifyDataSetChanged()

    }

    /**
     * Callback the host supplies to receive the Photo of a tapped thumbnail.
     */
    interface OnGifSelected{
        fun onGifSelected(photo: Photo)
    }
}

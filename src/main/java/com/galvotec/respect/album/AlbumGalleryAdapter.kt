/*
 * RecyclerView adapter that shows Photo items as Fresco image cells, each loaded from the photo's
 * medium uri through ImageUtils. When isAsymetricSize is true, a cell follows its photo's own
 * aspect ratio; otherwise every cell is full width with a fixed height derived from the screen
 * width. Callers fill itemList through addImages. A tap on any cell passes the whole list and the
 * tapped position to the click interface.
 */
package com.galvotec.respect.album

import android.content.Context
import android.net.Uri
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.galvotec.respect.R
import com.galvotec.respect.primaryFeatureFeed.Photo
import com.galvotec.respect.utils.Dip
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.setSafeOnClickListener

class AlbumGalleryAdapter(
    var imageUitls: ImageUtils,
    var retryInterface: GalleryImageClickInterface
) : RecyclerView.Adapter<AlbumGalleryAdapter.SingleImageViewHolder>() {
    companion object {
        private var TAG = "ContestantVideoListAdap"
    }

    interface GalleryImageClickInterface {
        fun onImageClick(galleryBean: List<Photo>, pos: Int)
    }

    var isAsymetricSize = false
    val itemList = ArrayList<Photo>()
    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Empties the list without notifying the RecyclerView; the notifyDataSetChanged in the next
     * addImages call refreshes the views.
     */
    fun clearData() {
        itemList.clear()
    }

    fun addImages(newVideos: List<Photo>) {
        itemList.addAll(newVideos)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SingleImageViewHolder {
        val inflate = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.single_item_album_image,
            viewGroup,
            false
        )
        return SingleImageViewHolder(inflate)
    }

    inner class SingleImageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        internal var preview: SimpleDraweeView

        init {
            preview = itemView.findViewById(R.id.preview)
            // adapterPosition is read at click time, so it reflects the holder's current position;
            // it can be -1 once the holder is detached. Exceptions from the callback are only
            // printed, and the live itemList is passed, not a copy.
            itemView.setSafeOnClickListener {
                try {
                    retryInterface.onImageClick(itemList, adapterPosition)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

        }
    }

    override fun onBindViewHolder(holder: SingleImageViewHolder, position: Int) {
        if (isAsymetricSize) {
            // Ratio is width divided by height, so a 1200x800 medium gives 1.5 and the view's
            // height becomes its width divided by 1.5. Each !! throws if medium, width or height
            // is null.
            holder.preview.setAspectRatio(
                (itemList[position].medium!!.width!!.toFloat().div(itemList[position].medium!!.height!!.toFloat()))
            )
            // FIT_START shows the whole image, aligned to the start, without cropping.
            holder.preview.scaleType = ImageView.ScaleType.FIT_START
            imageUitls.loadImageCover(
                holder.preview, Uri.parse(
                    itemList[position].medium?.uri
                )
            )
        } else {
            val wm: WindowManager = holder.itemView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            Log.d(TAG, "setUpSize: ")
            val sLayoutParams = sLayoutParams(wm)
            holder.preview.layoutParams = sLayoutParams
            // CENTER_CROP fills the fixed-height box, trimming whatever overflows it.
            holder.preview.scaleType = ImageView.ScaleType.CENTER_CROP
            imageUitls.loadImageCover(
                holder.preview, Uri.parse(
                    itemList[position].medium?.uri
                )
            )
        }
    }

    // Full-width cell whose height is a third of the screen width (in dp, converted back to px)
    private fun sLayoutParams(wm: WindowManager): ViewGroup.LayoutParams? {
        var sHeight = 0f
        var sWidth = 0f

        val displayMetrics = DisplayMetrics()
        wm.getDefaultDisplay().getMetrics(displayMetrics)
        sHeight = displayMetrics.heightPixels.toFloat() / displayMetrics.density
        // Screen width in dp, e.g. 1080 px at density 3.0 gives 360; integer division by 3 then
        // gives 120, which is passed to Dip.dip.
        sWidth = displayMetrics.widthPixels.toFloat() / displayMetrics.density

        return LinearLayout.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            Dip.dip(sWidth.toInt() / 3).toInt(),
            1f
        )
    }
}

/*
 * Shows a fixed list of photos in a RecyclerView, sizing and padding each item by the feed layout
 * type before loading its image. onCreateViewHolder inflates item_photo and wraps it in a
 * PhotoViewHolder. onBindViewHolder works out whether the position is first or last and passes
 * that to bind. Clicks go to the optional listener: with no show, it gets the whole list and the
 * tapped position; otherwise it gets the show. Image sizes and image loading are both handled by
 * imageUtils.
 */
package com.galvotec.respect.primaryFeatureFeed

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.galvotec.respect.R
import com.galvotec.respect.shows.Shows
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.Log
import com.galvotec.respect.utils.setSafeOnClickListener

class PhotoAdapter(
    val show: Shows?,
    val photoList: List<Photo>,
    val type: Binder.LOCALFEEDTYPE,
    val isHorizontal: Boolean,
    val photoPreviewListener: PhotoPreviewListener?,
    val imageUtils: ImageUtils
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val isFirst = position == 0
        // With a one-item list, both isFirst and isLast are true for position 0.
        val isLast = position == photoList.size - 1
        // The cast holds because onCreateViewHolder only ever creates PhotoViewHolder instances.
        val photoViewHolder = holder as PhotoViewHolder

        photoViewHolder.bind(photoList[position], isLast, isFirst)
    }

    inner class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Raw value passed straight to setPadding, so it is 4 pixels, not density-scaled.
         */
        val padding = 4
        /**
         * Assigned by the MULTIPLE_IMAGE, DOUBLE_IMAGE_PORTRAIT and DOUBLE_IMAGE_LANDSCAPE
         * branches before it is read; SINGLE_IMAGE uses a local value instead, so reading this
         * after only a single-image bind would throw.
         */
        lateinit var calculateLayoutParams: ViewGroup.LayoutParams

        init {
            // The listener is attached once per holder; with a null listener the item gets no
            // click handler here.
            if (photoPreviewListener != null) {
                itemView.setSafeOnClickListener {
                    // adapterPosition is read at click time, so the callback gets the holder's
                    // current position rather than the one it was first bound at.
                    if (show == null)
                        photoPreviewListener.onPreviewPhotoToDelete(
                            itemView.context,
                            photoList,
                            adapterPosition
                        )
                    else
                        photoPreviewListener.onPassClickToParent(itemView.context, show)
                }

            }
        }

        fun bind(
            photo: Photo,
            isLast: Boolean,
            isFirst: Boolean
        ) {
            when (type) {
                Binder.LOCALFEEDTYPE.MULTIPLE_IMAGE -> {
                    calculateLayoutParams =
                        imageUtils.getWidthHeightFixHeight(photo.medium?.width, photo.medium?.height)
                    itemView.findViewById<SimpleDraweeView>(R.id.sdvItemPhoto).layoutParams.apply {
                        this.height = calculateLayoutParams.height
                        this.width = calculateLayoutParams.width
                    }

                    Log.d(javaClass, "Padding: L=$padding, T=$padding, R=${if (isLast) padding else 0}, B=$padding")

                    // Only the last item keeps right padding, so side-by-side items leave one
                    // 4-pixel gap between them: for three items, right padding is 0, 0, 4 while
                    // each has left padding 4.
                    itemView.findViewById<SimpleDraweeView>(R.id.sdvItemPhoto)
                        .setPadding(padding, padding, if (isLast) padding else 0, padding)
                }
                Binder.LOCALFEEDTYPE.DOUBLE_IMAGE_PORTRAIT -> {
                    calculateLayoutParams =
                        imageUtils.getWidthHeightPortraitTwoImageGrid()
                    itemView.findViewById<SimpleDraweeView>(R.id.sdvItemPhoto).layoutParams.apply {
                        this.height = calculateLayoutParams.height
                        this.width = calculateLayoutParams.width
                    }

                    Log.d(javaClass, "Padding: L=$padding, T=$padding, R=${if (isLast) padding else 0}, B=$padding")

                    itemView.findViewById<SimpleDraweeView>(R.id.sdvItemPhoto)
                        .setPadding(padding, padding, if (isLast) padding else 0, padding)
                }

                // Size comes from this photo's medium dimensions, and no padding is set in this
                // case.
                Binder.LOCALFEEDTYPE.SINGLE_IMAGE -> {
                    val widthHeight =
                        imageUtils.getWidthHeight(photo.medium?.width, photo.medium?.height)
                    itemView.findViewById<SimpleDraweeView>(R.id.sdvItemPhoto).layoutParams.apply {
                        this.height = widthHeight.height
                        this.width = widthHeight.width
                    }
                }

                Binder.LOCALFEEDTYPE.DOUBLE_IMAGE_LANDSCAPE -> {
                    calculateLayoutParams = imageUtils.getWidthHeight()
                    itemView.findViewById<SimpleDraweeView>(R.id.sdvItemPhoto).layoutParams.apply {
                        this.height = calculateLayoutParams.height
                        this.width = calculateLayoutParams.width
                    }

                    Log.d(javaClass, "Padding:LandScape L=$padding, T=$padding, R=$padding, B=${if (isLast) padding else 0}")

                    // Here the bottom edge, not the right, depends on isLast, which suits items
                    // stacked vertically: for three items, bottom padding is 0, 0, 4.
                    itemView.findViewById<SimpleDraweeView>(R.id.sdvItemPhoto)
                        .setPadding(padding, padding, padding, if (isLast) padding else 0)

                }

                else -> {
                }
            }

            // The item is fetched again from photoList by adapterPosition rather than from the
            // photo argument.
            val medium = photoList[adapterPosition].medium?.uri
            val hdMedium = photoList[adapterPosition].original?.uri


            // If both URIs exist, the image loads progressively from medium to original; if only
            // one exists, it loads as a cover; if neither exists, nothing is loaded and a recycled
            // view keeps its previous image.
            if (medium != null && hdMedium != null) {
                itemView.findViewById<SimpleDraweeView>(R.id.sdvItemPhoto)
                    .let { view ->
                        imageUtils.loadFromLowToHighResolution(
                            view,
                            Uri.parse(medium),
                            Uri.parse(hdMedium)
                        )
                    }
            } else if (medium != null) {
                itemView.findViewById<SimpleDraweeView>(R.id.sdvItemPhoto)
                    .let { view -> imageUtils.loadImageCover(view, Uri.parse(medium)) }

            } else if (hdMedium != null) {
                itemView.findViewById<SimpleDraweeView>(R.id.sdvItemPhoto)
                    .let { view -> imageUtils.loadImageCover(view, Uri.parse(hdMedium)) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_photo, parent, false)
        return PhotoViewHolder(view)
    }

    /**
     * photoList is a read-only List held in a val, so the count only changes if the list object
     * itself is changed elsewhere.
     */
    override fun getItemCount() = photoList.size


    /**
     * Both callbacks receive the item view's context; the show-based callback is only used when
     * show is non-null.
     */
    interface PhotoPreviewListener {
        fun onPreviewPhotoToDelete(
            context: Context,
            onPreviewPhoto: List<Photo>,
            position: Int
        )

        fun onPassClickToParent(context: Context, show: Shows)
    }


    companion object {
        private val TAG = PhotoAdapter::class.java.simpleName
    }
}

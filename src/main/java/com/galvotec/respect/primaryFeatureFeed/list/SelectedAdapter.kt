/*
 * Shows picked image Uris as small thumbnails in a RecyclerView, each with a close icon. A tap on
 * the icon reports only the item's adapter position through OnCloseClickInterface. The adapter
 * never changes photoList itself, so the listener must remove the entry and notify the adapter.
 */
package com.galvotec.respect.primaryFeatureFeed.list

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.galvotec.respect.R

class SelectedAdapter(mContext: Context, val photoList: ArrayList<Uri>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onCloseClickInterface:OnCloseClickInterface?=null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MediaViewHolder).bind(photoList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.selected_image, parent, false)
        return MediaViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return photoList.size
    }
    fun setOnCLoseClick(onCloseClickInterface: OnCloseClickInterface){
        this.onCloseClickInterface = onCloseClickInterface
    }
    inner class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

         init {
             itemView.findViewById<AppCompatImageView>(R.id.imgClose)
                 .setOnClickListener{
                     // The position is read at click time, so it stays right after items shift. It
                     // is RecyclerView.NO_POSITION (-1) while the item is being removed.
                     onCloseClickInterface?.onClose(adapterPosition)
                 }
         }
        fun bind(uri: Uri) {
            // Decodes at about 150x150 instead of the full image size, which keeps memory low for
            // many thumbnails.
            val imageRequest = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setResizeOptions(ResizeOptions(150, 150))
                .build()

            // setImageRequest after setUri replaces the plain request so the resize applies;
            // autoplay starts animated images.
            val draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setImageRequest(imageRequest)
                .setAutoPlayAnimations(true)
                .build()
            // The view is looked up again on every bind rather than cached in the holder.
            val img_thumbnail =
                itemView.findViewById<SimpleDraweeView>(R.id.media_thumbnail)
            img_thumbnail.controller = draweeController


        }
    }

    companion object {
        private val TAG = SelectedAdapter::class.java.simpleName
    }
    /**
     * As a fun interface it can be given as a lambda to setOnCLoseClick.
     */
    fun interface OnCloseClickInterface {
        fun onClose(pos: Int)
    }
}

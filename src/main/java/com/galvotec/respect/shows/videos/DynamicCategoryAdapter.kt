/*
 * Shows one row per video category: the first video fills a large header preview, and the rest go
 * to a horizontal nested VideoListAdapter in that row. Each holder builds its nested adapter,
 * layout manager and click listeners once in init, so binding only refreshes data. Every click is
 * passed to dynamicLListClickInterface with the category's _id and title, found through the
 * holder's adapterPosition at click time. A category whose slug is "live-video" (any case) hides
 * the nested list and details frame, and the category title goes in the header's second line.
 */
package com.galvotec.respect.shows.videos

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.galvotec.respect.R
import com.galvotec.respect.primaryFeatureFeed.Binder
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.ui.AppTextView

class DynamicCategoryAdapter(val itemList: ArrayList<DynamicVideoCatBean>, val binder: Binder, val imageUtils: ImageUtils):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * While this is null, all clicks in every row are ignored.
     */
    var dynamicLListClickInterface: DynamicListClickInterface? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = DynamicItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_item_dynamic_video_list_item,parent,false))
    override fun getItemCount(): Int = itemList.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DynamicItemViewHolder) {
            val dynamicVidCat = itemList[position]
            // Work on a copy so that rebinding does not drop further videos from the category
            val videos = ArrayList(dynamicVidCat.videos)
            // With 5 videos, videos[0] becomes the header and the other 4 go to the horizontal
            // list.
            if (videos.size > 0) {
                val firstItem = videos[0]
                holder.headerVideo = firstItem
                videos.removeAt(0)
                // If thumbnail, medium or uri is null, the image is cleared so a recycled holder
                // does not keep the previous row's picture.
                firstItem.thumbnail?.medium?.uri?.let { imageUtils.loadVideoThumbinal(holder.imageLargePreview, Uri.parse(it)) }
                    ?: holder.imageLargePreview.setImageURI(null as Uri?)
                holder.itemVideoTitle.text=firstItem.title
                holder.itemVideoCreated.text=firstItem.duration
            } else {
                // An empty category clears headerVideo, so tapping the preview does nothing.
                holder.headerVideo = null
                holder.imageLargePreview.setImageURI(null as Uri?)
                holder.itemVideoTitle.text=""
                holder.itemVideoCreated.text=""
            }
            // A null slug makes equals return false, so that row takes the normal branch.
            if (dynamicVidCat.slug.equals("live-video",true)){
                holder.recyclerView.visibility= View.GONE
                holder.frameDetails.visibility=View.GONE
                // Replaces the duration set above with the category title.
                holder.itemVideoCreated.text=dynamicVidCat.title
            }else{
                holder.recyclerView.visibility= View.VISIBLE
                holder.frameDetails.visibility= View.VISIBLE
                holder.adapter.title = dynamicVidCat.title
                // Only the videos after the header are passed, and notifyDataSetChanged then
                // redraws the whole nested list.
                holder.adapter.addVideosLegacy(videos)
                holder.adapter.notifyDataSetChanged()
                holder.txtTitle.text=dynamicVidCat.title
            }
        }
    }
    inner class DynamicItemViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        var recyclerView:RecyclerView
        var txtTitle:AppTextView
        var adapter: VideoListAdapter
        lateinit var layoutManager: LinearLayoutManager
        var icMoreDynac:LinearLayout
        var imageLargePreview: SimpleDraweeView
        var itemVideoTitle: AppTextView
        var itemVideoCreated:AppTextView
        var frameDetails:FrameLayout
        /**
         * Set on each bind and read by the preview click listener, so the click reflects the row's
         * current data.
         */
        var headerVideo: Videos? = null
        init {
            recyclerView=itemView.findViewById(R.id.rvDynac)
            txtTitle=itemView.findViewById(R.id.txtTitleDynac)
            icMoreDynac=itemView.findViewById(R.id.icMoreDyan)
            imageLargePreview=itemView.findViewById(R.id.sdvThumbImage)
            itemVideoTitle=itemView.findViewById(R.id.itemVdoTitleLarge)
            itemVideoCreated=itemView.findViewById(R.id.itemVdoCreatedLarge)
            frameDetails=itemView.findViewById(R.id.frameDetials)
            adapter = VideoListAdapter(binder,imageUtils)
            adapter.isHorizontal = true
            recyclerView.adapter = adapter
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.layoutManager = layoutManager
            adapter.videoClickInterface = object:VideoListAdapter.VideoClickInterface{
                override fun onVideoClick(video: Videos) {
                    // The !! assertions throw a NullPointerException if the category has no _id or
                    // title when a video is clicked.
                    dynamicLListClickInterface?.onSingleVideoClick(itemList[adapterPosition]._id!!,itemList[adapterPosition].title!!,video)
                }

                override fun onVideoMoreClick() {
                    dynamicLListClickInterface?.onMoreClick(itemList[adapterPosition]._id!!,itemList[adapterPosition].title!!, itemList[adapterPosition])
                }

            }
            icMoreDynac.setOnClickListener {
                // Opens the full category just as the nested adapter's own more click does.
                dynamicLListClickInterface?.onMoreClick(itemList[adapterPosition]._id!!, itemList[adapterPosition].title!!, itemList[adapterPosition])

            }
            imageLargePreview.setOnClickListener {
                headerVideo?.let{
                    dynamicLListClickInterface?.onSingleVideoClick(itemList[adapterPosition]._id!!, itemList[adapterPosition].title!!, it)
                }
            }
        }
    }
    interface DynamicListClickInterface{
        /**
         * type receives the category's _id.
         */
        fun onSingleVideoClick(type: String,title:String,video: Videos)
        fun onMoreClick(type: String,title:String,dynamicVidCat: DynamicVideoCatBean)
    }
}

/*
 * Shows each StaffCategory as a row with a title and a nested horizontal list of its staffs. Each
 * row's view holder creates its own StaffListAdapter once, and each bind loads that nested adapter
 * with the title and staffs of the category at that position. Clicks from the nested list, or from
 * the row's more view, go to dynamicLListClickInterface along with the category's _id and title,
 * found through the holder's adapterPosition. The listener is read when a click happens, so it can
 * be set after the holders are made.
 */
package com.galvotec.respect.shows.staff

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galvotec.respect.R
import com.galvotec.respect.primaryFeatureFeed.Binder
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.ui.AppTextView

import java.util.ArrayList

class StaffCategoryAdapter(val itemList: ArrayList<StaffCategory>, val binder: Binder, val imageUtils: ImageUtils)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every click handler checks this for null when the click happens, so clicks made before it is
     * set do nothing.
     */
    var dynamicLListClickInterface: CategoryStaffClickInterface? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.single_item_staff_category, parent, false)
        return CategoryItemViewHolder(v)


    }

    override fun getItemCount(): Int {
        return itemList.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Every holder comes from onCreateViewHolder, so this check always passes here.
        if (holder is CategoryItemViewHolder) {
            holder.recyclerView.visibility = View.VISIBLE
            holder.frameDetails.visibility = View.VISIBLE
            val dynamicCategory = itemList[position]
            val list = dynamicCategory.staffs
            // The more view is hidden on each bind, so the user cannot reach its click listener
            // below on a bound row.
            holder.icMoreDynac.visibility = View.GONE
            holder.adapter.title = dynamicCategory.title
            // Holders are recycled across categories, so the nested adapter is given this
            // category's staffs and then notified on every bind.
            holder.adapter.addStaffs(list)
            holder.adapter.notifyDataSetChanged()
            holder.txtTitle.text = dynamicCategory.title
        }
    }

    inner class CategoryItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var recyclerView: RecyclerView
        var layoutManager: LinearLayoutManager
        var adapter: StaffListAdapter
        var headerVideo: Staff? = null
        var txtTitle: AppTextView
        var icMoreDynac: LinearLayout
        var frameDetails: FrameLayout

        init {
            txtTitle = itemView.findViewById(R.id.txtTitleDynac)
            icMoreDynac = itemView.findViewById(R.id.icMoreDyan)
            frameDetails = itemView.findViewById(R.id.frameDetials)
            recyclerView = itemView.findViewById(R.id.rvDynac)
            // The nested adapter is created once per holder and reused for whichever category the
            // holder is bound to.
            adapter = StaffListAdapter(binder, imageUtils)
            adapter.isHorizonal = true
            recyclerView.adapter = adapter
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.layoutManager = layoutManager

            adapter.staffClickInterface = object : StaffListAdapter.StaffClickInterface {
                override fun onVideoClick(video: Staff) {
                    if (dynamicLListClickInterface != null) {
                        // The position is read when the click happens. A category with a null _id
                        // or title throws NullPointerException instead of reaching the listener.
                        val _id = itemList[adapterPosition]._id ?: throw NullPointerException()
                        val title = itemList[adapterPosition].title ?: throw NullPointerException()
                        dynamicLListClickInterface!!.onSingleVideoClick(_id, title, video)
                    }
                }

                // Unlike onVideoClick, this forwards the whole category instead of a single staff.
                override fun onVideoMoreClick() {
                    if (dynamicLListClickInterface != null) {
                        val _id = itemList[adapterPosition]._id ?: throw NullPointerException()
                        val title = itemList[adapterPosition].title ?: throw NullPointerException()
                        dynamicLListClickInterface!!.onMoreClick(_id, title, itemList[adapterPosition])
                    }
                }
            }

            // Does the same as onVideoMoreClick, for taps on the row's own more view.
            icMoreDynac.setOnClickListener {
                if (dynamicLListClickInterface != null) {
                    val _id = itemList[adapterPosition]._id ?: throw NullPointerException()
                    val title = itemList[adapterPosition].title ?: throw NullPointerException()
                    dynamicLListClickInterface!!.onMoreClick(_id, title, itemList[adapterPosition])
                }
            }
        }
    }

    /**
     * The parameter named type receives the category's _id, not a type value.
     */
    interface CategoryStaffClickInterface {
        fun onSingleVideoClick(type: String, title: String, video: Staff)

        fun onMoreClick(type: String, title: String, dynamicVidCat: StaffCategory)
    }
}

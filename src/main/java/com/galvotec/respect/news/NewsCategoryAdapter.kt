/*
 * Shows categories as RecyclerView rows in a vertical or horizontal layout and reports taps to the
 * contract. In the two INCLUDE_ALL modes, construction puts an "All" entry with a null id at
 * position 0. bind gives that entry a bundled drawable and no click, and setCategories replaces
 * only the entries after it. In the other modes setCategories replaces the whole list.
 */
package com.galvotec.respect.news

import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.galvotec.respect.R
import com.galvotec.respect.utils.ImageUtils

class NewsCategoryAdapter constructor(
    private val imageUtils: ImageUtils,
    val contract: NewsCategoryAdapterContract,
    private val viewType: VIEW_TYPE = VIEW_TYPE.ITEM_VERTICAL_TYPE_INCLUDE_ALL,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows in display order; in INCLUDE_ALL modes index 0 starts as the placeholder added in init.
     */
    private val categories = ArrayList<Category>()

    init {
        if((this.viewType == VIEW_TYPE.ITEM_VERTICAL_TYPE_INCLUDE_ALL)
            || (this.viewType == VIEW_TYPE.ITEM_HORIZONTAL_TYPE_INCLUDE_ALL))
            // The placeholder needs no image, since bind at position 0 loads the bundled drawable
            // for it.
            categories.add(Category(
                _id = null,
                heroImage = null,
                title = "All"
            ))
    }

    interface NewsCategoryAdapterContract {
        fun onCategoryClicked(category: Category)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout follows the adapter's mode, not the int viewType argument, as every row uses
        // the same holder class.
        return NewsCategoryItemViewHolder (when(this.viewType){
            VIEW_TYPE.ITEM_TYPE_VERTICAL,
            VIEW_TYPE.ITEM_VERTICAL_TYPE_INCLUDE_ALL -> LayoutInflater.from(parent.context).inflate(R.layout.item_news_category_type_vertical, parent, false)
            VIEW_TYPE.ITEM_TYPE_HORIZONTAL,
            VIEW_TYPE.ITEM_HORIZONTAL_TYPE_INCLUDE_ALL -> LayoutInflater.from(parent.context).inflate(R.layout.item_news_category_type_horizontal, parent, false)
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is NewsCategoryAdapter.NewsCategoryItemViewHolder -> holder.bind(categories[position], position)
        else -> {
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    inner class NewsCategoryItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

            fun bind(category: Category, position: Int) {
                // The "All" entry shows a bundled drawable and gets no click listener; one left by a
                // recycled row is removed.
                if(position == 0 && ((viewType == VIEW_TYPE.ITEM_VERTICAL_TYPE_INCLUDE_ALL) || (viewType == VIEW_TYPE.ITEM_HORIZONTAL_TYPE_INCLUDE_ALL))) {
                    imageUtils.loadImageCover(itemView.findViewById<SimpleDraweeView>(R.id.sdv_news_category), imageUtils.getUriToDrawable(
                        itemView.context, R.drawable.res_news_tint))
                    itemView.findViewById<SimpleDraweeView>(R.id.sdv_news_category).hierarchy.setFailureImage(R.drawable.res_news_tint)
                    itemView.setOnClickListener(null)
                } else {
                    // A missing medium photo URI is parsed from an empty string rather than passed
                    // as null.
                    val uri = category.heroImage?.medium?.uri
                    imageUtils.loadImageCover(itemView.findViewById<SimpleDraweeView>(R.id.sdv_news_category), Uri.parse(uri ?: ""))
                    // The listener captures this bind's category, so a recycled row reports the
                    // item it now shows.
                    itemView.setOnClickListener { contract.onCategoryClicked(category) }
                }
                itemView.findViewById<AppCompatTextView>(R.id.tv_news_category_title).text = category.title
            }
    }

    fun setCategories(categories: List<Category>) {
        if(viewType != VIEW_TYPE.ITEM_VERTICAL_TYPE_INCLUDE_ALL && viewType != VIEW_TYPE.ITEM_HORIZONTAL_TYPE_INCLUDE_ALL) {
            this.categories.clear()
            this.categories.addAll(categories)
            notifyItemRangeInserted(1, categories.size)
        } else if (this.categories.size > 1) {
            // Snapshot of every entry after the placeholder; toList keeps the collection given to
            // removeAll from changing while entries are removed.
            val previousListSize: List<Category> = this.categories.subList(1, this.categories.size).toList()
            Log.i(this::class.java.canonicalName,"setCategories() previousListSize: ${previousListSize.size}")
            this.categories.removeAll(previousListSize)
            Log.i(this::class.java.canonicalName,"setCategories() currentListSize: ${this.categories.size}")
            // Example: "All" plus 5 old entries shrinks to 1, then adding 3 new ones leaves 4
            // rows.
            this.categories.addAll(categories)
            // The count can differ from the previous list's, so the whole list is redrawn.
            notifyDataSetChanged()
        } else {
            // Only the placeholder is present, so a list of 4 fills positions 1 to 4 and is
            // announced as an insert starting at 1.
            this.categories.addAll(categories)
            notifyItemRangeInserted(1, categories.size)
        }
    }

    /**
     * Values combine layout orientation with whether the "All" placeholder leads the list.
     */
    enum class VIEW_TYPE {
        ITEM_TYPE_VERTICAL,
        ITEM_TYPE_HORIZONTAL,
        ITEM_VERTICAL_TYPE_INCLUDE_ALL,
        ITEM_HORIZONTAL_TYPE_INCLUDE_ALL
    }
}

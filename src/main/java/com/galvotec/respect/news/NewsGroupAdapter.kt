/*
 * Shows news categories and providers in a RecyclerView, using one row layout for the whole list,
 * chosen by the constructor's type. onCreateViewHolder maps that type to a layout and a holder
 * class. onBindViewHolder hands each item to that holder's bindTo, which fills a text view and a
 * Drawee image depending on whether the item is a Category or a Provider. Only the vertical holder
 * reports clicks, and only for categories, through the optional categoryClickInterface field that
 * the host sets.
 */
package com.galvotec.respect.news

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.galvotec.respect.R
import com.galvotec.respect.primaryFeatureFeed.Medium
import com.galvotec.respect.primaryFeatureFeed.Photo
import com.galvotec.respect.utils.ImageUtils

/**
 * Items are typed Any so that one list can hold both Category and Provider objects; an item of any
 * other type gets a row with nothing bound.
 */
class NewsGroupAdapter(val _items: List<Any>, var imageUtils: ImageUtils, val type: Int) : RecyclerView.Adapter<ViewHolder>() {
    interface CategoryClickInterface {
        fun onSelected(id: String, title: String)
    }

    /**
     * Stays null until the host assigns it, and while it is null, row clicks do nothing.
     */
    var categoryClickInterface: CategoryClickInterface? = null
    /**
     * Types 0 and 2 both use the vertical holder, each with its own layout; type 1 and any other
     * value fall through to the horizontal holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == TYPE_IMAGE_TITLE_VERTICLE)
            ImageTitleVerticalViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.image_title_verticle, parent, false))
        else if (viewType == TYPE_IMAGE_SINGLE_TEXT)
            ImageTitleVerticalViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_text_only_category, parent, false))
        else
            ImageTitleHorizontalViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_item_payment_method, parent, false))
    }

    /**
     * Every position reports the same type, so all rows share one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return type
    }

    override fun getItemCount(): Int {
        return _items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is NewsGroupAdapter.ImageTitleVerticalViewHolder) {
            // Only the vertical holder receives the position, because it styles row 0 differently.
            holder.bindTo(_items[position], position)
        } else if (holder is NewsGroupAdapter.ImageTitleHorizontalViewHolder) {
            holder.bindTo(_items[position])
        }
    }

    inner class ImageTitleVerticalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                if (categoryClickInterface != null) {
                    if (_items[adapterPosition] is Category) {
                        val category = _items[adapterPosition] as Category
                        // The callback fires only when the category has a non-null _id, and its
                        // title must then also be non-null.
                        categoryClickInterface?.let { it -> category._id?.let { it1 -> it.onSelected(it1, category.title!!) } }
                    }
                }
            }
        }

        fun bindTo(method: Any, pos: Int) {
            if (method is Category) {
                itemView.findViewById<AppCompatTextView>(R.id.value).setText(method.title)
                // The image loads only when the whole chain down to the URI string is non-null.
                method.heroImage?.medium?.uri?.let {
                    imageUtils.loadImageCover(itemView.findViewById(R.id.methodIcon), Uri.parse(it))
                }
                // The first item always shows the tint drawable, also as its failure image
                if (pos == 0) {
                    imageUtils.loadImageCover(itemView.findViewById(R.id.methodIcon), imageUtils.getUriToDrawable(itemView.context, R.drawable.res_news_tint))
                    itemView.findViewById<SimpleDraweeView>(R.id.methodIcon).hierarchy.setFailureImage(R.drawable.res_news_tint)
                }
            } else if (method is Provider) {
                itemView.findViewById<AppCompatTextView>(R.id.value).setText(method.name)
                method.logo?.medium?.uri?.let {
                    imageUtils.loadImageCover(itemView.findViewById(R.id.methodIcon), Uri.parse(it))
                }
            }
        }
    }

    /**
     * Binds items the same way as the vertical holder, but gives row 0 no special image and
     * reports no clicks.
     */
    inner class ImageTitleHorizontalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
            }
        }

        fun bindTo(method: Any) {
            if (method is Category) {
                itemView.findViewById<AppCompatTextView>(R.id.value).setText(method.title)
                method.heroImage?.medium?.uri?.let {
                    imageUtils.loadImageCover(itemView.findViewById(R.id.methodIcon), Uri.parse(it))
                }
            } else if (method is Provider) {
                itemView.findViewById<AppCompatTextView>(R.id.value).setText(method.name)
                method.logo?.medium?.uri?.let {
                    imageUtils.loadImageCover(itemView.findViewById(R.id.methodIcon), Uri.parse(it))
                }
            }
        }
    }

    fun getUriToDrawable(context: Context,
                         drawableId: Int): Uri {
        val imageUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + context.resources.getResourcePackageName(drawableId)
                + '/' + context.resources.getResourceTypeName(drawableId)
                + '/' + context.resources.getResourceEntryName(drawableId))
        return imageUri
    }
}

/*
 * A RecyclerView adapter that shows a list of News rows followed by one footer row for the network
 * loading state. Position 0 uses a larger head layout, later item positions use a preview layout,
 * and position itemList.size is the footer. Callers append with addList, reset with clearData, and
 * store a new footer state with setState. Taps on a row, or on its icon area, go to
 * staffClickInterface with the News last bound to that row.
 */
package com.galvotec.respect.news

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import com.galvotec.respect.R
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.utils.DateAndTimeUtils
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.Log
import com.galvotec.ui.AppTextView

class NewsListAdapter(val imageUtils: ImageUtils, val newsRepoOld: NewsRepoOld) :
    androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {


    /**
     * View type codes; getItemViewType picks among the progress footer, first head and item codes,
     * and onCreateViewHolder inflates a layout for each.
     */
    private val TYPE_MORE = 2
    private val TYPE_ITEM = 1
    private var TYPE_PROGRESS = 0
    private val TYPE_FIRST_HEAD = 3

    /**
     * Item positions 0 to size-1 map straight onto this list; the footer sits at index size.
     */
    val itemList = ArrayList<News>()
    /**
     * Stays null until setState is called; a footer bound while it is null gets a null status name
     * and keeps its current visibility.
     */
    var networkState: NetworkState? = null

    var staffClickInterface: NewsListAdapter.NewsClickInterface? = null

    fun clearData() {
        itemList.clear()
        notifyDataSetChanged()
    }

    /**
     * Only stores the state and calls no notify method, so the footer shows it only once the
     * caller refreshes that row or it is rebound.
     */
    fun setState(state: NetworkState) {
        this.networkState = state
    }

    /**
     * Sends one insert notification per appended element. With 3 items the footer is at 3; adding
     * one News inserts at 3 and moves the footer to 4.
     */
    fun addList(data: List<News>) {
        for (tagData in data) {
            itemList.add(tagData)
            notifyItemInserted(itemList.size - 1)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        if (viewType == TYPE_PROGRESS) {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.network_state_layout, parent, false)

            return NetworkStateItemViewHolder(itemView)
        } else if (viewType == TYPE_FIRST_HEAD) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.latest_news_single_item, parent, false
            )
            return ItemViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.news_preview_latest, parent, false)
            return ItemViewHolder(view)
        }

    }

    // one extra row for the network state footer
    override fun getItemCount(): Int = itemList.size + 1

    /**
     * The footer check comes first, so an empty list gives the footer at position 0 instead of the
     * first head layout.
     */
    override fun getItemViewType(position: Int): Int {

        return when (position) {
            itemList.size -> TYPE_PROGRESS
            0 -> TYPE_FIRST_HEAD
            else -> TYPE_ITEM
        }

    }


    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int
    ) {
        // Only item positions get an ItemViewHolder, so position is always below itemList.size
        // here.
        if (holder is ItemViewHolder) {
            val item = itemList.get(position)
            holder.bind(item)
        } else if (holder is NetworkStateItemViewHolder) {

            val networkValue = networkState?.status?.name
            holder.bindView(networkValue)
        }
    }

    inner class ItemViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        val textTitle = itemView.findViewById<AppTextView>(R.id.txtLinkTitle)
        val textDescription = itemView.findViewById<AppTextView>(R.id.txtLinkDescription)
        val hereoImage = itemView.findViewById<SimpleDraweeView>(R.id.sdvLinkImg)
        val providerLogo = itemView.findViewById<SimpleDraweeView>(R.id.icProvider)
        val iconLayout = itemView.findViewById<LinearLayout>(R.id.iconLayout)
        val txtExpert = itemView.findViewById<AppTextView>(R.id.txtMessageExpert)

        /**
         * The News last bound to this holder, read by the click listeners; null until bind runs,
         * so taps before then do nothing.
         */
        var tempNews: News? = null

        /**
         * The listeners are set once per holder and read tempNews when tapped, so a recycled
         * holder reports the News it currently shows.
         */
        init {
            itemView.setOnClickListener {
                if (staffClickInterface != null && tempNews != null) {
                    staffClickInterface!!.onNewsClick(tempNews!!)
                }
            }
            iconLayout.setOnClickListener {
                if (staffClickInterface != null && tempNews != null) {
                    staffClickInterface!!.onIconClick(tempNews!!)
                }
            }
        }

        fun bind(news: News) {

            tempNews = news

            news.title?.let { textTitle.text = it }
            news.excerpt?.let { txtExpert.text = it }
            // postedOn is converted to Long, or null is passed when it is missing.
            val durationTime = DateAndTimeUtils.formatDateInAgo(news.postedOn?.toLong())
            // Joins the provider name and the relative time with the U+30FB middle dot.
            val itemDurationTime = news.provider?.name + "\u30fb" + durationTime
            textDescription.text = itemDurationTime
            news.provider?.logo?.small?.uri?.let {
                imageUtils.loadImageCover(providerLogo, Uri.parse(it))
            }

            news.heroImage?.medium?.uri?.let {
                imageUtils.loadImageCover(hereoImage, Uri.parse(it))
            }
        }

    }


    inner class NetworkStateItemViewHolder(itemView: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        private val progressBar = itemView.findViewById<LottieAnimationView>(R.id.progressBar)
        private val errorMsg = itemView.findViewById<AppTextView>(R.id.errorMsg)
        private val errorDrawable = itemView.findViewById<AppCompatImageView>(R.id.errorDrawable)

        /**
         * Matches the status name as a string; a null value, or any name other than these three,
         * leaves the views as they are.
         */
        fun bindView(value: String?) {
            Log.d(javaClass, "value: networkBinding*** $value")
            if (value == NetworkState.Status.RUNNING.name) {

                progressBar.visibility = View.VISIBLE
                errorMsg.visibility = View.GONE
                errorDrawable.visibility = View.GONE
            } else if (value == NetworkState.Status.FAILED.name) {
                progressBar.visibility = View.GONE
                errorDrawable.setImageResource(R.drawable.ic_cloud_off_black_24dp)
                errorMsg.text = itemView.context.getString(R.string.error_loading_data)
                errorMsg.visibility = View.VISIBLE
                errorDrawable.visibility = View.VISIBLE
            } else if (value == NetworkState.Status.NO_MORE_DATA.name) {
                progressBar.visibility = View.GONE
                errorDrawable.setImageResource(R.drawable.ic_opened_packaged)
                errorMsg.text = itemView.context.getString(R.string.no_more_data)
                errorMsg.visibility = View.VISIBLE
                errorDrawable.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Set through staffClickInterface; onNewsClick fires for the whole row and onIconClick for the
     * icon layout.
     */
    interface NewsClickInterface {
        fun onNewsClick(news: News)
        fun onIconClick(news: News)
    }

}

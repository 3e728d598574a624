/*
 * Shows a possibly null list of Offer items in a RecyclerView. Each row inflates
 * single_offer_item, and OfferViewHolder passes its view and offer to the shared Binder, which
 * fills the row.
 */
package com.galvotec.respect.primaryFeatureFeed.offer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galvotec.respect.R
import com.galvotec.respect.primaryFeatureFeed.Binder
import com.galvotec.respect.primaryFeatureFeed.Offer

class OfferRecycleViewAdapter(private val offerList: List<Offer>?
                              , val binder: Binder):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = OfferRecycleViewAdapter::class.java.simpleName
    inner class OfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindTo(offer:Offer){
            binder.bindToOffer(this.itemView, offer)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OfferViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_offer_item, parent, false))
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as OfferViewHolder
        // RecyclerView binds only positions below getItemCount, so a null list reports zero rows
        // and this !! is never reached for it.
        val offer = offerList!![position]
        holder.bindTo(offer)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Clearing the animation stops a running item animation from continuing on a view that has
        // left the screen and may be recycled.
        holder.itemView.clearAnimation()
    }

    override fun getItemCount(): Int {
        return if (offerList == null) 0 else offerList.size
    }


}

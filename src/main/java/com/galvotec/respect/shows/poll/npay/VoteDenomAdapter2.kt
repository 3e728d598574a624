/*
 * Lists vote denominations as tappable cells and reports a tapped one to a
 * VoteDenomAdapterContract. Each bound cell is enabled only when its VOTE_COUNT fits within
 * remaining, and the click listener repeats that check, so a disallowed denomination never reaches
 * the contract. VoteDenomFragment2 builds it with the chosen payment option's denominations and
 * the contestant's paid remaining count.
 */
package com.galvotec.respect.shows.poll.npay

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.galvotec.respect.R
import com.galvotec.respect.shows.poll.DENOMINATION
import com.galvotec.ui.AppTextView

class VoteDenomAdapter2 : RecyclerView.Adapter<VoteDenomAdapter2.VoteDenomViewHolder> {
    var context: Context? = null
    var denoms: List<DENOMINATION>? = null;
    var contract: VoteDenomAdapterContract? = null;
    /**
     * Int.MAX_VALUE by default, so an instance built with one of the shorter constructors treats
     * every denomination as affordable.
     */
    var remaining: Int = Int.MAX_VALUE

    constructor() : super()
    constructor(context: Context?) : this() {
        this.context = context
    }

    constructor(context: Context?, denoms: List<DENOMINATION>?, remaining: Int, contract: VoteDenomAdapterContract) : this() {
        this.context = context
        this.denoms = denoms
        this.remaining = remaining
        this.contract = contract;
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoteDenomViewHolder {
        return VoteDenomViewHolder(LayoutInflater.from(context).inflate(R.layout.single_vote_denom_change2, parent, false))
    }


    override fun getItemCount(): Int {
        // A null list shows an empty row rather than failing.
        return denoms?.size ?: 0;
    }


    override fun onBindViewHolder(holder: VoteDenomViewHolder, position: Int) {
        val denom: DENOMINATION? = denoms?.get(position)?:null;
        denom?.let { d ->
            holder.txtVoteNumber.text = d.VOTE_COUNT.toString()
            // -1 means there is no limit on the remaining votes, as in VoteDenomAdapter.
            val allowed = remaining == -1 || (d.VOTE_COUNT ?: 0) <= remaining
            // Example: remaining 50 enables a 20-vote cell and disables a 100-vote one; a null
            // VOTE_COUNT counts as 0 and so is always allowed.
            holder.denomItemContainer.isEnabled = allowed
            holder.denomItemContainer.setOnClickListener {
                Log.i(javaClass.canonicalName, "denomClicked");
                if (allowed) contract?.onVoteDenomClick(d);
            }
        }

    }


    inner class VoteDenomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both views are looked up once per holder, then reused each time the holder is rebound.
         */
        val denomItemContainer = itemView.findViewById<LinearLayout>(R.id.lnrRoot);
        val txtVoteNumber = itemView.findViewById<AppTextView>(R.id.txtVoteNumber);


    }


    /**
     * Implemented by the hosting fragment, which receives the tapped denomination.
     */
    interface VoteDenomAdapterContract {
        fun onVoteDenomClick(voteDenom: DENOMINATION?)
    }


}

/*
 * Shows a list of contestants in a RecyclerView, using one of three row layouts (horizontal,
 * vertical or grid) chosen when the adapter is built. onCreateViewHolder picks the holder class
 * from selectedType, so every row in one adapter shares a layout. onBindViewHolder loads each
 * contestant's small and medium profile photos through imageUtils. For vertical and grid holders
 * it then calls bind to fill in the text. Every holder passes row taps to retryInterface with the
 * contestant at its current adapter position, and isPoll is read only while binding.
 */
package com.galvotec.respect.shows.contestant

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.galvotec.respect.R
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.ui.AppTextView

class ContestantListAdapter(private val context: Context?, private val contestantList: MutableList<Contestant>?, internal var retryInterface: ContestantClickInterface, private val imageUtils: ImageUtils, type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    internal var selectedType: Int = TYPE_HORIZONTAL
    var isPoll=false
    init {
        // The constructor's type replaces the default; any value other than 0 or 1 falls into the
        // grid branch of onCreateViewHolder.
        selectedType = type
    }

    // Layout modes for the contestant list
    companion object {
        val TYPE_HORIZONTAL: Int = 0
        /**
         * The private setters mean only the companion can change these values, while any caller
         * can read them.
         */
        var TYPE_VERTICLE: Int = 1
            private set
        var TYPE_GRID: Int = 2
            private set
    }


    /**
     * The viewType argument is ignored, so a selectedType of 5 inflates the grid layout for every
     * row.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when{
            selectedType== TYPE_HORIZONTAL -> {
                val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.idol_single_item_contestant, viewGroup, false)
                ContestantVH(v)
            }
            selectedType== TYPE_VERTICLE -> {
                val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.single_item_contestant_verticle, viewGroup, false)
                ContestantVerticle(v)
            }
            else ->{
                val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.single_item_contestant_grid, viewGroup, false)
                ContestantGrid(v)
            }
        }

    }

    override fun onBindViewHolder(vHolder: RecyclerView.ViewHolder, position: Int) {

        // The non-null assertions require the list, profilePhoto, and its small and medium entries
        // to be present; if any is null, binding throws a NullPointerException.
        val contestant = contestantList!![position]

        // Horizontal rows get only the photo; they have no bind step, so no text is set.
        if (vHolder is ContestantVH) {
            imageUtils.loadContestant(vHolder.imgStatIcon, Uri.parse(contestant.profilePhoto!!.small!!.uri), Uri.parse(contestant.profilePhoto!!.medium!!.uri))
        }
else if(vHolder is ContestantVerticle){
            imageUtils.loadContestant(vHolder.imgStatIcon, Uri.parse(contestant.profilePhoto!!.small!!.uri), Uri.parse(contestant.profilePhoto!!.medium!!.uri))
            vHolder.bind(contestant)
        }else if(vHolder is ContestantGrid){
            imageUtils.loadContestant(vHolder.imgStatIcon, Uri.parse(contestant.profilePhoto!!.small!!.uri), Uri.parse(contestant.profilePhoto!!.medium!!.uri))
            vHolder.bind(contestant)
        }


    }

    override fun getItemCount(): Int {
        // A null list reports 0 items, so RecyclerView never calls onBindViewHolder and never
        // reaches its list assertion.
        return if (contestantList != null && contestantList.size > 0) contestantList.size else 0
    }

    inner class ContestantVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var imgStatIcon: SimpleDraweeView = itemView.findViewById(R.id.imgContestantProfile)

        init {

            // NO_POSITION is skipped because a holder can be tapped after its row was removed or
            // while the layout is pending, when it maps to no list index.
            itemView.setOnClickListener { if (adapterPosition != RecyclerView.NO_POSITION) retryInterface.onConstestantClick(contestantList!![adapterPosition]) }
        }
    }
    inner class ContestantVerticle(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var imgStatIcon: SimpleDraweeView = itemView.findViewById(R.id.imgContestantProfileV)

        init {
            itemView.setOnClickListener { if (adapterPosition != RecyclerView.NO_POSITION) retryInterface.onConstestantClick(contestantList!![adapterPosition]) }
        }

        fun bind(contestant: Contestant) {
            itemView.findViewById<AppTextView>(R.id.txtContestantName).text = contestant.name
            // The match is exact and case-sensitive, so "Active" counts as not active. A null
            // status takes the else branch, because the nullable equals returns false.
            if(contestant.status.equals("active")) {
                itemView.findViewById<AppTextView>(R.id.txtContestantCode).text = contestant.city
                context?.let {
                    itemView.findViewById<AppTextView>(R.id.txtContestantCode).setTextColor(ContextCompat.getColor(it, R.color.textGray))
                }
                // Each branch sets iconNext's visibility, because a recycled row would otherwise
                // keep what the previous contestant showed; the icon appears only for active
                // contestants in poll mode.
                if(isPoll) {
                    itemView.findViewById<AppTextView>(R.id.iconNext).visibility = View.VISIBLE
                }else{
                    itemView.findViewById<AppTextView>(R.id.iconNext).visibility = View.GONE
                }

            }else{
                // Rows that are not active show the status in upper case and in red, so "closed"
                // is shown as "CLOSED".
                itemView.findViewById<AppTextView>(R.id.txtContestantCode).text = contestant.status?.toUpperCase()
                context?.let {
                    itemView.findViewById<AppTextView>(R.id.txtContestantCode).setTextColor(ContextCompat.getColor(it, R.color.textRed))
                }
                itemView.findViewById<AppTextView>(R.id.iconNext).visibility = View.GONE
            }

        }


    }
    inner class ContestantGrid(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var imgStatIcon: SimpleDraweeView = itemView.findViewById(R.id.imgContestantProfileV)

        init {
            itemView.setOnClickListener { if (adapterPosition != RecyclerView.NO_POSITION) retryInterface.onConstestantClick(contestantList!![adapterPosition]) }
        }

        fun bind(contestant: Contestant) {
            itemView.findViewById<AppTextView>(R.id.txtContestantName).text = contestant.name
            if(contestant.status.equals("active")) {
                // Active grid rows show the voting code in blue and the location as "city,
                // country".
                itemView.findViewById<AppTextView>(R.id.txtContestantCode).text = "Voting Code: ${contestant.votingCode}"
                context?.let {
                    itemView.findViewById<AppTextView>(R.id.txtContestantCode).setTextColor(ContextCompat.getColor(it, R.color.textBlue))
                }
                itemView.findViewById<AppTextView>(R.id.txtContestantAddress).text = "${contestant.city}, ${contestant.country}"
                if(isPoll) {
                    itemView.findViewById<AppTextView>(R.id.iconNext).visibility = View.VISIBLE
                }else{
                    itemView.findViewById<AppTextView>(R.id.iconNext).visibility = View.GONE
                }
            }else{
                // Rows that are not active mirror the vertical layout: upper-case status in red
                // and the next icon hidden.
                itemView.findViewById<AppTextView>(R.id.txtContestantCode).text = contestant.status?.toUpperCase()
                context?.let {
                    itemView.findViewById<AppTextView>(R.id.txtContestantCode).setTextColor(ContextCompat.getColor(it, R.color.textRed))
                }
                itemView.findViewById<AppTextView>(R.id.iconNext).visibility = View.GONE
            }

        }


    }

    /**
     * onConstestantClick is called by all three holders on a row tap; nothing in this adapter
     * calls onRetry.
     */
    interface ContestantClickInterface {
        fun onConstestantClick(contestant: Contestant)
        fun onRetry(id: String, type: Int)
    }

}

/*
 * Backs a RecyclerView list where every data row uses one layout, chosen by the selectedType given
 * at construction: contributors, notifications, horoscopes, or a news preview as the fallback.
 * After the data rows comes one extra footer row that shows the loading, error or end-of-data
 * state. The owner adds pages with addList and reports loading progress with setState. Both use
 * itemList.size as the footer's position. Taps go to onAnyClickInterface, which is read at tap
 * time, so it can be set or replaced after the holders are created.
 */
package com.galvotec.respect.AnyGenericListFragment

import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import com.galvotec.respect.R
import com.galvotec.respect.donation.Contributor
import com.galvotec.respect.horoscope.HoroscopeData
import com.galvotec.respect.notificationPck.NotificationUtils
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.utils.DateAndTimeUtils
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.Log
import com.galvotec.respect.utils.setSafeOnClickListener
import com.galvotec.ui.AppTextView

import java.util.Locale

/**
 * selectedType is returned as the view type for every data row, so a single adapter instance never
 * mixes layouts. Values other than 0, 4, 5 and 6 fall through to the news preview holder.
 */
class AnyListAdapter(val imageUtils: ImageUtils,val selectedType : Int ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TYPE_ITEM = 1
    /**
     * Value 0 marks the footer row and is checked before the other types in onCreateViewHolder.
     * The top-level type constants 4 to 6 are different from 0, so they never collide with it.
     */
    private var TYPE_PROGRESS = 0
    private val TYPE_MORE = 2
    private val TYPE_FIRST_HEAD = 3

    var onAnyClickInterface: AnyClickInterface? = null
    /**
     * Holds raw items whose concrete class must match selectedType, because onBindViewHolder casts
     * them without checking. For example, with TYPE_HOROSCOPE every element must be a
     * HoroscopeData.
     */
    val itemList: ArrayList<Any> = arrayListOf()
    var networkState: NetworkState? = null

    /**
     * Index n holds the drawable for the horoscope row at adapter position n, so the order of the
     * adds below matters.
     */
    var zodicArray : ArrayList<Int> = arrayListOf()

    init {
        // The twelve images are filled in only for the horoscope list. For other types the list
        // stays empty.
        if(selectedType == TYPE_HOROSCOPE){
                    zodicArray.add(R.drawable.zodic_one)
                    zodicArray.add(R.drawable.zodic_two)
                    zodicArray.add(R.drawable.zodic_three)
                    zodicArray.add(R.drawable.zodic_four)
                    zodicArray.add(R.drawable.zodic_five)
                    zodicArray.add(R.drawable.zodic_six)
                    zodicArray.add(R.drawable.zodic_seven)
                    zodicArray.add(R.drawable.zodic_eight)
                    zodicArray.add(R.drawable.zodic_nine)
                    zodicArray.add(R.drawable.zodic_ten)
                    zodicArray.add(R.drawable.zodic_eleven)
                    zodicArray.add(R.drawable.zodic_twevel)

        }

    }
    /**
     * Empties the list only when it has items, and sends no change notification to the
     * RecyclerView itself.
     */
    fun clearData() {
        if (!itemList.isNullOrEmpty())
            itemList.clear()
    }


    /**
     * itemList.size is always the footer's position because the footer follows the last data row,
     * so only that row rebinds with the new status.
     */
    fun setState(state: NetworkState) {
        this.networkState = state
        notifyItemChanged(itemList.size)
    }

    /**
     * New rows are inserted before the footer. For example, with 10 items and 5 added, positions
     * 10 to 14 are inserted and the footer moves from 10 to 15.
     */
    fun addList(data: List<Any>) {
        val start = itemList.size
        itemList.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_PROGRESS) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.network_state_layout, parent, false)
            NetworkStateItemViewHolder(view)
        }else if (viewType == TYPE_CONTRIBUTOR) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.single_item_donation, parent, false)
            ContributerViewHolder(view)
        }else if (viewType == TYPE_NOTIFICATION) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.notification_who_did_what, parent, false)
            NotificaionViewHolder(view)
        }else if (viewType == TYPE_HOROSCOPE) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.horoscope_what, parent, false)
            HoroscopeItemViewHolder(view)
        }else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.news_preview_latest, parent, false)
            return ItemViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        // The +1 is the footer row, so an empty list still shows one row for the network state.
        return itemList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // For an empty list, position 0 equals itemList.size, so the only row shown is the footer.
        return if (position == itemList.size) {
            TYPE_PROGRESS
        } else selectedType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContributerViewHolder) {
            val `object` = itemList[position]
            Log.d( javaClass , Log.gson(`object`).toString())
            holder.bind(`object` as Contributor)
        } else if (holder is NotificaionViewHolder) {
            val `object` = itemList[position]
            Log.d( javaClass , Log.gson(`object`).toString())
            // setJustificationMode exists only from API 26. Value 1 is inter-word justification,
            // which stretches the notification text to both edges.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    holder.didValue.setJustificationMode(1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            holder.bind(`object` as AnyNotification)
        }
        else if (holder is NetworkStateItemViewHolder) {
            // Passes the status enum's name as a string, or null before any state is set. A null
            // matches no branch in bindView, so the footer keeps its layout's default visibility.
            holder.bindView(networkState?.status?.name)
        }else if (holder is HoroscopeItemViewHolder) {
            val `object` = itemList[position]
            holder.bind(`object` as HoroscopeData,position)
        }
    }


    inner class NetworkStateItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val progressBar: LottieAnimationView = itemView.findViewById(R.id.progressBar)
        private val errorMsg: AppTextView = itemView.findViewById(R.id.errorMsg)
        private val errorDrawable: AppCompatImageView = itemView.findViewById(R.id.errorDrawable)

        fun bindView(value: String?) {

            Log.d( javaClass , "value: networkBinding*** $value")

            // The status is matched by its name string, and each branch sets all three views. This
            // matters because a recycled footer must not keep visibility from an earlier state.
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
            } else if (value == NetworkState.Status.COMPLETE.name) {
                progressBar.visibility = View.GONE
                errorMsg.visibility = View.GONE
                errorDrawable.visibility = View.GONE
            }
        }
    }



    inner class ItemViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val textTitle: AppTextView = itemView.findViewById(R.id.txtLinkTitle)
        val textDescription: AppTextView = itemView.findViewById(R.id.txtLinkDescription)
        val hereoImage: SimpleDraweeView = itemView.findViewById(R.id.sdvLinkImg)
        val providerLogo: SimpleDraweeView = itemView.findViewById(R.id.icProvider)
        val iconLayout: LinearLayout = itemView.findViewById(R.id.iconLayout)
        val txtExpert: AppTextView = itemView.findViewById(R.id.txtMessageExpert)

        init {
            // adapterPosition is read when the tap happens, not when the holder is built, so the
            // correct item is sent even after rows are inserted above it.
            itemView.setSafeOnClickListener {onAnyClickInterface?.onItemClick(itemList[adapterPosition]) }
        }

    }

    inner class NotificaionViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val whoName: AppTextView = itemView.findViewById(R.id.whoNane)
        val whoProfile: SimpleDraweeView = itemView.findViewById(R.id.whoProfilePic)
        val didValue: AppTextView = itemView.findViewById(R.id.did)
        val postedValue: AppTextView = itemView.findViewById(R.id.postedOn)

        init {
            // A tap on the row body reports type 1, while a tap on the name or the photo reports
            // type 0. The same codes are used by the text spans in bind.
            itemView.setSafeOnClickListener {
                onAnyClickInterface?.onItemClickWithType(itemList[adapterPosition],1) }
            itemView.findViewById<AppTextView>(R.id.whoNane).setSafeOnClickListener {
                onAnyClickInterface?.onItemClickWithType(itemList[adapterPosition],0) }
            itemView.findViewById<SimpleDraweeView>(R.id.whoProfilePic).setSafeOnClickListener {
                onAnyClickInterface?.onItemClickWithType(itemList[adapterPosition],0) }
        }

        fun bind(notification: AnyNotification){
            // Stays empty when there is no who or no who.name. Its length then gives the end of
            // the name span built below.
            var name = ""

            if (notification.who != null) {
                notification.who?.let { who ->
                    whoName.text = who.name
                    who.profilePhoto?.let {
                        it.medium?.uri?.let { uri ->
                            imageUtils.loadUser(whoProfile, Uri.parse(uri))
                        }
                    }
                    who.name?.let { name = it }
                }

            } else {
                whoName.text = ""
                // Clears the name and photo so a recycled holder does not show the previous
                // notification's sender.
                whoProfile.setImageURI(null as Uri?)
            }
            // Stays null when did is null, so didValue is set to null and shows no text.
            var finalText: SpannableString? = null
            if (notification.did != null) {
                val did = notification.did

                 finalText = SpannableString("$name $did")

            }

            val clickableSpan = object : ClickableSpan() {

                override fun onClick(view: View) {

                    onAnyClickInterface?.onItemClickWithType(notification, 0)

                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false


                }
            }
            val boldSpan = StyleSpan(android.graphics.Typeface.BOLD)
            // With name "Ann" and did "liked your post", finalText is "Ann liked your post" (19
            // chars). The name span covers 0 to 3, is bold and reports type 0.
            finalText?.setSpan(clickableSpan, 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            finalText?.setSpan(boldSpan, 0, name.length, 0)
            val clickableSpan1 = object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }

                override fun onClick(view: View) {
                    onAnyClickInterface?.onItemClickWithType(notification, 1)
                }
            }
            // Covers the rest of the text, from the space after the name to the end. In the
            // example that is 3 to 19, and a tap there reports type 1.
            finalText?.setSpan(
                clickableSpan1,
                name.length,
                finalText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            didValue.text = finalText
            // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpans,
            // and the name and action would not react.
            didValue.movementMethod = LinkMovementMethod.getInstance()
            // postedOn is converted to a number and formatted as elapsed time. When it is null,
            // postedValue keeps whatever text it already had.
            val postedTime: Long? = notification.postedOn?.toLong()
            postedTime?.let {
                val elapsedTime: CharSequence = NotificationUtils.getNotificationElapsedTime(postedTime);
                postedValue.text = elapsedTime
            }
        }
    }


    inner class ContributerViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val txtTitle: AppTextView = itemView.findViewById(R.id.txtContName)
        val txtCreated: AppTextView = itemView.findViewById(R.id.txtContCreated)
        val txtCurrency: AppTextView = itemView.findViewById(R.id.txtContrCurrency)
        val txtAmount: AppTextView = itemView.findViewById(R.id.txtContAmount)


        init {
            itemView.setSafeOnClickListener {onAnyClickInterface?.onItemClick(itemList[adapterPosition]) }
        }

        fun bind(contributor: Contributor){
            var name = ""
            contributor.country?.let {
                // An empty language with a country code builds a region-only Locale.
                // displayCountry turns, for example, "IN" into its country name in the device's
                // default language.
                name = Locale("", it).displayCountry
            }
            contributor.name?.let { txtTitle.text = it }
            contributor.currency?.let {
                txtCurrency.text = it + " "
            }
            contributor.postedOn?.let {
                // The country name comes before the date, so an empty name leaves the line
                // starting with the separator.
                txtCreated.text = name + " ・ " + DateAndTimeUtils.formatDateInAgo(it.toLong())
            }
            contributor.amount?.let {
                val doubleValue = it.toDouble()
                val stringValue = doubleValue.toString()
                val intValue = doubleValue.toInt()
                // Whole amounts drop the decimal part. For "25.0", intValue 25 and 25.0 rem 25.0
                // is 0.0, so "25" is shown. For "25.5" the rem is 0.5, so "25.5" is shown. For
                // "0", rem by 0.0 gives NaN, so "0.0" is shown.
                val displayValue = if (doubleValue.rem(intValue.toDouble()) == 0.0) intValue else stringValue
                txtAmount.text = displayValue.toString()
            }

        }
    }

    inner class HoroscopeItemViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val whoName: AppTextView = itemView.findViewById(R.id.whoNane)
        val whoProfile: SimpleDraweeView = itemView.findViewById(R.id.whoProfilePic)
        val didValue: AppTextView = itemView.findViewById(R.id.did)
        val postedValue: AppTextView = itemView.findViewById(R.id.postedOn)

        init {
            itemView.setSafeOnClickListener {
                onAnyClickInterface?.onItemClickWithType(itemList[adapterPosition],1) }
            itemView.findViewById<AppTextView>(R.id.whoNane).setSafeOnClickListener {
                onAnyClickInterface?.onItemClickWithType(itemList[adapterPosition],0) }
            itemView.findViewById<SimpleDraweeView>(R.id.whoProfilePic).setSafeOnClickListener {
                onAnyClickInterface?.onItemClickWithType(itemList[adapterPosition],0) }
        }

        fun bind(horoscope: HoroscopeData,pos : Int){
            // Zodiac Sign
            horoscope.title?.let {
                whoName.text = it
            }
            // Date String
            horoscope.subtitle?.let {
                postedValue.text = it
            }
            // Horoscope Desc
            horoscope.text?.let {
                // U+0964 is the Devanagari danda. Swapping the space before it for a no-break
                // space keeps the danda on the same line as the preceding word.
                val modifiedString: String = it.replace(" \u0964", "\u00A0\u0964")

                didValue.text =modifiedString
            }
            // Zodiac Image
            try {
                // The image is picked by adapter position, not by anything in the horoscope data.
                // Positions 12 and beyond throw here, the exception is caught, and the photo is
                // left as it was.
                imageUtils.loadSvg(whoProfile,zodicArray[pos])
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * onItemClick is used by the contributor and news rows. onItemClickWithType is used by the
     * notification and horoscope rows, with type 0 for the name or photo and 1 for the rest of the
     * row.
     */
    interface AnyClickInterface {
        fun onItemClick(any : Any)
        fun onItemClickWithType(any : Any, type : Int)
    }
}

/**
 * These top-level constants are what callers pass as selectedType, and onCreateViewHolder compares
 * against them.
 */
val TYPE_CONTRIBUTOR = 4
val TYPE_NOTIFICATION = 5
val TYPE_HOROSCOPE = 6

/*
 * Shows a list of PAYMENTOPTIONS as RecyclerView rows. Each row uses the
 * single_item_payment_provider layout, and bindTo fills in its logo, title and description.
 * Tapping a row sends that row's PROVIDER and option to the listener set through
 * setPaymentMethodSetInteface. Taps are ignored until that listener is set.
 */
package com.galvotec.respect.transaction

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.galvotec.respect.R
import com.galvotec.respect.shows.poll.PAYMENTOPTIONS
import com.galvotec.respect.utils.ImageUtils

class PaymentProviderAdapter(
        var paymentMethods: List<PAYMENTOPTIONS>,
        var imageUtils: ImageUtils) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setPaymentMethodSetInteface runs; the safe call in the click handler skips
     * the callback while it is null.
     */
    var payementMethodInterface: PaymentMethodSelectedInteface? = null

    interface PaymentMethodSelectedInteface {
        fun onSelected(provider: String, paymentOption: PAYMENTOPTIONS)
        fun onSelected(bankCode: String, title: String)
    }

    inner class PaymentMethodViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                // adapterPosition is read when the tap happens, so the option sent matches the
                // row's current position. A null PROVIDER makes !! throw here.
                payementMethodInterface?.onSelected(paymentMethods[adapterPosition].PROVIDER!!,paymentMethods[adapterPosition])
            }
        }

        /**
         * A null field clears its view, so a recycled row shows nothing from an earlier bind.
         */
        fun bindTo(method: PAYMENTOPTIONS) {
            val logo = method.LOGO
            if (logo != null) {
                imageUtils.loadImageCover(itemView.findViewById<SimpleDraweeView>(R.id.methodIcon), Uri.parse(logo))
            } else {
                itemView.findViewById<SimpleDraweeView>(R.id.methodIcon).setImageURI(null as Uri?)
            }
            itemView.findViewById<AppCompatTextView>(R.id.value).text = method.TITLE ?: ""
            itemView.findViewById<AppCompatTextView>(R.id.valueDes).text = method.DESCRIPTION ?: ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
                R.layout.single_item_payment_provider,
                parent,
                false
        )
        return PaymentMethodViewHolder(view)
    }

    override fun getItemCount(): Int {
        return paymentMethods.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates PaymentMethodViewHolder, so this check passes for every
        // row this adapter binds.
        if (holder is PaymentMethodViewHolder) {
            holder.bindTo(paymentMethods[position])
        }
    }

    fun setPaymentMethodSetInteface(method: PaymentMethodSelectedInteface) {
        this.payementMethodInterface = method
    }

}

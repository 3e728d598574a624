/*
 * Shows payment options in a RecyclerView and pairs each option with the provider string at the
 * same index, which picks the row's icon. One selected index gets a filled background and every
 * other row gets a stroke background. A tap moves the selection, redraws the old and new rows, and
 * reports the option and provider through the contract. The main constructor reports the first
 * option and provider at once, so both lists need at least one entry.
 */
package com.galvotec.respect.shows.poll

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.galvotec.respect.R
import com.galvotec.ui.AppTextView

class PaymentOptionAdapter : RecyclerView.Adapter<PaymentOptionAdapter.PaymentOptionHolder> {

    var context: Context? = null
    var paymentOptions: ArrayList<PAYMENTOPTIONS>? = null
    var provider: List<String>? = null
    /**
     * Starts at 0 so the highlighted row matches the default that the constructor reports.
     */
    var selectedPaymentOptionIndex = 0
    var contract: PaymentOptionAdapterContract? = null

    constructor(context: Context?, paymentOptions: ArrayList<PAYMENTOPTIONS>?, provider: List<String>?, contract: PaymentOptionAdapterContract) {
        this.context = context
        this.paymentOptions = paymentOptions
        this.provider = provider
        this.contract = contract
        //default fetch provider and payment option
        this.contract?.onPaymentOptionItemClicked(paymentOptions?.get(0), provider?.get(0))
    }

    /**
     * Leaves every field null, so getItemCount returns 0 and no default callback is sent.
     */
    constructor()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentOptionHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_payment_option, parent, false)
        return PaymentOptionHolder(view)
    }

    override fun getItemCount(): Int {
        // A null option list shows no rows.
        return paymentOptions?.size ?: 0
    }

    override fun onBindViewHolder(holder: PaymentOptionHolder, position: Int) {
        val paymentOption = paymentOptions?.get(position)
        // The provider list is read at the same position as the option, so it needs at least as
        // many entries as there are options.
        val paymentProvider = provider?.get(position)
        if(paymentProvider == "ESEWA"){
            holder.ivPaymentOption.setImageResource(R.drawable.ic_esewa_wallet)
        }else if(paymentProvider == "STRIPE"){
            holder.ivPaymentOption.setImageResource(R.drawable.ic_credit_card)
        }else{
            // Any other provider string, including null, falls back to the wallet icon.
            holder.ivPaymentOption.setImageResource(R.drawable.ic_esewa_wallet)
        }
        // Both branches set the background because a recycled holder keeps the drawable from the
        // row it last showed.
        if (position == selectedPaymentOptionIndex) {
            holder.paymentOptionContainer.background =
                    context?.let { ContextCompat.getDrawable(it, R.drawable.bg_vote_square) }
        } else {
            holder.paymentOptionContainer.background =
                    context?.let { ContextCompat.getDrawable(it, R.drawable.bg_vote_square_stroke) }
        }
        paymentOption?.let {
            holder.txtPaymentOption.text = it.TITLE
            holder.txtPaymentOptionDesc.text = it.DESCRIPTION
            holder.itemView.setOnClickListener {
                // The old row is notified before the index changes, so it redraws with the stroke
                // background. If row 0 is selected and row 2 is tapped, rows 0 and 2 are both
                // rebound.
                notifyItemChanged(selectedPaymentOptionIndex)
                selectedPaymentOptionIndex = position
                notifyItemChanged(selectedPaymentOptionIndex)
                contract?.onPaymentOptionItemClicked(paymentOption, paymentProvider)
            }
        }

    }


    /**
     * Looks up the four child views once for each inflated item, so binding doesn't search the
     * view tree again.
     */
    inner class PaymentOptionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val paymentOptionContainer: LinearLayout =
            itemView.findViewById(R.id.payment_option_container)
        val ivPaymentOption: ImageView = itemView.findViewById(R.id.iv_paymentOption)
        val txtPaymentOption: AppTextView = itemView.findViewById(R.id.txt_paymentOption)
        val txtPaymentOptionDesc: AppTextView =
            itemView.findViewById(R.id.txt_paymentOption_desc)
    }

    /**
     * Called once from the main constructor with the first entries, then again on every tap.
     */
    interface PaymentOptionAdapterContract {
        fun onPaymentOptionItemClicked(paymentOption: PAYMENTOPTIONS?, paymentProvider: String?)
    }
}

/*
 * A RecyclerView adapter that lists payment methods mixed with section headers, choosing the row
 * kind from each item's viewType field. Type 0 rows show the bank name and an icon loaded through
 * ImageUtils from image_Url. Any other type shows only the bank name as a header. Clicking a
 * method row reports its bank code and name to the listener set by setPaymentMethodSetInteface,
 * and nothing happens if no listener is set. Header rows have no click handling.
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
import com.galvotec.respect.utils.ImageUtils

class PaymentMethodAdapter(
    var paymentMethods: List<PaymentMethods>,
    var imageUtils: ImageUtils
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var payementMethodInterface: PaymentMethodSelectedInteface? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Only 0 gives a method row; every other value, for example 1, gives a header row.
        if (viewType == 0) {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.single_item_payment_method, parent, false)
            holder = PaymentMethodViewHolder(view)
        } else {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.single_item_payment_header, parent, false)
            holder = PaymentHeaderViewHolder(view)
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // The row kind comes from the data itself, so the order of paymentMethods decides where
        // headers appear.
        return paymentMethods.get(position).viewType
    }

    override fun getItemCount(): Int {
        return paymentMethods.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PaymentMethodViewHolder) {
            holder.bindTo(paymentMethods.get(position))

        } else if (holder is PaymentHeaderViewHolder) {
            holder.bindTo(paymentMethods.get(position))
        }
    }

    fun setPaymentMethodSetInteface(method: PaymentMethodSelectedInteface) {
        payementMethodInterface = method
    }

    inner class PaymentMethodViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindTo(method: PaymentMethods) {
            val value: AppCompatTextView = itemView.findViewById(R.id.value)
            value.setText(method.bank_Name)
            imageUtils.loadImageCover(
                itemView.findViewById<SimpleDraweeView>(R.id.methodIcon),
                Uri.parse(method.image_Url)
            )
        }

        /**
         * The listener is attached once per view holder. It reads adapterPosition when the click
         * happens, so it reports the item bound at that moment, not the one bound when the holder
         * was created.
         */
        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {

                    // The listener is checked on each click, so it may be set after the rows are
                    // created.
                    if (payementMethodInterface != null) {
                        // bank_Name must be non-null for a clicked method row, or the !! throws;
                        // bank_Code is passed on even when it is null.
                        payementMethodInterface!!.onSelected(
                            paymentMethods.get(adapterPosition).bank_Code,
                            paymentMethods.get(adapterPosition).bank_Name!!
                        )
                    }

                }
            })
        }


    }


    inner class PaymentHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindTo(method: PaymentMethods) {
            val value: AppCompatTextView = itemView.findViewById(R.id.headerValue)
            value.setText(method.bank_Name)
        }

    }

    /**
     * Receives the bank code, which may be null, and the bank name of the clicked method row.
     */
    interface PaymentMethodSelectedInteface {
        fun onSelected(bankCode: String?, title: String)
    }
}

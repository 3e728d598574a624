/*
 * Bottom sheet that collects a card in Stripe's CardMultilineWidget and, when Continue is pressed,
 * hands it together with the sheet itself to the listener set through setMyButtonSheetInterface.
 * Title and description come from the PaymentDesc given to newInstance, which lives in the
 * companion object.
 */
package com.galvotec.respect.shows.poll.stripe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galvotec.respect.R
import com.galvotec.ui.AppButton
import com.galvotec.ui.AppTextView
import com.stripe.android.model.Card
import com.stripe.android.view.CardMultilineWidget

class AddCardBottomSheetDialog() : BottomSheetDialogFragment() {
    /**
     * Null until setMyButtonSheetInterface is called; Continue then does nothing.
     */
    var myButtomSheetInterface: MyButtomSheetInterface? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.my_bottom_sheet_add_card_stripe, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getView()!!.findViewById<AppTextView>(R.id.txtTitle).text =
            paymentDesc?.title
        getView()!!.findViewById<AppTextView>(R.id.txtDesc).text = paymentDesc?.desc
        getView()!!.findViewById<AppButton>(R.id.btnContinue).setOnClickListener {
            // The widget's card can be null, which StripeCardInputFragment treats as a failed
            // validation; the sheet is passed along so the listener can dismiss it.
            myButtomSheetInterface?.onConfirm(
                getView()!!.findViewById<CardMultilineWidget>(R.id.cardInputLayout).card,
                this
            )
        }

    }

    companion object {


        /**
         * Shared by all instances: each newInstance call replaces the description that any sheet
         * reads on its next view creation.
         */
        var paymentDesc: PaymentDesc? = null

        fun newInstance(paymentInfo: PaymentDesc) =
            AddCardBottomSheetDialog().apply {
                paymentDesc = paymentInfo;
            }
    }

    interface MyButtomSheetInterface {
        fun onConfirm(card: Card?, bottomSheet: AddCardBottomSheetDialog)
    }


    fun setMyButtonSheetInterface(myButtomSheetInterface: MyButtomSheetInterface) {
        this.myButtomSheetInterface = myButtomSheetInterface
    }


}

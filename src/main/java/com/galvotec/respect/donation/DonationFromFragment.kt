/*
 * Collects a donor's name, email and amount, checks them, and sends the payment on to a card-entry
 * screen. When the view is created, name and email are prefilled from the signed-in user's data
 * and the amount is set to 1. The submit click is wired once the view exists. It checks the three
 * fields in order and passes the parsed amount to continueWithStripe. That method builds the
 * payment objects from the same fields and swaps in the card-entry fragment.
 */
package com.galvotec.respect.donation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatEditText

import com.aptv.nepalidol.R as NepaliR
import com.galvotec.respect.R
import com.galvotec.respect.auth.UserSession
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.shows.poll.stripe.PaymentDesc
import com.galvotec.respect.shows.poll.stripe.StripeCardInputFragment
import com.galvotec.respect.utils.Log
import com.galvotec.respect.utils.argument
import com.galvotec.respect.utils.setSafeOnClickListener
import com.galvotec.ui.AppButton

import javax.inject.Inject

class DonationFromFragment : BaseFragment() {

    /**
     * Read in onCreateView, so it must be injected before the view is created.
     */
    @Inject
    lateinit var userSession: UserSession

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var rootView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(
            R.layout.fragment_donation_from, container, false)
        // Each prefill runs only when every link of the chain is non-null. For email, only the
        // first entry is used, and an empty list leaves the field blank.
        userSession.getUserData()?.data?.name?.let {
            rootView.findViewById<AppCompatEditText>(R.id.edtFullName).setText(it)
        }
        userSession.getUserData()?.data?.email?.firstOrNull()?.email?.let {
            rootView.findViewById<AppCompatEditText>(R.id.edtEmail).setText(it)
        }
        // Starting at 1 means the amount field is filled unless the user clears it.
        rootView.findViewById<AppCompatEditText>(R.id.edtAmount).setText(1.toString())
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Checks stop at the first blank field, and only that field gets an error. Text made only
        // of spaces counts as blank.
        view!!.findViewById<AppButton>(R.id.btnSubmit).setSafeOnClickListener {
            if (view!!.findViewById<AppCompatEditText>(R.id.edtFullName).text.isNullOrBlank()){
                view!!.findViewById<AppCompatEditText>(R.id.edtFullName).error = "Display name should not be empty."
            } else if (view!!.findViewById<AppCompatEditText>(R.id.edtEmail).text.isNullOrBlank()){
                view!!.findViewById<AppCompatEditText>(R.id.edtEmail).error = "Email should not be empty."
            } else if (view!!.findViewById<AppCompatEditText>(R.id.edtAmount).text.isNullOrBlank()){
                view!!.findViewById<AppCompatEditText>(R.id.edtAmount).error = "Amount should not be empty."
            } else {
                // Trimmed text is parsed, and text that is not a number falls back to 0.0. For
                // example, " 5 " gives 5.0 and "abc" gives 0.0.
                val longAmount = view!!.findViewById<AppCompatEditText>(R.id.edtAmount).text.toString().trim().toDoubleOrNull() ?: 0.0
                // An exact zero, or an amount that is not a number such as ".", is rejected here
                // and keeps the user on the form.
                if (longAmount != 0.0){
                    continueWithStripe(longAmount)
                } else {
                    view!!.findViewById<AppCompatEditText>(R.id.edtAmount).error = "Amount should be greater then 0"
                }
            }
        }
    }

    fun continueWithStripe(amount: Double) {
        // The amount is the parsed value, while name and email are read again from the fields
        // without trimming.
        val sp = DonationSP().also {
            it.amount = amount
            it.email = view!!.findViewById<AppCompatEditText>(R.id.edtEmail).text.toString()
            it.name = view!!.findViewById<AppCompatEditText>(R.id.edtFullName).text.toString()
        }

        val paymentDesc = PaymentDesc().apply {
            this.type = "DONATION"
            // Built from the Double, so an entry of 5 shows as "USD 5.0".
            this.amount = "USD $amount"
            // Reads this fragment's title, which its newInstance call set.
            this.value = this@DonationFromFragment.title
            this.subType = view!!.findViewById<AppCompatEditText>(R.id.edtFullName).text.toString()
            this.desc = view!!.findViewById<AppCompatEditText>(R.id.edtEmail).text.toString()
        }
        Log.d(javaClass, "PaymentDesc On Donation Fragment" + Log.gson(paymentDesc))

        // If the fragment is detached, activity is null and nothing happens. Otherwise the card
        // fragment replaces the container, and going back returns to this form.
        activity?.supportFragmentManager
            ?.beginTransaction()
            ?.replace(NepaliR.id.fragment_container, StripeCardInputFragment.newInstance(sp, paymentDesc))
            ?.addToBackStack("Enter Payment Information")
            ?.commit()
    }

    /**
     * Set through newInstance, in this fragment's arguments.
     */
    var title: String? by argument()

    companion object {
        @JvmStatic
        fun newInstance(txt: String): DonationFromFragment {
            val fragment = DonationFromFragment()
            fragment.title = txt
            return fragment
        }
    }
}

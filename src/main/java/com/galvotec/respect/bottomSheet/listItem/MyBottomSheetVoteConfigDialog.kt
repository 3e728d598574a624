/*
 * Shows a bottom sheet of payment providers taken from a VoteConfig and hands the user's choice to
 * a registered listener. Any VOUCHER provider reveals a voucher-code section instead of a list
 * row. Picking a provider calls onConfirm and dismisses the sheet. The voucher button stays
 * disabled until at least six characters are typed, then passes the code and the dialog itself to
 * onVoucherClick and leaves dismissal to the listener. title, message and voteConfig are stored
 * through the argument delegate and must be set through newInstance before the view is created.
 */
package com.galvotec.respect.bottomSheet.listItem

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galvotec.respect.utils.argument
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galvotec.respect.R
import com.galvotec.respect.shows.poll.PAYMENTOPTIONS
import com.galvotec.respect.shows.poll.VoteConfig
import com.galvotec.respect.transaction.PaymentProviderAdapter
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.ui.AppButton
import com.galvotec.ui.AppEditText

class MyBottomSheetVoteConfigDialog : BottomSheetDialogFragment() {

    var myButtomSheetInterface: MyButtomSheetInterface? = null
    var rootView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.my_bottom_sheet_config_dialog, container, false)

        if (title != null && rootView != null) {
            rootView?.findViewById<AppCompatTextView>(com.aptv.nepalidol.R.id.txtTitle)?.let {
                it.text = title
            }
        }
        rootView?.findViewById<RecyclerView>(R.id.btmRv)?.let {
            it.layoutManager = LinearLayoutManager(context)
        }

        // The list is rebuilt each time the view is created, so a recreated view does not get
        // duplicate rows.
        infos = mutableListOf()

        // A null PAYMENT_OPTIONS list gives an empty adapter. A provider matched
        // case-insensitively, e.g. "voucher", only shows lnrVoteWithVoucher and is never added as
        // a row. Any other entry must be non-null because of the !! below.
        voteConfig.PAYMENT_OPTIONS?.forEach {
            if (it?.PROVIDER.equals("VOUCHER", ignoreCase = true)) {
                rootView?.findViewById<LinearLayout>(R.id.lnrVoteWithVoucher)
                    ?.let { ln ->
                        ln.visibility = View.VISIBLE
                    }
            } else infos.add(it!!)
        }

        // The adapter takes the same infos list that was filled above.
        val adapter = PaymentProviderAdapter(infos, ImageUtils())
        rootView?.findViewById<RecyclerView>(R.id.btmRv)?.let {
            it.adapter = adapter
        }

        adapter.setPaymentMethodSetInteface(object :
            PaymentProviderAdapter.PaymentMethodSelectedInteface {
            // The bank-code overload is not used by this sheet and does nothing.
            override fun onSelected(bankCode: String, title: String) {
            }

            // Choosing a provider forwards it and its option to the listener, then closes the
            // sheet.
            override fun onSelected(provider: String, paymentOption: PAYMENTOPTIONS) {
                myButtomSheetInterface?.onConfirm(provider, paymentOption)
                dismiss()
            }

        })

        // Restricts the voucher field to digit input.
        rootView?.findViewById<AppEditText>(R.id.edtvoucher)
            ?.let { edittext ->
                edittext.editText?.let { txtvin ->
                    txtvin.inputType = InputType.TYPE_CLASS_NUMBER
                }
            }

        rootView?.findViewById<AppEditText>(R.id.edtvoucher)
            ?.let { edittext ->
                edittext.editText?.let { txtvin ->
                    txtvin.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            // Enabled only at six or more characters: "12345" leaves the button
                            // disabled and "123456" enables it. Until the first edit, the button
                            // keeps its layout state.
                            rootView?.findViewById<AppButton>(R.id.voteVoucher)
                                ?.let { edittext ->
                                    edittext.isEnabled = s != null && s.length >= 6
                                }
                        }

                        override fun afterTextChanged(s: Editable?) {}
                    })
                }
            }

        rootView?.findViewById<AppButton>(R.id.voteVoucher)
            ?.setOnClickListener {
                // The code is read at click time. The dialog is passed along so the listener can
                // decide whether and when to dismiss it.
                myButtomSheetInterface?.onVoucherClick(
                    requireView().findViewById<AppEditText>(R.id.edtvoucher).editText.text.toString(), this)
            }

        return rootView
    }

    fun setUpRecycler() {

    }

    fun toTitleCase(str: String?): String? {

        if (str == null) {
            return null
        }

        val builder = StringBuilder()
        val strBuilder = StringBuilder(str)
        val len = strBuilder.length
        for (i in 0 until len) {
            var c = strBuilder[i]
            if (Character.isUpperCase(c) && i != 0) {
                builder.append(" ")
            } else {
                if (i == 0)
                    c = Character.toUpperCase(c)
            }
            builder.append(c)
        }
        return builder.toString()
    }

    /**
     * Holds the non-voucher payment options shown in btmRv; it is replaced in onCreateView.
     */
    internal var infos: MutableList<PAYMENTOPTIONS> = ArrayList()

    fun getValue(title: String?, value: String): Info {
        return Info(1, title, value)
    }


    fun setMyButtonSheetInterface(myButtomSheetInterface: MyButtomSheetInterface) {
        this.myButtomSheetInterface = myButtomSheetInterface
    }

    /**
     * The title is written into txtTitle only when it is non-null.
     */
    var title: String? by argument()
    var message: String? by argument()
    /**
     * Must be set through newInstance, which keeps it in the arguments, before the view is
     * created.
     */
    var voteConfig: VoteConfig by argument()

    companion object {
        // Sets all three delegated properties on the new instance inside apply before it is
        // returned.
        fun newInstance(
            voteConfig: VoteConfig,
            title: String,
            message: String?
        ): MyBottomSheetVoteConfigDialog = MyBottomSheetVoteConfigDialog().apply {
            this.title = title
            this.message = message
            this.voteConfig = voteConfig
        }
    }

    /**
     * The sheet reports a provider choice through onConfirm and a voucher submission through
     * onVoucherClick.
     */
    interface MyButtomSheetInterface {
        fun onConfirm(provider: String, paymentOption: PAYMENTOPTIONS)
        fun onVoucherClick(voucherCode: String, dialog: MyBottomSheetVoteConfigDialog)
    }
}

/*
 * Shows a bottom sheet with a voucher field and a validate button, opens the soft keyboard when
 * the field takes focus, and on click passes the entered code and the dialog itself to a contract
 * callback. The contract is assigned only in newInstance, so the dialog has to be built through it
 * before the button can be used.
 */
package com.galvotec.respect.bottomSheet.listItem

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galvotec.respect.R
import com.galvotec.ui.AppButton

class BottomSheetVoucherDialog: BottomSheetDialogFragment() {
    private lateinit var contract: BottomSheetVoucherDialogContract

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_voucher_dialog, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The keyboard is forced open only when requestFocus reports that the field took focus.
        if(requireView().findViewById<EditText>(R.id.edt_voucher).requestFocus()) {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS)
        }

        requireView().findViewById<EditText>(R.id.edt_voucher).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val newS = s.toString()
                val btn = requireView().findViewById<AppButton>(R.id.btn_validate_voucher)
                // The button is enabled whenever the text has at least one character, spaces
                // included, and disabled again when the field is cleared.
                btn.isEnabled = !(newS.isEmpty() || newS == "")
            }
        })

        requireView().findViewById<AppButton>(R.id.btn_validate_voucher).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The dialog passes itself so the callback can dismiss it; the click alone does
                // not close the sheet.
                contract.onValidateVoucherClick(
                        requireView().findViewById<EditText>(R.id.edt_voucher).text.toString(),
                        this@BottomSheetVoucherDialog)
            }
        })
    }

    interface BottomSheetVoucherDialogContract {
        fun onValidateVoucherClick(voucherCode: String, dialog: BottomSheetVoucherDialog)

    }
    companion object {
        fun newInstance(contract: BottomSheetVoucherDialogContract) : BottomSheetVoucherDialog {
            val dialog = BottomSheetVoucherDialog()
            dialog.contract = contract
            return dialog
        }
    }
}

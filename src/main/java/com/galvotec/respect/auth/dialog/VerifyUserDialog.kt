/*
 * A non-cancelable dialog that asks for a verification code and forwards either a submit or a
 * resend request to a VerifyInterface. An empty code shows an error on the field instead of
 * calling back. Unlike the reset-code dialog, the callbacks do not receive the dialog, and
 * submitting never closes it.
 */
package com.galvotec.respect.auth.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import com.galvotec.respect.R
import com.galvotec.respect.utils.Validation
import kotlinx.android.synthetic.main.dialog_verification_user.*

class VerifyUserDialog(context: Context, clickInterface1: VerifyInterface) : Dialog(context) {

    var clickInterface: VerifyInterface = clickInterface1
    var contexts: Context? = context

    override fun onStart() {
        super.onStart()
        if (window != null) {
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_verification_user)

        // Only txtCancle dismisses the dialog, because back presses and outside touches are
        // ignored.
        setCancelable(false)

        // Cancel Dialog
        txtCancle.setOnClickListener { dismiss() }

        // Submit
        txtVerify.setOnClickListener {
            if (!Validation.isEmptyEditText(edtVerificationCode.editText)) {
                clickInterface.onSubmit(edtVerificationCode.editText.text.toString())
            } else {
                // contexts is set from the non-null constructor argument and never reassigned
                // here, so the !! holds.
                edtVerificationCode.editText.error = contexts!!.getString(R.string.verification_code_is_empty)
            }
        }

        // resend verification code
        txtResend.setOnClickListener {
            // Resend skips validation and leaves the dialog open.
            clickInterface.onResend()
        }

    }

    interface VerifyInterface{
        fun onSubmit(verificationCode:String)
        fun onResend()
    }
}

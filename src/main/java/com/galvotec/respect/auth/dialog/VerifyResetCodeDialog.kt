/*
 * A non-cancelable dialog that collects a numeric reset code, plus an email address when alsoEmail
 * is true, checks the input and passes it to a ResetDialogInterface. onCreate fills in the title
 * and message, sets which fields show and wires the buttons, and onStart then widens the window to
 * full width. A valid submit hands over the dialog itself and does not dismiss it, so the receiver
 * decides when to close it.
 */
package com.galvotec.respect.auth.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.galvotec.respect.R
import com.galvotec.respect.utils.Validation
import kotlinx.android.synthetic.main.dialog_verify_reset_code.*

class VerifyResetCodeDialog(context: Context, title1: String,
                            message1: String, var alsoEmail: Boolean,
                            clickInterface1: ResetDialogInterface) : Dialog(context) {

    var message: String = message1
    var title: String = title1
    var clickInterface: ResetDialogInterface = clickInterface1

    override fun onStart() {
        super.onStart()
        // Window is nullable on Dialog, so the layout and transparent background are only applied
        // when it exists.
        if (window != null) {
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_verify_reset_code)

        tvMessage.text = message
        txtTitle.text = title

        // Back presses and outside touches no longer close the dialog, so tvCancel and the
        // callback receiver are the only ways it is dismissed.
        setCancelable(false)

        // Cancel Dialog
        tvCancel.setOnClickListener { dismiss() }

        // Submit
        edtResetToken.editText.inputType = InputType.TYPE_CLASS_NUMBER
        // Visibility is set once here, but the click handler reads alsoEmail on each press.
        if(alsoEmail){
            edtResetEmail.visibility = View.VISIBLE
        }else{
            edtResetEmail.visibility = View.GONE
        }
        btnConfirm.setOnClickListener {
            if (alsoEmail){
                // The email is checked first, so when both fields are bad only the email error
                // appears until the email passes.
                if(!Validation.isEmailValid(edtResetEmail)){
                    edtResetEmail.editText.error = context.resources.getString(R.string.email_is_not_valid)
                }else{
                    if (!Validation.isEmptyEditText(edtResetToken.editText)){
                        // The dialog is passed along and stays open, so the receiver can show a
                        // server error or dismiss it.
                        clickInterface.onSubmitWithEmail(edtResetToken.text.toString(), edtResetEmail.text.toString(), this@VerifyResetCodeDialog)
                    }else{
                        edtResetToken.editText.error = context.resources.getString(R.string.field_is_empty)

                    }
                }
            }else{
                if (!Validation.isEmptyEditText(edtResetToken.editText)) {
                    clickInterface.onSubmit(edtResetToken.text.toString(), this@VerifyResetCodeDialog)
                } else {
                    edtResetToken.editText.error = context.resources.getString(R.string.field_is_empty)
                }
            }

        }

    }

    // Exactly one method fires per valid press, chosen by alsoEmail.
    interface ResetDialogInterface{
        fun onSubmit(pin:String, verifyResetCodeDialog: VerifyResetCodeDialog)
        fun onSubmitWithEmail(pin:String, email:String, verifyResetCodeDialog: VerifyResetCodeDialog)
    }
}

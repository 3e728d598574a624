/*
 * Shows an untitled notification dialog that the user cannot cancel. It spans the full screen
 * width on a transparent background and closes with its Okay button, and the image, title and
 * message appear only when their values are non-null.
 */
package com.galvotec.respect.auth.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.galvotec.respect.R
import kotlinx.android.synthetic.main.layout_event_notification_dialog.*

class EventNotificationDialog(context: Context, var title:String?,var msg:String?,var uri: String?) : Dialog(context) {
    // This runs on every show, so the width and background are reapplied each time.
    public override fun onStart() {
        super.onStart()
        // Full-width dialog on a transparent window background
        if (window != null) {
            window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to come before setContentView, since window features cannot be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_event_notification_dialog)
        setCancelable(false)
        btnOkay.setOnClickListener {
            dismiss()
        }
        uri?.let {
            sdvThumbImage.visibility = View.VISIBLE
            sdvThumbImage.setImageURI(Uri.parse(it))
        }?: kotlin.run {
            sdvThumbImage.visibility = View.GONE
        }
        // A null title or message leaves that view with the visibility set in the layout.
        title?.let {
            txtTitle.visibility = View.VISIBLE
            txtTitle.text = it
        }
        msg?.let {
            txtMsg.visibility = View.VISIBLE
            txtMsg.text = it
        }
    }

}

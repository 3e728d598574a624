/*
 * Shows a short toast built from a custom error layout, putting the given message into its text
 * view before display.
 */
package com.galvotec.respect.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.galvotec.respect.R
import com.galvotec.ui.AppTextView

class Toast {
    companion object {
        fun showError(context: Context?, parentViewGroup: ViewGroup, msg: String) {
            // A null context yields null here, and the non-null cast then throws before anything
            // is shown.
            val layout_inflater =
                context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Passing the parent with attachToRoot false gives the view layout params without
            // adding it to that parent.
            val layout = layout_inflater.inflate(
                R.layout.layout_toast_error, parentViewGroup, false
            )
            val txt_toast_message: AppTextView =
                layout.findViewById(R.id.txt_toast_message)
            txt_toast_message.text = msg
            val toast = android.widget.Toast(context)
            toast.view = layout
            toast.duration = android.widget.Toast.LENGTH_SHORT
            toast.show()
        }
    }
}

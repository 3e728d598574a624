/*
 * Shows a confirmation bottom sheet with an optional image, title, message and button label, and
 * reports a tap on the continue button to a registered listener. newInstance writes these values
 * into companion fields, not into the instance, and onCreateView reads them from there. So
 * newInstance must run before the view is created, and any instance shows whatever the latest
 * newInstance call stored. After the view exists, the continue button calls onConfirm on the
 * listener and then dismisses the sheet.
 */
package com.galvotec.respect.bottomSheet.listItem

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galvotec.respect.R
import com.galvotec.respect.utils.Log
import com.galvotec.ui.AppButton

class MyBottomSheetConfirmImgDialog : BottomSheetDialogFragment() {

    /**
     * When this is null, tapping continue only dismisses the sheet.
     */
    var myButtomSheetInterface: MyButtomSheetInterface? = null

    interface MyButtomSheetInterface {
        fun onConfirm()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val rootView =
            inflater.inflate(R.layout.my_bottom_sheet_confirm_img_dialog, container, false)

        // The message view is made visible and filled only for a non-null, non-blank message;
        // otherwise txtMessage keeps the visibility set in the layout.
        if (message != null) {
            Log.d(javaClass, "Message $message")
            if (!message!!.isBlank()) {
                rootView.findViewById<AppCompatTextView>(R.id.txtMessage)?.let {
                    it.visibility = View.VISIBLE
                }
                rootView.findViewById<AppCompatTextView>(R.id.txtMessage)?.let {
                    it.text = message
                }
            }
        }
        if (title != null) {
            rootView.findViewById<AppCompatTextView>(com.aptv.nepalidol.R.id.txtTitle)?.let {
                it.text = title
            }
        }

        if (action != null) {
            rootView.findViewById<AppButton>(com.aptv.nepalidol.R.id.imgContinue)?.let {
                it.text = action
            }
        }

        // Fresco loads the image through a controller built from the Uri; with a null image,
        // imgProfileCover keeps its layout state.
        if (image != null) {
            val controller = Fresco.newDraweeControllerBuilder()
                .setUri(image)
                .build()
            val im: SimpleDraweeView = rootView.findViewById(R.id.imgProfileCover)
            im.setController(controller)
        }

        return rootView
    }

    /**
     * The click listener is attached here, where requireView already returns the inflated view;
     * onConfirm runs before dismiss, so the listener acts while the sheet is still attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppButton>(R.id.imgContinue)
            .setOnClickListener {
                myButtomSheetInterface?.onConfirm()
                this.dismiss()
            }
    }

    /**
     * Capitalises the first character and puts a space before every later uppercase character,
     * e.g. "helloWorld" gives "Hello World". A null input returns null and an empty string returns
     * an empty string.
     */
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
     * Builds an Info from the constant 1 and the given title and value.
     */
    fun getValue(title: String?, value: String): Info {
        return Info(1, title, value)
    }

    fun setMyButtonSheetInterface(myButtomSheetInterface: MyButtomSheetInterface) {
        this.myButtomSheetInterface = myButtomSheetInterface
    }

    /**
     * These fields belong to the class, not to one dialog, so every instance shares them until the
     * next newInstance call overwrites them.
     */
    companion object {
        var title: String? = null
        var message: String? = null
        var action: String? = null
        var image: Uri? = null
        fun newInstance(
            image: Uri?,
            title: String?, message: String?, action: String?
        ): MyBottomSheetConfirmImgDialog {
            this.image = image
            this.title = title
            this.action = action
            this.message = message
            return MyBottomSheetConfirmImgDialog()
        }
    }
}

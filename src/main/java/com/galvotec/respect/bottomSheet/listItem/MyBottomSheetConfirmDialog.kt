/*
 * Shows a bottom sheet that lists the fields of a JSON object as title and value rows, with one
 * action button that notifies a listener and closes the sheet. newInstance stores the object,
 * texts and filter keys in companion fields, which every instance shares, so the last call wins;
 * onCreateView applies the texts and onViewCreated builds the list from them. Keys ending in "Id"
 * or named in the filter are left out, camel-case keys become spaced title case, and a value that
 * starts with a year-month-day date is cut down to that date.
 */
package com.galvotec.respect.bottomSheet.listItem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.galvotec.respect.R
import com.galvotec.respect.utils.Log
import com.galvotec.ui.AppButton

import java.text.ParseException
import java.text.SimpleDateFormat

import org.json.JSONException
import org.json.JSONObject

class MyBottomSheetConfirmDialog : BottomSheetDialogFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // message is shown only when non-blank, title and action replace the layout text only when
        // given, and isHideAction hides the button.
        val view = inflater.inflate(R.layout.my_bottom_sheet_confirm_dialog, container, false)

        if (message != null) {
            Log.d(javaClass, "Message $message")
            if (!message!!.isBlank()) {
                view.findViewById<AppCompatTextView>(R.id.txtMessage)?.visibility = View.VISIBLE
                view.findViewById<AppCompatTextView>(R.id.txtMessage)?.text = message
            }
        }
        if (title != null)
            view.findViewById<AppCompatTextView>(com.aptv.nepalidol.R.id.txtTitle)?.text = title

        if (action != null)
            view.findViewById<AppButton>(com.aptv.nepalidol.R.id.imgContinue)?.text = action

        if (isHideAction)
            view.findViewById<AppButton>(com.aptv.nepalidol.R.id.imgContinue)?.visibility = View.GONE

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpRecycler()
        // Notifies the listener if one was set, then always dismisses the sheet.
        requireView().findViewById<AppButton>(R.id.imgContinue).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                myButtomSheetInterface?.onConfirm()
                dismiss()
            }
        })
    }

    var myButtomSheetInterface: MyButtomSheetInterface? = null

    fun setMyButtonSheetInterface(myButtomSheetInterface: MyButtomSheetInterface) {
        this.myButtomSheetInterface = myButtomSheetInterface
    }

    internal var infos: MutableList<Info> = ArrayList()

    fun setUpRecycler() {
        // filterTag is only logged here; the "Remark" check changes nothing.
        Log.d(javaClass, "Filter: " + Gson().toJson(filterTag))
        if (filterTag.contains("Remark")) {
            Log.d(javaClass, "Contain " )
        } else {
            Log.d(javaClass, "Doesnot contains Remarks")
        }
        requireView().findViewById<RecyclerView>(R.id.btmRv).layoutManager = LinearLayoutManager(context)
        infos = ArrayList()
        val jsonObject = jsonObject

        // A JSONException on one key skips just that key; the rest are still listed.
        for (i in jsonObject.keys()) {
            try {
                Log.d(javaClass, "Key:" + i)
                if (!i.endsWith("Id")) {
                    if (!filterTag.contains(i)) {
                        val key =i
                        val value = jsonObject.get(i)
                        val newKey = toTitleCase(key)
                        var newValue = value.toString()

                        val sdf1 = SimpleDateFormat("yyyy-MM-dd")

                        // parse reads a yyyy-MM-dd date from the start of the text and ignores
                        // what follows, so a timestamp is reduced to its date; text that does not
                        // start with a date throws ParseException and is kept unchanged.
                        try {
                            val date = sdf1.parse(newValue)
                            val sdf2 = SimpleDateFormat("yyyy-MM-dd")
                            newValue = sdf2.format(date)
                        } catch (e: ParseException) {
                        }
                        infos.add(getValue(newKey, newValue))
                    }
                }
            } catch (e: JSONException) {
//            ignore
            }
        }

        requireView().findViewById<RecyclerView>(R.id.btmRv).adapter = InfoListAdapter(infos, requireView().context)
    }

    /**
     * Upper-cases the first character and puts a space before each later capital: "firstName"
     * becomes "First Name", "dateOfBirth" becomes "Date Of Birth"; null gives null.
     */
    fun toTitleCase(str: String?): String? {
        if (str == null) return null
        val builder = StringBuilder()
        val stringBuilder = StringBuilder(str)
        for (i in 0 until stringBuilder.length) {
            var c = stringBuilder[i]
            if (Character.isUpperCase(c) && i != 0) {
                builder.append(" ")
            } else if (i == 0) {
                c = Character.toUpperCase(c)
            }
            builder.append(c)
        }
        return builder.toString()
    }

    fun getValue(title: String?, value: String): Info {
        return Info(1, title, value)
    }

    companion object {
        /**
         * jsonObject must be set by newInstance before setUpRecycler runs, since reading an unset
         * lateinit property throws.
         */
        lateinit var jsonObject: JSONObject
        var isHideAction: Boolean = false
        var title: String? = null
        var action: String? = null
        var message: String? = null
        var filterTag: ArrayList<String> = ArrayList()

        fun newInstance(
                jO: JSONObject,
                isHideAction: Boolean,
                title: String?,
                message: String?,
                action: String?,
                filterTag: ArrayList<String>?
        ): MyBottomSheetConfirmDialog {
            this.jsonObject = jO
            this.title = title
            this.action = action
            this.message = message
            this.isHideAction = isHideAction
            // The caller's list is copied into a new one, so later changes to it do not reach the
            // sheet; a null argument leaves the filter empty.
            this.filterTag = ArrayList<String>()
            filterTag?.let {
                this.filterTag.addAll(it)
            }
            return MyBottomSheetConfirmDialog()
        }
    }

    interface MyButtomSheetInterface {
        fun onConfirm()
    }

}

/*
 * A settings row whose checkbox mirrors a boolean stored in Hawk under ALLOW_NOTIFICATION_TAG,
 * read as true when nothing is stored yet. Each bind sets the checkbox from storage and installs a
 * click listener that flips the stored value and the checkbox together.
 */
package com.galvotec.respect.dummy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.orhanobut.hawk.Hawk
import com.galvotec.respect.R
import com.galvotec.respect.utils.Log

/**
 * This string is the Hawk key, so changing it would leave values already saved under the old key
 * unread.
 */
const val ALLOW_NOTIFICATION_TAG = "ALLOW_NOTIFCIATION_TAG"

class MyNotificationPref : Preference {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val view: View? = holder.itemView

        val box = view?.findViewById<CheckBox>(R.id.chkBox)
        val currentNotificationVal = Hawk.get(ALLOW_NOTIFICATION_TAG, true)
        box?.isChecked = currentNotificationVal

        this.onPreferenceClickListener = Preference.OnPreferenceClickListener {

            // The value is read again from Hawk on every click instead of reusing the one read at
            // bind time, so repeated clicks alternate: stored true becomes false and the box
            // unchecks, and the next click stores true again.
            val currentNotificationVal = Hawk
                    .get(ALLOW_NOTIFICATION_TAG, true)
            Hawk.put(ALLOW_NOTIFICATION_TAG, !currentNotificationVal  // change the val
            )

            box?.isChecked = !currentNotificationVal  // change the ui

            Log.d(this.javaClass,
                    "CurrentNotificationVal ${Hawk.get(ALLOW_NOTIFICATION_TAG, true)}")
            // Returning true tells the preference framework the click was handled.
            true;
        }

    }
}

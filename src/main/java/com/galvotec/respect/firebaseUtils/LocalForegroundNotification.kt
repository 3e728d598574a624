/*
 * A broadcast receiver that shows a short toast for every broadcast it gets, without reading the
 * intent.
 */
package com.galvotec.respect.firebaseUtils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

class LocalForegroundNotification : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Toast.makeText(context!!, "Fore Ground Notification received", Toast.LENGTH_SHORT)
                .show()
    }
}

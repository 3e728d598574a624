/*
 * Reacts to broadcasts whose "action" extra equals login, ignoring case, by counting them and
 * opening DialogHolderActivity; any other action, or none, is only logged.
 */
package com.galvotec.respect.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AppReceiver extends BroadcastReceiver {

    private static final String TAG = "AppReceiver";

    int count = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra("action");
        Log.d(TAG, "onReceive: " + action);
        if ("login".equalsIgnoreCase(action)){
            count++;
            Log.d(TAG, "Difference " + count);
            Intent i = new Intent(context, DialogHolderActivity.class);
            // Needed because the context handed to a receiver is not an activity, so the activity
            // has to start in a new task.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);

        }
    }
}

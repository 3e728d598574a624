// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid): a push token kept in the app's preferences until deleted.
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.List;
import java.util.UUID;

public class FirebaseInstanceId {
    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId(FirebaseApp.getInstance().getApplicationContext());
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE);
    }

    /** A new token goes to the app's messaging service (action NEW_TOKEN, extra "token"), as FCM does. */
    public Task<InstanceIdResult> getInstanceId() {
        String token;
        synchronized (FirebaseInstanceId.class) {
            token = prefs().getString("token", null);
            if (token == null) {
                // The token is made locally from random UUIDs, unlike Firebase, which gets it from
                // its servers.
                token = UUID.randomUUID().toString().replace("-", "") + ":" + UUID.randomUUID();
                prefs().edit().putString("token", token).commit();
                List<ResolveInfo> s = context.getPackageManager().queryIntentServices(
                        new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), 0);
                if (!s.isEmpty()) context.startService(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                        .setClassName(context, s.get(0).serviceInfo.name).putExtra("token", token));
            }
        }
        return Tasks.forResult(new InstanceIdResult(token));
    }

    /**
     * Only the stored token is removed; Firebase's call makes a blocking network request and can
     * throw IOException.
     */
    public void deleteInstanceId() {
        synchronized (FirebaseInstanceId.class) {
            prefs().edit().remove("token").commit();
        }
    }
}

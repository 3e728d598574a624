// Stand-in for an FCM message (com.google.firebase:firebase-messaging): sender and data pairs of the delivered extras.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    /** The String extras but the reserved ones (from, collapse_key, message_type, google.*, gcm.*). */
    public Map<String, String> getData() {
        Map<String, String> m = new HashMap<>();
        for (String k : bundle.keySet()) {
            Object v = bundle.get(k);
            if (v instanceof String && !k.startsWith("google.") && !k.startsWith("gcm.")
                    && !k.equals("from") && !k.equals("collapse_key") && !k.equals("message_type")) m.put(k, (String) v);
        }
        return m;
    }
}

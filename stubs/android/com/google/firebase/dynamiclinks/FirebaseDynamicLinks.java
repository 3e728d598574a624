// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links): links are built and read back here, in the long-link form.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    /**
     * The deep link in the extra DYNAMIC_LINK_DATA (a String or Uri: a dynamic link, or the deep link itself),
     * else in the intent's data (a dynamic link: its "link" parameter); fails when there is none.
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Bundle b = intent == null ? null : intent.getExtras();
        Object x = b == null ? null : b.get("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        Uri u = x instanceof Uri ? (Uri) x : x instanceof String ? Uri.parse((String) x) : null;
        Uri d = u != null ? u : intent == null ? null : intent.getData();
        String link = d != null && d.isHierarchical() ? d.getQueryParameter("link") : null;
        if (link != null) u = Uri.parse(link);
        return u == null ? Tasks.forException(new IllegalArgumentException("The intent holds no dynamic link"))
                : Tasks.forResult(new PendingDynamicLinkData(u));
    }
}

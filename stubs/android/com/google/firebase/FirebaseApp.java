// Stand-in for FirebaseApp (com.google.firebase:firebase-common): holds the application context the other Firebase stand-ins use.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp app;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /**
     * No options are read here, unlike Firebase, which loads them from resources and returns null
     * when none are found.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context c = context.getApplicationContext();
        if (app == null || app.context != c) app = new FirebaseApp(c);
        return app;
    }

    public static synchronized FirebaseApp getInstance() {
        if (app == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
        return app;
    }

    public Context getApplicationContext() {
        return context;
    }
}

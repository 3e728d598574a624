// Stand-in for Freshchat's conversation screen (com.freshchat.consumer.sdk): no agent is reachable here.
package com.freshchat.consumer.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows only a greeting and the banner message, then resets the unread count to zero.
 */
public class ConversationsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Support");
        TextView t = new TextView(this);
        t.setPadding(48, 48, 48, 48);
        FreshchatUser u = Freshchat.getInstance(this).getUser();
        t.setText((u.getFirstName() == null ? "" : "Hi " + u.getFirstName() + ",\n")
                + (Freshchat.bannerMessage == null ? "no messages yet." : Freshchat.bannerMessage));
        setContentView(t);
        Freshchat.setUnread(this, 0);
    }
}

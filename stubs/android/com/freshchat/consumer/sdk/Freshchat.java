// Stand-in for the Freshchat support chat SDK (com.freshchat.consumer.sdk): user identity and the conversation screen.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.UUID;

public class Freshchat {
    private static final String RESTORE_ID_GENERATED = "com.freshchat.consumer.sdk.UserRestoreIdGenerated";
    private static Freshchat instance;
    static String bannerMessage;
    static int unread;
    private final Context context;
    private FreshchatUser user = new FreshchatUser();

    private Freshchat(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) instance = new Freshchat(context);
        return instance;
    }

    public FreshchatUser getUser() {
        return user;
    }

    public void setUser(FreshchatUser user) {
        this.user = user;
    }

    /** Ties the user to externalId; without a restoreId a new one is made and announced later (as the SDK's sync does) by a local broadcast. */
    public void identifyUser(String externalId, String restoreId) {
        user.externalId = externalId;
        if (restoreId != null && !restoreId.isEmpty()) {
            user.restoreId = restoreId;
            return;
        }
        user.restoreId = UUID.randomUUID().toString();
        new Handler(Looper.getMainLooper()).post(() -> LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(RESTORE_ID_GENERATED)));
    }

    public void getUnreadCountAsync(UnreadCountCallback callback) {
        callback.onResult(FreshchatCallbackStatus.STATUS_SUCCESS, unread);
    }

    /** Only tests call this: an agent sends n messages, announced as the SDK does. */
    public static void agentReplies(Context context, int n) {
        setUnread(context, unread + n);
    }

    static void setUnread(Context context, int n) {
        unread = n;
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.freshchat.consumer.sdk.MessageCountChanged"));
    }

    public static void showConversations(Context context) {
        Intent i = new Intent(context, ConversationsActivity.class);
        if (!(context instanceof android.app.Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    public static void setConversationBannerMessage(Context context, String message) {
        bannerMessage = message;
    }

    public static void resetUser(Context context) {
        getInstance(context).user = new FreshchatUser();
        bannerMessage = null;
    }

    public interface UnreadCountCallback {
        void onResult(FreshchatCallbackStatus status, int unreadCount);
    }
}

package com.galvotec.respect.notificationPck;

import android.text.format.DateUtils;

public class NotificationUtils {
    /**
     * Time since the given moment in words, e.g. "5 minutes ago".
     */
    public static CharSequence getNotificationElapsedTime(long timeInMillis) {
        return DateUtils.getRelativeTimeSpanString(timeInMillis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
    }
}

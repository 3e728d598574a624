package com.galvotec.respect.notificationPck

import android.content.Context
import com.galvotec.ui.DisplayDialog

/**
 * Shows a stored notification's title and text.
 */
class NotificationDialog(context: Context, notification: Notification) :
        DisplayDialog(context, DisplayDialog.Type.INFO, notification.title, notification.description)

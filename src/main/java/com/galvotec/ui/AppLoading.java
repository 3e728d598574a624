/*
 * Shows a title-less, full-width loading dialog whose message text comes from the constructor and
 * can be replaced later with setMessage.
 */
package com.galvotec.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

public class AppLoading extends Dialog {

    AppTextView txtMsg;
    String message = "";

    public AppLoading(Context context, String msg) {
        super(context);
        message = msg;
        init(context);
    }

    public void init(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        txtMsg = (AppTextView) findViewById(R.id.txtMessage);
        // msg must not be null; an empty message keeps whatever text the layout defines.
        if (message.length() > 0) {
            txtMsg.setText(message);
        }
    }

    public void setMessage(String msg) {
        message = msg;
        txtMsg.setText(msg);
    }
}

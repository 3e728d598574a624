/*
 * Builds an AlertDialog that lists the items under a title but does not show it. A tap passes the
 * item's index to the listener, and the caller must call show().
 */
package com.galvotec.respect.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DialogFactory {

    public static AlertDialog showListDialog(Context context, String title, String[] items, DialogInterface.OnClickListener onClickListener){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title).setItems(items, onClickListener);

        AlertDialog dialog = builder.create();
        return dialog;
    }
}

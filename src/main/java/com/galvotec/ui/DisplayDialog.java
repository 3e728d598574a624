/*
 * Builds an alert dialog whose icon, badge background, title, button labels and button colours are
 * chosen from a Type value. Each constructor stores the optional callback and custom primary label
 * in fields before calling init, because init reads both to pick the primary button's label and
 * listener. init inflates the layout, binds the views, applies the per-type look, and wires the
 * close icon and secondary button to dismiss. After construction, setTxtMessage and
 * setCustomClickListener can change the message and the primary button's action.
 */
package com.galvotec.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

public class DisplayDialog extends Dialog {

    private AppCompatImageView imgClose;
    private AppCompatImageView imgState;

    private AppCompatTextView txtTitle;
    private AppCompatTextView txtMessage;

    /**
     * When non-null, replaces whatever label the chosen Type would give the primary button.
     */
    String primaryBtnText = null;

    public enum Type {
        SUCCESS,
        ERROR,
        WARN,
        INFO,
        LOGOUT,
        REMOVE_CARD
    }

    private AppCompatButton btnPrimary;
    private AppCompatButton btnSecondary;

    /**
     * When set, pressing the primary button calls this instead of dismissing, and the dialog stays
     * open unless the callback closes it.
     */
    OnPrimaryButtonClickInterface clickInterface;

    public DisplayDialog(@NonNull Context context, DisplayDialog.Type type, String title, String message) {
        super(context);
        init(context, type, title, message);
    }

    public DisplayDialog(@NonNull Context context, DisplayDialog.Type type, String title, String message, OnPrimaryButtonClickInterface clickInterface) {
        super(context);
        this.clickInterface = clickInterface;
        init(context, type, title, message);
    }

    /**
     * Example: Type.WARN with "Proceed" and a callback shows "Proceed" on the primary button and a
     * "no" secondary button, and the press runs the callback.
     */
    public DisplayDialog(@NonNull Context context, DisplayDialog.Type type, String title, String message, String primaryBtnText, OnPrimaryButtonClickInterface clickInterface) {
        super(context);
        this.clickInterface = clickInterface;
        this.primaryBtnText = primaryBtnText;
        init(context, type, title, message);
    }


    /**
     * The view fields bound here are used by the other methods, and type must not be null, since
     * switching on a null enum throws a NullPointerException.
     */
    public void init(Context context, DisplayDialog.Type type, String title, String message) {
        // Android requires window features to be requested before content is set, so this must
        // come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.display_dialog);
        // Full width with height fitting the content; the transparent window background leaves the
        // layout's own background as the visible one.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        imgClose = findViewById(R.id.icClose);
        imgState = findViewById(R.id.imgState);
        txtTitle = findViewById(R.id.txtTitle);
        txtMessage = findViewById(R.id.txtMessage);
        btnPrimary = findViewById(R.id.btnPrimary);
        btnSecondary = findViewById(R.id.btnSecondary);


        int ic_state = R.drawable.ic_success;
        int bg_icState = R.drawable.circle_bg_success;
        String okBtnText = context.getString(R.string.ok);

        if (primaryBtnText != null) {
            okBtnText = primaryBtnText;
        }
        // Hidden by default; of all the types, only WARN makes it visible.
        btnSecondary.setVisibility(View.GONE);
        // This listener is set before the switch and is replaced by the dismiss listener further
        // down only when no callback was given.
        if (clickInterface != null) {
            btnPrimary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickInterface.onCLickPrimary(DisplayDialog.this);
                }
            });
        }


        // Each case overrides the default success icon and badge, fills a null title with a
        // type-specific string, and sets the per-type primary label and colour. Example: ERROR
        // with a null title shows the error string as the title and "retry" on the primary button.
        switch (type) {
            case INFO:
                ic_state = R.drawable.ic_warning;
                bg_icState = R.drawable.circle_bg_info;

                if (title == null) {
                    title = context.getString(R.string.info);
                }

                okBtnText = context.getString(R.string.ok);
                btnPrimary.setBackgroundColor(ContextCompat.getColor(context, R.color.app_info));
                break;
            case WARN:
                ic_state = R.drawable.ic_warning;
                bg_icState = R.drawable.circle_bg_warn;
                if (title == null) {
                    title = context.getString(R.string.warning);
                }
                okBtnText = context.getString(R.string.yes);
                btnSecondary.setVisibility(View.VISIBLE);
                btnPrimary.setBackgroundColor(ContextCompat.getColor(context, R.color.app_warning));
                btnSecondary.setBackgroundColor(ContextCompat.getColor(context, R.color.app_warning));
                break;
            case LOGOUT:
                ic_state = R.drawable.ic_warning;
                bg_icState = R.drawable.circle_bg_error;
                if (title == null) {
                    title = context.getString(R.string.info);
                }
                okBtnText = context.getString(R.string.ok);
                btnPrimary.setBackgroundColor(ContextCompat.getColor(context, R.color.app_error));
                break;

            case REMOVE_CARD:
                ic_state = R.drawable.ic_warning;
                bg_icState = R.drawable.circle_bg_error;
                // Only this type recolours the title text.
                txtTitle.setTextColor(ContextCompat.getColor(context, R.color.app_error));
                if (title == null) {
                    title = context.getString(R.string.error);
                }
                btnPrimary.setBackgroundColor(ContextCompat.getColor(context, R.color.app_error));
                btnSecondary.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_100));
                okBtnText = "Delete";
                break;
            case ERROR:
                ic_state = R.drawable.ic_error_ui;
                bg_icState = R.drawable.circle_bg_error;
                if (title == null) {
                    title = context.getString(R.string.error);
                }
                okBtnText = context.getString(R.string.retry);
                btnPrimary.setBackgroundColor(ContextCompat.getColor(context, R.color.app_error));
                break;
            case SUCCESS:
                ic_state = R.drawable.ic_success;
                bg_icState = R.drawable.circle_bg_success;
                if (title == null) {
                    title = context.getString(R.string.success);
                }
                okBtnText = context.getString(R.string.ok);
                btnPrimary.setBackgroundColor(ContextCompat.getColor(context, R.color.app_success));
                break;
        }

        btnSecondary.setText(R.string.no);

        // A caller-supplied label wins over the per-type one chosen in the switch.
        if (primaryBtnText != null) {
            Log.d("DisplayDialog", "init: " + primaryBtnText);
            btnPrimary.setText(primaryBtnText);
        } else {
            Log.d("DisplayDialog", "init:E " + okBtnText);
            btnPrimary.setText(okBtnText);
        }
        txtTitle.setText(title);
        Log.d("DisplayDialog", "init:E " + message);
        setTxtMessage(message);

        txtMessage.setTextColor(Color.BLACK);
        imgState.setImageResource(ic_state);
        imgState.setBackgroundResource(bg_icState);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSecondary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Without a callback, the primary button simply closes the dialog, so every button has an
        // action.
        if (clickInterface == null) {
            btnPrimary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Can be called after construction to replace the message, since init has already bound the
     * view.
     */
    public void setTxtMessage(String message) {
        txtMessage.setText(message);

    }

    /**
     * Replaces whichever primary listener init installed, including the callback one; passing null
     * restores plain dismissal.
     */
    public void setCustomClickListener(View.OnClickListener onClickListener) {
        if (onClickListener == null) {
            btnPrimary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            btnPrimary.setOnClickListener(onClickListener);
        }
    }

    /**
     * The dialog is passed in so the implementation can dismiss or update it.
     */
    public interface OnPrimaryButtonClickInterface {
        void onCLickPrimary(DisplayDialog displayDialog);
    }
}

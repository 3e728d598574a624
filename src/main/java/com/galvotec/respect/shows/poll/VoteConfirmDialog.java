/*
 * Builds and configures a vote confirmation dialog entirely in its constructor. It inflates the
 * layout, shows or hides a contestant picture, fills in the title, message and primary button
 * text, and wires up the buttons. The primary button and the close icon hand the dialog to an
 * optional callback, or dismiss it when none was given, while the secondary button always
 * dismisses. After construction, setTxtMessage and setCustomClickListener change the message or
 * the primary button's action on the views that are already inflated.
 */
package com.galvotec.respect.shows.poll;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvotec.respect.R;
import com.galvotec.respect.utils.ImageUtils;
import com.galvotec.ui.AppTextView;

public class VoteConfirmDialog extends Dialog{
    private SimpleDraweeView sdvProfile;
    private AppCompatImageView imgClose;
    private AppCompatImageView imgState;
    private AppTextView txtTitle;
    private AppTextView txtMessage;
    private AppCompatButton btnPrimary;
    private AppCompatButton btnSecondary;
    /**
     * Both fields are set by the constructor before init runs, because init reads them to choose
     * the button text and the listeners.
     */
    String primaryBtnText = null;
    OnPrimaryButtonClickInterface clickInterface = null;

    public VoteConfirmDialog(Context context,String title,String message, String userURL,String primaryBtnText , OnPrimaryButtonClickInterface clickInterface) {
        super(context);
        this.clickInterface = clickInterface;
        this.primaryBtnText = primaryBtnText;
        init(context, title,message,userURL);
    }

    public void init(Context context,String title,String message, String userURL) {
        // The no-title feature has to be requested before setContentView, because Android rejects
        // window feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.confirm_vote_display_dialog);
        // Stretches the dialog to full width and lets its height follow the content; the
        // transparent background leaves only the layout's own drawing visible.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        sdvProfile = (SimpleDraweeView) this.findViewById(R.id.sdvContestantProfile);
        ImageUtils imageUtils = new ImageUtils();
        // A null URL removes the picture from the layout with GONE, so no empty space is left; any
        // other string is parsed and loaded.
        if(userURL != null){
            sdvProfile.setVisibility(View.VISIBLE);
            imageUtils.loadUser(sdvProfile, Uri.parse(userURL));
        }else {
            sdvProfile.setVisibility(View.GONE);
        }
        imgClose = (AppCompatImageView) this.findViewById(R.id.icClose);
        imgState = (AppCompatImageView) this.findViewById(R.id.imgState);
        txtTitle = (AppTextView) this.findViewById(com.aptv.nepalidol.R.id.txtTitle);
        txtMessage = (AppTextView) this.findViewById(R.id.txtMessage);
        btnPrimary = (AppCompatButton) this.findViewById(R.id.btnPrimary);
        btnSecondary = (AppCompatButton) this.findViewById(R.id.btnSecondary);
        String defaultBtnText = context.getString(R.string.ok);
        String btnText = primaryBtnText;

        btnSecondary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if(clickInterface != null){
            btnPrimary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback receives the dialog but nothing here dismisses it, so the
                    // callback decides whether the dialog closes.
                    clickInterface.onCLickPrimary(VoteConfirmDialog.this);
                }
            });

        }

        if (title == null) {
            title = context.getString(R.string.success);
        }

        btnPrimary.setBackgroundColor(ContextCompat.getColor(context, R.color.app_success));
        // For example, primaryBtnText "Vote" labels the button Vote, and null labels it with the
        // ok string.
        if (this.primaryBtnText != null) {
            Log.d("DisplayDialog", "init: "+ this.primaryBtnText);
            btnPrimary.setText(this.primaryBtnText);
        } else {
            Log.d("DisplayDialog", "init:E " + defaultBtnText);
            btnPrimary.setText(defaultBtnText);
        }

        txtTitle.setText(title);
        txtMessage.setText(message);
        imgState.setImageResource(R.drawable.ic_success);
        imgState.setBackgroundResource(R.drawable.circle_bg_success);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback, tapping close dismisses the dialog.
                if(clickInterface != null){
                    clickInterface.onCLickPrimary(VoteConfirmDialog.this);
                } else {
                    dismiss();
                }
            }
        });

        btnSecondary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Runs after the callback branch above, so exactly one primary listener is set: the
        // callback or a plain dismiss.
        if(clickInterface == null){
            btnPrimary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

    }

    public interface OnPrimaryButtonClickInterface{
        void onCLickPrimary(VoteConfirmDialog dialog);
    }

    public void setTxtMessage(String message){
        txtMessage.setText(message);
    }
    /**
     * Replaces whatever primary listener init installed; passing null brings back plain dismissal
     * instead of leaving the button without an action.
     */
    public void setCustomClickListener(View.OnClickListener listener){
        if(listener==null){
            btnPrimary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        }else {
            btnPrimary.setOnClickListener(listener);
        }
    }
}

/*
 * Shows a vote success dialog that is set up entirely in the constructor. The layout is inflated,
 * a contestant picture is shown or hidden, the title, message and primary button text are filled
 * in, and click handling is attached. Only the primary button is visible, because the secondary
 * button is hidden at once. The primary button and the close icon pass the dialog to an optional
 * callback or, if there is none, dismiss it. setTxtMessage and setCustomClickListener adjust the
 * message and the primary action later.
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

public class VoteSuccessDialog extends Dialog{
    private SimpleDraweeView sdvProfile;
    private AppCompatImageView imgClose;
    private AppCompatImageView imgState;
    private AppTextView txtTitle;
    private AppTextView txtMessage;
    private AppCompatButton btnPrimary;
    private AppCompatButton btnSecondary;
    /**
     * Assigned in the constructor ahead of init, which depends on them for the button label and
     * for choosing the listeners.
     */
    String primaryBtnText = null;
    OnPrimaryButtonClickInterface clickInterface = null;

    public VoteSuccessDialog(Context context, String title, String message, String userURL, String primaryBtnText , OnPrimaryButtonClickInterface clickInterface) {
        super(context);
        this.clickInterface = clickInterface;
        this.primaryBtnText = primaryBtnText;
        init(context, title,message,userURL);
    }

    public void init(Context context, String title, String message, String userURL) {
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.success_vote_display_dialog);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        sdvProfile = (SimpleDraweeView) this.findViewById(R.id.sdvContestantProfile);
        ImageUtils imageUtils = new ImageUtils();
        // With a null URL the picture view is set to GONE and takes no room; otherwise Uri.parse
        // turns the string into the image address for ImageUtils.loadUser.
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

        // Hidden with GONE so the primary button is the only action, though a dismiss listener is
        // still attached further down.
        btnSecondary.setVisibility(View.GONE);

        if(clickInterface != null){
            btnPrimary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is not dismissed here; the callback gets the dialog and must
                    // close it itself if needed.
                    clickInterface.onCLickPrimary(VoteSuccessDialog.this);
                }
            });

        }

        // A null title falls back to the success string, while an empty string is kept as given.
        if (title == null) {
            title = context.getString(R.string.success);
        }

        btnPrimary.setBackgroundColor(ContextCompat.getColor(context, R.color.app_success));
        // For instance, primaryBtnText "Done" gives a Done button, and null gives the ok string.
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
                // With no callback, tapping close dismisses the dialog.
                if(clickInterface != null){
                    clickInterface.onCLickPrimary(VoteSuccessDialog.this);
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
        // Paired with the check above, so the primary button ends up with one listener: the
        // callback when present, otherwise dismiss.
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
        void onCLickPrimary(VoteSuccessDialog dialog);
    }

    public void setTxtMessage(String message){
        txtMessage.setText(message);
    }
    /**
     * Overrides the listener set in init; null restores plain dismissal rather than leaving a dead
     * button.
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

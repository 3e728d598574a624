/*
 * A no-title dialog whose layout and wired views depend on the TYPE given at construction. init
 * runs inside the constructor, picks the layout, and looks up only the views that type uses, so
 * several fields stay null for some types. Callers then fill in texts through setTitle, setHint,
 * or one of the setDetails overloads. Negative clicks are passed to the optional AppDialogListner.
 */
package com.galvotec.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

public class AppDialog extends Dialog {
    TextView txtSubText;
    TextView txtTitle;
    AppEditText editText;
    AppCompatImageView icImag;
    AppButton btnPos, btnNeg;
    LinearLayout lnrNeg;
    /**
     * Overwritten by both constructors before init runs. It decides the layout and which view
     * fields are non-null.
     */
    TYPE dialogType = TYPE.TYPE_ONE;

    AppDialogListner appDialogListner;

    public enum TYPE {
        TYPE_ONE,
        TYPE_TWO,
        TYPE_THREE,
        TYPE_FOUR,
    }

    public interface AppDialogListner {
        void onNegtiveAction();

        void onPostiveAction(AppEditText editText);
    }

    public AppDialog(Context context, TYPE type) {
        super(context);
        this.dialogType = type;
        init(context);
    }

    public AppDialog(Context context, TYPE type, AppDialogListner appDialogListner) {
        super(context);
        this.dialogType = type;
        this.appDialogListner = appDialogListner;
        init(context);
    }

    public AppEditText getEditText() {
        return editText;
    }

    public void init(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // TYPE_ONE and TYPE_THREE share one template, TYPE_FOUR has its own, and TYPE_TWO uses the
        // second template.
        if (dialogType == TYPE.TYPE_ONE || dialogType == TYPE.TYPE_THREE) {
            setContentView(R.layout.app_dialog_template);
        } else if (dialogType == TYPE.TYPE_FOUR) {
            setContentView(R.layout.dialog_type_four);
        } else {
            setContentView(R.layout.app_dialog_template_two);
        }
        // Applied after setContentView so that the dialog spans the full window width and wraps
        // its height.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        txtTitle = findViewById(R.id.txtTitle);

        // For TYPE_FOUR only txtTitle is looked up, so editText, btnPos, btnNeg, txtSubText,
        // lnrNeg and icImag all remain null.
        if (dialogType != TYPE.TYPE_FOUR) {
            editText = findViewById(R.id.appEditText);
            btnPos = findViewById(R.id.btnPositive);


            btnPos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            if (dialogType == TYPE.TYPE_ONE) {
                btnNeg = findViewById(R.id.btnNegative);
                findViewById(R.id.btnNegative).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener field is read at click time, so with the two-argument
                        // constructor a negative click does nothing.
                        if (appDialogListner != null)
                            appDialogListner.onNegtiveAction();
                    }
                });
            } else if (dialogType == TYPE.TYPE_TWO) {
                // In TYPE_TWO the negative action is the lnrNotice row rather than a button, so
                // btnNeg stays null.
                txtSubText = findViewById(R.id.txtSubline);
                lnrNeg = findViewById(R.id.lnrNotice);
                lnrNeg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (appDialogListner != null)
                            appDialogListner.onNegtiveAction();
                    }
                });
                icImag = findViewById(R.id.icon);
            } else if (dialogType == TYPE.TYPE_THREE) {
                btnNeg = findViewById(R.id.btnNegative);
                // TYPE_THREE hides the input and both buttons, leaving only the title from the
                // shared template.
                editText.setVisibility(View.GONE);
                btnNeg.setVisibility(View.GONE);
                btnPos.setVisibility(View.GONE);

            }
        }


    }

    /**
     * Null arguments are skipped. Negative text goes to the sub line for TYPE_TWO and to btnNeg
     * otherwise. For TYPE_FOUR, positive, negative and hint must be null, because those views are
     * never looked up.
     */
    public void setDetails(String title, String positive, String negative, String hint) {
        txtTitle.setText(title);
        if (positive != null)
            btnPos.setText(positive);
        if (negative != null)
            if (dialogType == TYPE.TYPE_TWO) {
                txtSubText.setText(negative);

            } else {
                btnNeg.setText(negative);
            }
        if (hint != null)
            editText.getEditText().setHint(hint);

    }

    public void setHint(String hint) {
        // The null check makes this a no-op for TYPE_FOUR, where editText is never found.
        if (editText != null)
            editText.getEditText().setHint(hint);

    }

    public void setTitle(String title) {
        txtTitle.setText(title);

    }

    /**
     * The drawable is resolved for every type but only shown on TYPE_TWO's icon, and res must be a
     * valid drawable id.
     */
    public void setDetails(String title, String positive, String negative, int res) {
        txtTitle.setText(title);
        if (positive != null)
            btnPos.setText(positive);
        if (negative != null)
            if (dialogType == TYPE.TYPE_TWO) {
                txtSubText.setText(negative);

            } else {
                btnNeg.setText(negative);
            }
        Drawable drawable = ContextCompat.getDrawable(getContext(), res);

        if (dialogType == TYPE.TYPE_TWO) {
            icImag.setImageDrawable(drawable);

        }

    }


}

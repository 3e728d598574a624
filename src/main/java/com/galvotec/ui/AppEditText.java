/*
 * Builds a single-line text input as a horizontal LinearLayout. The constructor picks its inner
 * layout and behaviour once, from the XML attribute read into edt_type: a plain field with a
 * right-hand action icon, a field with a left label or icon, a floating-hint field with a
 * verification badge, or a field whose right-side hint disappears while text is present.
 * Drawables, strings and flags are read from the styled attributes first, then the chosen branch
 * inflates its layout, looks up its child views and wires click handlers. Taps on the right icon,
 * the left label and the verification badge are reported through the ClickCustomView listener,
 * which callers register afterwards with setOnCLickCustomView. Only the child views of the chosen
 * layout are assigned, so each public setter works only for the variants that own the view it
 * touches.
 */
package com.galvotec.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputLayout;

public class AppEditText extends LinearLayout {
    private static final String TAG = "AppEditText";

    public static final int NULL = 0;
    public static final int RIGHT_ICON_CLICK = 101;
    public static final int RIGHT_ICON_CLEAR = 102;
    /**
     * Passed to onClickRightIconEvent when the verification badge is tapped while isVerified is
     * true; LNR_UNVERIFIED is passed when it is false.
     */
    public static final int LNR_VERIFY = 103;
    public static final int LNR_UNVERIFIED = 104;

    /**
     * Compared with edt_type to choose the inflated layout; the value comes from the integer XML
     * attribute type and defaults to TYPE_ONE when it is absent.
     */
    public static final int TYPE_ONE = 0;
    public static final int TYPE_TWO = 1;
    public static final int TYPE_THREE = 2;
    public static final int TYPE_FOUR_LOGIN = 3;

    /**
     * These match the showVerified attribute values read in the constructor: 1 shows the verified
     * badge, 2 the unverified one and 0 hides it.
     */
    public static final int VERIFED = 1;
    public static final int UNVERIFIED = 2;

    int edt_type = 0;
    int showVerified = 0;
    /**
     * Only the value 1 is acted on, meaning password masking with a show/hide control; any other
     * value leaves the text visible.
     */
    int inputType = 0;

    boolean isRound = false;
    boolean isClearIcon = false;
    boolean isDate = false;
    /**
     * Decides which code a badge tap reports; it is set from showVerified at construction and
     * later by setVerifed and setUnverified.
     */
    boolean isVerified = false;
    boolean isGrey = false;

    /**
     * Echoed back to onClickRightIconEvent when the TYPE_ONE right icon is tapped; it is set only
     * through the two-argument setOnCLickCustomView.
     */
    int type = 0;

    /**
     * Child views are assigned only by the constructor branch that owns them, and the rest stay
     * null; for example, lrnVerify exists only for TYPE_THREE and imgRightIcon only for TYPE_ONE
     * and TYPE_TWO.
     */
    AppCompatEditText editText;
    TextInputLayout textInputLayout;
    AppCompatTextView txtVerify;
    AppCompatImageView imgVerify;
    AppCompatImageView imgRightIcon;
    AppCompatTextView tvLeftTxt;
    AppCompatTextView tvRightHint;
    AppCompatImageView imgLeftIcon;
    LinearLayout lrnVerify;
    AppCompatImageView imgClose;
    Drawable iconLeft, iconRight, close_icon;
    String hint, rightHint, leftText;

    /**
     * Each field holds its own listener.
     */
    ClickCustomView clickCustomViewInterface;

    /**
     * Callback for taps inside the field: the left label passes itself, while the right icon or
     * verification badge passes either the caller-set type or one of LNR_VERIFY and
     * LNR_UNVERIFIED.
     */
    public interface ClickCustomView {
        void onClickLeftTextView(TextView textView);

        void onClickRightIconEvent(int type);
    }

    public AppEditText(Context context) {
        this(context, null);
    }

    public AppEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads every styled attribute before inflating, so each branch below can use them, then
     * recycles the TypedArray. edt_type must be one of the four TYPE_ constants, since no other
     * value assigns editText before it is used at the end.
     */
    public AppEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AppEditText, 0, 0);
        edt_type = styledAttributes.getInteger(R.styleable.AppEditText_type, 0);
        showVerified = styledAttributes.getInteger(R.styleable.AppEditText_showVerified, 0);
        isRound = styledAttributes.getBoolean(R.styleable.AppEditText_corner_is_rounded, false);
        isClearIcon = styledAttributes.getBoolean(R.styleable.AppEditText_display_close, false);
        //ImageView left Icon
        int left_icon = styledAttributes.getResourceId(R.styleable.AppEditText_left_icon, -1);
        // getResourceId returns the -1 default when the attribute is missing, so the drawable
        // stays null and the branches below treat the icon as absent.
        if (left_icon != -1) {
            iconLeft = ResourcesCompat.getDrawable(getResources(), left_icon, null);
        }
        //ImageView right icon
        int right_icon = styledAttributes.getResourceId(R.styleable.AppEditText_right_icon, -1);
        if (right_icon != -1) {
            iconRight = ContextCompat.getDrawable(getContext(), right_icon);
        }
        //EditText hint
        hint = styledAttributes.getString(R.styleable.AppEditText_hint);
        //Right side text hint
        rightHint = styledAttributes.getString(R.styleable.AppEditText_right_hint);
        //Left side text
        leftText = styledAttributes.getString(R.styleable.AppEditText_left_text);

        isGrey = styledAttributes.getBoolean(R.styleable.AppEditText_isGrey, false);
        isDate = styledAttributes.getBoolean(R.styleable.AppEditText_isDate, false);

        inputType = styledAttributes.getInteger(R.styleable.AppEditText_inputType, 0);
        styledAttributes.recycle();

        Log.d(TAG, "AppEditText: inputtype:" + inputType);

        if (edt_type == TYPE_ONE) {
            inflate(context, R.layout.ae_layout_root_type_one, this);
            editText = (AppCompatEditText) findViewById(R.id.editText);
            imgRightIcon = (AppCompatImageView) findViewById(R.id.imgRight);


            if (hint != null) {
                editText.setHint(hint);
            }
            editText.setHintTextColor(Color.parseColor("#989898"));


            if (iconRight != null) {
                Log.d(TAG, "AppEditText: IconRight setup");
                imgRightIcon.setImageDrawable(iconRight);
            }
            // Checked after the custom right icon, so the clear icon replaces it when both
            // attributes are set.
            if (isClearIcon) {
                imgRightIcon.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ae_close_black_24dp));
            }
            // In clear mode a tap empties the text; otherwise it reports type to the listener.
            // With no listener registered, that call throws and the catch only prints the stack
            // trace.
            imgRightIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d(TAG, "onClick: ");
                    if (isClearIcon) {
                        Log.d(TAG, "onClick: isclearicon");
                        editText.setText("");
                    } else {
                        Log.d(TAG, "onClick: else");
                        try {
                            clickCustomViewInterface.onClickRightIconEvent(type);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            });
            //set layout style
            if (isRound) {
                setBackgroundResource(R.drawable.ae_lnr_bg_cr_round);
            } else {
                setBackgroundResource(R.drawable.ae_lnr_bg);
            }
            // The mask object is attached to editText and the input is limited to the number
            // class.
            if (isDate) {
                new DateInputMask(editText);
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            //inputtype: password
            if (inputType == 1) {
                imgRightIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_visibility_grey_24dp));
                imgRightIcon.setVisibility(VISIBLE);
                imgRightIcon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d(TAG, "onClick: input type : " + editText.getTransformationMethod());
                        // The password transformation is applied at the end of the constructor, so
                        // the first tap reveals the text and shows the "off" icon, and the next
                        // tap masks it again.
                        if (editText.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                            imgRightIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_visibility_off_grey_24dp));
                            try {
                                // Puts the cursor after the last character once the display has
                                // changed.
                                editText.setSelection(editText.getText().length());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        } else {
                            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            imgRightIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_visibility_grey_24dp));

                            try {
                                editText.setSelection(editText.getText().length());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                });
            }
        } else if (edt_type == TYPE_TWO) {
            inflate(context, R.layout.ae_layout_root, this);
            editText = (AppCompatEditText) findViewById(R.id.editText);
            tvLeftTxt = (AppCompatTextView) findViewById(R.id.tvLeft);
            imgLeftIcon = (AppCompatImageView) findViewById(R.id.imgLeft);
            imgRightIcon = (AppCompatImageView) findViewById(R.id.imgRight);

            // Unlike TYPE_ONE, the hint is set even when the attribute is null, which leaves the
            // field with no hint.
            editText.setHint(hint);
            editText.setTextColor(Color.parseColor("#777777"));
            editText.setHintTextColor(ContextCompat.getColor(context, R.color.hint_color));
            if (iconLeft != null) {
                imgLeftIcon.setImageDrawable(iconLeft);
                imgLeftIcon.setVisibility(View.VISIBLE);
                tvLeftTxt.setVisibility(View.GONE);
            }
            // Checked after the icon, so when both attributes are given the left text wins: the
            // icon is hidden and the label is shown.
            if (leftText != null) {
                imgLeftIcon.setVisibility(View.GONE);
                tvLeftTxt.setVisibility(View.VISIBLE);
                tvLeftTxt.setText(leftText);
            }
            // The listener is read at tap time, so one registered after construction is still
            // used; taps with no listener do nothing.
            tvLeftTxt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickCustomViewInterface != null) {
                        clickCustomViewInterface.onClickLeftTextView(tvLeftTxt);
                    }
                }
            });

            // The same show/hide toggle as in TYPE_ONE, but with white icons.
            if (inputType == 1) {
                imgRightIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_visibility_white_24dp));
                imgRightIcon.setVisibility(VISIBLE);
                imgRightIcon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d(TAG, "onClick: input type : " + editText.getTransformationMethod());
                        if (editText.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                            imgRightIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_visibility_off_white_24dp));
                            try {
                                editText.setSelection(editText.getText().length());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        } else {
                            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            imgRightIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_visibility_white_24dp));
                            try {
                                editText.setSelection(editText.getText().length());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                });
            }
            //layout background style
            setBackgroundResource(R.drawable.ae_lnr_bg_trans);
        } else if (edt_type == TYPE_THREE) {
            inflate(context, R.layout.ae_layout_root_type_three, this);
            editText = (AppCompatEditText) findViewById(R.id.editText);
            textInputLayout = (TextInputLayout) findViewById(R.id.inputLayout);
            View viewLine = (View) findViewById(R.id.line);

            editText.setHintTextColor(getResources().getColor(android.R.color.white));

            // Grey mode hides the first input layout and points textInputLayout and editText at
            // the second pair, so every later call, including the hint and the password toggle,
            // applies to the visible field.
            if (isGrey) {
                textInputLayout.setVisibility(GONE);
                textInputLayout = (TextInputLayout) findViewById(R.id.inputLayout2);
                editText = (AppCompatEditText) findViewById(R.id.editText2);
                textInputLayout.setVisibility(VISIBLE);

                viewLine.setBackgroundColor(getResources().getColor(R.color.app_grey));
                editText.setHintTextColor(getResources().getColor(R.color.app_grey));
                editText.setTextColor(getResources().getColor(android.R.color.black));
            }

            imgLeftIcon = (AppCompatImageView) findViewById(R.id.imgLeft);
            lrnVerify = (LinearLayout) findViewById(R.id.lnrVerified);
            imgVerify = (AppCompatImageView) findViewById(R.id.iconVerified);
            txtVerify = (AppCompatTextView) findViewById(R.id.textVerifed);

            if (hint != null) {
                textInputLayout.setHint(hint);
            }
            if (iconLeft != null) {
                imgLeftIcon.setVisibility(VISIBLE);
                imgLeftIcon.setImageDrawable(iconLeft);
            } else {
                imgLeftIcon.setVisibility(GONE);
            }
            // 0 hides the badge, while 1 and 2 apply the same styling as setVerifed and
            // setUnverified; any other value leaves the badge as the layout defines it.
            if (showVerified == 0) {
                lrnVerify.setVisibility(GONE);
            } else if (showVerified == 1/*VERIFED*/) {
                isVerified = true;
                txtVerify.setTextColor(getResources().getColor(R.color.app_blue));
                lrnVerify.setBackgroundResource(R.drawable.unverified_bg);
                lrnVerify.setVisibility(VISIBLE);
                imgVerify.setVisibility(VISIBLE);
                txtVerify.setText(context.getString(R.string.verified));
            } else if (showVerified == 2/*UNVERIFIED*/) {
                isVerified = false;
                txtVerify.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                lrnVerify.setBackgroundResource(R.drawable.verified_bg);
                lrnVerify.setVisibility(VISIBLE);
                imgVerify.setVisibility(GONE);
                txtVerify.setText(context.getString(R.string.unverified));
            }

            // isVerified is read at tap time, so a later setVerifed or setUnverified changes the
            // code that is reported.
            lrnVerify.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickCustomViewInterface != null) {
                        if (isVerified) {
                            clickCustomViewInterface.onClickRightIconEvent(LNR_VERIFY);
                        } else
                            clickCustomViewInterface.onClickRightIconEvent(LNR_UNVERIFIED);
                    }
                }
            });

            // Masking here uses the TextInputLayout's own toggle rather than a custom icon; the
            // toggle tint is forced to white only on the non-grey variant.
            if (inputType == 1) {
                if(!isGrey) {
                    textInputLayout.setPasswordVisibilityToggleTintList(AppCompatResources.getColorStateList(context, R.color.white));
                }
                textInputLayout.setPasswordVisibilityToggleEnabled(true);
            }
        } else if (edt_type == TYPE_FOUR_LOGIN) {
            inflate(context, R.layout.ae_layout_root_four, this);
            editText = (AppCompatEditText) findViewById(R.id.editText);
            tvLeftTxt = (AppCompatTextView) findViewById(R.id.tvLeft);
            imgLeftIcon = (AppCompatImageView) findViewById(R.id.imgLeft);
            tvRightHint = (AppCompatTextView) findViewById(R.id.tvOptional);

            editText.setHint(hint);

            editText.setTextColor(Color.GRAY);
            editText.setHintTextColor(Color.GRAY);

            if (iconLeft != null) {
                imgLeftIcon.setImageDrawable(iconLeft);
                imgLeftIcon.setVisibility(View.VISIBLE);
                tvLeftTxt.setVisibility(View.GONE);
            }
            // The right hint shows only while the field is empty: onTextChanged hides it on the
            // first character and shows it again when the length drops back to 0. Without a
            // rightHint it stays hidden and no watcher is added.
            if (rightHint != null) {
                tvRightHint.setVisibility(VISIBLE);
                tvRightHint.setText(rightHint);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        if (charSequence.length() == 0) {
                            tvRightHint.setVisibility(View.VISIBLE);
                        } else {
                            tvRightHint.setVisibility(GONE);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
            } else {
                tvRightHint.setVisibility(GONE);
            }

            // As in TYPE_TWO, a left text wins over a left icon.
            if (leftText != null) {
                imgLeftIcon.setVisibility(View.GONE);
                tvLeftTxt.setVisibility(View.VISIBLE);
                tvLeftTxt.setText(leftText);
            }

            tvLeftTxt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickCustomViewInterface != null) {
                        clickCustomViewInterface.onClickLeftTextView(tvLeftTxt);
                    }
                }
            });

            //layout background style
            setBackgroundResource(R.drawable.ae_lnr_bg_trans_type_four);
        }

        Log.d(TAG, "AppEditText: inputType" + inputType);
        // setSingleLine installs its own transformation method, so the password transformation
        // below must come after it, or the text would stay unmasked.
        editText.setSingleLine(true);

        //inputtype: password
        if (inputType == 1) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Relies on the constructor having assigned editText, which happens for each of the four known
     * types.
     */
    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String str) {
        editText.setText(str);
    }

    public AppCompatEditText getEditText() {
        return editText;
    }

    /**
     * Converts dp to pixels with rounding: at density 1.5, 5 dp gives 7.5 + 0.5 = 8 after
     * truncation; at density 2, 10 dp gives 20.5, which truncates to 20.
     */
    private int getPixels(int unitDp) {
        return (int) (unitDp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Keeps any type set earlier.
     */
    public void setOnCLickCustomView(ClickCustomView listener) {
        clickCustomViewInterface = listener;
    }

    /**
     * Also sets the value that the TYPE_ONE right icon reports on a tap.
     */
    public void setOnCLickCustomView(ClickCustomView listener, int type) {
        clickCustomViewInterface = listener;
        this.type = type;
    }

    /**
     * Only for TYPE_THREE, where txtVerify, imgVerify and lrnVerify are assigned; it shows the
     * badge and sets isVerified, so the next badge tap reports LNR_VERIFY.
     */
    public void setVerifed() {
        isVerified = true;
        txtVerify.setTextColor(getResources().getColor(R.color.app_blue));
        lrnVerify.setBackgroundResource(R.drawable.unverified_bg);
        lrnVerify.setVisibility(VISIBLE);
        imgVerify.setVisibility(VISIBLE);
        txtVerify.setText(getContext().getString(R.string.verified));
    }

    /**
     * Counterpart of setVerifed with the same TYPE_THREE requirement; it hides the check icon and
     * makes the next badge tap report LNR_UNVERIFIED.
     */
    public void setUnverified() {
        isVerified = false;
        txtVerify.setTextColor(getResources().getColor(android.R.color.holo_red_light));
        lrnVerify.setBackgroundResource(R.drawable.verified_bg);
        lrnVerify.setVisibility(VISIBLE);
        imgVerify.setVisibility(GONE);
        txtVerify.setText(getContext().getString(R.string.unverified));
    }

    /**
     * In date mode each part is zero-padded and the eight-digit string is split 4-2-2, so 1234, 5,
     * 6 gives 12340506 and then 1234-05-06. yy must have exactly four digits and mm and dd at most
     * two, or the substring bounds fail or mis-split. Otherwise the parts are joined unpadded,
     * giving 1234-5-6.
     */
    public void setDateText(int yy, int mm, int dd) {
        String text = "";
        if (isDate) {
            String ddString = String.format("%02d%02d%02d", yy, mm, dd);
            String output = String.format("%s-%s-%s", ddString.substring(0, 4), ddString.substring(4, 6), ddString.substring(6, 8));
            editText.setText(output);
        } else {
            text = "" + yy + "-" + mm + "-" + dd;
            editText.setText(text);
        }
    }

    /**
     * Requires TYPE_ONE or TYPE_TWO, the only layouts that assign imgRightIcon.
     */
    public void setIconRight(Drawable drawable) {
        imgRightIcon.setImageDrawable(drawable);
        imgRightIcon.setVisibility(VISIBLE);
    }

    /**
     * Replaces the listener the constructor installed, so the clear action, the ClickCustomView
     * callback or the password toggle on that icon no longer runs.
     */
    public void setOnRightIconClickListener(OnClickListener onClickListener) {
        imgRightIcon.setOnClickListener(onClickListener);
    }

    /**
     * The error appears on the inner EditText, which for grey TYPE_THREE is the second field.
     */
    public void setError(String error) {
        editText.setError(error);
    }

    /**
     * Resolves the string resource id first; getString throws for an id that does not exist.
     */
    public void setError(int idError) {
        editText.setError(getContext().getString(idError));
    }
}

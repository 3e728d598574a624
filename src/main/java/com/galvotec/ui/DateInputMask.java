/*
 * Attaches itself to the given EditText when constructed. Only afterTextChanged does work,
 * rebuilding the whole text from its digits on each change.
 */
package com.galvotec.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps the digits typed into the field in the form yyyy-MM-dd, adding the dashes itself.
 */
public class DateInputMask implements TextWatcher {
    private boolean editing;

    public DateInputMask(EditText input) {
        input.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The replace below fires afterTextChanged again, and this flag makes that nested call
        // return at once.
        if (editing) return;
        String digits = s.toString().replaceAll("\\D", "");
        // Digits past the eighth are dropped. For example, 12345678 becomes 1234-56-78, and 12345
        // becomes 1234-5 because only the dash after the fourth digit applies.
        StringBuilder b = new StringBuilder(digits.length() > 8 ? digits.substring(0, 8) : digits);
        if (b.length() > 6) b.insert(6, '-');
        if (b.length() > 4) b.insert(4, '-');
        if (b.toString().equals(s.toString())) return;
        editing = true;
        s.replace(0, s.length(), b);
        editing = false;
    }
}

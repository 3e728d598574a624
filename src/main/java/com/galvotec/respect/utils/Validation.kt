/*
 * Groups static checks for form input. Some are plain predicates on strings: email pattern,
 * password length and yyyy-MM-dd shape. Others read AppEditText or EditText widgets, pass fields
 * that are not shown, and set an error message on the failing field's inner EditText. GONE or
 * non-VISIBLE decides "not shown", depending on the method. The widget checks return false at the
 * first failure, so only one error is set per call.
 */
package com.galvotec.respect.utils

import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import com.galvotec.ui.AppEditText

class Validation {

    companion object {

        /**
         * Uses Android's Patterns.EMAIL_ADDRESS and requires the whole string to match, so
         * surrounding spaces cause a failure.
         */
        fun isEmailValid(email: String): Boolean {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches()

        }


        fun isEmailValid(edtEmail: AppEditText): Boolean {
            // Only GONE skips the check. An INVISIBLE field is still validated.
            if (edtEmail.visibility == View.GONE) {
                return true
            }
            var isValid = false
            // Trims first, so leading or trailing spaces typed by the user do not fail the check.
            isValid = isEmailValid(edtEmail.text.trim())
            if (isValid) {
                return isValid
            } else {
                edtEmail.editText.error = "Invalid Email Format"
                return isValid
            }
        }

        fun validatePasswordLenght(edtPass: AppEditText): Boolean {
            val isValid = validatePasswordLength(edtPass.editText.text.toString())
            if (isValid) {
                return isValid;
            } else {
                edtPass.editText.error = "Password length must be greater then 6"
                return isValid

            }
        }

        fun validatePasswordLength(password: String): Boolean {
            // Counts characters, so "abcdef" passes and "abcde" fails.
            return password.length >= 6
        }


        fun validatePasswordLengthLogin(password: String): Boolean {
            // Rejects only the empty string. A password made only of spaces passes.
            return password.length > 0
        }

        fun isEmptyEditText(edText: EditText): Boolean {
            // trim { it <= ' ' } removes leading and trailing spaces and control characters, so a
            // field holding only spaces counts as empty.
            return edText.getText().toString().trim { it <= ' ' }.length == 0
        }

        fun isPasswordMatched(edText: AppEditText, edTextConfirm: AppEditText): Boolean {
            // If either field is not VISIBLE, the pair passes with no check at all.
            if (edText.visibility == View.VISIBLE && edTextConfirm.visibility == View.VISIBLE) {
                var isValid = false

                // Length is checked first, on the first field. A short password puts the error on
                // edText, and the match with edTextConfirm is never tried.
                if (edText.text.toString().length >= 6) {
                    isValid =
                        edText.text.toString().equals(edTextConfirm.text.toString(), ignoreCase = false)
                    if (isValid) {
                        return isValid
                    } else {
                        edTextConfirm.editText.error = "Password doesn't matched."
                        return isValid
                    }
                } else {
                    edText.editText.error = "Password length must be greater then 6"
                    return isValid
                }
            } else {
                Log.d(this.javaClass, "Return From HERE")
                return true
            }
        }


        fun validateEditTexts(vararg editTexts: AppEditText): Boolean {
            // Stops at the first visible field with no text and uses its hint as the error, so
            // later fields get no error in that call. Whitespace-only text counts as filled here.
            for (i in 0 until editTexts.size) {
                if (editTexts[i].visibility == View.VISIBLE) {
                    val length = editTexts[i].editText.text.toString().length

                    Log.d(this.javaClass, "Super Natural Happnes here: $length ")
                    if (length == 0) {
                        editTexts[i].editText.error = editTexts[i].editText.hint
                        return false
                    }


                    Log.d(this.javaClass, "Lost in Black Hole 1 Super natural ")

                }

            }
            return true
        }


        fun validateEditTextsDefa(vararg editTexts: AppCompatEditText): Boolean {
            for (i in 0 until editTexts.size) {
                if (editTexts[i].visibility == View.VISIBLE) {
                    // As in validateEditTexts, whitespace-only text counts as filled and hidden
                    // fields are skipped.
                    val length = editTexts[i].text!!.isEmpty()
                    if (length) {
                        editTexts[i].error = editTexts[i].hint
                        return false
                    }
                }
            }
            return true
        }


        fun isValidFormat(input: String, lnrLayout: LinearLayout): Boolean {
            // A date row that is not VISIBLE passes without checking input.
            if (lnrLayout.visibility != View.VISIBLE) {
                return true
            }
            println(input)
            return isValidFormat(input)
        }


        // Matches dates of the form yyyy-MM-dd
        fun isValidFormat(input: String): Boolean {
            // Checks shape only. "1234-99-99" matches because month and day ranges are not
            // checked, while "1234-1-01" fails on the digit count.
            val regex = "([0-9]{4})-([0-9]{2})-([0-9]{2})"
            return input.matches(regex.toRegex())
        }
    }
}

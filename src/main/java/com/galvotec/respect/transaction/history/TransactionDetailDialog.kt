/*
 * Builds a modal dialog that shows one Transaction's details, with a styled custom title and an
 * inflated body layout. All views are filled once in the init block, so the dialog shows the
 * record as it was at construction. Callers construct it and then call show(); the body's okay
 * button and dismiss() both close it.
 */
package com.galvotec.respect.transaction.history

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import com.galvotec.respect.R
import com.galvotec.respect.utils.DateAndTimeUtils
import com.galvotec.respect.utils.setSafeOnClickListener
import java.util.Locale

class TransactionDetailDialog(private val context: Context?, private val transaction: Transaction) {

    private val title = "Transaction Details"
    /**
     * Dialog, title and body are created in property initializers, which run before init, so they
     * already exist when init fills them.
     */
    private val dialog = AlertDialog.Builder(context).create()
    private val dialogTitle = TextView(context)
    private val dialogBody = LayoutInflater.from(context).inflate(R.layout.dialog_transaction, null)

    init {
        dialogTitle.text = title.toUpperCase(Locale.getDefault())
        dialogTitle.setTextColor(Color.parseColor("#1C3751"))
        dialogTitle.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        // The padding getter is declared after init but has no backing field, so it is computed on
        // each read and works here.
        dialogTitle.setPadding(padding, padding, padding, padding)
        dialogTitle.setTypeface(dialogTitle.typeface, Typeface.BOLD)
        dialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        dialog.setCustomTitle(dialogTitle)

        // Each null field is skipped, so its TextView keeps the text given in the
        // dialog_transaction layout.
        transaction._id?.let {
            dialogBody.findViewById<TextView>(R.id.tv_transaction_id).text = it
        }
        transaction.status?.let {
            dialogBody.findViewById<TextView>(R.id.tv_transaction_status).text = it
        }

        transaction.type?.let {
            dialogBody.findViewById<TextView>(R.id.tv_transaction_type).text = it
        }

        // Nulls become empty strings, so currency "USD" and amount "10" show "USD 10", and both
        // null show a single space.
        dialogBody.findViewById<TextView>(R.id.tv_transaction_amount).text =
            ((transaction.currency ?: "") + " " + (transaction.amount ?: ""))

        transaction.paymentProvider?.let {
            dialogBody.findViewById<TextView>(R.id.tv_transaction_provider).text =
                it
        }

        transaction.createdAt?.let {
            // createdAt must be a numeric string; a non-numeric value makes toLong throw
            // NumberFormatException, which is caught and logged, leaving the date view unchanged.
            try {
                val date = DateAndTimeUtils.serverLongTimeToDisplayLocal(it.toLong())
                dialogBody.findViewById<TextView>(R.id.tv_transaction_date).text =
                    date
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d(this::class.java.simpleName, e.message.toString())
                Log.i(this::class.java.simpleName, e.message.toString())
                Log.e(this::class.java.simpleName, e.message.toString(), e)
            }
        }

        dialogBody.findViewById<Button>(R.id.btn_okay).setSafeOnClickListener { _ ->
            dismiss()
        }

        // The body is attached after every view in it has been filled.
        dialog.setView(dialogBody)
    }

    private val padding: Int
        get() {
            val resources = context?.resources
            return resources?.getDimensionPixelSize(R.dimen.dialog_padding) ?: 28
        }

    fun show() {
        dialog.show()
    }

    /**
     * Only touch-outside cancellation is set here; nothing else about cancelling is changed.
     */
    fun setCancelable(cancelable: Boolean) {
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    fun dismiss() {
        dialog.dismiss()
    }

}

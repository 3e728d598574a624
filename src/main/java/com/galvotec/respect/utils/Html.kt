/*
 * Turns an HTML string into styled Spanned text with HtmlCompat's legacy mode.
 */
package com.galvotec.respect.utils

import android.text.Spanned
import androidx.core.text.HtmlCompat

object Html {
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

package com.galvotec.respect.utils

import android.net.Uri

object WordUtils {
    /**
     * The host of a url ("https://a.b/c" gives "a.b"); a url without a scheme is returned as it is.
     */
    fun getUrlOnly(url: String?): String? = url?.let { Uri.parse(it).host ?: it }
}

/*
 * Reads the current display width, in pixels, from a context's resources.
 */
package com.galvotec.respect.album

import android.content.Context

object DisplayUtility {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}

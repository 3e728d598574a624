/*
 * Returns the first 11-character id after v=, youtu.be/, embed/, /v/ or shorts/, or null.
 */
package com.galvotec.respect.utils

object YouTubeHelper {
    private val pattern = Regex("(?:v=|youtu\\.be/|embed/|/v/|shorts/)([\\w-]{11})")

    @JvmStatic
    fun extractVideoIdFromUrl(url: String?): String? = url?.let { pattern.find(it)?.groupValues?.get(1) }
}

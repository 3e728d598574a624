/*
 * Wraps any object, tagging Videos as type 0 and others -1.
 */
package com.galvotec.respect.shows.videos

class AppObject(val any: Any) {
    val type: Int = if (any is Videos) 0 else -1
}

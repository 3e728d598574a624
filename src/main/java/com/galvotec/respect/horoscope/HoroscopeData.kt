/*
 * One titled text entry of a horoscope; the subtitle defaults to null.
 */
package com.galvotec.respect.horoscope

data class HoroscopeData(
        var text: String?,
        var title: String?,
        var subtitle: String? = null
)

/*
 * Holds one horoscope record whose identifier, frequency, title and entries are all nullable.
 */
package com.galvotec.respect.horoscope

data class Horoscope(
    var _id: String?,
    var data: List<HoroscopeData>?,
    var frequency: String?,
    var title: String?
)

/*
 * Plain data holder of three mutable strings: title, text and date-time.
 */
package com.galvotec.respect.general

data class MESSAGE_VOTING_CLOSED(
    var TITLE: String,
    var TEXT: String,
    var DATE_TIME: String
)

/*
 * Serializable pair of free and paid counts; either may be null.
 */
package com.galvotec.respect.shows.poll

import java.io.Serializable

data class Remaining(
    var free: Int?,
    var paid: Int?
) : Serializable

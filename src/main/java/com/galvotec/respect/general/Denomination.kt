/*
 * Holds a single denomination amount as a mutable integer.
 */
package com.galvotec.respect.general

data class Denomination(
    var amount: Int
)

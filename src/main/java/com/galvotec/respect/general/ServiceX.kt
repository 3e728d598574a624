/*
 * Holds the name, image, action, visibility and amount limits of a nested service entry.
 */
package com.galvotec.respect.general

data class ServiceX(
    var action: String,
    var image: String,
    var isVisible: Boolean,
    var maxAmount: Int,
    var minAmount: Int,
    var name: String
)

/*
 * Holds a notification's target id and its type, which the adapter compares with "status" and
 * "user".
 */
package com.galvotec.respect.notification

data class What(
    val _id: String?,
    val type: String?
)

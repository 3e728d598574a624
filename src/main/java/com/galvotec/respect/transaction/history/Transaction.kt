/*
 * Plain holder for one transaction record; every field is a nullable string.
 */
package com.galvotec.respect.transaction.history

data class Transaction(
    val _id: String?,
    val type: String?,
    val status: String?,
    val amount: String?,
    val currency: String?,
    val paymentProvider: String?,
    val remark: String?,
    val createdAt: String?,
    val updatedAt: String?
)

/*
 * Hashes a string's UTF-8 bytes with SHA-256, giving 64 lowercase hex characters.
 */
package com.galvotec.respect.transaction

import java.security.MessageDigest

object EncryptionUtils {
    @JvmStatic
    fun sha256(input: String): String =
        MessageDigest.getInstance("SHA-256").digest(input.toByteArray()).joinToString("") { "%02x".format(it) }
}

/*
 * Produces lowercase hex SHA-256 digests of trimmed text, and comma-joined keys for pattern cell
 * lists.
 */
package com.melvivo.app.security

import java.security.MessageDigest

object AppLockCredentialHasher {
    fun hash(input: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        // Trimming first means " 1234" and "1234" hash the same.
        val bytes = digest.digest(input.trim().toByteArray(Charsets.UTF_8))
        return bytes.joinToString(separator = "") { byte -> "%02x".format(byte) }
    }

    fun patternKey(cells: List<Int>): String = cells.joinToString(separator = ",")
}

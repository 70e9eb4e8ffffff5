/*
 * Value holder for one app release's version, forced flag, notes, download URL, checksum and size.
 */
package com.melvivo.app.update

data class AppRelease(
    val version: String,
    val force: Boolean,
    val notes: String,
    val url: String,
    val sha256: String,
    val size: Long
)

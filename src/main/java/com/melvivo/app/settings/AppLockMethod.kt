/*
 * Lists app-lock methods, flags the biometric ones, and parses stored names ignoring case, giving
 * null when nothing matches.
 */
package com.melvivo.app.settings

enum class AppLockMethod {
    Face,
    Fingerprint,
    Pin,
    Pattern,
    ;

    val isBiometric: Boolean
        get() = this == Face || this == Fingerprint

    companion object {
        fun fromStored(value: String?): AppLockMethod? = entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}

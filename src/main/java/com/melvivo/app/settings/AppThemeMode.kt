/*
 * Maps theme modes to storage keys and labels; unknown or null keys fall back to Dark.
 */
package com.melvivo.app.settings

enum class AppThemeMode(val storageKey: String, val label: String) {
    Dark("dark", "Dark"),
    Light("light", "Light");

    companion object {
        fun fromStorageKey(key: String?): AppThemeMode =
            entries.find { it.storageKey == key } ?: Dark
    }
}

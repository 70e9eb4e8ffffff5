/*
 * Persists the app's theme choice in a preferences DataStore, reading it as a flow of AppThemeMode
 * and writing the mode's storageKey string under one key.
 */
package com.melvivo.app.settings

import android.content.Context

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private val Context.themeDataStore by preferencesDataStore(name = "ktx_theme")

class ThemeStore(private val context: Context) {
    private val themeKey = stringPreferencesKey("theme_mode")

    // Emits again on each change; the raw string, null when never set, goes through fromStorageKey
    // to become a mode.
    val themeMode: Flow<AppThemeMode> = context.themeDataStore.data.map { prefs ->
        AppThemeMode.fromStorageKey(prefs[themeKey])
    }

    suspend fun setThemeMode(mode: AppThemeMode) {
        context.themeDataStore.edit { prefs ->
            prefs[themeKey] = mode.storageKey
        }
    }
}

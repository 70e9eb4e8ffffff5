/*
 * Stores the chosen app language as its code in a preferences DataStore; setLanguage writes that
 * code and the language flow decodes each stored value back.
 */
package com.melvivo.app.i18n

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private val Context.languageDataStore by preferencesDataStore(name = "ktx_language")

class LanguageStore(private val context: Context) {
    private val languageKey = stringPreferencesKey("language_code")

    // Before any language is saved the key is absent, so fromCode receives null.
    val language: Flow<AppLanguage> = context.languageDataStore.data.map { prefs ->
        AppLanguage.fromCode(prefs[languageKey])
    }

    suspend fun setLanguage(language: AppLanguage) {
        context.languageDataStore.edit { prefs ->
            prefs[languageKey] = language.code
        }
    }
}

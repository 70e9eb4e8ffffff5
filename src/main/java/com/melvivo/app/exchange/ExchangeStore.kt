/*
 * Persists the chosen exchange id in the ktx_exchange DataStore and exposes it as a Flow, so
 * observers react to every change.
 */
package com.melvivo.app.exchange

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Stocke l'exchange sélectionné localement
class ExchangeStore(private val context: Context) {

    private object Keys {
        val selectedId = stringPreferencesKey("selected_exchange_id") // peut être null si pas choisi
    }

    /**
     * Blank stored values are mapped to null, so setSelected("") reads back as no selection.
     */
    val selectedId: Flow<String?> = context.exchangeDataStore.data.map { prefs ->
        prefs[Keys.selectedId]?.takeIf { it.isNotBlank() }
    }

    suspend fun setSelected(id: String) {
        context.exchangeDataStore.edit { it[Keys.selectedId] = id }
    }

    /**
     * Removing the key makes selectedId emit null again.
     */
    suspend fun clearSelected() {
        context.exchangeDataStore.edit { it.remove(Keys.selectedId) }
    }
}

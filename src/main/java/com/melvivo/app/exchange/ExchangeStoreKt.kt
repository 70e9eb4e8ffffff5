/*
 * Declares the Context extension DataStore named ktx_exchange, which backs ExchangeStore; internal
 * keeps it inside this module.
 */
@file:JvmName("ExchangeStoreKt")

package com.melvivo.app.exchange

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal val Context.exchangeDataStore: DataStore<Preferences> by preferencesDataStore(name = "ktx_exchange")

package com.melvivo.app.exchange

import android.content.Context
import com.melvivo.app.security.encryptedPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps each exchange's API key, secret and passphrase on the device in encrypted preferences,
 * one entry set per exchange id.
 */
class ExchangeCredentialsStore(context: Context) {
    /**
     * Built lazily, so keystore and file setup first run inside a Dispatchers.IO block.
     */
    private val prefs by lazy { encryptedPrefs(context.applicationContext, PREFS_NAME) }

    /**
     * Null when no key is stored for [exchangeId]; a missing secret or passphrase reads as "".
     */
    suspend fun load(exchangeId: String): ExchangeCredentials? = withContext(Dispatchers.IO) {
        val apiKey = prefs.getString(keyFor(exchangeId, "key"), null)?.takeIf { it.isNotBlank() }
            ?: return@withContext null
        ExchangeCredentials(
            apiKey = apiKey,
            apiSecret = prefs.getString(keyFor(exchangeId, "secret"), null).orEmpty(),
            passphrase = prefs.getString(keyFor(exchangeId, "pass"), null).orEmpty(),
        )
    }

    /**
     * commit() writes at once, so a load right after sees the keys; its result is returned.
     */
    suspend fun save(exchangeId: String, credentials: ExchangeCredentials): Boolean = withContext(Dispatchers.IO) {
        prefs.edit()
            .putString(keyFor(exchangeId, "key"), credentials.apiKey)
            .putString(keyFor(exchangeId, "secret"), credentials.apiSecret)
            .putString(keyFor(exchangeId, "pass"), credentials.passphrase)
            .commit()
    }

    suspend fun clear(exchangeId: String) = withContext(Dispatchers.IO) {
        prefs.edit()
            .remove(keyFor(exchangeId, "key"))
            .remove(keyFor(exchangeId, "secret"))
            .remove(keyFor(exchangeId, "pass"))
            .commit()
    }

    private fun keyFor(exchangeId: String, part: String) = "ex_${exchangeId}_$part"

    companion object {
        private const val PREFS_NAME = "ktx_exchange_credentials_secure"
    }
}

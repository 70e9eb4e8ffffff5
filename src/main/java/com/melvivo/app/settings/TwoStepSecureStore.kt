package com.melvivo.app.settings

import android.content.Context

import com.melvivo.app.security.encryptedPrefs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores local 2-step settings with secure app-private storage.
 */
class TwoStepSecureStore(context: Context) {
    private val prefs by lazy { encryptedPrefs(context.applicationContext, PREFS_NAME) }

    suspend fun isEnabled(email: String): Boolean = withContext(Dispatchers.IO) {
        prefs.getBoolean(enabledKey(email), false)
    }

    suspend fun loadSecret(email: String): String? = withContext(Dispatchers.IO) {
        if (!prefs.getBoolean(enabledKey(email), false)) return@withContext null
        // A stored blank secret counts as absent.
        prefs.getString(secretKey(email), null)?.takeIf { it.isNotBlank() }
    }

    suspend fun enable(email: String, secretBase32: String) = withContext(Dispatchers.IO) {
        val normalizedEmail = email.trim().lowercase()
        // Blank input returns without writing anything, and the secret is saved uppercased, so
        // "abc" becomes "ABC".
        if (normalizedEmail.isBlank() || secretBase32.isBlank()) return@withContext
        prefs.edit()
            .putBoolean(enabledKey(normalizedEmail), true)
            .putString(secretKey(normalizedEmail), secretBase32.uppercase())
            .apply()
    }

    suspend fun disable(email: String) = withContext(Dispatchers.IO) {
        val normalizedEmail = email.trim().lowercase()
        if (normalizedEmail.isBlank()) return@withContext
        prefs.edit()
            .remove(enabledKey(normalizedEmail))
            .remove(secretKey(normalizedEmail))
            .apply()
    }

    private fun enabledKey(email: String) = "two_step_enabled_${email.trim().lowercase()}"
    private fun secretKey(email: String) = "two_step_secret_${email.trim().lowercase()}"

    companion object {
        private const val PREFS_NAME = "ktx_two_step_secure"
    }
}

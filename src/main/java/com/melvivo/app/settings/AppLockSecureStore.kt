/*
 * Keeps the app-lock setting in an encrypted preferences file as an enabled flag, a method name
 * and, for PIN or pattern, a secret hash. Every call moves to Dispatchers.IO. Each enable call
 * writes flag and method in one edit, biometric enabling also drops any old hash, and disable
 * removes all three keys.
 */
package com.melvivo.app.settings

import android.content.Context
import android.content.SharedPreferences
import com.melvivo.app.security.encryptedPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppLockSecureStore(context: Context) {

    /**
     * Opened on first access, so building the store does no file work.
     */
    private val prefs: SharedPreferences by lazy {
        encryptedPrefs(context.applicationContext, "ktx_app_lock_secure")
    }

    suspend fun isEnabled(): Boolean = withContext(Dispatchers.IO) {
        prefs.getBoolean("enabled", false)
    }

    suspend fun loadMethod(): AppLockMethod? = withContext(Dispatchers.IO) {
        // A leftover method name is ignored while the flag is off.
        if (!prefs.getBoolean("enabled", false)) return@withContext null
        AppLockMethod.fromStored(prefs.getString("method", null))
    }

    suspend fun loadSecretHash(): String? = withContext(Dispatchers.IO) {
        // A blank stored hash counts as no hash.
        prefs.getString("secret_hash", null)?.takeIf { it.isNotBlank() }
    }

    suspend fun enableBiometric(method: AppLockMethod) = withContext(Dispatchers.IO) {
        // Pin or Pattern throws IllegalArgumentException here.
        require(method.isBiometric)
        prefs.edit()
            .putBoolean("enabled", true)
            .putString("method", method.name)
            .remove("secret_hash")
            .apply()
    }

    suspend fun enableWithSecret(method: AppLockMethod, secretHash: String) = withContext(Dispatchers.IO) {
        require(method == AppLockMethod.Pin || method == AppLockMethod.Pattern)
        prefs.edit()
            .putBoolean("enabled", true)
            .putString("method", method.name)
            .putString("secret_hash", secretHash)
            .apply()
    }

    suspend fun disable() = withContext(Dispatchers.IO) {
        prefs.edit()
            .remove("enabled")
            .remove("method")
            .remove("secret_hash")
            .apply()
    }

    suspend fun verifySecret(inputHash: String): Boolean = withContext(Dispatchers.IO) {
        // With no stored hash, every input fails.
        val stored = prefs.getString("secret_hash", null) ?: return@withContext false
        stored == inputHash
    }
}

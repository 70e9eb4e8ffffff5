package com.melvivo.app.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppLockSecureStore(context: Context) {

    /**
     * Lazy, so the master key and encrypted file are first created inside an IO-dispatched call.
     */
    private val prefs: SharedPreferences by lazy {
        createEncryptedPrefs(context.applicationContext)
    }

    suspend fun isEnabled(): Boolean = withContext(Dispatchers.IO) {
        prefs.getBoolean("enabled", false)
    }

    suspend fun loadMethod(): AppLockMethod? = withContext(Dispatchers.IO) {
        // A stored method is ignored while the lock is off.
        if (!prefs.getBoolean("enabled", false)) return@withContext null
        AppLockMethod.fromStored(prefs.getString("method", null))
    }

    suspend fun loadSecretHash(): String? = withContext(Dispatchers.IO) {
        // A blank stored hash counts the same as none.
        prefs.getString("secret_hash", null)?.takeIf { it.isNotBlank() }
    }

    suspend fun enableBiometric(method: AppLockMethod) = withContext(Dispatchers.IO) {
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
        // With the keys removed, isEnabled reads false and loadMethod returns null.
        prefs.edit()
            .remove("enabled")
            .remove("method")
            .remove("secret_hash")
            .apply()
    }

    suspend fun verifySecret(inputHash: String): Boolean = withContext(Dispatchers.IO) {
        // With no stored hash, every input fails, including after biometric enable or disable.
        val stored = prefs.getString("secret_hash", null) ?: return@withContext false
        stored == inputHash
    }

    companion object {
        private fun createEncryptedPrefs(context: Context): SharedPreferences {
            val masterKey = MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()
            return EncryptedSharedPreferences.create(
                context,
                "ktx_app_lock_secure",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
            )
        }
    }
}

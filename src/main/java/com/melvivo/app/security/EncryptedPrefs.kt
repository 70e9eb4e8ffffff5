package com.melvivo.app.security

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * The preferences file [secureName], encrypted with an Android keystore key; where the platform has
 * no Android keystore (the JVM test host) it falls back to plain app-private preferences
 * [plainName].
 */
fun encryptedPrefsOrPlain(context: Context, secureName: String, plainName: String): SharedPreferences =
    runCatching {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        EncryptedSharedPreferences.create(
            context,
            secureName,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }.getOrElse { context.getSharedPreferences(plainName, Context.MODE_PRIVATE) }

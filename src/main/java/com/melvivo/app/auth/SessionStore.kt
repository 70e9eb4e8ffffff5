package com.melvivo.app.auth

import android.content.Context
import android.content.SharedPreferences
import com.melvivo.app.security.encryptedPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * The signed-in user and the server's access token for this device.
 *
 * The token is held in memory for every request and, with "remember me" on, kept with the user in
 * encrypted app-private storage so the session survives a restart (and background alert work in a
 * fresh process can use it). Without "remember me" only the last email is kept. [session] is null
 * while signed out; clearing it is how a sign-out or a revoked session reaches the UI.
 */
class SessionStore(context: Context) {
    private val appContext = context.applicationContext

    /**
     * Built lazily, so keystore and file setup first run on the thread that needs them
     * (normally inside a Dispatchers.IO block).
     */
    private val prefs: SharedPreferences by lazy { encryptedPrefs(appContext, PREFS_NAME) }

    private val _session = MutableStateFlow<AuthUser?>(null)
    val session: StateFlow<AuthUser?> = _session.asStateFlow()

    /** Null until first read from storage; "" after sign-out. */
    @Volatile
    private var token: String? = null

    /**
     * The bearer for server calls, or null while signed out. Read from storage on first use, so
     * callers that run before [initialize] (workers, services) still find a remembered session.
     */
    fun accessToken(): String? {
        val current = token ?: synchronized(this) {
            token ?: (storedToken().orEmpty()).also { token = it }
        }
        return current.ifBlank { null }
    }

    /** Restores the remembered user and token, if any, into [session]. */
    suspend fun initialize() = withContext(Dispatchers.IO) {
        val user = storedUser()
        val stored = storedToken()
        if (user == null || stored.isNullOrBlank()) return@withContext
        token = stored
        _session.value = user
    }

    /**
     * Signs [user] in with [accessToken]. With [rememberMe] off nothing but the email outlives
     * the process.
     */
    suspend fun setSession(user: AuthUser, accessToken: String?, rememberMe: Boolean) =
        withContext(Dispatchers.IO) {
            token = accessToken.orEmpty()
            val editor = prefs.edit()
                .putBoolean(KEY_REMEMBER, rememberMe)
                .putString(KEY_LAST_EMAIL, user.email)
            if (rememberMe) {
                editor
                    .putString(KEY_EMAIL, user.email)
                    .putString(KEY_NAME, user.displayName)
                    .putString(KEY_PROVIDER, user.provider.name)
                    .putString(KEY_TOKEN, accessToken)
            } else {
                editor.remove(KEY_EMAIL).remove(KEY_NAME).remove(KEY_PROVIDER).remove(KEY_TOKEN)
            }
            editor.apply()
            _session.value = user
        }

    /** Replaces the token after a refresh or after signing out other devices; the user stays. */
    suspend fun updateAccessToken(accessToken: String) = withContext(Dispatchers.IO) {
        token = accessToken
        if (rememberMeEnabled()) prefs.edit().putString(KEY_TOKEN, accessToken).apply()
    }

    /** Signs out locally: token and user are dropped; the last email and "remember me" stay. */
    suspend fun clearSession() = withContext(Dispatchers.IO) {
        token = ""
        prefs.edit().remove(KEY_EMAIL).remove(KEY_NAME).remove(KEY_PROVIDER).remove(KEY_TOKEN).apply()
        _session.value = null
    }

    /** Email of the last sign-in, to prefill the sign-in form. */
    fun lastEmail(): String? = prefs.getString(KEY_LAST_EMAIL, null)?.trim()?.ifBlank { null }

    /** "Remember me" counts as on until the user turns it off. */
    fun rememberMeEnabled(): Boolean = prefs.getBoolean(KEY_REMEMBER, true)

    private fun storedToken(): String? =
        if (rememberMeEnabled()) prefs.getString(KEY_TOKEN, null) else null

    /** A blank name falls back to the part of the email before '@'; an unknown provider to Email. */
    private fun storedUser(): AuthUser? {
        if (!rememberMeEnabled()) return null
        val email = prefs.getString(KEY_EMAIL, null)?.trim().orEmpty()
        if (email.isBlank()) return null
        val name = prefs.getString(KEY_NAME, null)?.ifBlank { null } ?: email.substringBefore("@")
        val provider = runCatching { AuthProvider.valueOf(prefs.getString(KEY_PROVIDER, null) ?: "Email") }
            .getOrDefault(AuthProvider.Email)
        return AuthUser(email = email, displayName = name, provider = provider)
    }

    companion object {
        private const val PREFS_NAME = "ktx_session_secure"
        private const val KEY_REMEMBER = "remember_me"
        private const val KEY_LAST_EMAIL = "last_email"
        private const val KEY_EMAIL = "email"
        private const val KEY_NAME = "name"
        private const val KEY_PROVIDER = "provider"
        private const val KEY_TOKEN = "access_token"
    }
}

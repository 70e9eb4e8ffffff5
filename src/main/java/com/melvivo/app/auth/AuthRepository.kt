/*
 * Handles email/password and Google sign-in against a remote auth API and keeps the resulting user
 * and access token in a SessionStore, whose session flow callers observe. Login and every Google
 * path write the session at once. signUp only holds the returned token until activateSession is
 * called, so those two calls must run in that order. Google sign-in tries Credential Manager first
 * and then the GoogleSignIn client, and each successful path ends in saveGoogleUser, which
 * exchanges the ID token with the backend. Validation failures are thrown through error(), and
 * their messages are user-facing text.
 */
package com.melvivo.app.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.melvivo.app.BuildConfig
import com.melvivo.app.MelviVoApplication
import com.melvivo.app.R
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * The default sessionStore casts the application context to MelviVoApplication, so building this
 * class without that application type and without passing a store throws ClassCastException.
 */
class AuthRepository(
    context: Context,
    private val sessionStore: SessionStore =
        (context.applicationContext as MelviVoApplication).sessionStore,
    private val remoteAuthApi: RemoteAuthApi = RemoteAuthApi()
) {
    /**
     * Only the application context is kept, so no Activity is retained; methods that need an
     * Activity take one per call.
     */
    private val context = context.applicationContext

    val session: Flow<AuthUser?> = sessionStore.session

    /**
     * Holds the signup token between signUp and activateSession. It is volatile so a value written
     * on one thread is visible when activation runs on another.
     */
    @Volatile
    private var pendingSignupToken: String? = null

    suspend fun bootstrapSession() {
        sessionStore.initialize()
    }

    /**
     * Remote errors propagate before setSession runs, so a failed login leaves the stored session
     * untouched.
     */
    suspend fun login(email: String, password: String, rememberMe: Boolean = true): AuthUser {
        validateEmail(email)
        if (password.isBlank()) error("Enter your password")
        val response = remoteAuthApi.login(email, password)
        val user = response.toUser()
        sessionStore.setSession(user, response.accessToken, rememberMe)
        return user
    }

    suspend fun signUp(
        email: String,
        password: String,
        confirmPassword: String,
        referralCode: String = ""
    ): AuthUser {
        // The order of checks decides which message the user sees first: email, then strength,
        // then the confirmation match.
        validateEmail(email)
        validatePasswordStrength(password)
        if (password != confirmPassword) error("Passwords do not match")
        val response = remoteAuthApi.signup(
            email = email,
            password = password,
            confirmPassword = confirmPassword,
            displayName = email.substringBefore("@"),
            referralCode = referralCode
        )
        // No session is stored here; the token waits for activateSession.
        pendingSignupToken = response.accessToken
        return response.toUser()
    }

    suspend fun activateSession(user: AuthUser, rememberMe: Boolean = true) {
        // If activateSession runs without a prior signUp, or runs twice, the token passed is null.
        sessionStore.setSession(user, pendingSignupToken, rememberMe)
        pendingSignupToken = null
    }

    /**
     * The result of this intent is expected back in completeGoogleSignIn.
     */
    fun googleSignInIntent(activity: Activity): Intent = GoogleSignIn
        .getClient(activity, googleSignInOptions())
        .signInIntent

    /**
     * Sign-in strategy:
     * 1. Credential Manager (authorized accounts, then interactive Sign in with Google)
     * 2. GoogleSignIn.silentSignIn fallback
     * Returns null when neither yields a user.
     */
    suspend fun signInWithGoogleOrNull(activity: Activity): AuthUser? = withContext(Dispatchers.Main) {
        val webClientId = webClientId()
        // A missing client id throws here, whereas trySilentGoogleSignIn returns null for the same
        // case.
        if (webClientId.isBlank()) error("Google Sign-In is not configured")

        // Any failure of the Credential Manager path, including cancellation, an unsupported
        // credential or a backend error, is dropped and the silent GoogleSignIn fallback runs.
        runCatching { signInWithCredentialManager(activity, webClientId, silentOnly = false) }
            .onSuccess { return@withContext it }

        val client = GoogleSignIn.getClient(activity, googleSignInOptions())
        try {
            // Any throwable here, including a failed backend exchange in saveGoogleUser, turns
            // into a null result.
            val account = client.silentSignIn().await()
            val idToken = account.idToken?.trim().orEmpty()
            if (idToken.isBlank()) return@withContext null
            saveGoogleUser(idToken)
        } catch (_: Throwable) {
            null
        }
    }

    suspend fun completeGoogleSignIn(data: Intent): AuthUser {
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        val account = try {
            task.getResult(ApiException::class.java)
        } catch (e: ApiException) {
            // API errors are rethrown as IllegalStateException carrying the mapped message.
            error(googleApiErrorMessage(e))
        }
        val idToken = account.idToken?.trim().orEmpty()
        if (idToken.isBlank()) error("Google ID token missing. Check GOOGLE_WEB_CLIENT_ID.")
        return saveGoogleUser(idToken)
    }

    /** Sign-in without UI. Chains Credential Manager (authorized accounts only) → silentSignIn. */
    suspend fun trySilentGoogleSignIn(activity: Activity): AuthUser? = withContext(Dispatchers.Main) {
        val webClientId = webClientId()
        if (webClientId.isBlank()) return@withContext null

        // With silentOnly set, NoCredentialException is rethrown instead of opening the
        // interactive sheet, so control falls through to silentSignIn.
        runCatching { signInWithCredentialManager(activity, webClientId, silentOnly = true) }
            .onSuccess { return@withContext it }

        runCatching {
            val client = GoogleSignIn.getClient(activity, googleSignInOptions())
            val account = client.silentSignIn().await()
            val idToken = account.idToken?.trim().orEmpty()
            if (idToken.isBlank()) return@withContext null
            saveGoogleUser(idToken)
        }.getOrNull()
    }

    /** Email from the last cached session. */
    fun lastLoginEmail(): String? = sessionStore.lastEmail()

    fun rememberMeEnabled(): Boolean = sessionStore.rememberMeEnabled()

    suspend fun refreshSessionIfNeeded() {
        // A refresh happens only with remember-me on and a stored token. A failed refresh is
        // ignored and the old token stays.
        if (!sessionStore.rememberMeEnabled()) return
        val token = sessionStore.accessToken() ?: return
        runCatching {
            val refreshed = remoteAuthApi.refresh(token)
            sessionStore.updateAccessToken(refreshed.accessToken)
        }
    }

    suspend fun changePassword(currentPassword: String, newPassword: String, confirmPassword: String) {
        // Here the confirmation match is checked before strength, the reverse of signUp.
        if (newPassword != confirmPassword) error("Passwords do not match")
        validatePasswordStrength(newPassword)
        if (currentPassword.isBlank()) error("Enter your current password")
        // The current password is checked by the server; this method only sends it with the stored
        // token.
        val token = sessionStore.accessToken() ?: error("Not signed in")
        remoteAuthApi.changePassword(token, currentPassword, newPassword, confirmPassword)
    }

    suspend fun logout() {
        // Sign-out errors are ignored so the local session is cleared regardless.
        runCatching { GoogleSignIn.getClient(context, googleSignInOptions()).signOut().await() }
        sessionStore.clearSession()
    }

    // A blank build-time client id falls back to the string resource.
    private fun webClientId(): String = BuildConfig.GOOGLE_WEB_CLIENT_ID.trim()
        .ifBlank { context.getString(R.string.default_web_client_id).trim() }

    /**
     * Without a client id, requestIdToken is skipped, so accounts come back with no ID token and
     * the blank-token checks downstream reject them.
     */
    private fun googleSignInOptions(): GoogleSignInOptions {
        val webClientId = webClientId()
        return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .apply { if (webClientId.isNotBlank()) requestIdToken(webClientId) }
            .build()
    }

    private suspend fun signInWithCredentialManager(
        activity: Activity,
        webClientId: String,
        silentOnly: Boolean
    ): AuthUser {
        val credentialManager = CredentialManager.create(context)
        // The first request only offers accounts already authorized for this app and may
        // auto-select one. Each request gets a fresh random nonce.
        val request = GetCredentialRequest.Builder()
            .addCredentialOption(
                GetGoogleIdOption.Builder()
                    .setFilterByAuthorizedAccounts(true)
                    .setServerClientId(webClientId)
                    .setAutoSelectEnabled(true)
                    .setNonce(UUID.randomUUID().toString())
                    .build()
            )
            .build()

        val response: GetCredentialResponse = try {
            credentialManager.getCredential(activity, request)
        } catch (e: NoCredentialException) {
            // The interactive Sign in with Google request is tried only when no authorized account
            // exists.
            if (silentOnly) throw e
            val signInRequest = GetCredentialRequest.Builder()
                .addCredentialOption(
                    GetSignInWithGoogleOption.Builder(webClientId)
                        .setNonce(UUID.randomUUID().toString())
                        .build()
                )
                .build()
            try {
                credentialManager.getCredential(activity, signInRequest)
            } catch (e: GetCredentialCancellationException) {
                error("Google sign-in cancelled")
            } catch (e: Exception) {
                // Errors other than cancellation keep their own message when it is non-blank.
                error(e.message?.takeIf { it.isNotBlank() } ?: "Google sign-in failed")
            }
        } catch (e: GetCredentialCancellationException) {
            error("Google sign-in cancelled")
        }

        val credential = response.credential
        // Only a custom credential of the Google ID token type is accepted; anything else throws.
        if (credential !is CustomCredential || credential.type != GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
            error("Unsupported Google credential")
        }
        val googleCredential = GoogleIdTokenCredential.createFrom(credential.data)
        val idToken = googleCredential.idToken.trim()
        if (idToken.isBlank()) error("Google ID token missing")
        return saveGoogleUser(idToken)
    }

    /**
     * Every caller shown uses the default, so Google sessions are always stored with remember-me
     * on.
     */
    private suspend fun saveGoogleUser(
        idToken: String,
        rememberMe: Boolean = true
    ): AuthUser {
        val response = remoteAuthApi.google(idToken)
        val user = response.toUser()
        sessionStore.setSession(user, response.accessToken, rememberMe)
        return user
    }

    /**
     * DEVELOPER_ERROR gets setup instructions, cancellation a fixed message, and other codes the
     * exception message or a text carrying the numeric status.
     */
    private fun googleApiErrorMessage(e: ApiException): String = when (e.statusCode) {
        GoogleSignInStatusCodes.DEVELOPER_ERROR ->
            "Google setup needed (error 10).\n" +
                "Add Android OAuth client for com.melvivo.app\n" +
                "SHA-1: A2:7A:C7:3B:B8:12:00:90:71:F2:1F:05:B8:6E:A1:B4:20:C5:B2:7C\n" +
                "and set GOOGLE_WEB_CLIENT_ID in local.properties"
        GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> "Google sign-in cancelled"
        else -> e.message?.takeIf { it.isNotBlank() }
            ?: "Google sign-in failed (${e.statusCode})"
    }

    private fun validateEmail(email: String) {
        val cleaned = email.trim()
        // The checks are only for presence: "a@b" fails for lacking a dot, while "a.b@c" passes
        // even though its dot comes before the "@".
        if (cleaned.isBlank() || !cleaned.contains("@") || !cleaned.contains(".")) error("Enter a valid email")
    }

    private fun validatePasswordStrength(password: String) {
        if (password.length < 8) error("Password must be at least 8 characters")
        if (!password.any { it.isLowerCase() }) error("Password needs a lowercase letter")
        if (!password.any { it.isUpperCase() }) error("Password needs an uppercase letter")
        if (!password.any { it.isDigit() }) error("Password needs a number")
        // A special character is any non-letter, non-digit character: "Abcdefg1" passes the
        // earlier checks but is rejected here, while "Abcdef1!" passes.
        if (password.all { it.isLetterOrDigit() }) error("Password needs a special character")
    }
}

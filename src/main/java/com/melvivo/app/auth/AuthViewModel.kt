/*
 * Drives the sign-in and sign-up screen by holding one AuthUiState in a StateFlow that every
 * handler replaces through copy. On creation it follows the language store and, once the
 * repository has bootstrapped its session, pre-fills the saved email and remember-me choice, then
 * mirrors each session emission into the state. That session collector is what clears isLoading
 * after a successful login or Google sign-in. Sign-up keeps the created user in pendingUser until
 * enterHomeAfterSignup activates it. Exceptions from repository calls are caught with runCatching
 * and shown as errorMessage.
 */
package com.melvivo.app.auth

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.melvivo.app.i18n.AppLanguage
import com.melvivo.app.i18n.LanguageStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AuthViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = AuthRepository(application.applicationContext)
    private val languageStore = LanguageStore(application.applicationContext)

    private val _uiState = MutableStateFlow(AuthUiState())
    val uiState: StateFlow<AuthUiState> = _uiState.asStateFlow()

    init {
        // Pre-fill the last used email and the remember-me choice, then follow the session.
        viewModelScope.launch {
            // collect keeps suspending while the flow is active, so language and session are
            // collected in separate coroutines; in one launch the second loop would never start.
            languageStore.language.collect { language ->
                _uiState.update { it.copy(language = language) }
            }
        }
        viewModelScope.launch {
            repository.bootstrapSession()
            _uiState.update {
                it.copy(
                    email = repository.lastLoginEmail().orEmpty().ifBlank { it.email },
                    rememberMe = repository.rememberMeEnabled()
                )
            }
            // Every emission, the first included, marks sessionReady and ends loading. A null
            // session also drops the sign-up success flag, so a logout hides that screen.
            repository.session.collect { session ->
                _uiState.update { current ->
                    current.copy(
                        isLoading = false,
                        session = session,
                        sessionReady = true,
                        showSignupSuccess = if (session == null) false else current.showSignupSuccess
                    )
                }
            }
        }
    }

    fun setLanguage(language: AppLanguage) {
        viewModelScope.launch { languageStore.setLanguage(language) }
    }

    fun setMode(mode: AuthMode) {
        _uiState.update {
            it.copy(
                mode = mode,
                errorMessage = null,
                infoMessage = null,
                showSignupSuccess = false,
                pendingUser = null
            )
        }
    }

    fun onEmailChange(value: String) {
        _uiState.update { it.copy(email = value, errorMessage = null) }
    }

    fun onPasswordChange(value: String) {
        _uiState.update { it.copy(password = value, errorMessage = null) }
    }

    fun onReferralCodeChange(value: String) {
        _uiState.update {
            it.copy(
                referralCode = value.filter { ch -> ch.isLetterOrDigit() }.take(16).uppercase(),
                errorMessage = null
            )
        }
    }

    fun onConfirmPasswordChange(value: String) {
        _uiState.update { it.copy(confirmPassword = value, errorMessage = null) }
    }

    fun onRememberMeChange(value: Boolean) {
        _uiState.update { it.copy(rememberMe = value) }
    }

    fun onForgotPassword() {
        _uiState.update {
            it.copy(errorMessage = null, infoMessage = "Password reset will be emailed once cloud auth is connected.")
        }
    }

    fun submit() {
        // The state is captured before launching, so the request uses the fields as they were at
        // submit time and ignores later edits.
        val state = _uiState.value
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, errorMessage = null, infoMessage = null) }
            runCatching {
                when (state.mode) {
                    // On success isLoading is left true here; the session collector in init resets
                    // it when the repository emits the new session.
                    AuthMode.Login -> repository.login(
                        email = state.email,
                        password = state.password,
                        rememberMe = state.rememberMe
                    )
                    AuthMode.SignUp -> {
                        val signedUp = repository.signUp(
                            email = state.email,
                            password = state.password,
                            confirmPassword = state.confirmPassword,
                            referralCode = state.referralCode
                        )
                        // Keep the new user pending and flag sign-up success; the session is
                        // activated by enterHomeAfterSignup().
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = null,
                                showSignupSuccess = true,
                                pendingUser = signedUp
                            )
                        }
                    }
                }
            }.onFailure { error ->
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = error.message ?: "Something went wrong"
                    )
                }
            }
        }
    }

    /** Activates the session of the user created during sign-up. */
    fun enterHomeAfterSignup() {
        // Returns without effect when no user is pending, for example on a second call after a
        // successful activation has cleared it.
        val pending = _uiState.value.pendingUser ?: return
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            // rememberMe is read when activation runs, so a toggle made after sign-up still
            // applies.
            runCatching { repository.activateSession(pending, _uiState.value.rememberMe) }
                .onSuccess {
                    _uiState.update { it.copy(isLoading = false, showSignupSuccess = false, pendingUser = null) }
                }
                .onFailure { error ->
                    _uiState.update {
                        it.copy(isLoading = false, errorMessage = error.message ?: "Could not open home")
                    }
                }
        }
    }

    fun signInWithGoogle(activity: Activity, launchPicker: (Intent) -> Unit) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, errorMessage = null, infoMessage = null) }
            runCatching {
                val user = repository.signInWithGoogleOrNull(activity)
                // A null user means no silent sign-in happened. The picker intent goes to the
                // caller, and the outcome must come back through onGoogleSignInResult or
                // onGoogleSignInCancelled; until then isLoading stays true.
                if (user == null) {
                    val intent = repository.googleSignInIntent(activity)
                    launchPicker(intent)
                }
            }.onFailure { error ->
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = error.message ?: "Google sign-in failed"
                    )
                }
            }
        }
    }

    fun onGoogleSignInResult(data: Intent) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }
            // Success is not handled here; loading ends when the resulting session reaches the
            // collector in init.
            runCatching { repository.completeGoogleSignIn(data) }
                .onFailure { error ->
                    _uiState.update {
                        it.copy(isLoading = false, errorMessage = error.message ?: "Google sign-in failed")
                    }
                }
        }
    }

    fun onGoogleSignInCancelled() {
        _uiState.update { it.copy(isLoading = false, errorMessage = "Google sign-in cancelled") }
    }

    fun onAppleClick() {
        _uiState.update {
            it.copy(errorMessage = null, infoMessage = "Apple Sign-In isn’t available on Android yet.")
        }
    }

    fun tryAutoGoogle(activity: Activity) {
        // Runs at most once between logouts, because the flag is set before the coroutine starts
        // and only logout resets it. It is also skipped while a session exists or the sign-up
        // success screen is shown.
        if (_uiState.value.session != null || _uiState.value.autoGoogleAttempted || _uiState.value.showSignupSuccess) return
        _uiState.update { it.copy(autoGoogleAttempted = true) }
        viewModelScope.launch {
            // Failures are dropped without an error message, and isLoading is not touched, so the
            // automatic attempt never changes what the user sees.
            runCatching { repository.trySilentGoogleSignIn(activity) }
        }
    }

    /**
     * Changes the signed-in user's password. Returns null on success, or the failure message.
     */
    suspend fun changePassword(currentPassword: String, newPassword: String, confirmPassword: String): String? =
        runCatching {
            // Runs in the caller's coroutine rather than viewModelScope, so it is cancelled with
            // the caller. Any exception, including a mismatched confirmation rejected by the
            // repository, turns into the returned message.
            repository.changePassword(currentPassword, newPassword, confirmPassword)
        }.fold(onSuccess = { null }, onFailure = { it.message })

    fun refreshSessionIfNeeded() {
        // Fire and forget; the resulting session, if any changes, arrives through the collector in
        // init.
        viewModelScope.launch { repository.refreshSessionIfNeeded() }
    }

    fun logout() {
        viewModelScope.launch {
            // Fields are cleared only after logout returns. Email and rememberMe are kept for the
            // next sign-in, which opens in sign-in mode even after a sign-up.
            repository.logout()
            // This runs only after repository.logout() returns, and the null session it emits
            // reaches the collector, which resets isLoading and the session fields.
            _uiState.update {
                it.copy(
                    mode = AuthMode.Login,
                    password = "",
                    confirmPassword = "",
                    errorMessage = null,
                    infoMessage = null,
                    autoGoogleAttempted = false,
                    showSignupSuccess = false,
                    pendingUser = null
                )
            }
        }
    }
}

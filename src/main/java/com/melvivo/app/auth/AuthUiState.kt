/*
 * Holds one snapshot of the auth screen's form fields, flags, messages and users; every field has
 * a default, so a no-argument constructor gives the starting state.
 */
package com.melvivo.app.auth

import com.melvivo.app.i18n.AppLanguage

/**
 * As a data class, updates are made with copy(), which keeps every field not named.
 */
data class AuthUiState(
    val mode: AuthMode = AuthMode.Login,
    val email: String = "",
    val password: String = "",
    val confirmPassword: String = "",
    val referralCode: String = "",
    val rememberMe: Boolean = true,
    val language: AppLanguage = AppLanguage.English,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val infoMessage: String? = null,
    val session: AuthUser? = null,
    val sessionReady: Boolean = false,
    val autoGoogleAttempted: Boolean = false,
    val showSignupSuccess: Boolean = false,
    val pendingUser: AuthUser? = null
)

package com.melvivo.app.i18n

/**
 * Auth-flow slice of the localization catalog: sign-in, sign-up, success
 * and rules texts.
 */
data class AuthCopy(
    val title: String,
    val createAccountTitle: String,
    val subtitle: String,
    val createAccountSubtitle: String,
    val emailLabel: String,
    val passwordLabel: String,
    val confirmPasswordLabel: String,
    val emailPlaceholder: String,
    val rememberMe: String,
    val forgotPassword: String,
    val signIn: String,
    val signUp: String,
    val noAccount: String,
    val hasAccount: String,
    val orMethod: String,
    val google: String,
    val apple: String,
    val language: String,
    val successTitle: String,
    val successMessage: String,
    val browseHome: String,
    val rulesTitle: String,
    val rulesAgree: String,
    val rulesDialogTitle: String,
    val rulesBody: String,
    val rulesClose: String
)

package com.melvivo.app.i18n

/**
 * Auth-flow slice of the localization catalog: sign-in, sign-up, success
 * and rules texts.
 */
data class AuthCopy(
    val welcomeBack: String,
    val createAccount: String,
    val welcomeSubtitle: String,
    val createSubtitle: String,
    val email: String,
    val password: String,
    val confirm: String,
    val emailPlaceholder: String,
    val rememberMe: String,
    val forgotPassword: String,
    val signIn: String,
    val signUp: String,
    val noAccount: String,
    val haveAccount: String,
    val or: String,
    val google: String,
    val apple: String,
    val language: String,
    val successTitle: String,
    val successBody: String,
    val browseHome: String,
    val rules: String,
    val rulesAccept: String,
    val rulesTitle: String,
    val rulesBody: String,
    val rulesClose: String
)

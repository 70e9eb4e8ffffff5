/*
 * Carries one exchange's API key, secret and optional passphrase.
 */
package com.melvivo.app.exchange

data class ExchangeCredentials(
    val apiKey: String,
    val apiSecret: String,
    val passphrase: String = "",
)

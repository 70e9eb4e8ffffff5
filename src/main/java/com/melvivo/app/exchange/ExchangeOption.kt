/*
 * Holds one exchange's display data and credential-form settings; by default a secret and proxy
 * are required, and no passphrase.
 */
package com.melvivo.app.exchange

data class ExchangeOption(
    val id: String,
    val name: String,
    val iconRes: Int,
    val needsPassphrase: Boolean = false,
    val secretRequired: Boolean = true,
    val apiKeyLabel: String = "API Key",
    val apiSecretLabel: String = "API Secret",
    val requiresOutboundProxy: Boolean = true,
    val apiSupported: Boolean = true
)

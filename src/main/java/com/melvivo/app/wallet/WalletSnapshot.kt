/*
 * Holds wallet balance, currency, payment flag and recent payments, with empty defaults.
 */
package com.melvivo.app.wallet

data class WalletSnapshot(
    val balance: Double = 0.0,
    val currency: String = "USD",
    val paymentsEnabled: Boolean = false,
    val recentPayments: List<PaymentItem> = emptyList(),
)

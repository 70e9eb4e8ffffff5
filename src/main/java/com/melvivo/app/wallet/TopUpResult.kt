/*
 * Outcome of a wallet top-up, where the invoice URL defaults to null and the four pay fields
 * default to empty strings.
 */
package com.melvivo.app.wallet

data class TopUpResult(
    val orderId: String,
    val amount: Double,
    val currency: String,
    val status: String,
    val invoiceUrl: String? = null,
    val payAddress: String = "",
    val payAmount: String = "",
    val payCurrency: String = "",
    val paymentId: String = "",
)

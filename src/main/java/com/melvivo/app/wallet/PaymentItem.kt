/*
 * Holds one wallet payment record, which is left out of payment history whenever
 * isPendingWalletPaymentStatus returns true for its status.
 */
package com.melvivo.app.wallet

data class PaymentItem(
    val id: Int,
    val orderId: String,
    val amount: Double,
    val currency: String,
    val status: String,
    val provider: String,
    val invoiceUrl: String?,
    val createdAt: String,
) {
    val showInPaymentHistory: Boolean
        get() = !isPendingWalletPaymentStatus(status)
}

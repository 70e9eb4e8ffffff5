/*
 * Classifies wallet payment statuses as pending, ignoring case, padding and spaces.
 */
package com.melvivo.app.wallet

fun isPendingWalletPaymentStatus(status: String): Boolean {
    val v = status.trim().lowercase().replace(' ', '_')
    return v == "waiting" || v == "pending" || v == "confirming" || v == "waiting_for_payment"
}

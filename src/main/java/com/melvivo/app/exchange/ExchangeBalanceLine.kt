/*
 * Holds one asset's balance, with amounts kept as strings and an optional USD value.
 */
package com.melvivo.app.exchange

data class ExchangeBalanceLine(
    val asset: String,
    val total: String,
    val free: String,
    val locked: String = "0",
    val usdValue: Double? = null,
)

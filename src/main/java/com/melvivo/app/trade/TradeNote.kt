/*
 * Two shapes a parsed bot trade note can take: a position opened, or one closed.
 */
package com.melvivo.app.trade

sealed interface TradeNote {
    data class Opened(val symbol: String, val side: String, val qty: String, val price: String) : TradeNote
    /**
     * Only pnl is numeric; price and fee stay as text.
     */
    data class Closed(
        val symbol: String,
        val reason: String,
        val price: String,
        val pnl: Double,
        val fee: String,
    ) : TradeNote
}

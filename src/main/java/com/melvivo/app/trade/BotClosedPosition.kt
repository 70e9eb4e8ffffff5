package com.melvivo.app.trade

/**
 * pnlPercent is measured against margin, not notional; see toClosedPosition.
 */
data class BotClosedPosition(
    val id: String,
    val market: TradeMarket,
    val symbol: String,
    val side: String,
    val pnlUsd: Double,
    val pnlPercent: Double,
    val closedAtEpochMs: Long,
)

package com.melvivo.app.trade

/**
 * Bot trading session for one linked exchange.
 */
data class BotTradingSession(
    val exchangeId: String,
    /** When this exchange was linked. */
    val exchangeLinkedAtMs: Long,
    /** Start of the session; 0 = session never started (don't track). */
    val sessionStartedAtMs: Long,
    /** USD equity when the session started. */
    val baselineEquityUsd: Double,
    val botRunning: Boolean,
    val market: TradeMarket = TradeMarket.Spot,
) {
    /**
     * Zero marks a session that never started. Only a positive start time turns tracking on, so
     * negative values also leave it off.
     */
    val trackingActive: Boolean
        get() = sessionStartedAtMs > 0L
}

/*
 * Immutable snapshot of one bot session: run state, exchange, market, timing, optional limits,
 * error text, AI spend and performance figures.
 */
package com.melvivo.app.trade

/**
 * Only maxPositions and leverage default to null, so callers may omit them; the other nullable
 * fields must be passed explicitly.
 */
data class BotServerSession(
    val id: Int,
    val running: Boolean,
    val paper: Boolean,
    val exchangeId: String,
    val market: TradeMarket,
    val level: AiUsageLevel,
    val startedAtMs: Long,
    val endsAtMs: Long?,
    val windowMinutes: Int?,
    val maxPositions: Int? = null,
    val leverage: Int? = null,
    val stopReason: String?,
    val lastError: String?,
    val aiSpentUsd: Double,
    val baselineUsd: Double,
    val performance: BotServerPerformance
)

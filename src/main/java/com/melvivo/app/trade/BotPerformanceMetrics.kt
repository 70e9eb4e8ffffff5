/*
 * Holds the figures computeBotPerformance produces: pnlPct is a percent, multiplier is equity over
 * starting equity, and winRate is a whole percent.
 */
package com.melvivo.app.trade

data class BotPerformanceMetrics(
    val hasExchange: Boolean,
    val trackingStarted: Boolean,
    val periodStartMs: Long,
    val startingEquity: Double,
    val equity: Double,
    val totalPnl: Double,
    val pnlPct: Double,
    val multiplier: Double,
    val wins: Int,
    val losses: Int,
    val winRate: Int,
    val tradeCount: Int,
    val equityPoints: List<Float>,
)

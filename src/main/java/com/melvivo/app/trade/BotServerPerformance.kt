/*
 * Holds bot trade counts and PnL; unrealized PnL, fees and open positions default to zero.
 */
package com.melvivo.app.trade

data class BotServerPerformance(
    val trades: Int,
    val wins: Int,
    val losses: Int,
    val winRate: Int,
    val pnlUsd: Double,
    val unrealizedPnlUsd: Double = 0.0,
    val feesUsd: Double = 0.0,
    val openPositions: Int = 0,
)

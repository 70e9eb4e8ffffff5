package com.melvivo.app.ui.home

import com.melvivo.app.trade.BotClosedPosition
import com.melvivo.app.trade.BotNotification
import com.melvivo.app.trade.BotPerformanceMetrics
import com.melvivo.app.trade.BotServerTrade
import com.melvivo.app.trade.computeBotPerformance

/**
 * Defaults describe an untouched account: equity equals startingEquity, so pnl and pnlPct are zero
 * and equityPoints holds that single value. Changing the 85.0 start means updating all three
 * together.
 */
data class HomeUiState(
    val equity: Double = 85.0,
    val startingEquity: Double = 85.0,
    val pnl: Double = 0.0,
    val pnlPct: Double = 0.0,
    val multiplier: Double = 1.0,
    val winRate: Int = 0,
    val copied: Int = 0,
    val isLive: Boolean = true,
    val speed: String = "1.00x",
    val equityPoints: List<Float> = listOf(85f),
    val tickers: List<TickerItem> = emptyList(),
    val agents: List<AgentCard> = emptyList(),
    val scanned: Int = 0,
    val killed: Int = 0,
    val botPerformance: BotPerformanceMetrics = computeBotPerformance(null, emptyList()),
    val botHistory: List<BotClosedPosition> = emptyList(),
    val botRunning: Boolean = false,
    val botLoaded: Boolean = false,
    val openPositions: List<BotServerTrade> = emptyList(),
    val notifications: List<BotNotification> = emptyList(),
    val hasUnreadNotifications: Boolean = false
)

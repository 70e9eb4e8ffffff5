package com.melvivo.app.ui.home

import com.melvivo.app.trade.BotClosedPosition
import com.melvivo.app.trade.BotNotification
import com.melvivo.app.trade.BotPerformanceMetrics
import com.melvivo.app.trade.BotServerTrade
import com.melvivo.app.trade.computeBotPerformance

/**
 * Defaults describe an untouched account: equity equals startingEquity, so totalPnl and pnlPct are zero
 * and equityPoints holds that single value. Changing the 85.0 start means updating all three
 * together.
 */
data class HomeUiState(
    val equity: Double = 85.0,
    val startingEquity: Double = 85.0,
    val totalPnl: Double = 0.0,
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
    val performance: BotPerformanceMetrics = computeBotPerformance(null, emptyList()),
    val history: List<BotClosedPosition> = emptyList(),
    val hasRunningSession: Boolean = false,
    val isLoaded: Boolean = false,
    val activePositions: List<BotServerTrade> = emptyList(),
    val notifications: List<BotNotification> = emptyList(),
    val hasUnread: Boolean = false,
    val wins: Int = 0,
    val losses: Int = 0,
    val tradeCount: Int = 0,
    /** Ids of open positions whose close request is in flight; their close button shows a spinner. */
    val closingPositionIds: Set<Int> = emptySet(),
)

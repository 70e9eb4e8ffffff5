package com.melvivo.app.ui.trade

import com.melvivo.app.trade.BotClosedPosition
import com.melvivo.app.trade.BotServerStatus

/**
 * UI state of the bot feature.
 * - [status]: the server status snapshot, or null.
 * - [history]: closed bot positions.
 * - [loaded]: whether the data has been loaded.
 * - [busy]: a bot action is in flight.
 * - [decidingTradeIds]: trade ids with a decision in flight.
 * - [error]: the latest error message, or null.
 */
data class TradeBotUiState(
    val status: BotServerStatus? = null,
    val history: List<BotClosedPosition> = emptyList(),
    val loaded: Boolean = false,
    val busy: Boolean = false,
    val decidingTradeIds: Set<Int> = emptySet(),
    val error: String? = null
)

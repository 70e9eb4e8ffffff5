/*
 * Drives a trade-bot screen by keeping one immutable UI state in a StateFlow and refreshing it
 * from BotApi calls. One polling coroutine loads trade history once, then fetches server status
 * over and over: every 5 seconds while a session runs, every 20 seconds otherwise. Start and stop
 * go through a busy-guarded path that stores the status the server returns. Approve, reject and
 * close go through a per-trade path that tracks which trade ids are in flight. Failures become an
 * error message in state instead of being thrown.
 */
package com.melvivo.app.ui.trade

import android.app.Application
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.melvivo.app.MelviVoApplication
import com.melvivo.app.notify.FastAlertService
import com.melvivo.app.trade.AiTradeTimeWindow
import com.melvivo.app.trade.AiUsageLevel
import com.melvivo.app.trade.BotApi
import com.melvivo.app.trade.BotServerStatus
import com.melvivo.app.trade.TradeMarket
import com.melvivo.app.trade.toClosedPosition
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TradeBotViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The cast needs the application to be a MelviVoApplication, or building the view model
     * throws.
     */
    private val api = BotApi((application as MelviVoApplication).sessionStore)

    private val _uiState = MutableStateFlow(TradeBotUiState())
    val uiState: StateFlow<TradeBotUiState> = _uiState.asStateFlow()

    /**
     * Null or a finished job means no live updates are running.
     */
    private var pollJob: Job? = null

    fun ensureActive() {
        // Calling this again while the loop is alive does nothing, so the screen can call it on
        // each resume without starting a second poller.
        if (pollJob?.isActive == true) return
        pollJob = viewModelScope.launch {
            refreshHistory()
            if (!isActive) return@launch
            refreshStatus()
            // Poll faster while a bot session is running.
            while (true) {
                // The interval is picked again on each pass from the latest state, so starting or
                // stopping a session changes the pace after the current wait.
                val interval = if (_uiState.value.status?.runningSession != null) {
                    ACTIVE_REFRESH_MS
                } else {
                    IDLE_REFRESH_MS
                }
                delay(interval)
                if (!isActive) return@launch
                refreshStatus()
            }
        }
    }

    fun pauseLiveUpdates() {
        // The next ensureActive starts over, loading history before status.
        pollJob?.cancel()
        pollJob = null
    }

    fun start(
        exchangeId: String,
        market: TradeMarket,
        level: AiUsageLevel,
        window: AiTradeTimeWindow,
        paper: Boolean,
        maxPositions: Int?,
        leverage: Int?,
    ) {
        action {
            api.start(exchangeId, market, level, window, paper, maxPositions, leverage).also { status ->
                // Fast alerts follow the bot: the service polls its events while the session runs
                // and stops itself once the session ends.
                if (status.runningSession != null && !FastAlertService.running) {
                    val app = getApplication<Application>()
                    ContextCompat.startForegroundService(app, Intent(app, FastAlertService::class.java))
                }
            }
        }
    }

    fun stop() = action { api.stop() }

    fun dismissError() {
        _uiState.update { it.copy(error = null) }
    }

    fun approve(tradeId: Int) = decide(tradeId) { api.approve(tradeId) }

    fun reject(tradeId: Int) = decide(tradeId) { api.reject(tradeId) }

    fun closePosition(tradeId: Int) = decide(tradeId) {
        api.closePosition(tradeId)
        refreshHistory()
    }

    /**
     * A call made while busy is dropped. On failure the old status is kept and the error message
     * is set. The trailing also runs after success and after failure, so history is reloaded
     * either way.
     */
    private fun action(block: suspend () -> BotServerStatus) {
        if (_uiState.value.busy) return
        viewModelScope.launch {
            _uiState.update { it.copy(busy = true, error = null) }
            runCatching { block() }
                .onSuccess { status ->
                    _uiState.update { it.copy(status = status, loaded = true, busy = false) }
                }
                .exceptionOrNull()
                ?.let { error ->
                    _uiState.update { it.copy(busy = false, error = error.message) }
                }
                .also { refreshHistory() }
        }
    }

    private fun decide(tradeId: Int, block: suspend () -> Unit) {
        // For example, reject(7) is ignored while 7 is still in decidingTradeIds.
        if (tradeId in _uiState.value.decidingTradeIds) return
        viewModelScope.launch {
            _uiState.update { it.copy(decidingTradeIds = it.decidingTradeIds + tradeId, error = null) }
            runCatching { block() }.onFailure { error ->
                _uiState.update { it.copy(error = error.message) }
            }
            // Status is refreshed after success or failure. The id is removed only after that
            // refresh, so the trade stays marked until new status has arrived.
            refreshStatus()
            _uiState.update { it.copy(decidingTradeIds = it.decidingTradeIds - tradeId) }
        }
    }

    private suspend fun refreshStatus() {
        runCatching { api.status() }
            .onSuccess { status ->
                val tradesChanged = status.session?.performance?.trades !=
                    _uiState.value.status?.session?.performance?.trades
                _uiState.update { it.copy(status = status, loaded = true) }
                if (tradesChanged) refreshHistory()
            }
            .onFailure {
                // Marking loaded on failure lets the screen leave its loading state while it keeps
                // the old status.
                _uiState.update { it.copy(loaded = true) }
            }
    }

    private suspend fun refreshHistory() {
        // A failure leaves the current history as it is. Trades that toClosedPosition maps to null
        // are dropped, and the rest are shown with the most recently closed first.
        runCatching { api.trades() }
            .onSuccess { trades ->
                _uiState.update {
                    it.copy(
                        history = trades
                            .mapNotNull { trade -> trade.toClosedPosition() }
                            .sortedByDescending { position -> position.closedAtEpochMs },
                    )
                }
            }
    }

    private companion object {
        const val ACTIVE_REFRESH_MS = 5_000L
        const val IDLE_REFRESH_MS = 20_000L
    }
}

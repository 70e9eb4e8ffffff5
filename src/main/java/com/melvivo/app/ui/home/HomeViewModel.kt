/*
 * Holds the home screen's state in one StateFlow that starts from sample data and is then filled
 * from the bot server and a live ticker stream. ensureActive runs a one-shot performance refresh
 * and starts two loops, a ticker collector and a positions poll. Each loop is skipped while its
 * job is still active, and pauseLiveUpdates cancels both. The refresh fetches trades,
 * notifications and status in parallel, shows open positions first, then computes performance from
 * non-paper closed trades. The highest notification ID saved in private preferences decides the
 * unread flag, and a set of trade IDs tracks closes still in flight.
 */
package com.melvivo.app.ui.home

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.melvivo.app.MelviVoApplication
import com.melvivo.app.data.CryptoTickerRepository
import com.melvivo.app.trade.BotApi
import com.melvivo.app.trade.BotServerStatus
import com.melvivo.app.trade.BotServerTrade
import com.melvivo.app.trade.computeBotPerformance
import com.melvivo.app.trade.toClosedPosition
import com.melvivo.app.trade.toTradingSession
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeViewModel(application: Application) : AndroidViewModel(application) {

    private val tickerRepository = CryptoTickerRepository()
    /**
     * Construction fails with a ClassCastException unless the app's Application class is
     * MelviVoApplication.
     */
    private val botApi = BotApi((application as MelviVoApplication).sessionStore)
    /**
     * Sample data is shown until the first successful refresh, which is also the only place
     * isLoaded is set to true.
     */
    private val _uiState = MutableStateFlow(sampleHomeState())
    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()

    private var tickerJob: Job? = null
    private var positionsJob: Job? = null
    private val prefs: SharedPreferences = application.getSharedPreferences("home", Application.MODE_PRIVATE)

    fun markNotificationsSeen() {
        // With no notifications this returns without writing. Saving the highest ID means only
        // notifications with a larger ID count as unread later.
        val newest = _uiState.value.notifications.maxOfOrNull { it.id } ?: return
        prefs.edit().putInt(SEEN_KEY, newest).apply()
        _uiState.update { it.copy(hasUnread = false) }
    }


    /**
     * Safe to call repeatedly for the two loops, but every call launches a new performance fetch.
     */
    fun ensureActive() {
        refreshBotPerformance()
        startLiveTickersIfNeeded()
        startPositionsPolling()
    }

    // Periodically refreshes open positions and the running-session flag.
    private fun startPositionsPolling() {
        if (positionsJob?.isActive == true) return
        positionsJob = viewModelScope.launch {
            while (true) {
                // The wait comes before the request because the refresh started alongside this
                // loop has already fetched status, so the first poll lands 10 seconds after start.
                delay(POSITIONS_POLL_MS)
                // A failed request leaves the state unchanged and the loop keeps going.
                val status = runCatching { botApi.status() }.getOrNull()
                if (status != null) {
                    _uiState.update {
                        it.copy(
                            activePositions = status.openPositions(),
                            hasRunningSession = status.runningSession != null
                        )
                    }
                }
            }
        }
    }

    fun pauseLiveUpdates() {
        tickerJob?.cancel()
        // Setting the jobs to null lets the next ensureActive start fresh loops.
        tickerJob = null
        positionsJob?.cancel()
        positionsJob = null
    }

    private fun startLiveTickersIfNeeded() {
        if (tickerJob?.isActive == true) return
        tickerJob = viewModelScope.launch {
            // The empty catch swallows any error, which ends the flow and this job, so tickers
            // stop until ensureActive is called again. Empty lists are ignored, so the last
            // tickers stay on screen.
            tickerRepository.liveTop100Tickers(5_000)
                .catch { }
                .collect { tickers ->
                    if (tickers.isNotEmpty()) _uiState.update { it.copy(tickers = tickers) }
                }
        }
    }

    private fun refreshBotPerformance() {
        viewModelScope.launch {
            // A failed history call counts as no trades, while failed notifications keep the
            // current list.
            val historyTask = async { runCatching { botApi.trades() }.getOrDefault(emptyList()) }
            val notificationsTask =
                async { runCatching { botApi.notifications() }.getOrDefault(_uiState.value.notifications) }
            // Without status the whole refresh stops, so isLoaded stays false and the other
            // results are not used.
            val status = runCatching { botApi.status() }.getOrNull() ?: return@launch

            // Show open/active positions immediately, before history is computed.
            _uiState.update {
                it.copy(
                    activePositions = status.openPositions(),
                    hasRunningSession = status.runningSession != null
                )
            }

            // For example, 5 trades with 2 paper and 1 giving null from toClosedPosition leave a
            // history of 2.
            val history = historyTask.await()
                .filter { !it.paper }
                .mapNotNull { trade -> trade.toClosedPosition() }
            val performance = computeBotPerformance(
                session = status.session?.toTradingSession(),
                history = history
            )
            val notifications = notificationsTask.await()
            // For example, with a saved seen ID of 7 and a newest ID of 9, hasUnread becomes true.
            // With no notifications, newest is 0 and is never above the default.
            val newest = notifications.maxOfOrNull { it.id } ?: 0
            val seen = prefs.getInt(SEEN_KEY, 0)
            _uiState.update {
                it.copy(
                    equity = performance.equity,
                    startingEquity = performance.startingEquity,
                    totalPnl = performance.totalPnl,
                    pnlPct = performance.pnlPct,
                    multiplier = performance.multiplier,
                    winRate = performance.winRate,
                    wins = performance.wins,
                    losses = performance.losses,
                    performance = performance,
                    equityPoints = performance.equityPoints,
                    tradeCount = performance.tradeCount,
                    history = history,
                    activePositions = status.openPositions(),
                    hasRunningSession = status.runningSession != null,
                    isLoaded = true,
                    notifications = notifications,
                    hasUnread = newest > seen
                )
            }
        }
    }

    /**
     * Closes an open position at market once the card's confirm sheet is accepted. The card shows
     * a spinner until the refreshed positions are in; a failed close leaves the position listed.
     */
    fun closePosition(tradeId: Int) {
        // Repeat taps on a position already closing are ignored.
        if (tradeId in _uiState.value.closingPositionIds) return
        viewModelScope.launch {
            _uiState.update { it.copy(closingPositionIds = it.closingPositionIds + tradeId) }
            // A failed close is ignored, and status is still fetched so the list shows what the
            // server reports.
            runCatching { botApi.closePosition(tradeId) }
            val status = runCatching { botApi.status() }.getOrNull()
            _uiState.update {
                it.copy(
                    activePositions = status?.openPositions() ?: it.activePositions,
                    closingPositionIds = it.closingPositionIds - tradeId,
                )
            }
            // The closed trade now counts in history and P&L.
            refreshBotPerformance()
        }
    }

    // Active trades that are not waiting for approval.
    private fun BotServerStatus.openPositions(): List<BotServerTrade> =
        activeTrades.filter { !it.pendingApproval }

    private companion object {
        /**
         * Ten seconds between position polls.
         */
        const val POSITIONS_POLL_MS = 10_000L
        const val SEEN_KEY = "notifications_seen_id"
    }
}

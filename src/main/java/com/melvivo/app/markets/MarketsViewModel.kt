/*
 * Keeps the markets screen state in one StateFlow and loads chart candles and crypto news from the
 * repository into it. ensureActive runs the first load once, and resumeLiveUpdates adds two
 * polling loops that pauseLiveUpdates stops together. Each kind of fetch has its own Job, so an
 * overlapping request is either skipped or, for a non-silent chart load, replaced. Quick and full
 * news fetches can overlap, and lastNewsRefreshMillis decides which result is kept.
 */
package com.melvivo.app.markets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MarketsViewModel(
    private val repository: MarketsRepository = MarketsRepository(),
) : ViewModel() {

    private val _uiState = MutableStateFlow(MarketsUiState())
    val uiState: StateFlow<MarketsUiState> = _uiState.asStateFlow()
    private var livePollJob: Job? = null
    private var quickNewsJob: Job? = null
    private var fullNewsJob: Job? = null
    private var chartJob: Job? = null
    /**
     * Set on the first ensureActive call, so the first load runs only once per ViewModel.
     */
    private var started = false

    fun ensureActive() {
        if (started) return
        started = true
        refreshChart(silent = false)
        refreshQuickNews()
        // The full news fetch waits FULL_NEWS_DEFER_MS (4 s) so the smaller quick fetch goes
        // first. It runs silently, so it never sets the loading flag.
        viewModelScope.launch {
            delay(FULL_NEWS_DEFER_MS)
            refreshFullNews(silent = true)
        }
    }

    fun resumeLiveUpdates() {
        ensureActive()
        // Calling resume while the loops already run does nothing, so the polls are never doubled.
        if (livePollJob?.isActive == true) return
        livePollJob = viewModelScope.launch {
            launch {
                while (isActive) {
                    // The interval is read again on each pass, so choosing another chart interval
                    // changes the poll rate from the next pass on.
                    val intervalMs = chartIntervalById(_uiState.value.selectedIntervalId).pollMs
                    val lastChart = _uiState.value.lastChartRefreshMillis ?: 0L
                    // A missing timestamp counts as 0, so the first pass always fetches. With a 60
                    // s interval and a refresh 20 s ago the fetch is skipped, but the loop still
                    // waits a full 60 s.
                    if (System.currentTimeMillis() - lastChart >= intervalMs) {
                        refreshChart(silent = true)
                    }
                    delay(intervalMs)
                }
            }
            launch {
                while (isActive) {
                    val lastNews = _uiState.value.lastNewsRefreshMillis ?: 0L
                    if (System.currentTimeMillis() - lastNews >= NEWS_POLL_MS) {
                        refreshFullNews(silent = true)
                    }
                    delay(NEWS_POLL_MS)
                }
            }
        }
    }

    fun pauseLiveUpdates() {
        // Cancelling the parent job also ends both child loops. Fetch jobs they already started
        // run on viewModelScope and are not cancelled here.
        livePollJob?.cancel()
        livePollJob = null
    }

    fun selectSymbol(symbolId: String) {
        // Picking the symbol that is already selected does nothing. Old candles stay on screen
        // until new ones arrive, so no spinner is shown.
        if (symbolId == _uiState.value.selectedSymbolId) return
        _uiState.update {
            it.copy(
                selectedSymbolId = symbolId,
                chartError = null,
            )
        }
        refreshChart(silent = false)
    }

    fun selectInterval(intervalId: String) {
        if (intervalId == _uiState.value.selectedIntervalId) return
        // Candles are cleared here, so refreshChart shows the loading state, because
        // isChartLoading is set from candles.isEmpty().
        _uiState.update {
            it.copy(
                selectedIntervalId = intervalId,
                candles = emptyList(),
                chartError = null,
            )
        }
        refreshChart(silent = false)
    }

    fun refreshNews() {
        refreshQuickNews()
        // The full fetch is silent when news is already shown, so a manual refresh does not show
        // the loading state over existing items.
        refreshFullNews(silent = _uiState.value.news.isNotEmpty())
    }

    /** Small news fetch; shows the loading state only while no news is shown. */
    private fun refreshQuickNews() {
        if (quickNewsJob?.isActive == true) return
        quickNewsJob = viewModelScope.launch {
            if (_uiState.value.news.isEmpty()) {
                _uiState.update { it.copy(isNewsLoading = true, newsError = null) }
            }
            // Snapshot of the last apply time. It is compared after the fetch to spot a full
            // result that landed meanwhile.
            val refreshedAt = _uiState.value.lastNewsRefreshMillis
            // The quick list is applied only if no applyNews ran in between, so a later, shorter
            // quick result never replaces the full list.
            runCatching { repository.fetchCryptoNewsQuick() }
                .onSuccess { if (_uiState.value.lastNewsRefreshMillis == refreshedAt) applyNews(it) }
                .onFailure { error ->
                    if (_uiState.value.news.isEmpty()) {
                        // The error is shown only when there is no news to fall back on. Otherwise
                        // the failure just clears the loading flag.
                        _uiState.update {
                            it.copy(
                                isNewsLoading = false,
                                newsError = error.message ?: "News update failed",
                            )
                        }
                    } else {
                        _uiState.update { it.copy(isNewsLoading = false) }
                    }
                }
        }
    }

    private fun refreshFullNews(silent: Boolean) {
        // While a full fetch runs, further calls are dropped, including the poll and the deferred
        // first fetch.
        if (fullNewsJob?.isActive == true) return
        fullNewsJob = viewModelScope.launch {
            if (!silent && _uiState.value.news.isEmpty()) {
                _uiState.update { it.copy(isNewsLoading = true, newsError = null) }
            }
            runCatching { repository.fetchCryptoNews() }
                .onSuccess { applyNews(it) }
                .onFailure { error ->
                    if (_uiState.value.news.isEmpty()) {
                        _uiState.update {
                            it.copy(
                                isNewsLoading = false,
                                newsError = error.message ?: "News update failed",
                            )
                        }
                    } else {
                        _uiState.update { it.copy(isNewsLoading = false) }
                    }
                }
        }
    }

    /**
     * The timestamp set here drives both the news poll check and the quick-news check.
     */
    private fun applyNews(items: List<CryptoNewsItem>) {
        _uiState.update {
            it.copy(
                news = items,
                isNewsLoading = false,
                newsError = null,
                lastNewsRefreshMillis = System.currentTimeMillis(),
            )
        }
    }

    fun refreshChart(silent: Boolean = false) {
        // A silent refresh gives way to a running chart job. A non-silent one cancels it and
        // starts again with the current selection.
        if (silent && chartJob?.isActive == true) return
        if (!silent) {
            chartJob?.cancel()
        }

        // The symbol and interval are read before launch. An unknown symbol id falls back to
        // BTCUSDT.
        val symbolPair = MARKET_SYMBOLS.firstOrNull { it.id == _uiState.value.selectedSymbolId }?.pair ?: "BTCUSDT"
        val interval = chartIntervalById(_uiState.value.selectedIntervalId)
        chartJob = viewModelScope.launch {
            if (!silent) {
                _uiState.update { it.copy(isChartLoading = it.candles.isEmpty(), chartError = null) }
            }
            // For example, a limit of 500 gives a quick fetch of 48 candles and then a second
            // fetch of 500. A limit of 30 fetches 30 once.
            val quickLimit = interval.candleLimit.coerceAtMost(CHART_QUICK_CANDLES)
            val quick = runCatching {
                repository.fetchCandles(symbolPair, interval.apiInterval, quickLimit)
            }
            if (quick.isSuccess) {
                val quickCandles = quick.getOrThrow()
                _uiState.update {
                    it.copy(
                        candles = quickCandles,
                        isChartLoading = false,
                        chartError = null,
                        lastChartRefreshMillis = System.currentTimeMillis(),
                    )
                }
                // The second fetch runs only when the quick one was capped and returned data. If
                // it fails, the quick candles stay.
                if (quickLimit < interval.candleLimit && quickCandles.isNotEmpty()) {
                    runCatching {
                        repository.fetchCandles(symbolPair, interval.apiInterval, interval.candleLimit)
                    }.onSuccess { full ->
                        if (full.size >= quickCandles.size) {
                            // The full list is applied only if it has at least as many candles as
                            // the quick list.
                            _uiState.update {
                                it.copy(
                                    candles = full,
                                    lastChartRefreshMillis = System.currentTimeMillis(),
                                )
                            }
                        }
                    }
                }
            } else {
                // Cancellation is rethrown, so a job replaced by a newer load never shows an
                // error.
                quick.onFailure { error ->
                    if (error is CancellationException) throw error
                    // Any candles already shown are kept next to the error.
                    _uiState.update {
                        it.copy(isChartLoading = false, chartError = error.message ?: "Chart unavailable")
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Upper limit on candles for the first, fast chart request.
         */
        private const val CHART_QUICK_CANDLES = 48

        /** Delay before the first full news fetch after activation. */
        private const val FULL_NEWS_DEFER_MS = 4_000L

        /**
         * The news poll runs every two minutes.
         */
        private const val NEWS_POLL_MS = 120_000L
    }
}

/*
 * Holds one snapshot of the markets screen: the chosen symbol and interval, the loaded candles and
 * news, and separate loading flags, errors and refresh times for the chart and the news.
 */
package com.melvivo.app.markets

/**
 * Both loading flags default to true, so a fresh instance reads as loading before any fetch.
 * Errors and refresh times stay null until they are set.
 */
data class MarketsUiState(
    val selectedSymbolId:     String           = "BTC",
    val selectedIntervalId:   String           = "5m",
    val candles:              List<MarketCandle>  = emptyList(),
    val news:                 List<CryptoNewsItem> = emptyList(),
    val isChartLoading:       Boolean           = true,
    val isNewsLoading:        Boolean           = true,
    val chartError:           String?           = null,
    val newsError:            String?           = null,
    val lastNewsRefreshMillis: Long?            = null,
    val lastChartRefreshMillis: Long?           = null,
)

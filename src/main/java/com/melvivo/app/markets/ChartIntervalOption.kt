package com.melvivo.app.markets

/**
 * pollMs holds milliseconds; candleLimit counts candles, not a time span.
 */
data class ChartIntervalOption(
    val id: String,
    val label: String,
    val apiInterval: String,
    val candleLimit: Int,
    val pollMs: Long,
)

/**
 * Chart intervals offered by the Markets tab. [ChartIntervalOption.apiInterval] is the Binance
 * kline interval; shorter intervals poll more often so the last candle stays live.
 */
val CHART_INTERVALS = listOf(
    ChartIntervalOption(id = "1m", label = "1m", apiInterval = "1m", candleLimit = 240, pollMs = 5_000L),
    ChartIntervalOption(id = "5m", label = "5m", apiInterval = "5m", candleLimit = 288, pollMs = 10_000L),
    ChartIntervalOption(id = "15m", label = "15m", apiInterval = "15m", candleLimit = 192, pollMs = 20_000L),
    ChartIntervalOption(id = "1h", label = "1H", apiInterval = "1h", candleLimit = 168, pollMs = 60_000L),
    ChartIntervalOption(id = "1d", label = "1D", apiInterval = "1d", candleLimit = 180, pollMs = 300_000L),
)

/** The interval with [id]; unknown ids fall back to 5m, the state's default interval. */
fun chartIntervalById(id: String): ChartIntervalOption =
    CHART_INTERVALS.firstOrNull { it.id == id } ?: CHART_INTERVALS.first { it.id == "5m" }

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

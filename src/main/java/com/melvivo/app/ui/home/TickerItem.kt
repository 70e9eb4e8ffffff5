/*
 * Holds one ticker's display data, with price both as preformatted text and as a number.
 */
package com.melvivo.app.ui.home

/**
 * Only symbol, price and changePct lack defaults, so every caller must supply them.
 */
data class TickerItem(
    val id: String = "",
    val symbol: String,
    val name: String = "",
    val price: String,
    val priceValue: Double = 0.0,
    val changePct: Double,
    val iconUrl: String = "",
    val quoteLabel: String = "USDT",
)

package com.melvivo.app.markets

/** A coin of the Markets tab: [id] and [label] are the coin ticker, [pair] its Binance USDT symbol. */
data class MarketSymbol(
    val id: String,
    val label: String,
    val pair: String,
)

/** Coins shown in the Markets tab, in tab order. */
val MARKET_SYMBOLS = listOf("BTC", "ETH", "SOL", "BNB", "XRP", "DOGE").map { coin ->
    MarketSymbol(id = coin, label = coin, pair = "${coin}USDT")
}

package com.melvivo.app.trade

/** Market currently shown in the Trade tab. */
enum class TradeMarket {
    /**
     * Spot is also the fallback when every section title mentions futures.
     */
    Spot,
    Futures,
}

@file:JvmName("TradeMarketKt")

package com.melvivo.app.trade

import com.melvivo.app.exchange.ExchangeAccountSnapshot
import com.melvivo.app.exchange.ExchangeBalanceLine
import com.melvivo.app.exchange.ExchangeBalanceSection

/** Lines for the market view — futures rows only in Futures mode, spot in Spot mode. */
fun ExchangeAccountSnapshot?.balancesFor(market: TradeMarket): List<ExchangeBalanceLine> {
    val sections = this?.sections ?: return emptyList()
    // Needed because the Spot branch calls first(), which throws on an empty list.
    if (sections.isEmpty()) return emptyList()
    return when (market) {
        // Shows no rows rather than spot lines when no title mentions futures.
        TradeMarket.Futures ->
            sections.firstOrNull { it.title.contains("Futures", ignoreCase = true) }?.lines
                .orEmpty()
        TradeMarket.Spot ->
            sections.firstOrNull { !it.title.contains("Futures", ignoreCase = true) }?.lines
                ?: sections.first().lines
    }
}

/** True when this snapshot carries a section whose title mentions futures. */
fun ExchangeAccountSnapshot?.supportsFutures(): Boolean =
    this?.sections?.any { it.title.contains("Futures", ignoreCase = true) } == true

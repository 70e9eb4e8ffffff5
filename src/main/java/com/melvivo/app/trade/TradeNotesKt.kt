@file:JvmName("TradeNotesKt")

package com.melvivo.app.trade

/**
 * Both patterns are anchored at the start and accept only unsigned digits and dots in amounts.
 */
private val OPENED_RE = Regex("^Opened (LONG|SHORT) (\\S+): ([\\d.]+) at ([\\d.]+)")
private val CLOSED_RE =
    Regex("^Closed (\\S+) \\((.+?)\\) at ([\\d.]+): P&L ([+-]?[\\d.]+) USDT after fees ([\\d.]+)")

/** Number without trailing zeros; the raw text when it does not parse. */
private fun plainNumber(raw: String): String =
    raw.toBigDecimalOrNull()?.stripTrailingZeros()?.toPlainString() ?: raw

// Base coin of a pair id ("BTC-USDT" -> "BTC"); falls back to the whole
// symbol upper-cased when nothing is left.
private fun baseCoin(symbol: String): String {
    val s = symbol.uppercase()
    // "ETHUSDT" gives "ETH"; a bare "USDT" strips to blank and so stays "USDT".
    return s.split('-', '/', ':').first().removeSuffix("USDT")
        .ifBlank { symbol.uppercase() }
}

/** Structured view of a bot trade note, or null when the message matches neither format. */
fun parseTradeNote(n: BotNotification): TradeNote? {
    OPENED_RE.find(n.message)?.let { m ->
        val (side, symbol, qty, price) = m.destructured
        return TradeNote.Opened(baseCoin(symbol), side, plainNumber(qty), plainNumber(price))
    }
    CLOSED_RE.find(n.message)?.let { m ->
        val (symbol, reason, price, pnl, fee) = m.destructured
        return TradeNote.Closed(
            baseCoin(symbol), reason, plainNumber(price),
            pnl.toDoubleOrNull() ?: 0.0, plainNumber(fee),
        )
    }
    return null
}

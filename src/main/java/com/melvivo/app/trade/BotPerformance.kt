/*
 * Turns a trading session and its closed positions into display metrics, and sums stablecoin
 * balances from an exchange snapshot. computeBotPerformance fixes a start time and baseline
 * equity, keeps trades closed since the session start, and derives PnL, win counts, ratios and an
 * equity curve from them.
 */
package com.melvivo.app.trade

import com.melvivo.app.exchange.ExchangeAccountSnapshot
import com.melvivo.app.exchange.ExchangeBalanceLine

/** Best-effort sum of stablecoin balances (USDT, USD, USDC) across all sections. */
fun estimateStablecoinUsd(snapshot: ExchangeAccountSnapshot?): Double {
    if (snapshot == null) return 0.0
    return stablecoinUsd(snapshot.sections.flatMap { it.lines })
}

/**
 * Asset names match case-insensitively; commas are stripped before parsing, so "1,234.5" adds
 * 1234.5, and unparseable totals add 0.
 */
fun stablecoinUsd(lines: List<ExchangeBalanceLine>): Double {
    return lines
        .filter { it.asset.uppercase() in listOf("USDT", "USD", "USDC") }
        .sumOf { it.total.replace(",", "").toDoubleOrNull() ?: 0.0 }
}

fun computeBotPerformance(
    session: BotTradingSession?,
    history: List<BotClosedPosition>,
    fallbackBaselineUsd: Double = 0.0,
): BotPerformanceMetrics {
    // Without a session, returns neutral values and a one-point curve.
    if (session == null) {
        return BotPerformanceMetrics(
            hasExchange = false,
            trackingStarted = false,
            periodStartMs = 0L,
            startingEquity = 0.0,
            equity = 0.0,
            totalPnl = 0.0,
            pnlPct = 0.0,
            multiplier = 1.0,
            wins = 0,
            losses = 0,
            winRate = 0,
            tradeCount = 0,
            equityPoints = listOf(1f),
        )
    }
    // Start time falls back to exchange link time, then 0, but tracking needs a real session
    // start.
    val periodStartMs = when {
        session.sessionStartedAtMs > 0L -> session.sessionStartedAtMs
        session.exchangeLinkedAtMs > 0L -> session.exchangeLinkedAtMs
        else -> 0L
    }
    val trackingStarted = session.sessionStartedAtMs > 0L
    val baseline = when {
        session.baselineEquityUsd > 0 -> session.baselineEquityUsd
        fallbackBaselineUsd > 0 -> fallbackBaselineUsd
        else -> 0.0
    }
    // A trade closed exactly at session start is included.
    val trades = if (trackingStarted) {
        history.filter { it.closedAtEpochMs >= session.sessionStartedAtMs }
    } else {
        emptyList()
    }
    val totalPnl = trades.sumOf { it.pnlUsd }
    val wins = trades.count { it.pnlUsd >= 0 }
    val losses = trades.count { it.pnlUsd < 0 }
    val tradeCount = trades.size
    // Zero-PnL trades count as wins, and the rate truncates, so 2 of 3 gives 66.
    val winRate = if (tradeCount == 0) 0 else (wins * 100.0 / tradeCount).toInt()
    val equity = baseline + totalPnl
    // Example: baseline 1000 and PnL 50 give 5.0% and multiplier 1.05; without a positive baseline
    // they stay 0 and 1.
    val pnlPct = if (baseline > 0) totalPnl / baseline * 100.0 else 0.0
    val multiplier = if (baseline > 0) equity / baseline else 1.0
    val points = mutableListOf<Float>()
    points.add(baseline.toFloat())
    var running = baseline
    // Plotted points clamp at 0, but the running sum does not.
    trades.sortedBy { it.closedAtEpochMs }.forEach { t ->
        running += t.pnlUsd
        points.add(running.toFloat().coerceAtLeast(0f))
    }
    // With no trades a second point is added, so the curve always has at least two points.
    if (points.size < 2) {
        points.add((baseline + totalPnl).toFloat().coerceAtLeast(0f))
    }
    return BotPerformanceMetrics(
        hasExchange = true,
        trackingStarted = trackingStarted,
        periodStartMs = periodStartMs,
        startingEquity = baseline,
        equity = equity,
        totalPnl = totalPnl,
        pnlPct = pnlPct,
        multiplier = multiplier,
        wins = wins,
        losses = losses,
        winRate = winRate,
        tradeCount = tradeCount,
        equityPoints = points,
    )
}

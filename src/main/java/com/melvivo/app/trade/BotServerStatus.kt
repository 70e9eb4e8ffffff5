/*
 * Bundles an optional session with active trades, events and wallet balance.
 */
package com.melvivo.app.trade

data class BotServerStatus(
    val session: BotServerSession?,
    val activeTrades: List<BotServerTrade>,
    val events: List<BotServerEvent>,
    val walletUsd: Double
) {
    /**
     * Null both when there is no session and when the session exists but is not running.
     */
    val runningSession: BotServerSession? get() = session?.takeIf { it.running }
}

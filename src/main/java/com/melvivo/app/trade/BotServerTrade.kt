/*
 * Holds one bot trade as an immutable record of its order parameters, lifecycle status, outcome
 * and optional mark-to-market figures. Two derived flags read the status string to tell whether
 * the trade awaits approval or is still being confirmed.
 */
package com.melvivo.app.trade

data class BotServerTrade(
    val id: Int,
    val symbol: String,
    val market: TradeMarket,
    val side: String,
    val status: String,
    val entryPrice: Double,
    val notionalUsd: Double,
    val leverage: Int,
    val stopLoss: Double,
    val takeProfit: Double,
    val trailingStop: Double?,
    val confidence: Double,
    val riskReward: Double,
    val pnlUsd: Double?,
    val exitReason: String?,
    val error: String?,
    val createdAtMs: Long,
    val expiresAtMs: Long?,
    val closedAtMs: Long?,
    val reason: String,
    /** Mark-to-market fields; null when not provided. */
    val markPrice: Double? = null,
    val unrealizedPnlUsd: Double? = null,
    val roiPct: Double? = null,
    val toStopPct: Double? = null,
    val toTargetPct: Double? = null,
    val pnlAtStopUsd: Double? = null,
    val pnlAtTargetUsd: Double? = null,
    val feesUsd: Double = 0.0,
    val paper: Boolean = false,
) {
    /**
     * True only for the exact, case-sensitive status "pending_approval".
     */
    val pendingApproval: Boolean
        get() = status == "pending_approval"

    /**
     * Both "unknown" and "submitting" count as confirming. Any other status, including
     * "pending_approval", yields false.
     */
    val confirming: Boolean
        get() = status == "unknown" || status == "submitting"
}

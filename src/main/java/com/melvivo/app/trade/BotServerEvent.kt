package com.melvivo.app.trade

/** One server-side bot activity line. */
data class BotServerEvent(
    val step: String,
    val level: String,
    val message: String,
    val atMs: Long,
)

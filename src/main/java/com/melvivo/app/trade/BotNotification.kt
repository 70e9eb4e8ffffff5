package com.melvivo.app.trade

/**
 * One bot notification; step and level are kept as raw strings.
 */
data class BotNotification(
    val id: Int,
    val step: String,
    val level: String,
    val message: String,
    val atMs: Long,
    val paper: Boolean,
)

/*
 * Holds one message of a support ticket, as parsed by SupportApi.
 */
package com.melvivo.app.support

data class SupportMessage(
    val id: Int,
    val author: String,
    val body: String,
    val createdAt: String,
)

package com.melvivo.app.support

/**
 * Full ticket with its message thread, which the list summary omits.
 */
data class SupportTicketDetail(
    val id: Int,
    val department: String,
    val departmentLabel: String,
    val subject: String,
    val status: String,
    val createdAt: String,
    val updatedAt: String,
    val messages: List<SupportMessage>,
)

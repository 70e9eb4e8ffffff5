package com.melvivo.app.support

/** Một ticket hỗ trợ trong danh sách. */
data class SupportTicketSummary(
    val id: Int,
    val department: String,
    val departmentLabel: String,
    val subject: String,
    val status: String,
    val updatedAt: String,
    val createdAt: String,
)

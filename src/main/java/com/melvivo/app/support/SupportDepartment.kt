package com.melvivo.app.support

/** A support department a ticket can be filed under; [label] is the server's display name. */
data class SupportDepartment(
    val id: String,
    val label: String,
)

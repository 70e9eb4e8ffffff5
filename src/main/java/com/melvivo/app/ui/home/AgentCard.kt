/*
 * Immutable display data for one agent card, with its accent color.
 */
package com.melvivo.app.ui.home

import androidx.compose.ui.graphics.Color

data class AgentCard(val name: String, val role: String, val status: String, val meta: String, val color: Color)

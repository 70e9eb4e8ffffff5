/*
 * Builds a placeholder home state with zeroed numeric fields, a two-point list, an empty list and
 * five agent cards whose role, status and meta are blank.
 */
package com.melvivo.app.ui.home

import com.melvivo.app.ui.theme.analystPurple
import com.melvivo.app.ui.theme.filterOrange
import com.melvivo.app.ui.theme.guardMagenta
import com.melvivo.app.ui.theme.scoutBlue
import com.melvivo.app.ui.theme.sniperGreen

/**
 * Arguments are positional, so their order must match the HomeUiState constructor.
 */
fun sampleHomeState(): HomeUiState = HomeUiState(
    0.0, 0.0, 0.0, 0.0, 1.0,
    0, 0, true, "1.00x",
    listOf(+1.0f, +1.0f),
    listOf(),
    listOf(
        AgentCard("Scout", "", "", "", scoutBlue),
        AgentCard("Filter", "", "", "", filterOrange),
        AgentCard("Analyst", "", "", "", analystPurple),
        AgentCard("Sniper", "", "", "", sniperGreen),
        AgentCard("Guard", "", "", "", guardMagenta)
    ),
    0, 0
)

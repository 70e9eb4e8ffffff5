package com.melvivo.app.ui.components

import androidx.compose.runtime.Composable

/**
 * Holds one shared no-op composable lambda, so every use gets the same instance.
 */
internal object ComposableSingletonsOpenPositionCardKt {
    // Empty composable content used by the open position card.
    val emptyContent: @Composable () -> Unit = {}
}

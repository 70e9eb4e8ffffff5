/*
 * Holds the eight colors of one app palette, read by composables beside Material's color scheme.
 */
package com.melvivo.app.ui.theme

import androidx.compose.ui.graphics.Color

data class KtxUiColors(
    val background: Color,
    val surface: Color,
    val surfaceAlt: Color,
    val border: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textMuted: Color,
    val accent: Color
)

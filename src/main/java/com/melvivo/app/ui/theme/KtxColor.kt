/*
 * Exposes the app's UI palette as read-only properties whose getters each call ktxUiColors() anew
 * and return one of its fields, rather than storing the colors.
 */
package com.melvivo.app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object KtxColor {
    val background: Color
        @Composable get() = ktxUiColors().background
    val surface: Color
        @Composable get() = ktxUiColors().surface
    val surfaceAlt: Color
        @Composable get() = ktxUiColors().surfaceAlt
    val border: Color
        @Composable get() = ktxUiColors().border
    val textPrimary: Color
        @Composable get() = ktxUiColors().textPrimary
    val textSecondary: Color
        @Composable get() = ktxUiColors().textSecondary
    val textMuted: Color
        @Composable get() = ktxUiColors().textMuted
    val accent: Color
        @Composable get() = ktxUiColors().accent
}

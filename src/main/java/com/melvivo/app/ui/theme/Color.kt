package com.melvivo.app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Colors are 0xAARRGGBB; the leading FF makes each fully opaque.
 */
val NeonGreen = Color(0xFF39FF14)
val NeonGreenDim = Color(0xFF1DB954)
val NeonGreenMuted = Color(0xFF0B6E4F)
val ScoutBlue = Color(0xFF4DA3FF)
val FilterOrange = Color(0xFFFF8A3D)
val AnalystPurple = Color(0xFFB388FF)
/**
 * SniperGreen and ProfitGreen share NeonGreen's value but are separate constants, so editing one
 * leaves the others unchanged.
 */
val SniperGreen = Color(0xFF39FF14)
val GuardMagenta = Color(0xFFFF4D9E)
val RiskPink = Color(0xFFE040FB)
val ProfitGreen = Color(0xFF39FF14)
val LossRed = Color(0xFFFF4D4D)
val KillRed = Color(0xFFFF5C5C)
val KtxBlack = Color(0xFF050505)
val KtxBackground = Color(0xFF0A0A0A)
val KtxSurface = Color(0xFF141414)
val KtxSurfaceAlt = Color(0xFF1C1C1C)
val KtxBorder = Color(0xFF2A2A2A)
val KtxTextPrimary = Color(0xFFF2F2F2)
val KtxTextSecondary = Color(0xFF9A9A9A)
val KtxTextMuted = Color(0xFF6B6B6B)

package com.melvivo.app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Colors are 0xAARRGGBB; the leading FF makes each fully opaque.
 */
val neonGreen = Color(0xFF39FF14)
val neonGreenDim = Color(0xFF1DB954)
val neonGreenMuted = Color(0xFF0B6E4F)
val scoutBlue = Color(0xFF4DA3FF)
val filterOrange = Color(0xFFFF8A3D)
val analystPurple = Color(0xFFB388FF)
/**
 * sniperGreen and profitGreen share neonGreen's value but are separate constants, so editing one
 * leaves the others unchanged.
 */
val sniperGreen = Color(0xFF39FF14)
val guardMagenta = Color(0xFFFF4D9E)
val riskPink = Color(0xFFE040FB)
val profitGreen = Color(0xFF39FF14)
val lossRed = Color(0xFFFF4D4D)
val killRed = Color(0xFFFF5C5C)
val ktxBlack = Color(0xFF050505)
val ktxBackground = Color(0xFF0A0A0A)
val ktxSurface = Color(0xFF141414)
val ktxSurfaceAlt = Color(0xFF1C1C1C)
val ktxBorder = Color(0xFF2A2A2A)
val ktxTextPrimary = Color(0xFFF2F2F2)
val ktxTextSecondary = Color(0xFF9A9A9A)
val ktxTextMuted = Color(0xFF6B6B6B)

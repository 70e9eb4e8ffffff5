/*
 * Picks a dark or a light palette and installs it twice: as the app's own KtxUiColors through a
 * composition local, and as the Material 3 color scheme, along with typography chosen for the
 * given language. MelviVoTheme wraps content in both providers. ktxUiColors() reads the palette
 * back, so code that calls it must run inside that content to get the palette that was chosen.
 */
package com.melvivo.app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

import com.melvivo.app.i18n.AppLanguage

/**
 * Dark palette built from the shared ktx color values, with neonGreen as accent.
 */
private val DarkUiColors = KtxUiColors(
    background = ktxBackground,
    surface = ktxSurface,
    surfaceAlt = ktxSurfaceAlt,
    border = ktxBorder,
    textPrimary = ktxTextPrimary,
    textSecondary = ktxTextSecondary,
    textMuted = ktxTextMuted,
    accent = neonGreen
)

/**
 * Its background, surface, text and border values also feed KtxLightColorScheme, so an edit here
 * changes both.
 */
private val LightUiColors = KtxUiColors(
    background = Color(0xFFF3F4F6),
    surface = Color(0xFFFFFFFF),
    surfaceAlt = Color(0xFFECEEF2),
    border = Color(0xFFD5D9E0),
    textPrimary = Color(0xFF121212),
    textSecondary = Color(0xFF5C6470),
    textMuted = Color(0xFF8A929E),
    accent = Color(0xFF15803D)
)

/**
 * Static local: changing it recomposes the whole subtree instead of tracking readers. That is
 * acceptable because it changes only when darkTheme flips. Callers outside MelviVoTheme get the
 * dark palette.
 */
val LocalKtxUiColors = staticCompositionLocalOf { DarkUiColors }

private val KtxDarkColorScheme = darkColorScheme(
    primary = neonGreen,
    onPrimary = Color.Black,
    secondary = neonGreenDim,
    onSecondary = Color.Black,
    tertiary = analystPurple,
    background = ktxBackground,
    onBackground = ktxTextPrimary,
    surface = ktxSurface,
    onSurface = ktxTextPrimary,
    surfaceVariant = ktxSurfaceAlt,
    onSurfaceVariant = ktxTextSecondary,
    error = lossRed,
    onError = Color.White,
    outline = ktxBorder
)

/**
 * Reads fields of LightUiColors, so it must stay declared after it, because top-level values
 * initialize in file order.
 */
private val KtxLightColorScheme = lightColorScheme(
    primary = neonGreenDim,
    onPrimary = Color.White,
    secondary = neonGreenMuted,
    onSecondary = Color.White,
    tertiary = analystPurple,
    background = LightUiColors.background,
    onBackground = LightUiColors.textPrimary,
    surface = LightUiColors.surface,
    onSurface = LightUiColors.textPrimary,
    surfaceVariant = LightUiColors.surfaceAlt,
    onSurfaceVariant = LightUiColors.textSecondary,
    error = lossRed,
    onError = Color.White,
    outline = LightUiColors.border
)

@Composable
fun MelviVoTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    language: AppLanguage? = AppLanguage.English,
    content: @Composable () -> Unit
) {
    // One darkTheme flag selects both the custom palette and the Material scheme, so the two
    // always match.
    val uiColors = if (darkTheme) DarkUiColors else LightUiColors
    // The nullable language is passed through unchanged, and typographyForLanguage decides how to
    // handle it.
    val appTypography = typographyForLanguage(language)

    // The palette provider is outermost, so content inside MaterialTheme sees both the palette and
    // the scheme.
    CompositionLocalProvider(LocalKtxUiColors provides uiColors) {
        MaterialTheme(
            colorScheme = if (darkTheme) KtxDarkColorScheme else KtxLightColorScheme,
            typography = appTypography
        ) {
            // Makes bodyLarge the default style, so a Text with no explicit style still uses the
            // language's typography.
            CompositionLocalProvider(LocalTextStyle provides appTypography.bodyLarge) {
                content()
            }
        }
    }
}

/**
 * Returns the palette from the nearest MelviVoTheme, and must be called during composition.
 */
@Composable
fun ktxUiColors(): KtxUiColors = LocalKtxUiColors.current

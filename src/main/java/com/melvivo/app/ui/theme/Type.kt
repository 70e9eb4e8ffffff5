package com.melvivo.app.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.melvivo.app.R
import com.melvivo.app.i18n.AppLanguage
import com.melvivo.app.i18n.appLanguage
import com.melvivo.app.i18n.usesYekanBakhFont

// Brand font family. Languages that use Yekan Bakh get that face instead
// (see appBrandFontFamily).
val QurovaFamily = FontFamily(
    Font(R.font.qurova_semibold, FontWeight.SemiBold),
    Font(R.font.qurova_bold, FontWeight.Bold),
)

// Only one regular file is bundled, so Light/Normal/Medium render the same
// Yekan Bakh face while SemiBold/Bold use the heavier siblings.
val YekanBakhFamily = FontFamily(
    Font(R.font.yekan_bakh_regular, FontWeight.Light),
    Font(R.font.yekan_bakh_regular, FontWeight.Normal),
    Font(R.font.yekan_bakh_regular, FontWeight.Medium),
    Font(R.font.yekan_bakh_semibold, FontWeight.SemiBold),
    Font(R.font.yekan_bakh_bold, FontWeight.Bold),
    Font(R.font.yekan_bakh_bold, FontWeight.ExtraBold),
)

// Base typography palette; styles not set here keep the Material defaults.
val Typography = Typography(
    // Hero numerals
    displayLarge    = TextStyle(
        fontSize      = 40.sp,
        fontWeight    = FontWeight.Bold,
        fontFamily    = FontFamily.Default,
        letterSpacing = (-0.5).sp,
        lineHeight    = 44.sp,
    ),
    // Page H1
    headlineMedium  = TextStyle(
        fontSize    = 22.sp,
        fontWeight  = FontWeight.SemiBold,
        fontFamily  = FontFamily.Default,
        lineHeight  = 28.sp,
    ),
    // Section header
    titleLarge      = TextStyle(
        fontSize    = 18.sp,
        fontWeight  = FontWeight.SemiBold,
        fontFamily  = FontFamily.Default,
        lineHeight  = 24.sp,
    ),
    // Card title / row header
    titleMedium     = TextStyle(
        fontSize    = 14.sp,
        fontWeight  = FontWeight.Medium,
        fontFamily  = FontFamily.Default,
        lineHeight  = 20.sp,
    ),
    // Body sans (default body)
    bodyLarge       = TextStyle(
        fontSize    = 15.sp,
        fontWeight  = FontWeight.Normal,
        fontFamily  = FontFamily.Default,
        lineHeight  = 22.sp,
    ),
    bodyMedium      = TextStyle(
        fontSize    = 13.sp,
        fontWeight  = FontWeight.Normal,
        fontFamily  = FontFamily.Default,
        lineHeight  = 18.sp,
    ),
    // Mono numerals in body contexts
    bodySmall       = TextStyle(
        fontSize    = 11.sp,
        fontWeight  = FontWeight.Normal,
        fontFamily  = FontFamily.Monospace,
        lineHeight  = 16.sp,
    ),
    // Labels (column headers, stat labels)
    labelLarge      = TextStyle(
        fontSize      = 12.sp,
        fontWeight    = FontWeight.SemiBold,
        fontFamily    = FontFamily.Default,
        letterSpacing = 0.3.sp,
        lineHeight    = 16.sp,
    ),
    // Caption / timestamp / chip text
    labelMedium     = TextStyle(
        fontSize    = 11.sp,
        fontWeight  = FontWeight.Medium,
        fontFamily  = FontFamily.Default,
        lineHeight  = 14.sp,
    ),
    // Micro label
    labelSmall      = TextStyle(
        fontSize    = 10.sp,
        fontWeight  = FontWeight.Medium,
        fontFamily  = FontFamily.Monospace,
        lineHeight  = 14.sp,
    ),
)

// bodySmall and labelSmall keep their monospace family.
fun typographyForLanguage(language: AppLanguage?): Typography {
    val base = Typography
    // For other languages this is FontFamily.Default, the same family the base styles already use,
    // so those styles come out unchanged.
    val uiFont = if (usesYekanBakhFont(language)) YekanBakhFamily else FontFamily.Default

    // Only the family changes; size, weight, spacing and line height stay as defined. In Yekan
    // Bakh, a Medium style such as titleMedium renders the regular file.
    fun TextStyle.withUiFont(): TextStyle = copy(fontFamily = uiFont)

    // Every style is listed so none keeps the base family by accident; a style missing here would
    // stay on its base family in Yekan Bakh languages. The five styles not set in Typography come
    // from Material defaults and still get the UI font. bodySmall and labelSmall are passed
    // through unchanged so they stay monospace.
    return base.copy(
        displayLarge = base.displayLarge.withUiFont(),
        displayMedium = base.displayMedium.withUiFont(),
        displaySmall = base.displaySmall.withUiFont(),
        headlineLarge = base.headlineLarge.withUiFont(),
        headlineMedium = base.headlineMedium.withUiFont(),
        headlineSmall = base.headlineSmall.withUiFont(),
        titleLarge = base.titleLarge.withUiFont(),
        titleMedium = base.titleMedium.withUiFont(),
        titleSmall = base.titleSmall.withUiFont(),
        bodyLarge = base.bodyLarge.withUiFont(),
        bodyMedium = base.bodyMedium.withUiFont(),
        bodySmall = base.bodySmall,
        labelLarge = base.labelLarge.withUiFont(),
        labelMedium = base.labelMedium.withUiFont(),
        labelSmall = base.labelSmall,
    )
}

/**
 * Makes the same choice as uiFont in typographyForLanguage, but reads the language from
 * appLanguage() rather than taking a parameter.
 */
@Composable
fun appUiFontFamily(): FontFamily =
    if (usesYekanBakhFont(appLanguage())) YekanBakhFamily else FontFamily.Default

/**
 * Other languages get Qurova, which bundles only SemiBold and Bold, so any other requested weight
 * resolves to one of those two files.
 */
@Composable
fun appBrandFontFamily(): FontFamily =
    if (usesYekanBakhFont(appLanguage())) YekanBakhFamily else QurovaFamily

// Font for showing a language's own name in its own script.
@Composable
fun languageDisplayFont(language: AppLanguage): FontFamily =
    if (usesYekanBakhFont(language)) YekanBakhFamily else FontFamily.Default

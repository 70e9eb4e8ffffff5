package com.melvivo.app.i18n

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * English applies where no provider is set; a static local recomposes the whole subtree when its
 * value changes.
 */
val LocalAppStrings = staticCompositionLocalOf { appStrings(AppLanguage.English) }
val LocalAppLanguage = staticCompositionLocalOf { AppLanguage.English }

@Composable
fun appStrings(): AppStrings = LocalAppStrings.current

@Composable
fun appLanguage(): AppLanguage = LocalAppLanguage.current

// Maps a language to its string table.
fun appStrings(language: AppLanguage): AppStrings = when (language) {
    // This when is exhaustive, so a new AppLanguage won't compile until mapped here.
    AppLanguage.English -> en
    AppLanguage.Persian -> fa
    AppLanguage.Arabic -> ar
    AppLanguage.Russian -> ru
    AppLanguage.Chinese -> zh
    AppLanguage.Japanese -> ja
    AppLanguage.Korean -> ko
    AppLanguage.Turkish -> tr
    AppLanguage.Azerbaijani -> az
}

package com.melvivo.app.i18n

import androidx.compose.runtime.Composable
import java.util.Locale

/**
 * The "-u-nu-latn" extension makes numbers format with Latin digits 0-9 whatever the language.
 */
fun AppLanguage.formatLocale(): Locale = Locale.forLanguageTag("$code-u-nu-latn")

@Composable
fun appFormatLocale(): Locale = appLanguage().formatLocale()

/** Wraps text in left-to-right isolate marks so it stays left-to-right inside RTL layouts. */
fun ltr(text: String): String = "\u2066$text\u2069"

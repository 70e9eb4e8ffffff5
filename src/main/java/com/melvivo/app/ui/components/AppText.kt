package com.melvivo.app.ui.components

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.melvivo.app.ui.theme.appUiFontFamily

/**
 * Application-wide [Text] wrapper with the same parameters as `androidx.compose.material3.Text`.
 * Uses [fontFamily] when the caller supplies one, otherwise the monospace family if [monospace]
 * is set, otherwise the app's UI font family.
 */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    /** Use the monospace family when `fontFamily` is null. */
    monospace: Boolean = false,
    style: TextStyle = LocalTextStyle.current,
) {
    // An explicit `fontFamily` always wins.
    val resolvedFamily = fontFamily ?: if (monospace) FontFamily.Monospace else appUiFontFamily()
    // The resolved family is never null, so a family set in `style` never takes effect here. Color
    // and font size fall back to `style` when left Unspecified. fontWeight and textAlign fall back
    // to `style` when null.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = resolvedFamily,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        style = style,
    )
}

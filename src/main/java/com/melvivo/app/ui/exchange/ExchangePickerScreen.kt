/*
 * Lists every exchange from ExchangeCatalog.supported as tappable cells in a scrolling two-column
 * grid, under a title and a prompt. The catalog is read directly, not passed in, and a tap reports
 * only the exchange id to onSelectExchange, leaving navigation to the caller. Of the caller's
 * content padding only the bottom is used; the top comes from the status bar inset.
 */
package com.melvivo.app.ui.exchange

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melvivo.app.exchange.ExchangeCatalog
import com.melvivo.app.exchange.ExchangeOption
import com.melvivo.app.i18n.appStrings
import com.melvivo.app.ui.components.AppText
import com.melvivo.app.ui.theme.KtxColor
import com.melvivo.app.ui.theme.appBrandFontFamily

/**
 * The exchange list shown while no exchange is connected: every entry of [ExchangeCatalog] in a
 * two-column grid. A tap hands the exchange id to [onSelectExchange], which opens its connect form.
 */
@Composable
fun ExchangePickerScreen(
    contentPadding: PaddingValues,
    onSelectExchange: (String) -> Unit,
) {
    val s = appStrings()
    // Same top inset as the connected view: status bar minus 10 dp, never below zero.
    val statusTop = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val topInset = maxOf(0.dp, statusTop - 10.dp)
    // For example, a 24 dp status bar gives 14 + 24 = 38 dp of top padding. Adding 16 dp to the
    // caller's bottom padding lets the last row scroll clear of whatever that padding covers.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(KtxColor.background)
            .verticalScroll(rememberScrollState())
            .padding(
                start = 16.dp,
                top = topInset + 24.dp,
                end = 16.dp,
                bottom = contentPadding.calculateBottomPadding() + 16.dp,
            ),
    ) {
        AppText(
            s.exchangeTitle,
            color = KtxColor.textPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appBrandFontFamily(),
        )
        Spacer(Modifier.height(4.dp))
        AppText(s.connectExchangePrompt, color = KtxColor.textSecondary, fontSize = 13.sp)
        Spacer(Modifier.height(16.dp))
        // Rows of two with 10 dp gaps; a lone last entry keeps half the width.
        ExchangeCatalog.supported.chunked(2).forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                row.forEach { exchange ->
                    ExchangeCell(exchange, Modifier.weight(1f)) { onSelectExchange(exchange.id) }
                }
                // The spacer takes the weight of the missing second cell. Without it, the lone
                // cell's weight(1f) would stretch it across the full row.
                if (row.size == 1) Spacer(Modifier.weight(1f))
            }
            // The gap follows every row, the last included, so the grid ends with 10 dp before the
            // bottom padding.
            Spacer(Modifier.height(10.dp))
        }
    }
}

/**
 * Draws one exchange as a 56 dp bordered tile with its round icon and its name, clipped to one
 * line with an ellipsis. The clip comes before clickable so the ripple follows the rounded shape,
 * and the padding comes after it so taps anywhere on the tile count.
 */
@Composable
private fun ExchangeCell(exchange: ExchangeOption, modifier: Modifier, onClick: () -> Unit) {
    val shape = RoundedCornerShape(14.dp)
    Row(
        modifier = modifier
            .height(56.dp)
            .clip(shape)
            .background(KtxColor.surface)
            .border(1.dp, KtxColor.border, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No description: the name beside the icon already says which exchange it is.
        Image(
            painter = painterResource(id = exchange.iconRes),
            contentDescription = null,
            modifier = Modifier.size(30.dp).clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.width(10.dp))
        AppText(
            exchange.name,
            color = KtxColor.textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

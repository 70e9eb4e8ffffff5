/*
 * Renders the account view for a connected exchange from an ExchangeUiState that the caller owns.
 * Only accountSnapshot, accountError and accountLoading are read, and taps go back through
 * onRefresh, onManageKeys and onDisconnect. The body stacks a header with a refresh control, then
 * a balance area that is an error card, snapshot cards or a loading card, then two action tiles.
 * Snapshot sections flow into TotalBalanceCard, which sums them through sectionUsd, and into one
 * labelled BalanceSectionCard per section made of BalanceRow lines. Dollar amounts all pass
 * through usd and then ltr.
 */
package com.melvivo.app.ui.exchange

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Key
import androidx.compose.material.icons.outlined.LinkOff
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melvivo.app.exchange.ExchangeBalanceLine
import com.melvivo.app.exchange.ExchangeBalanceSection
import com.melvivo.app.exchange.ExchangeOption
import com.melvivo.app.exchange.ExchangeUiState
import com.melvivo.app.i18n.appStrings
import com.melvivo.app.i18n.ltr
import com.melvivo.app.ui.components.AppText
import com.melvivo.app.ui.components.CoinAssetIcon
import com.melvivo.app.ui.theme.KtxColor
import com.melvivo.app.ui.theme.appBrandFontFamily
import com.melvivo.app.ui.theme.lossRed
import com.melvivo.app.ui.theme.neonGreen

import java.text.NumberFormat
import java.util.Locale

// Connected account: exchange header, total balance + per-section breakdown, refresh, and
// API-key / disconnect actions.
@Composable
fun ExchangeConnectedScreen(
    exchange: ExchangeOption,
    state: ExchangeUiState,
    contentPadding: PaddingValues,
    onRefresh: () -> Unit,
    onManageKeys: () -> Unit,
    onDisconnect: () -> Unit,
) {
    // Status-bar inset, minus 10 dp.
    val statusTop = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // maxOf keeps the result at zero or above, because Modifier.padding rejects negative values;
    // with no status bar inset, 0 dp minus 10 dp would otherwise be -10 dp. A 24 dp status bar
    // gives 14 dp here, so the column's top padding is 38 dp.
    val topInset = maxOf(0.dp, statusTop - 10.dp)

    val s = appStrings()
    // verticalScroll comes before padding, so the padding scrolls with the content. Only the
    // bottom of contentPadding is used, plus 16 dp, so content clears whatever the caller reserves
    // below.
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
        // Header: exchange icon, name + connected dot, with a refresh button.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(id = exchange.iconRes),
                contentDescription = null,
                modifier = Modifier.size(40.dp).clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(
                    exchange.name,
                    color = KtxColor.textPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appBrandFontFamily(),
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.size(6.dp).clip(CircleShape).background(neonGreen))
                    Spacer(Modifier.width(5.dp))
                    AppText(s.moreStrings.connected, color = neonGreen, fontSize = 12.sp)
                }
            }
            // The button is disabled while accountLoading is true, so onRefresh cannot fire again
            // during a load. The spinner replaces the refresh icon for as long as that lasts.
            Box(
                modifier = Modifier.size(38.dp).clip(CircleShape)
                    .background(KtxColor.surface)
                    .clickable(enabled = !state.accountLoading, onClick = onRefresh),
                contentAlignment = Alignment.Center,
            ) {
                if (state.accountLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp), color = neonGreen, strokeWidth = 2.dp,
                    )
                } else {
                    Icon(
                        Icons.Outlined.Refresh, contentDescription = null,
                        modifier = Modifier.size(19.dp), tint = KtxColor.textMuted,
                    )
                }
            }
        }
        Spacer(Modifier.height(16.dp))

        val snapshot = state.accountSnapshot
        // Branch order matters. An error is shown only when there is no snapshot, so a failed
        // refresh still shows the last balances. The loading card appears only when there is
        // neither a snapshot nor an error. With all three empty, nothing is drawn between the
        // header and the actions.
        when {
            state.accountError != null && snapshot == null ->
                ErrorCard(state.accountError)
            snapshot != null -> {
                TotalBalanceCard(snapshot.sections)
                // Each section, including the first, gets 16 dp of space above it, so the first
                // label also sits clear of the total card.
                snapshot.sections.forEach { section ->
                    Spacer(Modifier.height(16.dp))
                    AppText(
                        text = sectionLabel(section),
                        modifier = Modifier.padding(start = 4.dp, bottom = 8.dp),
                        color = KtxColor.textMuted,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    BalanceSectionCard(section)
                }
            }
            state.accountLoading -> LoadingBalancesCard()
        }

        Spacer(Modifier.height(20.dp))
        // API keys + disconnect, side by side at equal width.
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            ActionTile(
                Icons.Outlined.Key, s.moreStrings.apiKeys,
                KtxColor.textPrimary, KtxColor.surface, onManageKeys,
                Modifier.weight(1f),
            )
            // The same lossRed colours both the icon and the label. A 12% alpha copy of it forms
            // the tile background.
            ActionTile(
                Icons.Outlined.LinkOff, s.moreStrings.disconnectExchange,
                lossRed, lossRed.copy(alpha = 0.12f), onDisconnect,
                Modifier.weight(1f),
            )
        }
    }
}

@Composable
private fun sectionLabel(section: ExchangeBalanceSection): String {
    val s = appStrings()
    // The label depends only on a case-insensitive "Futures" match in the title. "USDT futures"
    // maps to futuresLabel, and any other title, for example "Margin", falls back to
    // spotTradingLabel.
    return if (section.title.contains("Futures", ignoreCase = true)) s.futuresLabel else s.spotTradingLabel
}

/**
 * Lines without a USD value count as 0.0, and an empty section sums to 0.0. For example, values
 * 12.5, null and 7.5 give 20.0.
 */
private fun sectionUsd(section: ExchangeBalanceSection): Double =
    section.lines.sumOf { it.usdValue ?: 0.0 }

/** Hero card: the combined account balance with a per-section (Spot / Futures) breakdown. */
@Composable
private fun TotalBalanceCard(sections: List<ExchangeBalanceSection>) {
    val s = appStrings()
    val shape = RoundedCornerShape(20.dp)
    Column(
        modifier = Modifier.fillMaxWidth()
            .clip(shape)
            .background(
                Brush.linearGradient(
                    listOf(
                        Color(0xFF1D3A14),
                        Color(0xFF0F1A0C),
                        Color(0xFF111412),
                    ),
                ),
            )
            .border(1.dp, Color(0xFF2A3D22), shape)
            .padding(18.dp),
    ) {
        AppText(s.moreStrings.totalBalance, color = Color.White.copy(alpha = 0.6f), fontSize = 13.sp)
        Spacer(Modifier.height(4.dp))
        // The headline is the sum of every section's sectionUsd, so it always equals the sum of
        // the chips below it.
        AppText(
            ltr(usd(sections.sumOf(::sectionUsd))),
            color = Color.White,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
        )
        Spacer(Modifier.height(12.dp))
        // One chip per section sits in a plain Row with no wrapping or scrolling. Each chip
        // repeats the section label with that section's own total.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            sections.forEach { section ->
                Box(
                    modifier = Modifier.clip(RoundedCornerShape(10.dp))
                        .background(Color.Black.copy(alpha = 0.35f))
                        .padding(horizontal = 10.dp, vertical = 5.dp),
                ) {
                    AppText(
                        "${sectionLabel(section)}  ${ltr(usd(sectionUsd(section)))}",
                        color = Color.White.copy(alpha = 0.85f),
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }
}

@Composable
private fun ActionTile(icon: ImageVector, label: String, color: Color, background: Color, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.height(50.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(background)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = color)
        Spacer(Modifier.width(8.dp))
        AppText(label, color = color, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * Locale.US fixes the output format regardless of device locale: 1234.5 becomes "$1,234.50". A new
 * formatter is created on each call, so no NumberFormat instance is shared between calls.
 */
private fun usd(value: Double): String = NumberFormat.getCurrencyInstance(Locale.US).format(value)

@Composable
private fun LoadingBalancesCard() {
    val s = appStrings()
    Column(
        modifier = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(KtxColor.surface)
            .border(1.dp, KtxColor.border, RoundedCornerShape(14.dp))
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This card is drawn only when a load is in progress and there is neither a snapshot nor
        // an error to show.
        CircularProgressIndicator(modifier = Modifier.size(28.dp), color = neonGreen, strokeWidth = 2.dp)
        Spacer(Modifier.height(12.dp))
        AppText(
            s.spotBalancesLoading,
            color = KtxColor.textSecondary,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun ErrorCard(message: String) {
    val s = appStrings()
    Column(
        modifier = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(KtxColor.surface)
            .border(1.dp, lossRed.copy(alpha = 0.4f), RoundedCornerShape(14.dp))
            .padding(16.dp),
    ) {
        // A fixed localized title comes first, and the message passed in is shown beneath it
        // exactly as given.
        Text(s.loadBalancesFailed, color = lossRed, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(6.dp))
        Text(message, color = KtxColor.textSecondary, fontSize = 13.sp, lineHeight = 18.sp)
    }
}

@Composable
private fun BalanceSectionCard(section: ExchangeBalanceSection) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(KtxColor.surface)
            .border(1.dp, KtxColor.border, RoundedCornerShape(16.dp)),
    ) {
        // A divider is drawn only between rows, never after the last, and an empty section yields
        // a bordered card with no rows. The 62 dp inset equals 14 dp row padding plus the 36 dp
        // icon plus the 12 dp spacer, so the line starts under the text column.
        section.lines.forEachIndexed { index, line ->
            BalanceRow(line)
            if (index < section.lines.lastIndex) {
                Box(
                    Modifier.padding(start = 62.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(KtxColor.border)
                )
            }
        }
    }
}

@Composable
private fun BalanceRow(line: ExchangeBalanceLine) {
    val s = appStrings()
    // The uppercased symbol is used for both the icon lookup and the displayed name, so "btc" and
    // "BTC" render the same.
    val symbol = line.asset.uppercase()
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CoinAssetIcon(symbol, size = 36.dp)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(symbol, color = KtxColor.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Text(
                s.freeLockedTemplate.format(line.free, line.locked),
                color = KtxColor.textMuted, fontSize = 11.sp,
                maxLines = 1, overflow = TextOverflow.Ellipsis,
            )
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(
                line.total,
                color = KtxColor.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold,
                maxLines = 1, overflow = TextOverflow.Ellipsis,
            )
            // The USD line appears only when usdValue is present. The totals above count a missing
            // value as 0.0.
            line.usdValue?.let {
                AppText(ltr(usd(it)), color = KtxColor.textMuted, fontSize = 11.sp)
            }
        }
    }
}

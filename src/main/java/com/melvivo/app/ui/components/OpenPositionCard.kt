/*
 * Renders an open trading position from a BotServerTrade in two forms: a full card and a compact
 * read-only tile. The full card shows PnL, a ten-segment progress bar toward take-profit, the
 * TP/SL levels and an optional close flow. The card holds one piece of local state, confirmClose.
 * The close button sets it, and the confirmation sheet clears it on dismiss or confirm, so onClose
 * runs only after the sheet's confirm button. Both views derive the coin, side label and PnL color
 * from the trade the same way and share the private formatters usd, signedUsd and price.
 * progressToTp feeds both SegmentBar and the percentage readout.
 */
package com.melvivo.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvivo.app.i18n.appStrings
import com.melvivo.app.i18n.ltr
import com.melvivo.app.trade.BotServerTrade
import com.melvivo.app.ui.theme.KtxColor
import com.melvivo.app.ui.theme.lossRed
import com.melvivo.app.ui.theme.neonGreen
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Open position card: coin → side → size → PnL % → progress bar → progress
 * readout with the TP/SL price levels, plus an optional close button.
 *
 * Progress = (current − entry)/(target − entry), clamped to 0..1, so 0 % =
 * nothing done yet and 100 % = target reached.
 *
 * Without PnL the percentage shows "—"; without a mark price the bar stays empty.
 */
@Composable
fun OpenPositionCard(
    trade: BotServerTrade,
    title: String? = null,
    accent: Color = neonGreen,
    closing: Boolean = false,
    onClose: (() -> Unit)? = null,
    footer: @Composable () -> Unit = ComposableSingletonsOpenPositionCardKt.emptyContent,
) {
    val s = appStrings()
    // The close action first asks the user to confirm.
    var confirmClose by remember { mutableStateOf(false) }
    // Any side value other than exactly "short" is treated as long, including text with different
    // casing.
    val isShort = trade.side == "short"
    val sideColor = if (isShort) lossRed else neonGreen
    // Leverage is appended only above 1. For example, leverage 5 adds " 5x" after the side, while
    // 1 shows the bare side.
    val sideLabel = (if (isShort) s.botShortSide else s.botLongSide) +
        if (trade.leverage > 1) " ${trade.leverage}x" else ""
    // Trailing stop when set, otherwise the fixed stop loss.
    val stop = trade.trailingStop ?: trade.stopLoss
    val mark = trade.markPrice
    val pnlUsd = trade.unrealizedPnlUsd
    // PnL that is missing or within 0.00005 of zero uses the neutral text color; otherwise gains
    // are green and losses red.
    val pnlColor = if (pnlUsd == null || abs(pnlUsd) < 0.00005) KtxColor.textPrimary
        else if (pnlUsd > 0) neonGreen else lossRed
    val card = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(16.dp))
        .background(KtxColor.surface)
        .border(
            1.dp,
            when {
                // A title takes priority over the PnL tint, so a titled card's border always uses
                // the caller's accent at 45% alpha.
                title != null -> accent.copy(alpha = 0.45f)
                pnlUsd != null && pnlUsd > 0.00005 -> neonGreen.copy(alpha = 0.55f)
                pnlUsd != null && pnlUsd < -0.00005 -> lossRed.copy(alpha = 0.55f)
                else -> KtxColor.border
            },
            RoundedCornerShape(16.dp),
        )
        .padding(14.dp)

    Column(modifier = card) {
        if (title != null) {
            AppText(title, color = accent, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(6.dp))
        }
        // Header: ticker + notional on the left, side badge on the right.
        val coin = trade.symbol.substringBefore('-').substringBefore("USDT").ifBlank { trade.symbol }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The coin is the symbol cut at the first '-' and then at "USDT", so "BTC-USDT" and
            // "BTCUSDT" both become "BTC". A blank result falls back to the full symbol.
            AppText(ltr(coin), color = KtxColor.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.width(8.dp))
            AppText(ltr(usd(trade.notionalUsd)), color = KtxColor.textMuted, fontSize = 12.sp)
            // The weighted spacer pushes the side badge to the right edge of the header row.
            Spacer(Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(7.dp))
                    .background(sideColor.copy(alpha = 0.16f))
                    .padding(horizontal = 8.dp, vertical = 3.dp),
            ) {
                AppText(ltr(sideLabel), color = sideColor, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            }
        }

        // Close goes through a confirm sheet.
        if (confirmClose && onClose != null) {
            // The sheet is composed only while confirmClose is true. onConfirm is remembered per
            // onClose and clears the flag before calling onClose, so the sheet leaves composition
            // as the close request starts.
            CloseConfirmSheet(
                coin = trade.symbol.substringBefore('-').substringBefore("USDT").ifBlank { trade.symbol },
                side = if (isShort) s.botShortSide else s.botLongSide,
                estimate = pnlUsd,
                onDismiss = { confirmClose = false },
                onConfirm = remember(onClose) { { confirmClose = false; onClose() } },
            )
        }

        Spacer(Modifier.height(8.dp))
        // Big PnL % on the left with the dollar figure on the right.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // When PnL exists but roiPct is null, the text falls back to "+0.00%". The format
            // always carries a sign and two decimals in US style, so 3.456 shows "+3.46%".
            AppText(
                text = ltr(if (pnlUsd == null) "—" else String.format(Locale.US, "%+.2f%%", trade.roiPct ?: 0.0)),
                color = pnlColor,
                fontSize = 26.sp,
                fontWeight = FontWeight.SemiBold,
                softWrap = false,
            )
            Spacer(Modifier.weight(1f))
            if (pnlUsd != null) {
                AppText(ltr(signedUsd(pnlUsd)), color = pnlColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            }
        }

        // Segmented bar that fills as the trade runs toward TP (left → right).
        val progress = progressToTp(trade.entryPrice, trade.takeProfit, mark)

        Spacer(Modifier.height(14.dp))
        // SegmentBar receives null when there is no mark price and then draws every cell empty.
        SegmentBar(progress)
        Spacer(Modifier.height(8.dp))
        // Progress to TP and the TP/SL price levels under the bar.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppText("${s.moreStrings.toTakeProfit} ", color = KtxColor.textMuted, fontSize = 12.sp)
            // Progress is rounded to a whole percent, so 0.375 shows "38%". With no mark price the
            // readout is "—".
            AppText(
                ltr(progress?.let { "${(it * 100).roundToInt()}%" } ?: "—"),
                color = neonGreen,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(Modifier.weight(1f))
            AppText(ltr("${s.pendingTargetLabel} "), color = KtxColor.textMuted, fontSize = 12.sp)
            AppText(ltr(price(trade.takeProfit)), color = neonGreen, fontSize = 12.sp)
            AppText(ltr(" · ${s.pendingStopLabel} "), color = KtxColor.textMuted, fontSize = 12.sp)
            AppText(ltr(price(stop)), color = lossRed, fontSize = 12.sp)
        }

        // The close row appears only when a handler is passed. While closing is true, clicks are
        // disabled and a spinner replaces the icon and label, so this card cannot start a second
        // close request.
        if (onClose != null) {
            Spacer(Modifier.height(12.dp))
            // Bordered close button; tapping it opens the confirm sheet.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .clip(RoundedCornerShape(11.dp))
                    .background(lossRed.copy(alpha = 0.08f))
                    .border(1.dp, lossRed.copy(alpha = 0.45f), RoundedCornerShape(11.dp))
                    .clickable(enabled = !closing) { confirmClose = true },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                if (closing) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(15.dp),
                        strokeWidth = 1.5.dp,
                        color = lossRed,
                    )
                } else {
                    Icon(
                        imageVector = Icons.Outlined.Close,
                        contentDescription = null,
                        tint = lossRed,
                        modifier = Modifier.size(16.dp),
                    )
                    Spacer(Modifier.width(6.dp))
                    AppText(
                        s.moreStrings.stopConfirmButton,
                        color = lossRed,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }

        // The footer is drawn last inside the card padding, below the close button when one is
        // shown.
        footer()
    }
}

/**
 * Bottom sheet asking for close-position confirmation, showing the estimated
 * PnL, with cancel and confirm buttons.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CloseConfirmSheet(
    coin: String,
    side: String,
    estimate: Double?,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    val s = appStrings()
    // A swipe or scrim tap calls onDismiss, the same callback as the cancel button, so only the
    // confirm button leads to onClose.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        containerColor = KtxColor.surface,
    ) {
        Column(modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 28.dp)) {
            // The title template receives two arguments: the coin wrapped in LTR and the side
            // label in lowercase.
            AppText(
                s.moreStrings.stopConfirmTitle.format(ltr(coin), side.lowercase()),
                color = KtxColor.textPrimary,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(6.dp))
            // A null estimate is shown as "—" instead of a dollar figure.
            AppText(
                // $ amounts are rendered LTR so the sign and symbol stay in
                // canonical order.
                s.moreStrings.stopConfirmBody.format(ltr(estimate?.let(::signedUsd) ?: "—")),
                color = KtxColor.textSecondary,
                fontSize = 13.sp,
            )
            Spacer(Modifier.height(18.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(KtxColor.surfaceAlt)
                        .clickable(onClick = onDismiss),
                    contentAlignment = Alignment.Center,
                ) {
                    AppText(s.cancel, color = KtxColor.textPrimary, fontWeight = FontWeight.SemiBold)
                }
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(lossRed)
                        .clickable(onClick = onConfirm),
                    contentAlignment = Alignment.Center,
                ) {
                    AppText(s.moreStrings.stopConfirmButton, color = Color.White, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }
}

/** Share of entry→TP distance already travelled by [now]; null without a mark. */
private fun progressToTp(entry: Double, tp: Double, now: Double?): Double? {
    if (now == null) return null
    // span is negative for a short whose TP lies below entry, and dividing by it keeps the ratio
    // positive as the price falls. For example, entry 100, TP 90 and mark 96 give
    // (96−100)/(90−100) = 0.4.
    val span = tp - entry
    // A TP equal to entry would divide by zero, so that case reports no progress.
    if (span == 0.0) return 0.0
    // Clamping maps moves against the trade to 0 and overshoot past TP to 1. For example, entry
    // 100, TP 110 and mark 115 give 1.5, which is reported as 1.0.
    return ((now - entry) / span).coerceIn(0.0, 1.0)
}

/** Ten little segments; fraction filled in TP-ward order (left → right). */
@Composable
private fun SegmentBar(fraction: Double?) {
    // The fraction is scaled to segment units, so 0.37 becomes 3.7 filled segments.
    val filledSegments = ((if (fraction == null) 0.0 else fraction) * 10.0).toFloat()
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(3.dp),
    ) {
        for (i in 0 until 10) {
            // Each cell gets its own fill between 0 and 1. With 3.7 filled, cells 0–2 are full,
            // cell 3 is 70% full and cells 4–9 are empty.
            val cell = (filledSegments - i).coerceIn(0f, 1f)
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(8.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(KtxColor.surfaceAlt),
            ) {
                // Empty cells skip the inner green box, leaving only the track background.
                if (cell > 0f) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(cell)
                            .height(8.dp)
                            .background(neonGreen),
                    )
                }
            }
        }
    }
}

/**
 * Compact, read-only open-position tile, tinted with a faded accent color by
 * the sign of the unrealized PnL.
 */
@Composable
fun OpenPositionTile(trade: BotServerTrade) {
    val s = appStrings()
    val coin = trade.symbol.substringBefore('-').substringBefore("USDT").ifBlank { trade.symbol }
    val isShort = trade.side == "short"
    val sideLabel = (if (isShort) s.botShortSide else s.botLongSide) +
        if (trade.leverage > 1) " ${trade.leverage}x" else ""
    val pnlUsd = trade.unrealizedPnlUsd
    // A null accent means the PnL is missing or within 0.00005 of zero, and every accent-driven
    // color below falls back to a neutral theme color.
    val accent = when {
        pnlUsd == null || abs(pnlUsd) < 0.00005 -> null
        pnlUsd > 0 -> neonGreen
        else -> lossRed
    }
    val shape = RoundedCornerShape(16.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(KtxColor.surface)
            .background(accent?.copy(alpha = 0.13f) ?: Color.Transparent)
            .border(1.dp, (accent?.copy(alpha = 0.22f) ?: KtxColor.border), shape)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CoinAssetIcon(coin, size = 36.dp)
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            AppText(ltr(coin), color = KtxColor.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(2.dp))
            AppText(
                ltr("$sideLabel · ${usd(trade.notionalUsd)}"),
                color = accent?.copy(alpha = 0.75f) ?: KtxColor.textMuted,
                fontSize = 12.sp,
            )
        }
        Column(horizontalAlignment = Alignment.End) {
            // This uses the same rules as the card: "—" without PnL, and "+0.00%" when PnL exists
            // but roiPct is null.
            AppText(
                ltr(if (pnlUsd == null) "—" else String.format(Locale.US, "%+.2f%%", trade.roiPct ?: 0.0)),
                color = accent ?: KtxColor.textPrimary,
                fontSize = 19.sp,
                fontWeight = FontWeight.Bold,
                softWrap = false,
            )
            if (pnlUsd != null) {
                AppText(ltr(signedUsd(pnlUsd)), color = accent ?: KtxColor.textSecondary, fontSize = 12.sp)
            }
        }
    }
}

/** Signed (+/−) dollar amount; near-zero values are shown unsigned. */
private fun signedUsd(v: Double): String = when {
    // Amounts under half a cent in magnitude format as "$0.00" with no sign, so -0.004 never reads
    // as "-$0.00".
    abs(v) < 0.005 -> usd(0.0)
    // The sign is prepended to the formatted magnitude, so -12.5 becomes "-$12.50". This keeps one
    // sign style whatever the currency format does with negative numbers.
    v < 0 -> "-" + usd(-v)
    else -> "+" + usd(v)
}

/**
 * The US currency format adds the dollar sign, thousands separators and two decimals, so 1234.5
 * gives "$1,234.50".
 */
private fun usd(v: Double): String = NumberFormat.getCurrencyInstance(Locale.US).format(v)

private fun price(v: Double): String {
    // Decimal places shrink as the price grows: 65000 gives "65,000.00", 2.5 gives "2.5000" and
    // 0.01234 gives "0.012340".
    val digits = when {
        v >= 1000 -> 2
        v >= 1 -> 4
        else -> 6
    }
    return String.format(Locale.US, "%,.${digits}f", v)
}

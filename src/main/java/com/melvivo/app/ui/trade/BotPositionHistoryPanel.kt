/*
 * Renders a paged list of closed bot positions inside a rounded card. The panel filters by market,
 * keeps the page index in saveable state, slices out one page of items and hands each to
 * BotHistoryRow. HistoryPaginationBar shows only when there is more than one page, and its
 * callbacks step the page index. Each row shows the symbol, side, market, close time and profit,
 * and pnlColor and signedUsd treat values within half a cent of zero as flat.
 */
package com.melvivo.app.ui.trade

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melvivo.app.i18n.appFormatLocale
import com.melvivo.app.i18n.appStrings
import com.melvivo.app.i18n.ltr
import com.melvivo.app.trade.BotClosedPosition
import com.melvivo.app.trade.TradeMarket
import com.melvivo.app.ui.components.AppText
import com.melvivo.app.ui.theme.KtxColor
import com.melvivo.app.ui.theme.lossRed
import com.melvivo.app.ui.theme.neonGreen

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.abs

/**
 * Items per page, used both to slice the list and to count pages.
 */
private const val HISTORY_PAGE_SIZE = 10
/**
 * Above this many pages the bar shows a "page / total" label instead of one dot per page.
 */
private const val MAX_PAGE_DOTS = 8

/** Closed bot positions, optionally filtered by market, shown in pages. */
@Composable
fun BotPositionHistoryPanel(
    positions: List<BotClosedPosition>,
    marketFilter: TradeMarket?,
) {
    val s = appStrings()
    // A null filter shows every position.
    val filtered = if (marketFilter != null) positions.filter { it.market == marketFilter } else positions
    // Ceiling division: 21 items give (21 + 9) / 10 = 3 pages. Zero items give 0, which is raised
    // to 1 so totalPages is never zero.
    val totalPages = maxOf((filtered.size + HISTORY_PAGE_SIZE - 1) / HISTORY_PAGE_SIZE, 1)
    // Saveable, so the current page survives activity recreation.
    var page by rememberSaveable { mutableIntStateOf(0) }
    // Re-clamps the page when the filtered count changes. For example, page 2 becomes page 0 when
    // a filter cuts 30 items down to 5. Keyed on size only, so a change that keeps the same count
    // does not re-run it.
    LaunchedEffect(filtered.size) { page = page.coerceIn(0, maxOf(totalPages - 1, 0)) }
    // Page 1 drops 10 and takes 10, giving items 10 to 19. Dropping past the end returns an empty
    // list rather than throwing, so an out-of-range page renders no rows until the clamp applies.
    val pageItems = filtered.drop(page * HISTORY_PAGE_SIZE).take(HISTORY_PAGE_SIZE)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(KtxColor.surface)
            .border(1.dp, KtxColor.border, RoundedCornerShape(18.dp))
            .padding(16.dp),
    ) {
        if (filtered.isEmpty()) {
            AppText(
                text = s.positionHistoryEmpty,
                color = KtxColor.textMuted,
                fontSize = 13.sp,
                modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
                textAlign = TextAlign.Center,
            )
        } else {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                pageItems.forEach { position ->
                    BotHistoryRow(position)
                }
            }
            // Exactly 10 items fit on one page, so the bar appears only from 11 items on.
            if (filtered.size > HISTORY_PAGE_SIZE) {
                Spacer(Modifier.height(12.dp))
                HistoryPaginationBar(
                    page = page,
                    totalPages = totalPages,
                    onPrevious = { if (page > 0) page-- },
                    onNext = { if (page < totalPages - 1) page++ },
                )
            }
        }
    }
}

@Composable
private fun HistoryPaginationBar(
    page: Int,
    totalPages: Int,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
) {
    val s = appStrings()
    // These flags drive both the dimmed colour and whether each control is clickable.
    val canPrev = page > 0
    val canNext = page < totalPages - 1
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(
            text = "‹ ${s.galleryBack}",
            color = if (canPrev) KtxColor.textSecondary else KtxColor.textMuted.copy(alpha = 0.5f),
            fontSize = 13.sp,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable(enabled = canPrev, onClick = onPrevious)
                .padding(horizontal = 6.dp, vertical = 6.dp),
        )
        // Equal weights on both spacers keep the indicator centred between the two controls.
        Spacer(Modifier.weight(1f))
        if (totalPages <= MAX_PAGE_DOTS) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The current page is drawn as a wider 16dp green pill, and the other pages as 5dp
                // dots.
                repeat(totalPages) { i ->
                    Box(
                        modifier = Modifier
                            .size(width = if (i == page) 16.dp else 5.dp, height = 5.dp)
                            .clip(RoundedCornerShape(3.dp))
                            .background(if (i == page) neonGreen else KtxColor.surfaceAlt),
                    )
                }
            }
        } else {
            AppText(
                text = ltr("${page + 1} / $totalPages"),
                color = KtxColor.textSecondary,
                fontSize = 12.sp,
            )
        }
        Spacer(Modifier.weight(1f))
        AppText(
            text = "${s.galleryNext} ›",
            color = if (canNext) neonGreen else KtxColor.textMuted.copy(alpha = 0.5f),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable(enabled = canNext, onClick = onNext)
                .padding(horizontal = 6.dp, vertical = 6.dp),
        )
    }
}

@Composable
private fun BotHistoryRow(position: BotClosedPosition) {
    val s = appStrings()
    val pnlColor = pnlColor(position.pnlUsd)
    // The side is compared case-insensitively, and any value other than "short" is labelled long.
    val sideLabel = if (position.side.equals("short", ignoreCase = true)) {
        s.botShortSide
    } else {
        s.botLongSide
    }
    // The formatter is built on every composition of the row, using the app's format locale and
    // the device's default time zone.
    val date = SimpleDateFormat("MMM d · HH:mm", appFormatLocale())
        .format(Date(position.closedAtEpochMs))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clip(RoundedCornerShape(12.dp))
            .background(KtxColor.surfaceAlt),
    ) {
        Box(
            modifier = Modifier
                .width(4.dp)
                .fillMaxHeight()
                .background(if (position.pnlUsd >= 0) neonGreen else lossRed),
        )
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                AppText(
                    text = ltr(position.symbol.replace("-SWAP", "")),
                    color = KtxColor.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(Modifier.height(2.dp))
                AppText(
                    text = "$sideLabel · ${marketLabel(position.market)} · ${ltr(date)}",
                    color = KtxColor.textMuted,
                    fontSize = 11.sp,
                )
            }
            Column(horizontalAlignment = Alignment.End) {
                AppText(
                    text = ltr(signedUsd(position.pnlUsd)),
                    color = pnlColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(Modifier.height(2.dp))
                AppText(
                    text = ltr("%+.2f%%".format(Locale.US, position.pnlPercent)),
                    color = pnlColor,
                    fontSize = 11.sp,
                )
            }
        }
    }
}

@Composable
private fun pnlColor(value: Double) = when {
    // Below 0.005 a value rounds to 0.00, so it is shown as neutral, matching the unsigned "$0.00"
    // from signedUsd.
    abs(value) < 0.005 -> KtxColor.textSecondary
    value > 0 -> neonGreen
    else -> lossRed
}

private fun signedUsd(value: Double): String = when {
    abs(value) < 0.005 -> "$0.00"
    // Formats the absolute value and adds "-$" in front, so -12.5 becomes "-$12.50" rather than
    // "$-12.50". A value of 0.004 falls in the first branch instead.
    value < 0 -> "-$${"%.2f".format(Locale.US, -value)}"
    else -> "+$${"%.2f".format(Locale.US, value)}"
}

@Composable
private fun marketLabel(market: TradeMarket): String {
    val s = appStrings()
    // The when has one branch per market and no else branch.
    return when (market) {
        TradeMarket.Spot -> s.spotTradingLabel
        TradeMarket.Futures -> s.futuresLabel
    }
}

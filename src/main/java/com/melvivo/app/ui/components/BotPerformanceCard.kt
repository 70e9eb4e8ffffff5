/*
 * Renders a card with the bot's profit or loss over a time window the user picks. The composable
 * gets the window start from periodStart, filters the closed positions by it and sums their P&L.
 * It then derives a percentage return against the equity held before that P&L. The sign of the sum
 * picks one tone, which drives the animated wash, the border and the triangles drawn by
 * geometricSlices. The chosen period is the only local state, so tapping a chip recomputes every
 * figure from the same history list.
 */
package com.melvivo.app.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.material.icons.outlined.SmartToy
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvivo.app.i18n.appStrings
import com.melvivo.app.i18n.ltr
import com.melvivo.app.trade.BotClosedPosition
import com.melvivo.app.trade.BotPerformanceMetrics
import com.melvivo.app.ui.theme.KtxColor
import com.melvivo.app.ui.theme.killRed
import com.melvivo.app.ui.theme.neonGreen
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs

@Composable
fun BotPerformanceCard(
    metrics: BotPerformanceMetrics,
    history: List<BotClosedPosition>,
    running: Boolean,
    loaded: Boolean = true,
    modifier: Modifier = Modifier,
) {
    val s = appStrings()
    // rememberSaveable keeps the chosen period across configuration changes, and it starts on
    // Today.
    var period by rememberSaveable { mutableStateOf(PnlPeriod.Today) }

    // This is re-evaluated on each recomposition, so the Week and Month windows slide with the
    // clock only when the card recomposes.
    val since = periodStart(period)
    // The comparison is inclusive, so a position closed exactly at the start instant counts; All
    // uses 0, which admits any non-negative timestamp.
    val inPeriod = history.filter { it.closedAtEpochMs >= since }
    val pnl = inPeriod.sumOf { it.pnlUsd }
    // Negative equity is clamped to zero before it is used as the current balance.
    val equity = metrics.equity.coerceAtLeast(0.0)
    // The start balance assumes all change in the window came from closed P&L. For example, equity
    // 1100 and pnl 100 give start 1000 and pct 10.0. When start is not positive (equity 0 with a
    // gain), pct falls back to 0.
    val start = equity - pnl
    val pct = if (start > 0.0) (pnl / start) * 100.0 else 0.0

    // Only show numbers once an exchange is connected and there is something to track.
    val tracking = metrics.hasExchange && (metrics.trackingStarted || history.isNotEmpty())

    // Tint by the period's sign: green gain, red loss, neutral grey unless we have something to show.
    val tone = when {
        !tracking -> KtxColor.textSecondary
        // Sums under half a cent count as flat, so a drift like -0.004 shows grey instead of red.
        abs(pnl) < 0.005 -> KtxColor.textSecondary
        pnl > 0.0 -> neonGreen
        else -> killRed
    }
    // Animated wash of the tone over the card background.
    val wash by animateColorAsState(
        targetValue = if (tone == KtxColor.textSecondary) Color.Transparent else tone.copy(alpha = 0.16f),
        label = "tint",
    )
    val shape = RoundedCornerShape(22.dp)
    // The neutral state still draws the slices, in green, because grey would vanish on the
    // surface.
    val sliceColor = if (tone == KtxColor.textSecondary) neonGreen else tone
    // clip comes before the fills so they respect the rounded corners. The solid surface is drawn
    // first so the translucent wash and slices layer over an opaque base.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(KtxColor.surface)                 // solid graphite, not transparent
            .background(Brush.linearGradient(listOf(wash, Color.Transparent)))
            .drawBehind { geometricSlices(sliceColor) }
            .border(
                1.dp,
                if (wash == Color.Transparent) KtxColor.border else tone.copy(alpha = 0.28f),
                shape,
            )
            .padding(horizontal = 16.dp, vertical = 14.dp),
    ) {
        // Hero: the period's return, or a hint while nothing is tracked yet.
        if (!tracking) {
            // Hint precedence runs loading, then no exchange, then not started. While loaded is
            // false the loading text wins even if no exchange is connected.
            AppText(
                text = when {
                    !loaded -> s.scannerLoading
                    !metrics.hasExchange -> s.botConnectHint
                    else -> s.botStartHint
                },
                color = KtxColor.textSecondary,
                fontSize = 14.sp,
            )
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The Locale.US format forces a dot decimal and an explicit sign, so 10.0 shows as
                // "+10.00%" and -3.5 as "-3.50%".
                AppText(
                    text = ltr(String.format(Locale.US, "%+.2f%%", pct)),
                    color = tone,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // The weighted spacer pushes the amount column to the right edge.
                Spacer(modifier = Modifier.weight(1f))
                Column(horizontalAlignment = Alignment.End) {
                    AppText(
                        text = ltr(signedUsd(pnl)),
                        color = KtxColor.textPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // equityTemplate is a format string that receives the already formatted equity
                    // amount.
                    AppText(
                        text = String.format(s.equityTemplate, ltr(usd(equity))),
                        color = KtxColor.textMuted,
                        fontSize = 12.sp,
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(10.dp))

        // Legend + period selector.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                Icons.Outlined.SmartToy,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = neonGreen,
            )
            Spacer(modifier = Modifier.width(6.dp))
            AppText(
                text = s.aiTraderTitle,
                color = KtxColor.textSecondary,
                fontSize = 12.sp,
            )
            // The separator and subtitle appear only while the bot is running.
            if (running) {
                AppText(text = " · ", color = KtxColor.textMuted, fontSize = 12.sp)
                AppText(text = s.aiTraderSubtitle, color = neonGreen, fontSize = 12.sp)
            }
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.Black.copy(alpha = 0.3f))
                    .padding(2.dp),
            ) {
                // There is one chip per enum entry, in declaration order. Setting period
                // recomposes the card with the new window.
                PnlPeriod.entries.forEach { p ->
                    val selected = p == period
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(
                                if (selected) KtxColor.textPrimary.copy(alpha = 0.12f) else Color.Transparent,
                            )
                            .clickable { period = p }
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        AppText(
                            text = when (p) {
                                PnlPeriod.Today -> s.rangeToday
                                PnlPeriod.Week -> s.range7d
                                PnlPeriod.Month -> s.range30d
                                PnlPeriod.All -> s.rangeAll
                            },
                            color = if (selected) KtxColor.textPrimary else KtxColor.textMuted,
                            fontSize = 11.sp,
                            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The card's background: faint triangular slices anchored on the card's right edge.
 * Points are given as fractions of the card's width and height.
 */
private fun DrawScope.geometricSlices(color: Color) {
    val w = size.width
    val h = size.height

    // Each point is a fraction scaled by the card size. The first point starts the path, later
    // ones extend it, and close joins back to the first point to form a filled polygon.
    fun slice(alpha: Float, vararg points: Pair<Float, Float>) {
        val path = Path()
        points.forEachIndexed { i, (fx, fy) ->
            val x = fx * w
            val y = fy * h
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
        drawPath(path, color.copy(alpha = alpha))
    }

    // The first three triangles share the whole right edge and differ only in where their bottom
    // corner sits. Where they overlap their alphas stack, so the tint is densest near the right
    // side. The fourth fills the top-right corner.
    slice(0.06f, 1f to 0f, 1f to 1f, 0.4f to 1f)
    slice(0.06f, 1f to 0f, 1f to 1f, 0.63f to 1f)
    slice(0.07f, 1f to 0f, 1f to 1f, 0.83f to 1f)
    slice(0.05f, 1f to 0f, 1f to 0.53f, 0.53f to 0f)
}

// Quick time ranges for period-scoped P&L.
private enum class PnlPeriod { Today, Week, Month, All }

/**
 * Today starts at local midnight, while Week and Month are rolling fixed spans rather than
 * calendar boundaries. Seven days is 604,800,000 ms.
 */
private fun periodStart(period: PnlPeriod): Long {
    val now = System.currentTimeMillis()
    return when (period) {
        // Calendar.getInstance uses the default time zone, so "today" follows the device's zone
        // setting.
        PnlPeriod.Today -> Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        PnlPeriod.Week -> now - 7L * 24 * 60 * 60 * 1_000L
        PnlPeriod.Month -> now - 30L * 24 * 60 * 60 * 1_000L
        PnlPeriod.All -> 0L
    }
}

/**
 * This formats US dollars with grouping and two decimals, so 1234.5 becomes "$1,234.50".
 */
private fun usd(value: Double): String =
    NumberFormat.getCurrencyInstance(Locale.US).format(value)

/**
 * The sign is prepended by hand and the magnitude formatted, so -12.3 becomes "-$12.30". Zero,
 * including -0.0, gets a plus sign.
 */
private fun signedUsd(value: Double): String =
    (if (value >= 0) "+" else "-") + usd(abs(value))

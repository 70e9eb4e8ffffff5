package com.melvivo.app.ui.home

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.PlayCircle
import androidx.compose.material.icons.outlined.StopCircle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.melvivo.app.i18n.appStrings
import com.melvivo.app.i18n.ltr
import com.melvivo.app.trade.BotNotification
import com.melvivo.app.ui.components.AppText
import com.melvivo.app.ui.components.BotPerformanceCard
import com.melvivo.app.ui.components.CoinAssetIcon
import com.melvivo.app.ui.components.OpenPositionCard
import com.melvivo.app.ui.theme.KtxColor
import com.melvivo.app.ui.theme.appBrandFontFamily
import com.melvivo.app.ui.theme.lossRed
import com.melvivo.app.ui.theme.neonGreen
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * Home tab: brand header with the notifications button, ticker chips, the bot performance card and
 * the bot's open positions, each closable after a confirm sheet. Pulling the list down calls
 * [onRefresh]; opening the notifications sheet calls [onMarkNotificationsSeen].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    state: HomeUiState,
    innerPadding: PaddingValues,
    onRefresh: () -> Unit,
    onMarkNotificationsSeen: () -> Unit,
    onClosePosition: (Int) -> Unit,
) {
    val s = appStrings()
    var showNotifications by rememberSaveable { mutableStateOf(false) }
    if (showNotifications) {
        NotificationsSheet(state.notifications, onDismiss = { showNotifications = false })
    }
    // KtxApp passes no window insets, so the status bar is added here; the bottom bar's height
    // comes in innerPadding.
    val top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + 12.dp
    // The refresh runs in the view model; the indicator only follows the pull.
    PullToRefreshBox(isRefreshing = false, onRefresh = onRefresh, modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                start = 16.dp,
                top = top,
                end = 16.dp,
                bottom = innerPadding.calculateBottomPadding() + 16.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            item {
                HomeHeader(
                    hasUnread = state.hasUnread,
                    onOpenNotifications = {
                        showNotifications = true
                        onMarkNotificationsSeen()
                    },
                )
            }
            item { TickerRow(state.tickers) }
            item {
                BotPerformanceCard(
                    metrics = state.performance,
                    history = state.history,
                    running = state.hasRunningSession,
                    loaded = state.isLoaded,
                )
            }
            if (state.activePositions.isNotEmpty()) {
                item {
                    AppText(
                        s.moreStrings.openPositions,
                        color = KtxColor.textSecondary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier.padding(top = 6.dp),
                    )
                }
                items(state.activePositions, key = { it.id }) { trade ->
                    OpenPositionCard(
                        trade = trade,
                        closing = trade.id in state.closingPositionIds,
                        onClose = { onClosePosition(trade.id) },
                    )
                }
            }
        }
    }
}

/** Brand title ("KTX" in the text colour, the rest in the accent) and the notifications button. */
@Composable
private fun HomeHeader(hasUnread: Boolean, onOpenNotifications: () -> Unit) {
    val s = appStrings()
    val brandHead = s.appBrand.substringBefore(' ')
    val brandTail = s.appBrand.substringAfter(' ', "")
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(color = KtxColor.textPrimary)) { append(brandHead) }
                if (brandTail.isNotEmpty()) {
                    withStyle(SpanStyle(color = KtxColor.accent)) { append(" $brandTail") }
                }
            },
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appBrandFontFamily(),
            letterSpacing = 0.2.em,
            modifier = Modifier.weight(1f),
        )
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .clickable(onClick = onOpenNotifications),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                Icons.Outlined.Notifications,
                contentDescription = s.notifications,
                tint = KtxColor.textPrimary,
                modifier = Modifier.size(23.dp),
            )
            // Unread mark: newer bot notifications than the last time the sheet was opened.
            if (hasUnread) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .testTag(UNREAD_DOT_TAG)
                        .padding(top = 9.dp, end = 10.dp)
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(KtxColor.accent)
                        .border(1.5.dp, KtxColor.background, CircleShape),
                )
            }
        }
    }
}

/** Bottom sheet with the bot notifications of the last 24 hours, newest first. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun NotificationsSheet(notifications: List<BotNotification>, onDismiss: () -> Unit) {
    val s = appStrings()
    val recent = remember(notifications) {
        val since = System.currentTimeMillis() - DAY_MS
        notifications.filter { it.atMs >= since }.sortedByDescending { it.atMs }
    }
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = KtxColor.background) {
        LazyColumn(
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 28.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            item {
                AppText(s.notifications, color = KtxColor.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            }
            if (recent.isEmpty()) {
                item { AppText(s.notificationsEmpty, color = KtxColor.textMuted, fontSize = 13.sp) }
            }
            items(recent, key = { it.id }) { NotificationItem(it) }
        }
    }
}

/**
 * One notification: an icon by level and step (error, stopped, started), the message, and the
 * time, with the paper mark for paper-trading entries.
 */
@Composable
private fun NotificationItem(n: BotNotification) {
    val s = appStrings()
    val (icon, tint) = when {
        n.level == "error" -> Icons.Outlined.ErrorOutline to lossRed
        n.step.startsWith("stop") -> Icons.Outlined.StopCircle to KtxColor.textMuted
        n.step.startsWith("start") -> Icons.Outlined.PlayCircle to neonGreen
        else -> Icons.Outlined.Notifications to KtxColor.textMuted
    }
    val time = SimpleDateFormat("HH:mm", Locale.US).format(Date(n.atMs))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(KtxColor.surface)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(tint.copy(alpha = 0.14f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size(18.dp))
        }
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            AppText(n.message, color = KtxColor.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, maxLines = 2)
            Spacer(Modifier.height(2.dp))
            AppText(
                ltr(time) + if (n.paper) " · ${s.paperTrading}" else "",
                color = KtxColor.textSecondary,
                fontSize = 12.sp,
            )
        }
    }
}

/** Up to ten ticker chips in a row; three empty pills stand in while no tickers have loaded. */
@Composable
private fun TickerRow(tickers: List<TickerItem>) {
    val shown = tickers.take(10)
    if (shown.isEmpty()) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            repeat(3) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(36.dp)
                        .clip(RoundedCornerShape(999.dp))
                        .background(KtxColor.surface),
                )
            }
        }
        return
    }
    LazyRow(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(shown, key = { it.id.ifBlank { it.symbol } }) { TickerChip(it) }
    }
}

/**
 * Ticker chip: coin icon, symbol, price and signed 24h change, inside a border fading from the
 * trend colour (accent when up or flat, red when down).
 */
@Composable
private fun TickerChip(t: TickerItem) {
    val rising = t.changePct >= 0.0
    val trend = if (rising) KtxColor.accent else lossRed
    val shape = RoundedCornerShape(14.dp)
    // The price text wins; a blank one falls back to the number with two decimals.
    val price = t.price.ifBlank { String.format(Locale.US, "%,.2f", t.priceValue) }
    Row(
        modifier = Modifier
            .height(40.dp)
            .clip(shape)
            .background(KtxColor.surface)
            .border(
                BorderStroke(
                    1.3.dp,
                    Brush.linearGradient(
                        0f to trend,
                        0.35f to trend.copy(alpha = 0.7f),
                        0.75f to trend.copy(alpha = 0.12f),
                        1f to KtxColor.border.copy(alpha = 0.35f),
                    ),
                ),
                shape,
            )
            .padding(start = 7.dp, end = 13.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CoinAssetIcon(t.symbol, size = 24.dp)
        Spacer(Modifier.width(8.dp))
        AppText(t.symbol, color = KtxColor.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
        Spacer(Modifier.width(9.dp))
        AppText(ltr(price), color = KtxColor.textSecondary, fontSize = 12.sp, maxLines = 1)
        Spacer(Modifier.width(9.dp))
        AppText(
            ltr((if (rising) "+" else "-") + String.format(Locale.US, "%.2f%%", abs(t.changePct))),
            color = trend,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
        )
    }
}

private const val DAY_MS = 24L * 60 * 60 * 1000

/** Test tag of the unread mark on the notifications button. */
internal const val UNREAD_DOT_TAG = "home.unreadDot"

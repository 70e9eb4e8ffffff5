/*
 * Draws the AI trading bot card for one market and turns taps into callbacks. It keeps no bot
 * state of its own apart from dropdown visibility and the hold-to-stop fill. AiBotTraderPanel
 * reads the server status to work out whether a session runs on this market, on the other one or
 * nowhere. That answer decides whether the settings can be edited and whether the start button or
 * the hold-to-stop control is shown. Setting changes, start, stop, approve, reject and close all
 * go straight out through the caller's lambdas, so a new value appears only once the caller
 * recomposes with it. The private helpers draw the setting cells with their dropdowns, the session
 * figures and the buttons, and format every amount as US dollars.
 */
package com.melvivo.app.ui.trade

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ShowChart
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material.icons.outlined.AccountBalanceWallet
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material.icons.outlined.Bolt
import androidx.compose.material.icons.outlined.Layers
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material.icons.outlined.Speed
import androidx.compose.material.icons.outlined.WarningAmber
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvivo.app.i18n.AppStrings
import com.melvivo.app.i18n.appStrings
import com.melvivo.app.i18n.ltr
import com.melvivo.app.trade.AiTradeTimeWindow
import com.melvivo.app.trade.AiUsageLevel
import com.melvivo.app.trade.BotServerSession
import com.melvivo.app.trade.BotServerStatus
import com.melvivo.app.trade.TradeMarket
import com.melvivo.app.ui.components.AppText
import com.melvivo.app.ui.components.OpenPositionCard
import com.melvivo.app.ui.theme.KtxColor
import com.melvivo.app.ui.theme.lossRed
import com.melvivo.app.ui.theme.neonGreen
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/** Accent of notices, pending approvals and the leverage row. */
private val PanelAmber = Color(0xFFFFB020)

/**
 * The AI bot card of one market on the Trade tab: header, the market's stablecoin balance, the
 * settings the next start sends (AI level, trading window, paper or live, max positions and, for
 * futures outside Assist, leverage), the start button or hold-to-stop while this market's session
 * runs, notices, the session's figures, and this market's pending approvals and open positions.
 * Settings are locked while a session runs anywhere; the caller then passes that session's values.
 */
@Composable
fun AiBotTraderPanel(
    exchangeName: String,
    market: TradeMarket,
    stablecoin: Double,
    aiLevel: AiUsageLevel,
    onAiLevelChange: (AiUsageLevel) -> Unit,
    timeWindow: AiTradeTimeWindow,
    onTimeWindowChange: (AiTradeTimeWindow) -> Unit,
    paperTrading: Boolean,
    onPaperTradingChange: (Boolean) -> Unit,
    maxPositions: Int,
    onMaxPositionsChange: (Int) -> Unit,
    leverage: Int,
    onLeverageChange: (Int) -> Unit,
    status: BotServerStatus?,
    supported: Boolean,
    busy: Boolean,
    deciding: Set<Int>,
    onRunningChange: (Boolean) -> Unit,
    onApprove: (Int) -> Unit,
    onReject: (Int) -> Unit,
    onClose: (Int) -> Unit,
) {
    // Every label and format template below reads from this strings bundle, so each String.format
    // call passes its arguments in the order its template expects.
    val s = appStrings()
    // Exactly one holds: a session runs on this market, on the other market, or none runs.
    val activeMarket = status?.runningSession?.market
    // When status is null or holds no running session, activeMarket is null. Then runningHere and
    // runningElsewhere are both false and editable is true, so the settings unlock and the start
    // button shows.
    val runningHere = activeMarket == market
    val runningElsewhere = activeMarket != null && !runningHere
    val editable = activeMarket == null
    // The same label is both the displayed value and the dropdown option that stores 0, for max
    // positions and for leverage.
    val off = s.moreStrings.settingOff

    // The clip comes before the background so the surface colour follows the rounded corners. The
    // padding comes last, so it insets only the content and not the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(22.dp))
            .background(KtxColor.surface)
            .border(1.dp, KtxColor.border, RoundedCornerShape(22.dp))
            .padding(16.dp),
    ) {
        // Header: accent bar, title and "exchange · market".
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                Modifier
                    .width(3.dp)
                    .height(34.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(neonGreen),
            )
            Spacer(Modifier.width(11.dp))
            Column {
                AppText(s.aiBotTraderTitle, color = KtxColor.textPrimary, fontSize = 19.sp, fontWeight = FontWeight.Medium)
                // The template takes two arguments in this order: the exchange name, then the
                // localized label of the market.
                AppText(
                    String.format(s.aiBotPairTemplate, exchangeName, marketName(s, market)),
                    color = KtxColor.textMuted,
                    fontSize = 12.sp,
                )
            }
        }
        Spacer(Modifier.height(14.dp))
        // The market's stablecoin balance, always in US dollars: 1234.5 shows "$1,234.50".
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(KtxColor.surfaceAlt)
                .border(1.dp, KtxColor.border, RoundedCornerShape(14.dp))
                .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Outlined.AccountBalanceWallet, null, Modifier.size(18.dp), tint = KtxColor.textMuted)
            Spacer(Modifier.width(8.dp))
            AppText(s.availBalance, color = KtxColor.textMuted, fontSize = 13.sp)
            Spacer(Modifier.weight(1f))
            // formatUsd always uses the US locale, so the dollar sign and comma grouping stay the
            // same in every app language. The result then goes through ltr before display.
            AppText(ltr(formatUsd(stablecoin)), color = KtxColor.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Medium)
        }

        SettingsCard {
            // The options follow AiUsageLevel.entries in declaration order, so a new level shows
            // up in the menu by itself. levelName and the description below are exhaustive whens,
            // so each needs a new branch or the code stops compiling.
            SettingRow(
                icon = Icons.Outlined.AutoAwesome,
                color = neonGreen,
                value = levelName(s, aiLevel),
                title = s.aiLevelLabel,
                editable = editable,
                options = AiUsageLevel.entries.map { it to levelName(s, it) },
                selected = aiLevel,
                onSelect = onAiLevelChange,
            )
        }
        // The description follows the aiLevel argument. While a session runs, that is the
        // session's level and not a pending choice.
        AppText(
            when (aiLevel) {
                AiUsageLevel.Assist -> s.aiLevelAssistDesc
                AiUsageLevel.Balanced -> s.aiLevelBalancedDesc
                AiUsageLevel.Autonomous -> s.aiLevelAutonomousDesc
            },
            color = KtxColor.textMuted,
            fontSize = 11.sp,
            modifier = Modifier.padding(start = 4.dp, top = 4.dp),
        )
        SettingsCard {
            SettingRow(
                icon = Icons.Outlined.Schedule,
                color = neonGreen,
                value = windowName(s, timeWindow),
                title = s.botWindowLabel,
                editable = editable,
                options = AiTradeTimeWindow.entries.map { it to windowName(s, it) },
                selected = timeWindow,
                onSelect = onTimeWindowChange,
            )
            SettingDivider()
            // Paper shows in amber, live in a soft red.
            SettingRow(
                icon = Icons.Outlined.Bolt,
                color = if (paperTrading) PanelAmber else Color(0xFFFF8A8E),
                value = if (paperTrading) s.modePaper else s.modeLive,
                title = s.modeTitle,
                editable = editable,
                options = listOf(false to s.modeLive, true to s.modePaper),
                selected = paperTrading,
                onSelect = onPaperTradingChange,
            )
        }
        // A stored max positions of 7 shows "7" in the cell, but no menu item gets the check mark,
        // because 7 is not among 0, 3, 4, 5, 10 and 20.
        SettingsCard {
            // Zero or below reads "Off"; a stored value outside the options still shows as text.
            SettingRow(
                icon = Icons.Outlined.Layers,
                color = Color(0xFF85B7EB),
                value = if (maxPositions > 0) "$maxPositions" else off,
                title = s.moreStrings.maxPositionsTitle,
                editable = editable,
                options = listOf(0 to off) + listOf(3, 4, 5, 10, 20).map { it to "$it" },
                selected = maxPositions,
                onSelect = onMaxPositionsChange,
            )
            // Leverage applies to futures only, and Assist picks its own.
            if (market == TradeMarket.Futures && aiLevel != AiUsageLevel.Assist) {
                // The divider is added only together with the leverage cell. On spot, or in
                // Assist, max positions is the only weighted cell in this card and takes its whole
                // width.
                SettingDivider()
                // Here Off is the last option, while in max positions it is the first. A leverage
                // of 7 reads "7x" with no item checked, and 0 reads Off.
                SettingRow(
                    icon = Icons.Outlined.Speed,
                    color = PanelAmber,
                    value = if (leverage > 0) "${leverage}x" else off,
                    title = s.leverage,
                    editable = editable,
                    options = listOf(2, 3, 5, 10, 20).map { it to "${it}x" } + listOf(0 to off),
                    selected = leverage,
                    onSelect = onLeverageChange,
                )
            }
        }
        // This notice depends only on the paper setting. It shows whether or not a session is
        // running.
        AppText(
            if (paperTrading) s.paperTradingExplain else s.liveSafetyNotice,
            color = KtxColor.textMuted,
            fontSize = 11.sp,
            modifier = Modifier.padding(start = 4.dp, top = 6.dp),
        )
        // runningElsewhere is true only when activeMarket is not null, so the !! below never meets
        // null.
        if (runningElsewhere) {
            Spacer(Modifier.height(10.dp))
            AppText(
                String.format(s.liveExchangeRequired, marketName(s, activeMarket!!)),
                color = KtxColor.textMuted,
                fontSize = 12.sp,
            )
        }
        Spacer(Modifier.height(16.dp))
        // busy disables either control. Start also needs no session on the other market and a
        // supported exchange. For example, an unsupported exchange with nothing running shows a
        // muted start button and the warning below.
        if (runningHere) {
            HoldToStopButton(enabled = !busy, onStop = { onRunningChange(false) })
        } else {
            StartButton(enabled = !busy && !runningElsewhere && supported, onClick = { onRunningChange(true) })
        }
        // The unsupported-exchange warning does not depend on the session state, so it can show
        // under the stop control too.
        if (!supported) {
            Spacer(Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Outlined.WarningAmber, null, Modifier.size(13.dp), tint = PanelAmber)
                Spacer(Modifier.width(5.dp))
                AppText(String.format(s.liveUnsupportedExchange, exchangeName), color = PanelAmber, fontSize = 11.sp)
            }
        }
        // Figures of this market's session, running or last stopped.
        status?.session?.takeIf { it.market == market }?.let { SessionFigures(it) }

        // This market's trades: approvals first, then open positions (and orders still confirming).
        val trades = status?.activeTrades.orEmpty().filter { it.market == market }
        // Each pending trade gets reject and approve buttons. Both are disabled together while its
        // id is in deciding, so only one decision per trade can be sent at a time. Filtering the
        // same list twice keeps the status order inside each group.
        for (trade in trades.filter { it.pendingApproval }) {
            Spacer(Modifier.height(12.dp))
            OpenPositionCard(
                trade = trade,
                title = s.pendingApprovalTitle,
                accent = PanelAmber,
                footer = {
                    val enabled = trade.id !in deciding
                    Spacer(Modifier.height(12.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        DecisionButton(s.pendingRejectAction, lossRed, enabled) { onReject(trade.id) }
                        DecisionButton(s.pendingApproveAction, neonGreen, enabled) { onApprove(trade.id) }
                    }
                },
            )
        }
        // An order that is still confirming gets a title and no close action. Any other trade can
        // be closed, and it shows as closing while its id is in deciding.
        for (trade in trades.filter { !it.pendingApproval }) {
            Spacer(Modifier.height(12.dp))
            OpenPositionCard(
                trade = trade,
                title = if (trade.confirming) s.orderConfirmingTitle else null,
                closing = trade.id in deciding,
                onClose = if (trade.confirming) null else ({ onClose(trade.id) }),
            )
        }
    }
}

/** Realized and open P&L, AI cost, the automatic stop time and the last error or stop reason. */
@Composable
private fun SessionFigures(session: BotServerSession) {
    val s = appStrings()
    // The performance block supplies realized and unrealized P&L, the trade count, the win rate
    // and fees. The session itself supplies AI cost, end time and messages.
    val perf = session.performance
    Spacer(Modifier.height(14.dp))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(KtxColor.surfaceAlt)
            .padding(horizontal = 14.dp, vertical = 11.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Under half a cent either way shows as $0.00, counts as flat and keeps the neutral color.
            val color = when {
                // The half-cent bounds match formatSignedCurrency, so a value drawn in colour
                // always also carries a sign. For example, 0.004 stays neutral and prints "$0.00".
                perf.pnlUsd >= 0.005 -> neonGreen
                perf.pnlUsd <= -0.005 -> lossRed
                else -> KtxColor.textPrimary
            }
            Icon(Icons.AutoMirrored.Outlined.ShowChart, null, Modifier.size(17.dp), tint = color)
            Spacer(Modifier.width(10.dp))
            // The realized template takes three arguments in order: the signed P&L text, the
            // number of trades and the win rate as the session reports it.
            AppText(
                String.format(s.realizedSummary, ltr(formatSignedCurrency(perf.pnlUsd)), perf.trades, perf.winRate),
                color = color,
                fontSize = 13.sp,
            )
        }
        // Unrealized P&L is shown signed, while fees use plain formatUsd with no plus sign.
        AppText(
            String.format(s.unrealizedSummary, ltr(formatSignedCurrency(perf.unrealizedPnlUsd)), ltr(formatUsd(perf.feesUsd))),
            color = KtxColor.textSecondary,
            fontSize = 12.sp,
        )
        AppText(String.format(s.sessionAiCost, ltr(formatUsd(session.aiSpentUsd))), color = KtxColor.textSecondary, fontSize = 12.sp)
        // The end time shows only while the session runs and has an end. It is formatted as
        // 24-hour HH:mm in the device's default time zone, with the US locale keeping plain
        // digits.
        if (session.running && session.endsAtMs != null) {
            val at = SimpleDateFormat("HH:mm", Locale.US).format(Date(session.endsAtMs))
            AppText(String.format(s.botStopsAutomatically, ltr(at)), color = PanelAmber, fontSize = 12.sp)
        }
        // A running session shows its last error. A stopped one shows its stop reason inside
        // lastRunStopped. A null or blank note hides the line, so a stopped session without a
        // reason shows nothing here.
        val note = if (session.running) session.lastError else session.stopReason?.let { String.format(s.lastRunStopped, it) }
        if (!note.isNullOrBlank()) AppText(note, color = lossRed, fontSize = 12.sp)
    }
}

/** A rounded row of setting cells; cells share its width equally. */
@Composable
private fun SettingsCard(content: @Composable RowScope.() -> Unit) {
    // The spacer sits inside the helper, so every settings card comes with its own 8 dp gap above
    // it.
    Spacer(Modifier.height(8.dp))
    // Cells are given RowScope, so each SettingRow's weight of 1 splits the width evenly. With two
    // cells, each takes half.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(KtxColor.surfaceAlt),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

/**
 * A thin vertical line between two cells. It is 1 dp wide and 20 dp tall, and the card's vertical
 * alignment centres it.
 */
@Composable
private fun SettingDivider() {
    Box(
        Modifier
            .width(1.dp)
            .height(20.dp)
            .background(KtxColor.border),
    )
}

/**
 * "value / title" cell with an icon; a tap opens the options (the chosen one checked) while
 * [editable].
 */
@Composable
private fun <T> RowScope.SettingRow(
    icon: ImageVector,
    color: Color,
    value: String,
    title: String,
    editable: Boolean,
    options: List<Pair<T, String>>,
    selected: T,
    onSelect: (T) -> Unit,
) {
    // Each cell keeps its own open flag across recompositions, so opening one menu does not affect
    // any other cell.
    var open by remember { mutableStateOf(false) }
    // The weight goes on the Box holding both the cell and the menu, so the dropdown is anchored
    // to this cell's area.
    Box(Modifier.weight(1f)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = editable) { open = true }
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, null, Modifier.size(18.dp), tint = color)
            Spacer(Modifier.width(8.dp))
            Column {
                AppText(value, color = KtxColor.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
                AppText(title, color = KtxColor.textMuted, fontSize = 11.sp, maxLines = 1)
            }
        }
        // Dismissing the menu, by tapping outside or pressing back, only clears the flag and
        // selects nothing.
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            for ((option, label) in options) {
                // The menu closes before onSelect runs. Picking the option that is already checked
                // still calls onSelect with the same value.
                DropdownMenuItem(
                    text = { AppText(label) },
                    onClick = {
                        open = false
                        onSelect(option)
                    },
                    trailingIcon = if (option == selected) BotCheckIcon else null,
                )
            }
        }
    }
}

/** Full-width start button: green ring and play arrow when it can start, muted otherwise. */
@Composable
private fun StartButton(enabled: Boolean, onClick: () -> Unit) {
    val s = appStrings()
    // One tint drives the background at 10% alpha, the ring, the icon and the label, so the
    // enabled and disabled looks switch together.
    val tint = if (enabled) neonGreen else KtxColor.textMuted
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(tint.copy(alpha = 0.10f))
            .clickable(enabled = enabled, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        Box(
            Modifier
                .size(26.dp)
                .border(2.dp, tint, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(Icons.Filled.PlayArrow, null, Modifier.size(16.dp), tint = tint)
        }
        Spacer(Modifier.width(10.dp))
        AppText(s.enableAiTrade, color = tint, fontSize = 15.sp, fontWeight = FontWeight.Medium)
    }
}

/**
 * Stop control of a running session: the fill grows while the finger stays down and the bot stops
 * only after a full second, so a brush against it does nothing.
 */
@Composable
private fun HoldToStopButton(enabled: Boolean, onStop: () -> Unit) {
    val s = appStrings()
    // The progress value, from 0 to 1, sets the width of the red fill. It is remembered, so a hold
    // in progress survives recomposition.
    val progress = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()
    val haptics = LocalHapticFeedback.current
    // The pointerInput block restarts only when enabled changes, so it reads onStop through this
    // updated state to call the latest lambda, not the one captured at the start.
    val currentOnStop by rememberUpdatedState(onStop)
    // A stop that failed leaves the fill full; empty it once the button is usable again, or the
    // next touch would stop at once.
    LaunchedEffect(enabled) { if (enabled && progress.value >= 1f) resetHoldProgress(progress) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(lossRed.copy(alpha = 0.10f))
            .pointerInput(enabled) {
                // When the button is disabled, no gesture detector is installed, so presses do
                // nothing. When enabled flips, the keyed block restarts and adds or removes the
                // detector.
                if (enabled) detectTapGestures(onPress = { holdToStopPress(scope, progress, haptics) { currentOnStop() } })
            },
        contentAlignment = Alignment.Center,
    ) {
        // The fill starts at the left edge and its width is the progress fraction. For example,
        // 0.5 covers the left half and 0 draws nothing.
        Box(
            Modifier
                .align(Alignment.CenterStart)
                .fillMaxHeight()
                .fillMaxWidth(progress.value)
                .background(lossRed.copy(alpha = 0.28f)),
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.Stop, null, Modifier.size(16.dp), tint = lossRed)
            Spacer(Modifier.width(8.dp))
            AppText(s.moreStrings.holdToStop, color = lossRed, fontSize = 15.sp, fontWeight = FontWeight.Medium)
        }
    }
    // The hint is placed outside the button, so it sits below the button's 52 dp height rather
    // than inside it.
    AppText(
        s.moreStrings.stopHoldHint,
        color = KtxColor.textMuted,
        fontSize = 11.sp,
        modifier = Modifier.padding(start = 4.dp, top = 6.dp),
    )
}

/** Approve or reject button of a pending trade; disabled while a decision on it is in flight. */
@Composable
private fun RowScope.DecisionButton(label: String, color: Color, enabled: Boolean, onClick: () -> Unit) {
    // When disabled, the background drops from 14% to 5% alpha and the label turns muted, while
    // the click handler is switched off.
    Box(
        modifier = Modifier
            .weight(1f)
            .height(40.dp)
            .clip(RoundedCornerShape(11.dp))
            .background(color.copy(alpha = if (enabled) 0.14f else 0.05f))
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        AppText(label, color = if (enabled) color else KtxColor.textMuted, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * These name helpers are exhaustive whens, so adding a market, level or window fails to compile
 * until a label is given here.
 */
private fun marketName(s: AppStrings, market: TradeMarket) = when (market) {
    TradeMarket.Spot -> s.spotTradingLabel
    TradeMarket.Futures -> s.futuresLabel
}

private fun levelName(s: AppStrings, level: AiUsageLevel) = when (level) {
    AiUsageLevel.Assist -> s.aiLevelAssist
    AiUsageLevel.Balanced -> s.aiLevelBalanced
    AiUsageLevel.Autonomous -> s.aiLevelAutonomous
}

/**
 * Always maps to the continuous label. The other four windows map to their own duration labels.
 */
private fun windowName(s: AppStrings, window: AiTradeTimeWindow) = when (window) {
    AiTradeTimeWindow.M15 -> s.botWindow15m
    AiTradeTimeWindow.H1 -> s.botWindow1h
    AiTradeTimeWindow.H4 -> s.botWindow4h
    AiTradeTimeWindow.H8 -> s.botWindow8h
    AiTradeTimeWindow.Always -> s.botWindowContinuous
}

/** US dollars with two decimals: 1234.5 gives "$1,234.50". */
private fun formatUsd(value: Double): String = NumberFormat.getCurrencyInstance(Locale.US).format(value)

/** Signed US dollars: 3.5 gives "+$3.50", -2.25 "-$2.25", anything under half a cent "$0.00". */
private fun formatSignedCurrency(value: Double): String = when {
    // Anything under half a cent either way prints "$0.00" with no sign. For example, -0.003 gives
    // "$0.00" and not "-$0.00".
    abs(value) < 0.005 -> formatUsd(0.0)
    // The value is made positive and the minus is added by hand, so -2.25 always reads "-$2.25",
    // whatever style the currency format uses for negatives.
    value < 0 -> "-" + formatUsd(-value)
    else -> "+" + formatUsd(value)
}

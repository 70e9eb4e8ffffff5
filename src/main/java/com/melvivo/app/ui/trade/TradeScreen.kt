/*
 * Renders the AI bot trading screen. If no exchange with credentials is set up, it shows a connect
 * prompt; otherwise it shows a tabbed list with Spot, Futures and History views. Per-market
 * settings (AI level, time window, paper mode, max positions, leverage) are kept as saveable local
 * state, as enum names or ints. They become a start request only when the user switches a bot on.
 * Bot status, history, busy flags and errors come from TradeBotViewModel's uiState, and each panel
 * shows a running session's values in place of the local choices for its market.
 */
package com.melvivo.app.ui.trade

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountBalanceWallet
import androidx.compose.material.icons.outlined.CandlestickChart
import androidx.compose.material.icons.outlined.History
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melvivo.app.exchange.ExchangeCatalog
import com.melvivo.app.exchange.ExchangeUiState
import com.melvivo.app.i18n.appStrings
import com.melvivo.app.trade.AiTradeTimeWindow
import com.melvivo.app.trade.AiUsageLevel
import com.melvivo.app.trade.TradeMarket
import com.melvivo.app.trade.TradeScreenTab
import com.melvivo.app.trade.balancesFor
import com.melvivo.app.trade.botSupports
import com.melvivo.app.trade.stablecoinUsd
import com.melvivo.app.trade.supportsFutures
import com.melvivo.app.ui.components.AppText
import com.melvivo.app.ui.theme.KtxColor
import com.melvivo.app.ui.theme.appBrandFontFamily
import com.melvivo.app.ui.theme.neonGreen

@Composable
fun TradeScreen(state: ExchangeUiState, contentPadding: PaddingValues, onOpenExchange: () -> Unit,
                botViewModel: TradeBotViewModel = viewModel()) {
    val s = appStrings()
    // Status bar inset minus 10dp, never below zero.
    val topPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // Worked numbers: a 24dp status bar inset gives 14dp, while an 8dp inset gives 0dp rather than
    // a negative padding.
    val headerTopExtra = max(0.dp, topPadding - 10.dp)
    val configuredExchange = ExchangeCatalog.byId(state.selectedId)
    // Both conditions must hold: the selected id has to resolve in ExchangeCatalog and credentials
    // must be marked configured, otherwise only the connect prompt is shown.
    val hasConfigured = configuredExchange != null && state.credentialsConfigured

    if (!hasConfigured) {
        TradeConnectPrompt(
            contentPadding = contentPadding,
            headerTopExtra = headerTopExtra,
            hint = s.connectExchangeForTrading,
            onOpenExchange = onOpenExchange,
        )
        // Returning here means the resume effect, the uiState collection and the error toast below
        // are never reached while no exchange is configured.
        return
    }

    // ensureActive runs on every resume, not only on first composition; pausing stops the live
    // updates until the next resume.
    LifecycleResumeEffect(Unit) { botViewModel.ensureActive(); PauseLiveUpdatesEffect(this, botViewModel) }
    val botUi by botViewModel.uiState.collectAsStateWithLifecycle()
    val ctx = LocalContext.current
    // Keyed on the error value, so the toast is shown once per change of error; a null error shows
    // nothing, and dismissError is called right after showing.
    LaunchedEffect(botUi.error) { botUi.error?.let { Toast.makeText(ctx, it, Toast.LENGTH_LONG).show(); botViewModel.dismissError() } }

    // The tab is saved as its enum name so rememberSaveable can store it; the next line maps it
    // back and falls back to Spot for a name that matches no entry.
    var screenTabName by rememberSaveable { mutableStateOf(TradeScreenTab.Spot.name) }
    val screenTab = TradeScreenTab.values().find { it.name == screenTabName } ?: TradeScreenTab.Spot
    var spotAiLevelName by rememberSaveable { mutableStateOf(AiUsageLevel.Balanced.name) }
    var spotTimeWindowName by rememberSaveable { mutableStateOf(AiTradeTimeWindow.H4.name) }
    var futuresAiLevelName by rememberSaveable { mutableStateOf(AiUsageLevel.Balanced.name) }
    var futuresTimeWindowName by rememberSaveable { mutableStateOf(AiTradeTimeWindow.H4.name) }
    var spotPaperTrading by rememberSaveable { mutableStateOf(false) }
    var futuresPaperTrading by rememberSaveable { mutableStateOf(false) }
    // Zero means no choice made: at start, values of zero or below become null and are left out of
    // the request.
    var spotMaxPositions by rememberSaveable { mutableStateOf(0) }
    var futuresMaxPositions by rememberSaveable { mutableStateOf(0) }
    var futuresLeverage by rememberSaveable { mutableStateOf(0) }

    val snapshot = state.accountSnapshot
    val hasFutures = snapshot.supportsFutures()
    val exchangeId = state.selectedId ?: ""
    val runningSession = botUi.status?.runningSession

    // Switching off calls stop without a market, whatever panel it came from. Switching on reads
    // only this market's local settings, not a running session's, and resolves the saved names
    // through the fallback helpers.
    fun onBotRunningChange(market: TradeMarket, active: Boolean) {
        if (!active) {
            botViewModel.stop()
            return
        }
        val (aiLevelValue, windowValue) = when (market) {
            TradeMarket.Spot -> aiUsageLevelOf(spotAiLevelName) to timeWindowOf(spotTimeWindowName)
            TradeMarket.Futures -> aiUsageLevelOf(futuresAiLevelName) to timeWindowOf(futuresTimeWindowName)
        }
        val positionLimit = if (market == TradeMarket.Spot) spotMaxPositions else futuresMaxPositions
        val paperMode = if (market == TradeMarket.Spot) spotPaperTrading else futuresPaperTrading
        // For example, a limit of 3 is sent as 3, while the default 0 is sent as null.
        val maxPositionsForStart = positionLimit.takeIf { it > 0 }
        // Leverage is only sent for futures outside Assist mode.
        val leverageForStart = if (market == TradeMarket.Futures && aiLevelValue != AiUsageLevel.Assist) futuresLeverage.takeIf { it > 0 } else null
        botViewModel.start(exchangeId, market, aiLevelValue, windowValue, paperMode, maxPositionsForStart, leverageForStart)
    }

    // Declared inside TradeScreen so it can read and write the screen's saveable state directly.
    // Level and window are passed in per market, while paper mode and max positions are picked
    // inside by comparing market with Spot.
    @Composable
    fun BotPanel(
        market: TradeMarket,
        levelName: String,
        onLevel: (String) -> Unit,
        windowName: String,
        onWindow: (String) -> Unit,
    ) {
        // Settings of a session running on this market take precedence over the local choices.
        val relevant = runningSession?.takeIf { it.market == market }
        // When a session runs on this market, its time window is matched by minutes, and if no
        // entry matches, the local window is shown. A session with no maxPositions or leverage
        // shows 0, not the local value. Leverage always reads and writes futuresLeverage, even on
        // the Spot panel. The panel counts as busy until the first load finishes.
        AiBotTraderPanel(
            exchangeName = configuredExchange?.name ?: "",
            market = market,
            stablecoin = stablecoinUsd(snapshot.balancesFor(market)),
            aiLevel = relevant?.level ?: aiUsageLevelOf(levelName),
            onAiLevelChange = { onLevel(it.name) },
            timeWindow = relevant?.let { session -> AiTradeTimeWindow.entries.firstOrNull { it.minutes == session.windowMinutes } } ?: timeWindowOf(windowName),
            onTimeWindowChange = { onWindow(it.name) },
            paperTrading = relevant?.paper ?: if (market == TradeMarket.Spot) spotPaperTrading else futuresPaperTrading,
            onPaperTradingChange = { if (market == TradeMarket.Spot) spotPaperTrading = it else futuresPaperTrading = it },
            maxPositions = if (relevant != null) relevant.maxPositions ?: 0 else if (market == TradeMarket.Spot) spotMaxPositions else futuresMaxPositions,
            onMaxPositionsChange = { if (market == TradeMarket.Spot) spotMaxPositions = it else futuresMaxPositions = it },
            leverage = if (relevant != null) relevant.leverage ?: 0 else futuresLeverage,
            onLeverageChange = { futuresLeverage = it },
            status = botUi.status,
            supported = botSupports(exchangeId, market),
            busy = botUi.busy || !botUi.loaded,
            deciding = botUi.decidingTradeIds,
            onRunningChange = { onBotRunningChange(market, it) },
            onApprove = botViewModel::approve,
            onReject = botViewModel::reject,
            onClose = botViewModel::closePosition,
        )
    }

    // Only the caller's bottom padding is used; the top comes from the status bar offset, e.g. a
    // 24dp inset gives 14dp + 24dp = 38dp.
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(KtxColor.background),
        contentPadding = PaddingValues(
            start = 16.dp,
            top = headerTopExtra + 24.dp,
            end = 16.dp,
            bottom = contentPadding.calculateBottomPadding() + 16.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            // Selecting stores the tab's name, which recomposes the screen and switches the branch
            // of the when below.
            TradeScreenTabs(selected = screenTab, onSelect = { screenTabName = it.name })
        }

        when (screenTab) {
            TradeScreenTab.History -> {
                item {
                    BotPositionHistoryPanel(botUi.history, null)
                }
            }
            TradeScreenTab.Spot -> {
                item {
                    BotPanel(
                        market = TradeMarket.Spot,
                        levelName = spotAiLevelName,
                        onLevel = { spotAiLevelName = it },
                        windowName = spotTimeWindowName,
                        onWindow = { spotTimeWindowName = it },
                    )
                }
            }
            TradeScreenTab.Futures -> {
                // hasFutures comes from the account snapshot, so a Futures tab without futures
                // support shows a muted notice instead of a bot panel.
                if (!hasFutures) {
                    item {
                        AppText(
                            s.noFuturesWallet,
                            color = KtxColor.textMuted,
                            fontSize = 13.sp,
                            modifier = Modifier.padding(vertical = 8.dp),
                        )
                    }
                } else {
                    item {
                        BotPanel(
                            market = TradeMarket.Futures,
                            levelName = futuresAiLevelName,
                            onLevel = { futuresAiLevelName = it },
                            windowName = futuresTimeWindowName,
                            onWindow = { futuresTimeWindowName = it },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Unlike the list, this applies the caller's full content padding and then its own header offset,
 * and centres the title, hint and button vertically.
 */
@Composable
private fun TradeConnectPrompt(
    contentPadding: PaddingValues,
    headerTopExtra: Dp,
    hint: String,
    onOpenExchange: () -> Unit,
) {
    val s = appStrings()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(KtxColor.background)
            .padding(contentPadding)
            .padding(start = 16.dp, top = headerTopExtra + 24.dp, end = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppText(
            s.aiBotTraderTitle,
            color = KtxColor.textPrimary,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appBrandFontFamily(),
        )
        Spacer(Modifier.height(12.dp))
        AppText(
            hint,
            color = KtxColor.textSecondary,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(20.dp))
        // The button only calls onOpenExchange; the screen switches to the tabbed view once the
        // state reports a configured exchange.
        Button(
            onClick = onOpenExchange,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = neonGreen,
                contentColor = Color.Black,
            ),
        ) {
            AppText(s.openExchange, fontWeight = FontWeight.Bold)
        }
    }
}

/**
 * The 1dp border is drawn first in the Box, so the tab row and each selected tab's 3dp green
 * underline are painted over it.
 */
@Composable
private fun TradeScreenTabs(selected: TradeScreenTab, onSelect: (TradeScreenTab) -> Unit) {
    val s = appStrings()
    Box(modifier = Modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .height(1.dp)
                .background(KtxColor.border),
        )
        Row(modifier = Modifier.fillMaxWidth()) {
            // Tabs appear in TradeScreenTab declaration order, each with equal weight. The label
            // and icon when expressions are exhaustive, so a new tab entry needs both.
            for (tab in TradeScreenTab.values()) {
                val isSelected = tab == selected
                val tabLabel = when (tab) {
                    TradeScreenTab.History -> s.positionHistoryLabel
                    TradeScreenTab.Futures -> s.futuresLabel
                    TradeScreenTab.Spot -> s.spotTradingLabel
                }
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                        .background(
                            if (isSelected) neonGreen.copy(alpha = 0.10f) else Color.Transparent,
                        )
                        .clickable { onSelect(tab) },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    val tabIcon: ImageVector = when (tab) {
                        TradeScreenTab.History -> Icons.Outlined.History
                        TradeScreenTab.Futures -> Icons.Outlined.CandlestickChart
                        TradeScreenTab.Spot -> Icons.Outlined.AccountBalanceWallet
                    }
                    Row(
                        modifier = Modifier.padding(top = 11.dp, bottom = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Icon(
                            imageVector = tabIcon,
                            contentDescription = null,
                            modifier = Modifier.size(17.dp),
                            tint = if (isSelected) neonGreen else KtxColor.textMuted,
                        )
                        Spacer(Modifier.width(6.dp))
                        AppText(
                            tabLabel,
                            color = if (isSelected) KtxColor.textPrimary else KtxColor.textMuted,
                            fontSize = 15.sp,
                            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium,
                            maxLines = 1,
                        )
                    }
                    // Unselected tabs keep a transparent indicator of the same 3dp height, so
                    // every tab column keeps the same height and the row does not shift when the
                    // selection changes.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(3.dp)
                            .clip(RoundedCornerShape(topStart = 2.dp, topEnd = 2.dp))
                            .background(if (isSelected) neonGreen else Color.Transparent),
                    )
                }
            }
        }
    }
}

/**
 * A saved name that matches no entry, for example after an entry is renamed, resolves to Balanced,
 * the same default the saveable state starts with.
 */
private fun aiUsageLevelOf(name: String): AiUsageLevel =
    AiUsageLevel.entries.firstOrNull { it.name == name } ?: AiUsageLevel.Balanced

/**
 * Falls back to H4 for an unmatched name, matching the initial value of both saved time window
 * states.
 */
private fun timeWindowOf(name: String): AiTradeTimeWindow =
    AiTradeTimeWindow.entries.firstOrNull { it.name == name } ?: AiTradeTimeWindow.H4

/*
 * Drives TradeScreen in Robolectric against AppServerStub's bot, using the account that
 * StandInRule registers and signs in. Each test first sets up bot state on the server, either
 * through BotApi (start, approve) or through AppServerStub.proposeTrade. It then calls show once
 * to compose the screen from an ExchangeUiState held in Compose state, so a test can swap the
 * exchange later without composing again. The checks wait up to 15 s for on-screen text, then read
 * the server's record back through the same BotApi to confirm what the screen sent.
 */
package com.melvivo.app.trade

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvivo.app.exchange.ExchangeAccountSnapshot
import com.melvivo.app.exchange.ExchangeBalanceLine
import com.melvivo.app.exchange.ExchangeBalanceSection
import com.melvivo.app.exchange.ExchangeUiState
import com.melvivo.app.i18n.en
import com.melvivo.app.notify.FastAlertService
import com.melvivo.app.testing.StandInRule
import com.melvivo.app.ui.trade.TradeScreen
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.AppServerStub
import stubs.MarketDataStub

/** The Trade tab (TradeScreen, its bot view model and the AI bot panel) against the stand-in bot. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h1600dp")
class TradePanelTest {
    /**
     * Order 0 makes the server run and the session be stored before the compose rule at order 1
     * starts its activity, so the screen's first load is already signed in.
     */
    @get:Rule(order = 0)
    val standIn = StandInRule(signedIn = true)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * These three are lazy, so they are first read inside a test body, after both rules have run.
     */
    private val app by lazy { standIn.app }
    private val email by lazy { standIn.email }
    private val bot by lazy { BotApi(app.sessionStore) }
    /**
     * Compose state: TradeScreen reads exchange.value inside setContent, so an assignment, as at
     * the Binance step of the first test, recomposes the screen in place.
     */
    private val exchange = mutableStateOf(ExchangeUiState())
    /**
     * Set only by the onOpenExchange callback that show passes to TradeScreen.
     */
    private var openedExchange = false

    /**
     * Always gives a Spot section holding 1234.5 USDT. The futures section of 300 USDT is added
     * only when futures is true: takeIf yields null otherwise, and listOfNotNull drops it. For
     * example, connected("binance", false) has the Spot section alone.
     */
    private fun connected(id: String, futures: Boolean) = ExchangeUiState(
        selectedId = id,
        credentialsConfigured = true,
        accountSnapshot = ExchangeAccountSnapshot(
            exchangeId = id,
            sections = listOfNotNull(
                ExchangeBalanceSection("Spot", listOf(ExchangeBalanceLine("USDT", "1234.5", "1234.5"))),
                ExchangeBalanceSection("USDT-M Futures", listOf(ExchangeBalanceLine("USDT", "300", "300"))).takeIf { futures },
            ),
        ),
    )

    private fun show(state: ExchangeUiState) {
        // The AndroidViewModel factory is a process-wide singleton holding the first test's
        // application; drop it so the bot view model gets this test's application and session.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
        // Assigned before setContent, so the first composition already sees the wanted exchange.
        exchange.value = state
        rule.setContent {
            TradeScreen(state = exchange.value, contentPadding = PaddingValues(), onOpenExchange = { openedExchange = true })
        }
    }

    /**
     * Matches on substring, so "$300.00" is found inside a longer label. It counts nodes rather
     * than asserting, so an absent text gives 0 instead of failing.
     */
    private fun count(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().size

    /**
     * Passes once at least n nodes show the text; after 15 s the compose rule's waitUntil throws
     * and fails the test.
     */
    private fun waitFor(text: String, n: Int = 1) = rule.waitUntil(15_000) { count(text) >= n }

    /**
     * Each poll blocks the test thread on a suspending BotApi call, which lets the test wait for
     * the server's state rather than the screen's.
     */
    private fun waitUntil(check: suspend () -> Boolean) = rule.waitUntil(15_000) { runBlocking { check() } }

    /**
     * Starts the session straight on the server, bypassing the screen; the tests call this before
     * show so the screen's first load finds the bot running.
     */
    private fun startBot() = runBlocking {
        bot.start("toobit", TradeMarket.Spot, AiUsageLevel.Balanced, AiTradeTimeWindow.H4, false, null, null)
    }

    @Test
    fun spotAndFuturesPanelsFollowTheExchange() {
        show(connected("toobit", futures = true))
        // The Spot panel shows the 1234.5 balance as "$1,234.50".
        waitFor("Toobit · Spot")
        waitFor("$1,234.50")
        // Switching to the Futures tab should bring up the 300 USDT section as "$300.00" and the
        // leverage control.
        rule.onNodeWithText("Futures").performClick()
        waitFor("Toobit · Futures")
        waitFor("$300.00")
        waitFor("Leverage")
        // Binance keys without a futures wallet: the Futures tab shows the notice instead of a panel.
        exchange.value = connected("binance", futures = false)
        waitFor("no futures wallet")
        // The notice alone is not enough: the Binance futures panel title must also be absent.
        assertEquals(0, count("Binance · Futures"))
    }

    @Test
    fun changedSettingsReachTheBotAndItRuns() {
        show(connected("toobit", futures = true))
        waitFor("Toobit · Spot")
        rule.onNodeWithText("Trading window").performClick()
        // This choice is expected back as windowMinutes 60 in the session checked below.
        rule.onNodeWithText("1 hour").performClick()
        rule.onNodeWithText("Mode").performClick()
        // The first node labelled "Paper" is tapped; the session must then report paper mode.
        rule.onAllNodesWithText("Paper")[0].performClick()
        rule.onNodeWithText("Max positions").performClick()
        // Expected back as maxPositions 5.
        rule.onNodeWithText("5").performClick()
        // The button is usable once the bot's status has loaded.
        rule.waitUntil(15_000) { rule.onAllNodes(hasText("Start AI Trade") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Start AI Trade").performClick()
        waitFor("Hold to stop")
        // Read from the server, not the screen. The !! fails the test if no session is running.
        val session = runBlocking { bot.status() }.runningSession!!
        assertEquals(TradeMarket.Spot, session.market)
        assertEquals("toobit", session.exchangeId)
        assertEquals(60, session.windowMinutes)
        assertTrue(session.paper)
        assertEquals(5, session.maxPositions)
        // The start brings up the fast alert service.
        assertEquals(FastAlertService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }

    @Test
    fun holdToStopStopsAndAShortPressDoesNot() {
        startBot()
        show(connected("toobit", futures = true))
        waitFor("Hold to stop")
        // Press and release with no clock time between them: a short press.
        rule.onNodeWithText("Hold to stop").performTouchInput { down(center); up() }
        // Two seconds pass after the release, so a stop that fired late would also be caught by
        // the check below.
        rule.mainClock.advanceTimeBy(2_000)
        assertTrue(runBlocking { bot.status() }.runningSession != null)
        // Held a full second: the stop fires while the finger is still down.
        rule.onNodeWithText("Hold to stop").performTouchInput { down(center) }
        // 1.5 s held, past the one second the stop needs; no up() is sent.
        rule.mainClock.advanceTimeBy(1_500)
        // The stop is confirmed on the server before the screen is expected to offer a start
        // again.
        waitUntil { bot.status().runningSession == null }
        waitFor("Start AI Trade")
    }

    @Test
    fun pendingTradesAreApprovedOrRejected() {
        startBot()
        // proposeTrade errors unless the bot has a running session, hence startBot first. Both
        // calls return the trade ids that the checks below look up.
        val first = AppServerStub.proposeTrade(email, "BTC-USDT", "long", 100.0, 50.0)
        val second = AppServerStub.proposeTrade(email, "ETH-USDT", "short", 10.0, 40.0)
        show(connected("toobit", futures = true))
        waitFor("Signal waiting for your approval", 2)
        // Tapping the first Reject card is expected to reject the first proposal (BTC-USDT), as
        // the next line checks on the server.
        rule.onAllNodesWithText("Reject")[0].performClick()
        waitUntil { bot.trades().first { it.id == first }.status == "rejected" }
        rule.waitUntil(15_000) { count("Signal waiting for your approval") == 1 }
        // With one card left there is a single Approve node; onNodeWithText would fail if it
        // matched two.
        rule.onNodeWithText("Approve").performClick()
        waitUntil { bot.trades().first { it.id == second }.status == "open" }
        rule.waitUntil(15_000) { count("Signal waiting for your approval") == 0 }
    }

    @Test
    fun closedPositionLandsInHistory() {
        startBot()
        val id = AppServerStub.proposeTrade(email, "SOL-USDT", "long", 20.0, 60.0)
        // Approved through the API, so the trade is already an open position when the screen first
        // loads.
        runBlocking { bot.approve(id) }
        show(connected("toobit", futures = true))
        waitFor("SOL")
        val close = en.moreStrings.stopConfirmButton
        rule.onNodeWithText(close).performClick()
        // The confirm sheet repeats the label on its confirm button.
        rule.waitUntil(5_000) { count(close) >= 2 }
        // Index 1 is the sheet's confirm button; index 0 is the position's own button tapped
        // above.
        rule.onAllNodesWithText(close)[1].performClick()
        waitUntil { bot.trades().first { it.id == id }.status == "closed" }
        // Booked at the market-data price of the close: 3 SOL bought at 20, on a margin of $60.
        val closed = runBlocking { bot.trades() }.first { it.id == id }
        // Quantity is notional / entry = 60 / 20 = 3 SOL. For example, a close price of 25 gives
        // (25 - 20) * 3 = 15.
        val pnl = (MarketDataStub.price("SOL", closed.closedAtMs!!) - 20.0) * 3
        assertEquals(pnl, closed.pnlUsd!!, 1e-6)
        rule.onNodeWithText("History").performClick()
        waitFor("SOL-USDT")
        // With a P&L of 15, the history row must read "+$15.00", in US number format.
        waitFor("+$%.2f".format(Locale.US, pnl))
        // Percent of the $60 margin: 15 / 60 * 100 gives "+25.00%".
        waitFor("%+.2f%%".format(Locale.US, pnl / 60 * 100))
    }

    @Test
    fun withoutAnExchangeTheTabSendsToExchange() {
        // A default ExchangeUiState has no exchange selected and no credentials, so the tab shows
        // its connect prompt.
        show(ExchangeUiState())
        waitFor("Connect an exchange")
        rule.onNodeWithText("Open Exchange").performClick()
        assertTrue(openedExchange)
    }
}

package com.melvivo.app.home

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.lifecycle.ViewModelProvider
import androidx.test.espresso.Espresso
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvivo.app.MainActivity
import com.melvivo.app.exchange.ExchangeCredentials
import com.melvivo.app.exchange.ExchangeCredentialsApi
import com.melvivo.app.testing.StandInRule
import com.melvivo.app.trade.AiTradeTimeWindow
import com.melvivo.app.trade.AiUsageLevel
import com.melvivo.app.trade.BotApi
import com.melvivo.app.trade.TradeMarket
import com.melvivo.app.ui.home.HomeViewModel
import com.melvivo.app.ui.home.UNREAD_DOT_TAG
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.AppServerStub
import stubs.ExchangeHostsStub
import stubs.MarketDataStub
import stubs.StandInServer

/**
 * The Home tab in MainActivity for a signed-in user (KtxApp joins HomeScreen and HomeViewModel),
 * against the stand-in bot and Bitpin tickers.
 */
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h1600dp")
class HomeTabTest {
    @get:Rule(order = 0)
    val standIn = StandInRule(signedIn = true)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    private val bot by lazy { BotApi(standIn.app.sessionStore) }
    private val vm get() = ViewModelProvider(rule.activity)[HomeViewModel::class.java]

    private fun count(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().size

    private fun waitFor(text: String) = rule.waitUntil(30_000) { count(text) > 0 }

    private fun startBot() = runBlocking {
        bot.start("toobit", TradeMarket.Spot, AiUsageLevel.Balanced, AiTradeTimeWindow.H4, false, null, null)
    }

    private fun tickerRequests() = StandInServer.log.count { it == "GET api.bitpin.ir/api/v1/mkt/tickers/" }

    /**
     * One run through the tab's jobs (a second MainActivity in the same JVM keeps app state of the
     * first, so the jobs share one start): pull to reload, equity/P&L/tickers, closing a position
     * after confirming, the unread mark and the notifications sheet, and leaving the tab.
     */
    @Test
    fun homeJobs() {
        // The bot starts and opens a position after Home loaded: only the pull brings them in.
        rule.waitUntil(30_000) { vm.uiState.value.isLoaded }
        rule.onNodeWithText("Running").assertDoesNotExist()
        rule.onNodeWithTag(UNREAD_DOT_TAG, useUnmergedTree = true).assertDoesNotExist()
        // The session's baseline is the exchange account it trades on: 1000 USDT behind the stored Toobit keys.
        val key = "home-${standIn.email}"
        ExchangeHostsStub.registerAccount("toobit", key, "secret", listOf(ExchangeHostsStub.Balance("USDT", "1000")))
        runBlocking { ExchangeCredentialsApi(standIn.app.sessionStore).upsert("toobit", ExchangeCredentials(key, "secret")) }
        startBot()
        runBlocking { bot.approve(AppServerStub.proposeTrade(standIn.email, "SOL-USDT", "long", 100.0, 40.0)) }
        rule.onRoot().performTouchInput { swipeDown() }
        waitFor("Running")
        // Nothing closed yet: equity is the baseline, P&L +$0.00.
        waitFor("equity \u2066\$1,000.00\u2069")
        rule.onNodeWithText("+\$0.00", substring = true).assertExists()
        rule.waitUntil(30_000) { vm.uiState.value.tickers.isNotEmpty() }
        val btc = vm.uiState.value.tickers.first { it.symbol == "BTC" }
        rule.onNodeWithText(btc.price, substring = true).assertExists()

        // Close asks first: cancel keeps the position, confirm closes it on the bot.
        waitFor("Close Position")
        rule.onNodeWithText("Close Position").performClick()
        waitFor("long?")
        rule.onNodeWithText("Cancel").performClick()
        rule.waitUntil(30_000) { count("long?") == 0 }
        assertEquals("open", runBlocking { bot.status() }.activeTrades.single().status)
        rule.onNodeWithText("Close Position").performClick()
        waitFor("long?")
        rule.onAllNodesWithText("Close Position").onLast().performClick()
        rule.waitUntil(30_000) { count("Close Position") == 0 }
        assertTrue(runBlocking { bot.status() }.activeTrades.isEmpty())
        // Booked at the market-data price of the close (0.4 SOL bought at 100); the card shows it on the baseline.
        val closed = runBlocking { bot.trades() }.single()
        val pnl = (MarketDataStub.price("SOL", closed.closedAtMs!!) - 100.0) * 0.4
        assertEquals(pnl, closed.pnlUsd!!, 1e-6)
        waitFor("+$%.2f".format(Locale.US, pnl))
        waitFor("%+.2f%%".format(Locale.US, pnl / 10))
        waitFor("equity \u2066$%,.2f\u2069".format(Locale.US, 1000 + pnl))

        // New bot entries: the unread mark shows until the sheet is opened (after the reload that
        // follows the close has brought the close entry in).
        rule.waitUntil(30_000) { vm.uiState.value.notifications.any { it.step == "exit" } }
        rule.onNodeWithTag(UNREAD_DOT_TAG, useUnmergedTree = true).assertExists()
        rule.onNodeWithContentDescription("Notifications").performClick()
        waitFor("Bot started on toobit spot")
        waitFor("Closed SOL-USDT (manual)")
        rule.onNodeWithTag(UNREAD_DOT_TAG, useUnmergedTree = true).assertDoesNotExist()
        assertFalse(vm.uiState.value.hasUnread)

        // Leaving the tab stops the 5 s ticker poll.
        val before = tickerRequests()
        rule.waitUntil(30_000) { tickerRequests() > before }
        Espresso.pressBack()
        rule.onNodeWithContentDescription("Markets").performClick()
        rule.waitForIdle()
        Thread.sleep(1_000)
        val paused = tickerRequests()
        Thread.sleep(6_000)
        assertEquals(paused, tickerRequests())
    }
}

package com.melvivo.app.home

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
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
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvivo.app.MelviVoApplication
import com.melvivo.app.auth.AuthRepository
import com.melvivo.app.trade.AiTradeTimeWindow
import com.melvivo.app.trade.AiUsageLevel
import com.melvivo.app.trade.BotApi
import com.melvivo.app.trade.TradeMarket
import com.melvivo.app.ui.home.HomeScreen
import com.melvivo.app.ui.home.HomeViewModel
import com.melvivo.app.ui.home.UNREAD_DOT_TAG
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.AppServerStub
import stubs.StandInServer

/**
 * The Home tab (HomeScreen + HomeViewModel, joined as KtxApp joins them) for a signed-in user,
 * against the stand-in bot and Bitpin tickers.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h1600dp")
class HomeTabTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val app = ApplicationProvider.getApplicationContext<MelviVoApplication>()
    private val email = "home-${UUID.randomUUID()}@example.com"
    private val bot by lazy { BotApi(app.sessionStore) }
    private val tabShown = mutableStateOf(true)
    private lateinit var vm: HomeViewModel

    @Before
    fun setUp() {
        StandInServer.start()
        runBlocking {
            val repo = AuthRepository(app)
            repo.activateSession(repo.signUp(email, "password123", "password123"))
        }
    }

    /** The Home branch of KtxApp: live updates while the tab is composed and resumed. */
    private fun showHome() {
        vm = HomeViewModel(app)
        rule.setContent {
            if (tabShown.value) {
                LifecycleResumeEffect(Unit) {
                    vm.ensureActive()
                    onPauseOrDispose { vm.pauseLiveUpdates() }
                }
                val state by vm.uiState.collectAsState()
                HomeScreen(
                    state = state,
                    innerPadding = PaddingValues(),
                    onRefresh = vm::ensureActive,
                    onMarkNotificationsSeen = vm::markNotificationsSeen,
                    onClosePosition = vm::closePosition,
                )
            } else {
                Text("Markets")
            }
        }
    }

    private fun count(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().size

    private fun waitFor(text: String) = rule.waitUntil(15_000) { count(text) > 0 }

    private fun startBot() = runBlocking {
        bot.start("toobit", TradeMarket.Spot, AiUsageLevel.Balanced, AiTradeTimeWindow.H4, false, null, null)
    }

    private fun tickerRequests() = StandInServer.log.count { it == "GET api.bitpin.ir/api/v1/mkt/tickers/" }

    @Test
    fun showsEquityPnlTickersAndNotificationsUntilOpened() {
        startBot()
        showHome()
        // The stand-in bot starts from a zero baseline and never trades: equity $0.00, P&L +$0.00.
        waitFor("equity")
        rule.onNodeWithText("equity \u2066\$0.00\u2069").assertExists()
        rule.onNodeWithText("+\$0.00", substring = true).assertExists()
        rule.onNodeWithText("Running").assertExists()
        rule.waitUntil(15_000) { vm.uiState.value.tickers.isNotEmpty() }
        val btc = vm.uiState.value.tickers.first { it.symbol == "BTC" }
        rule.onNodeWithText(btc.price, substring = true).assertExists()

        // The start event is new: the unread mark shows until the sheet is opened.
        rule.onNodeWithTag(UNREAD_DOT_TAG).assertExists()
        rule.onNodeWithContentDescription("Notifications").performClick()
        waitFor("Bot started on toobit spot")
        rule.onNodeWithTag(UNREAD_DOT_TAG).assertDoesNotExist()

        // Seen is remembered: a fresh view model stays read until the bot posts a newer entry.
        val fresh = HomeViewModel(app)
        rule.runOnIdle { fresh.ensureActive() }
        rule.waitUntil(15_000) { fresh.uiState.value.isLoaded }
        assertFalse(fresh.uiState.value.hasUnread)
        fresh.pauseLiveUpdates()
        runBlocking { bot.stop() }
        rule.runOnIdle { vm.ensureActive() }
        rule.waitUntil(15_000) { vm.uiState.value.hasUnread }
        rule.onNodeWithTag(UNREAD_DOT_TAG).assertExists()
    }

    @Test
    fun openPositionClosesOnlyAfterConfirming() {
        startBot()
        val id = AppServerStub.proposeTrade(email, "SOL-USDT", "long", 150.0, 40.0)
        runBlocking { bot.approve(id) }
        showHome()
        waitFor("Close Position")

        rule.onNodeWithText("Close Position").performClick()
        waitFor("Close SOL long?")
        rule.onNodeWithText("Cancel").performClick()
        rule.waitUntil(15_000) { count("Close SOL long?") == 0 }
        assertEquals("open", runBlocking { bot.status() }.activeTrades.single().status)

        rule.onNodeWithText("Close Position").performClick()
        waitFor("Close SOL long?")
        rule.onAllNodesWithText("Close Position").onLast().performClick()
        rule.waitUntil(15_000) { count("Close Position") == 0 }
        assertTrue(runBlocking { bot.status() }.activeTrades.isEmpty())
        assertEquals("closed", runBlocking { bot.trades() }.single().status)
    }

    @Test
    fun pullingDownReloadsTheBot() {
        showHome()
        rule.waitUntil(15_000) { vm.uiState.value.isLoaded }
        rule.onNodeWithText("Running").assertDoesNotExist()
        startBot()
        rule.onRoot().performTouchInput { swipeDown() }
        waitFor("Running")
    }

    @Test
    fun leavingTheTabPausesLiveTickers() {
        showHome()
        val first = tickerRequests()
        // The repository polls every 5 s while Home shows.
        rule.waitUntil(15_000) { tickerRequests() >= first + 2 }
        tabShown.value = false
        rule.waitForIdle()
        Thread.sleep(1_000)
        val paused = tickerRequests()
        Thread.sleep(6_000)
        assertEquals(paused, tickerRequests())
    }
}

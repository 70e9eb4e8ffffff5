package com.melvivo.app.markets

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvivo.app.ui.markets.MarketsScreen
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.MarketDataStub
import stubs.StandInServer

/**
 * The Markets tab (screen + view model, as KtxApp joins them) against the market-data stand-in.
 * A plain Application: the tab needs none of the app's start-up (alert worker, session store).
 */
@RunWith(AndroidJUnit4::class)
// Tall enough that the lazy list composes the chart, the news page and its pagination bar at once.
@Config(qualifiers = "w411dp-h1600dp", application = Application::class)
class MarketsTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val tabShown = mutableStateOf(true)
    private lateinit var vm: MarketsViewModel

    @Before
    fun setUp() {
        StandInServer.start()
    }

    @After
    fun tearDown() = MarketDataStub.fail()

    /** Shows the tab the way KtxApp does: activated once, live updates only while the tab is composed. */
    private fun showTab() {
        vm = MarketsViewModel()
        vm.ensureActive()
        rule.setContent {
            if (tabShown.value) {
                LifecycleResumeEffect(Unit) {
                    vm.resumeLiveUpdates()
                    onPauseOrDispose { vm.pauseLiveUpdates() }
                }
                val state by vm.uiState.collectAsState()
                MarketsScreen(
                    state = state,
                    contentPadding = PaddingValues(),
                    onSelectSymbol = vm::selectSymbol,
                    onSelectInterval = vm::selectInterval,
                )
            } else {
                Text("Home")
            }
        }
    }

    private fun waitFor(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** Waits for [condition] on the view model's state, letting the main looper deliver the fetch results. */
    private fun until(condition: () -> Boolean) = rule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun klineRequests() = StandInServer.log.count { it == "GET api.binance.com/api/v3/klines" }

    /** Advances the main looper's clock (the view model's delays) and lets the fetches land. */
    private fun advance(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        rule.waitForIdle()
    }

    @Test
    fun showsSymbolsChartAndNewsAndReloadsChartForAnotherSymbolOrInterval() {
        showTab()
        waitFor("Bitcoin · BTC/USDT")
        MARKET_SYMBOLS.forEach { rule.onNodeWithText(it.label).assertExists() }
        until { vm.uiState.value.candles.size == 288 }
        val btcClose = vm.uiState.value.candles.last().close
        rule.onNodeWithText("%,.2f".format(java.util.Locale.US, btcClose), substring = true).assertExists()
        waitFor("Stand-in Markets Desk")

        var before = klineRequests()
        rule.onNodeWithText("ETH").performClick()
        waitFor("Ethereum · ETH/USDT")
        until { vm.uiState.value.candles.last().close < 5_000 }
        assertTrue(klineRequests() > before)

        before = klineRequests()
        rule.onNodeWithText("1H").performClick()
        until { vm.uiState.value.candles.size == 168 }
        assertTrue(klineRequests() > before)
        val candles = vm.uiState.value.candles
        assertEquals(3_600_000L, candles[1].openTime - candles[0].openTime)
    }

    @Test
    fun newsPagesThroughTheMergedFeeds() {
        showTab()
        // The quick fetch reads one feed; the deferred full fetch merges all three, newest first.
        advance(5)
        until { vm.uiState.value.news.size == 24 }
        val news = vm.uiState.value.news
        assertEquals(3, news.map { it.source }.distinct().size)
        val rss = java.text.SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", java.util.Locale.US)
        assertEquals(news.sortedByDescending { rss.parse(it.publishedAt)!!.time }, news)
        waitFor("1 / 5")
        rule.onNodeWithText("Next").performClick()
        waitFor("2 / 5")
        rule.onNodeWithText(news[4].title).assertDoesNotExist()
        rule.onNodeWithText(news[5].title).assertExists()
    }

    @Test
    fun liveUpdatesRunOnlyWhileTheTabShows() {
        showTab()
        rule.onNodeWithText("1m").performClick()
        until { vm.uiState.value.candles.size == 240 }
        // Hidden for longer than the 1m poll (5 s, counted in wall time): no chart request.
        tabShown.value = false
        rule.waitForIdle()
        val before = klineRequests()
        Thread.sleep(5_500)
        advance(60)
        Thread.sleep(300)
        assertEquals(before, klineRequests())
        // Shown again: the poller finds the chart stale and reloads it at once.
        tabShown.value = true
        until { klineRequests() > before }
    }

    @Test
    fun failedLoadShowsErrorAndRecoversOnRefresh() {
        MarketDataStub.fail("api.binance.com", *MarketDataStub.newsHosts)
        showTab()
        waitFor("Chart unavailable (HTTP 503)")
        waitFor("News unavailable (HTTP 503)")

        MarketDataStub.fail()
        vm.refreshChart()
        vm.refreshNews()
        waitFor("Bitcoin · BTC/USDT")
        until { vm.uiState.value.candles.isNotEmpty() }
        waitFor("Stand-in Markets Desk")
        rule.onNodeWithText("Chart unavailable", substring = true).assertDoesNotExist()
        rule.onNodeWithText("News unavailable", substring = true).assertDoesNotExist()
    }

    @Test
    fun unknownSymbolIsAnErrorAndEveryFeedDownFailsTheNews() = runBlocking {
        val repository = MarketsRepository()
        val error = runCatching { repository.fetchCandles("NOPEUSDT", "5m", 10) }.exceptionOrNull()
        assertEquals("Chart unavailable (HTTP 400)", error?.message)
        MarketDataStub.fail(*MarketDataStub.newsHosts)
        assertTrue(runCatching { repository.fetchCryptoNews() }.isFailure)
    }
}

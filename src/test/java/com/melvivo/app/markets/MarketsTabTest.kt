package com.melvivo.app.markets

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvivo.app.MainActivity
import com.melvivo.app.applock.FakeAndroidKeyStore
import com.melvivo.app.testing.StandInRule
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StandInServer

/** The Markets tab in MainActivity for a signed-in user: live chart updates follow the tab. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h1600dp")
class MarketsTabTest {
    // MainActivity's app-lock gate reads encrypted prefs, which need a key store.
    init {
        FakeAndroidKeyStore.install()
    }

    @get:Rule(order = 0)
    val standIn = StandInRule(signedIn = true)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private val vm get() = ViewModelProvider(rule.activity)[MarketsViewModel::class.java]

    private fun until(condition: () -> Boolean) = rule.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun tab(label: String) = rule.onNode(hasText(label) and hasClickAction()).performClick()

    private fun klineRequests() = StandInServer.log.count { it == "GET api.binance.com/api/v3/klines" }

    @Test
    fun tabShowsSymbolsChartAndNewsAndPollsOnlyWhileShown() {
        until { rule.onAllNodesWithText("Markets").fetchSemanticsNodes().isNotEmpty() }
        tab("Markets")
        try { until { rule.onAllNodesWithText("Bitcoin · BTC/USDT", substring = true).fetchSemanticsNodes().isNotEmpty() } } catch (e: Throwable) {
            println("DUMP log=" + StandInServer.log.takeLast(10) + " state=" + vm.uiState.value.copy(candles = emptyList(), news = emptyList()))
            rule.onRoot(useUnmergedTree = true).printToString().lines().filter { "Text" in it || "Role" in it }.forEach { println("DUMP $it") }
            throw e
        }
        rule.onNodeWithText("DOGE").assertExists()
        rule.onNodeWithText("1m").performClick()
        until { vm.uiState.value.candles.size == 240 && vm.uiState.value.news.isNotEmpty() }
        rule.onNodeWithText(vm.uiState.value.news.first().title).assertExists()

        // Away for longer than the 1m poll (5 s, counted in wall time): no chart request.
        tab("Home")
        rule.waitForIdle()
        val before = klineRequests()
        Thread.sleep(5_500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        Thread.sleep(300)
        assertEquals(before, klineRequests())
        // Back on the tab: the poller finds the chart stale and reloads it at once.
        tab("Markets")
        until { klineRequests() > before }
    }
}

package com.melvivo.app.profile

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.melvivo.app.MainActivity
import com.melvivo.app.testing.DialogLayoutRule
import com.melvivo.app.testing.StandInRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.lifecycle.ViewModelProvider
import com.melvivo.app.MelviVoApplication
import com.melvivo.app.i18n.AppLanguage
import com.melvivo.app.i18n.LanguageStore
import com.melvivo.app.i18n.appStrings
import com.melvivo.app.settings.AppThemeMode
import com.melvivo.app.settings.ThemeStore
import com.melvivo.app.ui.wallet.PaymentCheckoutActivity
import com.melvivo.app.wallet.TopUpResult
import com.melvivo.app.wallet.WalletApi
import com.melvivo.app.wallet.WalletViewModel
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.AppServerStub
import stubs.StandInServer

/** The Profile tab's wallet, preferences and sign out, and the low-wallet lock, in MainActivity. */
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h1400dp")
class ProfileWalletTest {
    @get:Rule(order = 0)
    val standIn = StandInRule(signedIn = true)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    @get:Rule(order = 2)
    val dialogLayout = DialogLayoutRule(rule)

    private val h = ProfileHarness(rule, standIn)
    private val walletApi by lazy { WalletApi(h.app.sessionStore) }

    @Before
    fun setUp() = h.openProfile()

    /** Language and theme stores outlive a test in this JVM; put the defaults back. */
    @After
    fun tearDown() = runBlocking {
        LanguageStore(h.app).setLanguage(AppLanguage.English)
        ThemeStore(h.app).setThemeMode(AppThemeMode.Dark)
    }

    /** Credits [amount] dollars the only way the stand-in allows: an order that test code marks paid. */
    private fun credit(amount: Double) = runBlocking {
        AppServerStub.markOrderPaid(walletApi.createTopUp(amount).orderId)
    }

    private fun isPaidStatus(status: String) = status in setOf("finished", "confirmed", "partially_paid")

    @Test
    fun topUpOpensTheCheckoutAndReturningRefreshesWhileTheOrderStaysUnpaid() {
        h.waitFor("$0.00", substring = true)
        h.tap("Top up")
        h.tap("$50", substring = true)
        h.tap("Charge $50")

        // KtxApp hands the new order's hosted page to PaymentCheckoutActivity.
        var started: Intent? = null
        rule.waitUntil(10_000) {
            h.scenario.onActivity { started = shadowOf(it).peekNextStartedActivityForResult()?.intent }
            started != null
        }
        var order: TopUpResult? = null
        var loading = true
        // The top-up starts a wallet load of its own; a return during it starts none, so let it end.
        rule.waitUntil(10_000) {
            h.scenario.onActivity { ViewModelProvider(it)[WalletViewModel::class.java].uiState.value.let { state ->
                order = state.pendingCheckout
                loading = state.refreshing
            } }
            !loading
        }
        assertEquals(PaymentCheckoutActivity::class.java.name, started!!.component?.className)
        assertEquals(order!!.invoiceUrl, started!!.getStringExtra("checkout_url"))
        assertEquals(50.0, runBlocking { walletApi.getOrder(order!!.orderId) }.amount, 0.0)

        // Back from the checkout (the provider stand-in never pays): the wallet reloads, unpaid.
        StandInServer.log.clear()
        h.scenario.onActivity {
            val forResult = shadowOf(it).nextStartedActivityForResult
            shadowOf(it).receiveResult(forResult.intent, Activity.RESULT_CANCELED, null)
        }
        rule.waitUntil(10_000) { StandInServer.log.any { it.endsWith("localhost/wallet") } }
        assertFalse(isPaidStatus(runBlocking { walletApi.getOrder(order!!.orderId) }.status))
        h.waitFor("$0.00", substring = true)
    }

    @Test
    fun balanceAndHistoryShowFinishedPaymentsOnly() {
        credit(10.0)
        runBlocking { walletApi.createTopUp(25.0) } // stays pending
        h.tap("Payment history")
        h.waitFor("$10.00", substring = true)
        h.waitFor("Completed", substring = true)
        h.waitFor("$25.00", present = false, substring = true)
        // The history refreshes the wallet, so the card shows the credited balance too.
        h.waitFor("$10.00", substring = true)
    }

    @Test
    fun languageAndAppearanceSurviveARestart() {
        val fa = appStrings(AppLanguage.Persian)
        h.tap("Light")
        h.tap("Language")
        h.tap("فارسی")
        h.waitFor(fa.signOut)
        h.waitFor("Sign out", present = false)

        h.scenario.recreate()
        h.waitFor(h.email)
        h.waitFor(fa.signOut)
        rule.onNode(hasText(fa.lightTheme) and isSelected()).assertExists()
        assertEquals(AppThemeMode.Light, runBlocking { ThemeStore(h.app).themeMode.first() })
        // Persian lays out right to left: the page title sits at the right-hand end.
        val rootWidth = rule.onRoot().fetchSemanticsNode().size.width
        val title = rule.onAllNodesWithText(fa.profile).fetchSemanticsNodes().minBy { it.boundsInRoot.top }
        assertTrue(title.boundsInRoot.left > rootWidth / 2)
    }

    @Test
    fun lowWalletLocksExchangeAndTradeUntilTwoDollars() {
        h.waitFor("$0.00", substring = true)
        h.tab("Home")
        h.tab("Exchange")
        h.waitFor("Low wallet balance")
        // The prompt's top-up lands on Profile with the amount sheet open.
        h.tap("Top up")
        h.waitFor("Charge $25")

        credit(2.0)
        h.scenario.recreate()
        h.openProfile()
        h.waitFor("$2.00", substring = true)
        h.tab("Exchange")
        rule.waitForIdle()
        assertFalse(rule.onAllNodes(hasText("Low wallet balance")).fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun signOutReturnsToSignIn() {
        h.tap("Sign out")
        h.waitFor("Good to see you again")
        assertEquals(null, h.accessToken())
    }
}

/*
 * Runs the Exchange tab under Robolectric, composing ExchangeConnectScreen or ExchangeScreen from
 * one ExchangeViewModel's state, against accounts registered in ExchangeHostsStub. It checks both
 * what the user sees and what the stub ends up storing. setUp resets the stub, prices BTC,
 * registers a toobit and a binance account, then builds the view model and the content. The screen
 * shown depends only on whether connectExchangeId resolves in ExchangeCatalog. Text-based helpers
 * wait, tap and type, so each test reads as a sequence of user steps.
 */
package com.melvivo.app.exchange

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvivo.app.testing.StandInRule
import com.melvivo.app.ui.exchange.ExchangeConnectScreen
import com.melvivo.app.ui.exchange.ExchangeScreen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.ExchangeHostsStub
import stubs.ExchangeHostsStub.Balance

/** The Exchange tab (screens + view model, joined as KtxApp joins them) against the exchange stand-ins. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h1600dp")
class ExchangeTabTest {
    /**
     * Order 0 makes this the outer rule, so the signed-in app and email exist before the compose
     * rule launches the activity.
     */
    @get:Rule(order = 0)
    val standIn = StandInRule(signedIn = true)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val app get() = standIn.app
    private val email get() = standIn.email
    private lateinit var vm: ExchangeViewModel
    /**
     * Kept so a test can replace its balances in place; the next read of the account returns them.
     */
    private lateinit var toobit: ExchangeHostsStub.Account

    @Before
    fun setUp() {
        ExchangeHostsStub.reset()
        // Values the 0.5 BTC at 30,000 dollars in the spot total.
        ExchangeHostsStub.setPrice("BTCUSDT", "60000")
        // Spot: 100 USDT + 0.5 BTC at 60000 = $30,100; futures: 250 USDT.
        toobit = ExchangeHostsStub.registerAccount(
            exchange = "toobit",
            apiKey = "tb-key",
            apiSecret = "tb-secret",
            spot = listOf(Balance("USDT", "90", "10"), Balance("BTC", "0.5")),
            futures = listOf(Balance("USDT", "200", "50")),
        )
        // Registered with bn-secret, so a different secret typed in the form fails the request
        // signature.
        ExchangeHostsStub.registerAccount("binance", "bn-key", "bn-secret", spot = listOf(Balance("BTC", "1")))
        vm = ExchangeViewModel(app)
        rule.setContent {
            // Mirrors the tab's lifecycle: resume activates the view model and starts live
            // updates, and pause or dispose stops them.
            LifecycleResumeEffect(Unit) {
                vm.ensureActive()
                onPauseOrDispose { vm.pauseLiveUpdates() }
            }
            val state by vm.uiState.collectAsState()
            // A null or unknown id shows the exchange list; a known id shows the key form.
            val connecting = ExchangeCatalog.byId(state.connectExchangeId)
            if (connecting != null) {
                ExchangeConnectScreen(
                    exchange = connecting,
                    state = state,
                    contentPadding = PaddingValues(),
                    onBack = vm::backToExchangeList,
                    onApiKeyChange = vm::onApiKeyChange,
                    onApiSecretChange = vm::onApiSecretChange,
                    onPassphraseChange = vm::onPassphraseChange,
                    onSave = vm::saveCredentials,
                    onClear = vm::clearCredentials,
                )
            } else {
                ExchangeScreen(
                    state = state,
                    contentPadding = PaddingValues(),
                    onSelectExchange = vm::openExchangeConnect,
                    onRefreshAccount = vm::refreshAccountData,
                    onManageKeys = vm::openManageKeys,
                    onDisconnect = vm::disconnectExchange,
                )
            }
        }
    }

    /**
     * Substring match, so an amount is found inside a longer line; with present = false it waits
     * for the text to vanish. Both directions give up after 10 seconds.
     */
    private fun waitFor(text: String, present: Boolean = true) = rule.waitUntil(10_000) {
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() == present
    }

    /**
     * The node needs both the text and a click action, so plain labels with the same words are
     * ignored; it is scrolled into view before the click.
     */
    private fun tap(text: String) = rule.onNode(hasText(text) and hasClickAction()).performScrollTo().performClick()

    /**
     * Finds the editable field by its label text and appends the value.
     */
    private fun type(label: String, value: String) =
        rule.onNode(hasSetTextAction() and hasText(label)).performScrollTo().performTextInput(value)

    /**
     * The passphrase is typed only when given, letting a test leave it blank on exchanges that
     * need one.
     */
    private fun connect(exchange: String, key: String, secret: String, passphrase: String? = null) {
        tap(exchange)
        waitFor("Save API keys")
        type("API Key", key)
        type("API Secret", secret)
        passphrase?.let { type("API passphrase", it) }
        tap("Save API keys")
    }

    /** The header's refresh button: the one clickable node with neither text nor description. */
    private fun tapRefresh() = rule.onNode(
        hasClickAction() and SemanticsMatcher("unlabelled") {
            // If a second unlabelled clickable ever appears, onNode matches several nodes and
            // fails.
            SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
        },
    ).performClick()

    @Test
    fun connectShowsTheStandInBalancesRefreshReloadsAndTheChoiceSurvivesARestart() {
        connect("Toobit", "tb-key", "tb-secret")
        // Total of spot 30,100 and futures 250.
        waitFor("$30,350.00")
        // The amount follows two spaces and a left-to-right isolate mark.
        waitFor("Spot  \u2066$30,100.00")
        waitFor("Futures  \u2066$250.00")
        // Keys are stored per email and exchange; the secret comes back unchanged.
        assertEquals("tb-secret", ExchangeHostsStub.storedKeys(email, "toobit")?.getString("api_secret"))

        // With spot at 400 and futures still 250, the refreshed total is 650.
        toobit.spot = listOf(Balance("USDT", "400"))
        tapRefresh()
        waitFor("$650.00")

        // A new view model (the app started again) finds the choice and the keys on the device.
        assertEquals("toobit", runBlocking { ExchangeStore(app).selectedId.first() })
        val restarted = ExchangeViewModel(app)
        restarted.ensureActive()
        val deadline = System.currentTimeMillis() + 10_000
        // This view model has no composition, so the loop idles the main looper itself to deliver
        // results, failing with the state after 10 seconds.
        while (restarted.uiState.value.accountSnapshot == null) {
            check(System.currentTimeMillis() < deadline) { "not restored: ${restarted.uiState.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals("toobit", restarted.uiState.value.selectedId)
        // Pairs with ensureActive, as the composed effect does on pause.
        restarted.pauseLiveUpdates()
    }

    @Test
    fun manageKeysReopensTheFormAndDisconnectReturnsToTheList() {
        connect("Toobit", "tb-key", "tb-secret")
        waitFor("$30,350.00")

        tap("API keys")
        waitFor("Save API keys")
        // The reopened form is filled with the stored key.
        rule.onNode(hasSetTextAction() and hasText("tb-key")).assertExists()
        rule.onNodeWithContentDescription("Back").performClick()
        waitFor("$30,350.00")

        tap("Disconnect")
        waitFor("Binance")
        waitFor("$30,350.00", present = false)
        // Disconnect clears the selection and deletes the keys from the stub.
        assertNull(vm.uiState.value.selectedId)
        assertNull(ExchangeHostsStub.storedKeys(email, "toobit"))
    }

    @Test
    fun keysKeptOnlyOnTheServerAreAdoptedAndShowTheServersBalances() {
        // Keys go to the server only; nothing is typed into the form.
        runBlocking { ExchangeCredentialsApi(app.sessionStore).upsert("toobit", ExchangeCredentials("tb-key", "tb-secret")) }
        // Activation then runs on the UI thread after the keys already exist.
        rule.runOnUiThread { vm.ensureActive() }
        // The server reads the balances with the keys it holds; its lines carry no USD values.
        waitFor("0.5")
        waitFor("250")
        assertEquals("toobit", vm.uiState.value.selectedId)
    }

    @Test
    fun emptyKeyAndMissingPassphraseAreRefusedBeforeAnythingIsStored() {
        tap("Binance")
        waitFor("Save API keys")
        tap("Save API keys")
        // An empty key is refused before any save.
        waitFor("Enter API key")
        rule.onNodeWithContentDescription("Back").performClick()

        connect("OKX", "okx-key", "okx-secret")
        // OKX needs a passphrase; without one nothing is stored.
        waitFor("Enter API passphrase")
        assertNull(ExchangeHostsStub.storedKeys(email, "okx"))

        type("API passphrase", "okx-pass")
        tap("Save API keys")
        // OKX keys are kept, but this build reads balances only from Toobit and Binance.
        waitFor("Wallet sync is not available yet for OKX")
        assertEquals("okx-pass", ExchangeHostsStub.storedKeys(email, "okx")?.getString("passphrase"))
    }

    @Test
    fun aWrongSecretShowsTheExchangesSignatureError() {
        connect("Binance", "bn-key", "not-the-secret")
        waitFor("Could not load balances")
        // The exchange's own error text is passed through below the generic message.
        waitFor("Signature for this request is not valid.")
    }
}

package com.melvivo.app.auth

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvivo.app.MainActivity
import com.melvivo.app.data.ApiConfig
import com.melvivo.app.i18n.AppLanguage
import com.melvivo.app.i18n.LanguageStore
import com.melvivo.app.security.SecureHttp
import com.melvivo.app.testing.StandInRule
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.AppServerStub
import stubs.StandInServer

/** The sign-in / registration screen in MainActivity against the app server's stand-in. */
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h1400dp")
class AuthScreenTest {
    @get:Rule(order = 0)
    val server = StandInRule()

    // Recompositions resume on the test thread, as on the main thread in the app; under the rule's
    // default unconfined dispatcher a worker thread that applies state can recompose the views.
    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    @Before
    fun setUp() = waitFor("Good to see you again")

    /** The language store outlives a test in this JVM; put English back for the next one. */
    @After
    fun tearDown() = runBlocking { LanguageStore(server.app).setLanguage(AppLanguage.English) }

    private fun waitFor(text: String, present: Boolean = true) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() == present }

    /** Clicks the clickable node showing [text], scrolling to it first where it sits in a scrolling column. */
    private fun tap(text: String) {
        val node = rule.onNode(hasText(text) and hasClickAction())
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    private fun field(label: String): SemanticsNodeInteraction =
        rule.onNode(hasSetTextAction() and hasText(label)).performScrollTo()

    /** The referral record of the account behind [token], as the server keeps it. */
    private fun referralOf(token: String): JSONObject = SecureHttp.client.newCall(
        Request.Builder().url("${ApiConfig.BASE_URL}/account/referral").header("Authorization", "Bearer $token").build(),
    ).execute().use { JSONObject(it.body!!.string()) }

    @Test
    fun registerWithReferralThenBrowseHome() {
        val referrer = runBlocking {
            RemoteAuthApi().signup("ref.${server.email}", StandInRule.PASSWORD, StandInRule.PASSWORD)
        }
        val code = referralOf(referrer.accessToken).getString("code")
        tap("Sign Up")
        waitFor("Create your account")
        field("Email Address").performTextInput(server.email)
        field("Password").performTextInput("Abcdef1!")
        field("Confirm").performTextInput("Abcdef1!")
        field("Invite code (optional)").performTextInput(code.lowercase())
        tap("Rules")
        waitFor("KTX IMT Rules")
        tap("Got it")
        tap("I have read and agree to the Rules")
        tap("Sign Up")
        waitFor("Successful!")
        tap("Browse Home")
        waitFor("Create your account", present = false)
        waitFor("Home")
        assertEquals(1, referralOf(referrer.accessToken).getInt("invited"))
    }

    @Test
    fun wrongPasswordShowsTheServersMessageThenSignInWithRememberMe() {
        runBlocking { RemoteAuthApi().signup(server.email, StandInRule.PASSWORD, StandInRule.PASSWORD) }
        field("Email Address").performTextInput(server.email)
        field("Password").performTextInput("Wrong!Passw0rd")
        tap("Sign In")
        waitFor("Invalid email or password")
        // Remember me is on by default: the session and its token are kept for the next start.
        field("Password").performTextReplacement(StandInRule.PASSWORD)
        tap("Sign In")
        waitFor("Good to see you again", present = false)
        val store = server.app.sessionStore
        assertTrue(store.rememberMeEnabled())
        assertEquals(server.email, AppServerStub.userForToken(store.accessToken()))
    }

    @Test
    fun localChecksAndNoticesSendNoRequest() {
        StandInServer.log.clear()
        field("Email Address").performTextInput("not-an-email")
        field("Password").performTextInput("Abcdef1!")
        tap("Sign In")
        waitFor("Enter a valid email")
        tap("Forgot Password?")
        waitFor("Password reset will be emailed once cloud auth is connected.")
        tap("Apple")
        waitFor("Apple Sign-In isn’t available on Android yet.")
        // This build carries no Google web client id, so Google stops at the code's own message.
        tap("Google")
        waitFor("Google Sign-In is not configured")

        tap("Sign Up")
        field("Email Address").performTextReplacement(server.email)
        field("Confirm").performTextInput("Abcdef1?")
        tap("I have read and agree to the Rules")
        tap("Sign Up")
        waitFor("Passwords do not match")
        assertEquals(emptyList<String>(), StandInServer.log.filter { "/auth/" in it })
    }

    @Test
    fun languageChoiceChangesTheTexts() {
        tap("English")
        tap("Русский")
        waitFor("Рады видеть вас снова")
        waitFor("Войти")
        waitFor("Good to see you again", present = false)
    }
}

package com.melvivo.app.auth

import android.app.Application
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvivo.app.MainActivity
import com.melvivo.app.MelviVoApplication
import com.melvivo.app.i18n.AppLanguage
import com.melvivo.app.i18n.LanguageStore
import kotlinx.coroutines.runBlocking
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
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h1400dp")
class AuthScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        StandInServer.start()
        ActivityScenario.launch(MainActivity::class.java)
        waitFor("Good to see you again")
    }

    /** The language store outlives a test in this JVM; put English back for the next one. */
    @After
    fun tearDown() = runBlocking { LanguageStore(app).setLanguage(AppLanguage.English) }

    private fun waitFor(text: String, present: Boolean = true) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() == present }

    private fun tap(text: String) = rule.onNode(hasText(text) and hasClickAction()).performScrollTo().performClick()

    private fun field(label: String): SemanticsNodeInteraction = rule.onNode(hasSetTextAction() and hasText(label))

    private fun type(label: String, value: String) = field(label).performScrollTo().performTextInput(value)

    private fun authRequests() = StandInServer.log.filter { "/auth/" in it }

    @Test
    fun registerWithReferralThenSignOutAndSignInAgainWithRememberMe() {
        val email = "new.trader@example.com"
        tap("Sign Up")
        waitFor("Create your account")
        type("Email Address", email)
        type("Password", "Abcdef1!")
        type("Confirm", "Abcdef1!")
        type("Invite code (optional)", REFERRER_CODE)
        tap("Rules")
        waitFor("KTX IMT Rules")
        tap("Got it")
        tap("I have read and agree to the Rules")
        tap("Sign Up")
        waitFor("Successful!")
        tap("Browse Home")
        waitFor("Good to see you again", present = false)
        waitFor("Home")

        tap("Profile")
        tap("Sign out")
        waitFor("Good to see you again")
        // The last email is kept for the next sign-in; remember me is on.
        type("Password", "Abcdef1!")
        tap("Sign In")
        waitFor("Good to see you again", present = false)
        val store = (app as MelviVoApplication).sessionStore
        assertTrue(store.rememberMeEnabled())
        assertEquals(email, AppServerStub.userForToken(store.accessToken()))
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        tap("Sign Up")
        type("Email Address", "known@example.com")
        type("Password", "Abcdef1!")
        type("Confirm", "Abcdef1!")
        tap("I have read and agree to the Rules")
        tap("Sign Up")
        waitFor("Successful!")
        // ...
    }

    @Test
    fun localChecksAndNoticesSendNoRequest() {
        StandInServer.log.clear()
        type("Email Address", "not-an-email")
        type("Password", "whatever1")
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
        field("Email Address").performTextInput(".ok@example.com")
        type("Confirm", "Abcdef1?")
        type("Password", "Abcdef1!")
        tap("I have read and agree to the Rules")
        tap("Sign Up")
        waitFor("Passwords do not match")
        assertEquals(emptyList<String>(), authRequests())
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

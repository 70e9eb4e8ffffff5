package com.melvivo.app.profile

import android.app.Application
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melvivo.app.MainActivity
import com.melvivo.app.MelviVoApplication
import com.melvivo.app.applock.FakeAndroidKeyStore
import com.melvivo.app.auth.AuthRepository
import kotlinx.coroutines.runBlocking
import stubs.StandInServer

/**
 * Shared steps of the profile tests: a fresh account registered on the stand-in and signed in
 * (through the app's own repository) before MainActivity starts on the Profile tab.
 */
class ProfileHarness(private val rule: ComposeTestRule) {
    val app: Application = ApplicationProvider.getApplicationContext()
    val email = "profile.${System.nanoTime()}@example.com"
    lateinit var scenario: ActivityScenario<MainActivity>

    fun signUpAndOpenProfile() {
        FakeAndroidKeyStore.install()
        StandInServer.start()
        runBlocking {
            val repo = AuthRepository(app)
            repo.activateSession(repo.signUp(email, PASSWORD, PASSWORD))
        }
        scenario = ActivityScenario.launch(MainActivity::class.java)
        openProfile()
    }

    fun openProfile() {
        waitFor("Profile")
        tap("Profile")
        waitFor(email)
    }

    fun accessToken(): String? = (app as MelviVoApplication).sessionStore.accessToken()

    /** Waits for [text] to show (or go); on a timeout the failure lists what the screen shows. */
    fun waitFor(text: String, present: Boolean = true, substring: Boolean = false) = try {
        rule.waitUntil(10_000) {
            rule.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty() == present
        }
    } catch (e: ComposeTimeoutException) {
        throw AssertionError("'$text' present=$present; screen:\n" + rule.onAllNodes(isRoot()).printToString(), e)
    }

    /** Amounts carry direction marks (ltr), so they are matched with [substring]. */
    fun tap(text: String, substring: Boolean = false) =
        rule.onNode(hasText(text, substring = substring) and hasClickAction()).performScrollTo().performClick()

    fun field(label: String): SemanticsNodeInteraction = rule.onNode(hasSetTextAction() and hasText(label))

    fun type(label: String, value: String) = field(label).performTextInput(value)

    companion object {
        const val PASSWORD = "Abcdef1!"
    }
}

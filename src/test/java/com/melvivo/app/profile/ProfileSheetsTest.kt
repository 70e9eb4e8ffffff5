package com.melvivo.app.profile

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.melvivo.app.MainActivity
import com.melvivo.app.applock.FakeAndroidKeyStore
import com.melvivo.app.testing.StandInRule
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvivo.app.MelviVoApplication
import com.melvivo.app.account.AccountApi
import com.melvivo.app.auth.RemoteAuthApi
import com.melvivo.app.notify.AlertPrefs
import com.melvivo.app.support.SupportApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.AppServerStub

/** The Profile sheets (notifications, invite, devices, about, delete) and support tickets. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h1400dp")
class ProfileSheetsTest {
    // MainActivity's app-lock gate reads encrypted prefs, which need a key store.
    init {
        FakeAndroidKeyStore.install()
    }

    @get:Rule(order = 0)
    val standIn = StandInRule(signedIn = true)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private val h = ProfileHarness(rule, standIn)
    private val sessionStore get() = h.app.sessionStore

    @Before
    fun setUp() = h.openProfile()

    @Test
    fun notificationTogglesAreStoredForTheAlertWorker() {
        h.tap("Notifications")
        rule.onNode(hasText("Trade opened") and isToggleable()).performClick()
        rule.onNode(hasText("Bot errors") and isToggleable()).performClick()
        rule.waitForIdle()
        val prefs = AlertPrefs(h.app)
        assertFalse(prefs.opened)
        assertTrue(prefs.closed)
        assertTrue(prefs.lowBalance)
        assertFalse(prefs.errors)
    }

    @Test
    fun devicesSignsOutTheOtherDevicesAfterConfirming() {
        val otherToken = runBlocking { RemoteAuthApi().login(h.email, ProfileHarness.PASSWORD) }.accessToken
        assertEquals(h.email, AppServerStub.userForToken(otherToken))
        h.tap("Devices")
        h.tap("Sign out other devices")
        h.waitFor("Sign out of all other devices? This phone stays signed in.")
        h.tap("Sign out other devices")
        h.waitFor("Other devices were signed out.")
        assertNull(AppServerStub.userForToken(otherToken))
        // This phone keeps a working (renewed) session.
        assertEquals(h.email, AppServerStub.userForToken(h.accessToken()))
    }

    @Test
    fun aboutShowsTheVersionAndChecksForUpdates() {
        h.tap("About")
        h.waitFor("1.0.7", substring = true)
        h.tap("Check for updates")
        rule.waitUntil(10_000) {
            rule.onAllNodes(hasText("You have the latest version.") or hasText("is available", substring = true))
                .fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun deleteAccountRefusesAWrongPasswordThenRemovesTheAccount() {
        h.tap("Delete account")
        val serverMessage = runCatching { runBlocking { AccountApi(sessionStore).deleteAccount("Wrong1!x") } }
            .exceptionOrNull()!!.message!!
        h.type("Password", "Wrong1!x")
        h.tap("Delete my account")
        h.waitFor(serverMessage)

        h.field("Password").performTextClearance()
        h.type("Password", ProfileHarness.PASSWORD)
        h.tap("Delete my account")
        h.waitFor("Good to see you again")
        assertNull(sessionStore.accessToken())
        assertTrue(runCatching { runBlocking { RemoteAuthApi().login(h.email, ProfileHarness.PASSWORD) } }.isFailure)
    }

}

/*
 * Opens each Profile sheet for a signed-in account and checks both the screen and where the
 * sheet's effect lands: AlertPrefs, the clipboard, AppServerStub's token lookup, or the APIs read
 * directly. Several tests first fetch the expected values from the server with the same session
 * store, such as the referral, the first department or a refusal message. That way their
 * assertions follow whatever the server returns instead of fixed data. Every test starts from the
 * Profile tab that setUp opens.
 */
package com.melvivo.app.profile

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.melvivo.app.MainActivity
import com.melvivo.app.testing.DialogLayoutRule
import com.melvivo.app.testing.StandInRule
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvivo.app.MelviVoApplication
import com.melvivo.app.account.AccountApi
import com.melvivo.app.auth.RemoteAuthApi
import com.melvivo.app.notify.AlertPrefs
import com.melvivo.app.support.SupportApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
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
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h1400dp")
class ProfileSheetsTest {
    /**
     * Order 0 runs outermost, so the account is signed in before MainActivity starts.
     */
    @get:Rule(order = 0)
    val standIn = StandInRule(signedIn = true)

    // Effects resume on the test thread, as they resume on the main thread in the app; under the
    // rule's default unconfined dispatcher a state write from the IO thread can race the sheet's
    // first composition and never show.
    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    /**
     * DialogLayoutRule takes the compose rule, so it is ordered inside it.
     */
    @get:Rule(order = 2)
    val dialogLayout = DialogLayoutRule(rule)

    private val h = ProfileHarness(rule, standIn)
    /**
     * A getter, so the store is read from the application only when a test runs.
     */
    private val sessionStore get() = h.app.sessionStore

    @Before
    fun setUp() = h.openProfile()

    @Test
    fun notificationTogglesAreStoredForTheAlertWorker() {
        h.tap("Notifications")
        // Each click flips one switch. The assertions expect these two to start on and end off,
        // while the two untouched ones stay on.
        rule.onNode(hasText("Trade opened") and isToggleable()).performClick()
        rule.onNode(hasText("Bot errors") and isToggleable()).performClick()
        // Waits for the toggles' writes to settle before a new AlertPrefs reads them back.
        rule.waitForIdle()
        val prefs = AlertPrefs(h.app)
        assertFalse(prefs.opened)
        assertTrue(prefs.closed)
        assertTrue(prefs.lowBalance)
        assertFalse(prefs.errors)
    }

    @Test
    fun inviteShowsTheServersReferralAndCopiesTheCode() {
        // Asked of the server first, so the sheet is checked against the same referral it loads.
        val referral = runBlocking { AccountApi(sessionStore).referral() }
        h.tap("Invite friends")
        h.waitFor(referral.code)
        // With substring matching, the link only has to appear inside some node's text.
        h.waitFor(referral.link, substring = true)
        h.waitFor(referral.invited.toString())
        h.tap("Copy")
        h.waitFor("Copied")
        val clipboard = h.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(referral.code, clipboard.primaryClip?.getItemAt(0)?.text?.toString())
    }

    @Test
    fun devicesSignsOutTheOtherDevicesAfterConfirming() {
        val otherToken = runBlocking { RemoteAuthApi().login(h.email, ProfileHarness.PASSWORD) }.accessToken
        assertEquals(h.email, AppServerStub.userForToken(otherToken))
        h.tap("Devices")
        // The same label is tapped twice: the first tap opens the confirmation and the second,
        // after the question shows, confirms it.
        h.tap("Sign out other devices")
        h.waitFor("Sign out of all other devices? This phone stays signed in.")
        h.tap("Sign out other devices")
        h.waitFor("Other devices were signed out.")
        // The token from the other login no longer maps to any user.
        assertNull(AppServerStub.userForToken(otherToken))
        // This phone keeps a working (renewed) session.
        assertEquals(h.email, AppServerStub.userForToken(h.accessToken()))
    }

    @Test
    fun aboutShowsTheVersionAndChecksForUpdates() {
        h.tap("About")
        h.waitFor("1.0.7", substring = true)
        h.tap("Check for updates")
        // Either answer passes, since the outcome depends on what the update check returns.
        rule.waitUntil(10_000) {
            rule.onAllNodes(hasText("You have the latest version.") or hasText("is available", substring = true))
                .fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun deleteAccountRefusesAWrongPasswordThenRemovesTheAccount() {
        h.tap("Delete account")
        // The server's refusal text for a wrong password, which the dialog should repeat word for
        // word.
        val serverMessage = runCatching { runBlocking { AccountApi(sessionStore).deleteAccount("Wrong1!x") } }
            .exceptionOrNull()!!.message!!
        h.type("Password", "Wrong1!x")
        h.tap("Delete my account")
        h.waitFor(serverMessage)

        h.field("Password").performTextClearance()
        h.type("Password", ProfileHarness.PASSWORD)
        h.tap("Delete my account")
        // The sign-in greeting shows once the account is gone. The stored token must be cleared
        // and a fresh login must fail.
        h.waitFor("Good to see you again")
        assertNull(sessionStore.accessToken())
        assertTrue(runCatching { runBlocking { RemoteAuthApi().login(h.email, ProfileHarness.PASSWORD) } }.isFailure)
    }

    @Test
    fun supportTicketIsCreatedOpenedAndAnswered() {
        // The first department the server lists, so the test does not depend on fixed department
        // data.
        val department = runBlocking { SupportApi(sessionStore).fetchDepartments() }.first()
        h.tap("Support")
        h.waitFor("No tickets yet. Tap + to contact support.")
        rule.onNode(hasContentDescription("New ticket")).performClick()
        // Sending the empty form must be refused with the validation text.
        h.tap("Send ticket")
        h.waitFor("Choose a department and fill subject and message.")

        h.tap(department.label)
        h.type("Subject", "Top-up not credited")
        h.type("Message", "My order shows unpaid.")
        h.tap("Send ticket")
        // The new ticket opens: its message shows above the reply box.
        h.waitFor("Your reply")
        h.waitFor("My order shows unpaid.")
        h.type("Your reply", "Order id attached.")
        h.tap("Send")
        // The reply shows as a message, outside the box it was typed in.
        rule.waitUntil(15_000) {
            // The reply box may still hold the typed text, so a match on text alone could pass
            // before the reply is posted.
            rule.onAllNodes(hasText("Order id attached.") and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty()
        }

        val tickets = runBlocking { SupportApi(sessionStore).fetchTickets() }
        // The account is new, so this ticket is the only one and its list has exactly one subject.
        assertEquals(listOf("Top-up not credited"), tickets.map { it.subject })
        val detail = runBlocking { SupportApi(sessionStore).fetchTicket(tickets.single().id) }
        assertEquals(department.id, detail.department)
        // containsAll ignores order and allows further messages in the ticket.
        assertTrue(detail.messages.map { it.body }.containsAll(listOf("My order shows unpaid.", "Order id attached.")))
    }
}

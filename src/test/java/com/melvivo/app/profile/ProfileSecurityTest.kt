/*
 * Drives the Security screen that setUp opens from the Profile tab, typing into fields found by
 * their labels and waiting for texts to show or go. The password test first asks RemoteAuthApi for
 * the error the server gives a wrong current password, expects the dialog to show that same text,
 * and proves the final change by signing in with the new password. The 2-step test reads the
 * manual key off the screen, derives codes from it with TotpHelper, and checks TwoStepSecureStore
 * after activating and after turning off.
 */
package com.melvivo.app.profile

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.melvivo.app.MainActivity
import com.melvivo.app.testing.DialogLayoutRule
import com.melvivo.app.testing.StandInRule
import androidx.compose.ui.test.performTextClearance
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvivo.app.auth.RemoteAuthApi
import com.melvivo.app.auth.totp.TotpHelper
import com.melvivo.app.settings.TwoStepSecureStore
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.AppServerStub

/** Profile → Security: change password and 2-step verification, against the stand-in. */
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h1400dp")
class ProfileSecurityTest {
    /**
     * A lower order makes this rule wrap the ones after it, so the signed-in account exists before
     * the compose rule launches MainActivity.
     */
    @get:Rule(order = 0)
    val standIn = StandInRule(signedIn = true)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    @get:Rule(order = 2)
    val dialogLayout = DialogLayoutRule(rule)

    /**
     * The harness reads app and email through getters, so building it here, before the rules have
     * run, still sees the account they set up.
     */
    private val h = ProfileHarness(rule, standIn)

    @Before
    fun setUp() {
        h.openProfile()
        h.tap("Security")
    }

    /**
     * Typed text is added to what a field already holds, so each retry clears all three fields
     * first. An empty current password is never typed, which leaves that field blank.
     */
    private fun fillPasswords(current: String, new: String, confirm: String) {
        listOf("Current password", "New password", "Confirm new password").forEach { h.field(it).performTextClearance() }
        if (current.isNotEmpty()) h.type("Current password", current)
        h.type("New password", new)
        h.type("Confirm new password", confirm)
        h.tap("Save")
    }

    @Test
    fun changePasswordChecksThenShowsTheServersMessageThenSucceeds() {
        val newPassword = "Ghijkl2?"
        h.tap("Change Password")
        fillPasswords("", newPassword, "Ghijkl2!")
        // The current password is still blank here, so the dialog checks for a mismatch before it
        // asks for the current password.
        h.waitFor("Passwords do not match")
        fillPasswords("", newPassword, newPassword)
        h.waitFor("Enter your current password")

        // A wrong current password: the dialog shows what the server answered.
        val serverMessage = runCatching {
            // The call is expected to fail. If it ever succeeded, the password would change and
            // exceptionOrNull() would be null, so the !! fails the test at once.
            runBlocking { RemoteAuthApi().changePassword(h.accessToken()!!, "Wrong1!x", newPassword, newPassword) }
        }.exceptionOrNull()!!.message!!
        fillPasswords("Wrong1!x", newPassword, newPassword)
        h.waitFor(serverMessage)

        fillPasswords(ProfileHarness.PASSWORD, newPassword, newPassword)
        // The dialog title is written "Change password", unlike the "Change Password" row, so its
        // disappearance marks a successful save.
        h.waitFor("Change password", present = false)
        val user = runBlocking { RemoteAuthApi().login(h.email, newPassword) }
        assertEquals(h.email, AppServerStub.userForToken(user.accessToken))
    }

    @Test
    fun twoStepTurnsOnWithTheShownKeyAndOffAgain() {
        val store = TwoStepSecureStore(h.app)
        h.tap("2-Step verification")
        h.waitFor("Scan this QR in Google Authenticator or a similar app.")
        // The manual key is shown in groups of four.
        val keyPattern = Regex("[A-Z2-7]{4}( [A-Z2-7]{4})+")
        // A node can carry several text values, so every one is tested. The pattern needs at least
        // two space-separated groups of four base32 characters, such as "ABCD EFGH"; "ABCD" alone
        // does not match.
        val keyNode = SemanticsMatcher("manual key") { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { keyPattern.matches(it.text) }
        }
        rule.waitUntil(10_000) { rule.onAllNodes(keyNode).fetchSemanticsNodes().isNotEmpty() }
        // The spaces are removed so the key is the plain base32 secret that TotpHelper reads and
        // that the store is expected to keep.
        val key = rule.onAllNodes(keyNode).fetchSemanticsNodes().first()
            .config[SemanticsProperties.Text].first { keyPattern.matches(it.text) }.text.replace(" ", "")

        val right = TotpHelper.code(key)
        // Adding half of 1,000,000 modulo 1,000,000 always changes the code. For example, 734000
        // becomes 234000 and 012345 becomes 512345; the padding keeps the result at six digits.
        val wrong = ((right.toInt() + 500_000) % 1_000_000).toString().padStart(6, '0')
        h.type("6-digit code", wrong)
        h.tap("Activate")
        h.waitFor("Invalid code. Try again.")
        // A rejected code must leave 2-step off in the store.
        assertFalse(runBlocking { store.isEnabled(h.email) })

        h.field("6-digit code").performTextClearance()
        h.type("6-digit code", right)
        h.tap("Activate")
        h.waitFor("2-Step verification is on for this account.")
        assertEquals(key, runBlocking { store.loadSecret(h.email) })

        // Turning off also takes a current code from the same key.
        h.type("6-digit code", TotpHelper.code(key))
        h.tap("Turn off 2-Step")
        h.waitFor("Scan this QR in Google Authenticator or a similar app.")
        assertFalse(runBlocking { store.isEnabled(h.email) })
        // Turning off must remove the stored secret, not only the enabled flag.
        assertTrue(runBlocking { store.loadSecret(h.email) } == null)
    }
}

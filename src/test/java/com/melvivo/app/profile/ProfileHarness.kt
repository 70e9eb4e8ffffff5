package com.melvivo.app.profile

import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.melvivo.app.MainActivity
import com.melvivo.app.MelviVoApplication
import com.melvivo.app.testing.StandInRule

/**
 * Shared steps of the profile tests: MainActivity for the fresh account [StandInRule] signed in,
 * opened on the Profile tab, and lookups by the texts on screen.
 */
class ProfileHarness(
    private val rule: AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>,
    private val standIn: StandInRule,
) {
    val app: MelviVoApplication get() = standIn.app
    val email get() = standIn.email
    val scenario get() = rule.activityRule.scenario

    fun openProfile() {
        rule.waitUntil(15_000) { rule.onAllNodes(hasContentDescription("Profile")).fetchSemanticsNodes().isNotEmpty() }
        tab("Profile")
        waitFor(email)
    }

    /** Bottom-bar tabs show their label only while selected, so they are found by description. */
    fun tab(label: String) = rule.onNode(hasContentDescription(label) and hasClickAction()).performClick()

    fun accessToken(): String? = app.sessionStore.accessToken()

    /** Waits for [text] to show (or go); on a timeout the failure lists what the screen shows. */
    fun waitFor(text: String, present: Boolean = true, substring: Boolean = false) = try {
        rule.waitUntil(15_000) {
            rule.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty() == present
        }
    } catch (e: ComposeTimeoutException) {
        throw AssertionError("'$text' present=$present; screen:\n" + rule.onAllNodes(isRoot()).printToString(Int.MAX_VALUE), e)
    }

    /** Amounts carry direction marks (ltr), so they are matched with [substring]. */
    fun tap(text: String, substring: Boolean = false) {
        val node = rule.onNode(hasText(text, substring = substring) and hasClickAction())
        // Dialog buttons and fixed rows have no scrolling parent; only scroll where there is one.
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    fun field(label: String): SemanticsNodeInteraction = rule.onNode(hasSetTextAction() and hasText(label))

    fun type(label: String, value: String) = field(label).performTextInput(value)

    companion object {
        const val PASSWORD = StandInRule.PASSWORD
    }
}

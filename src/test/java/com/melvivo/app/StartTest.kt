package com.melvivo.app

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvivo.app.i18n.AppLanguage
import com.melvivo.app.i18n.authCopy
import com.melvivo.app.i18n.en
import com.melvivo.app.testing.StandInRule
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The app starts from MainActivity: sign-in when signed out, Home and every tab when signed in. */
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class StartTest {
    @get:Rule(order = 0)
    val standIn = StandInRule(signedIn = true, walletUsd = 2.0)

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    private fun waitForText(text: String, substring: Boolean = false) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitForDescription(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithContentDescription(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun rememberedSessionOpensHomeEveryTabOpensAndRotationKeepsTheTab() {
        // Home: its notifications bell.
        waitForDescription(en.notifications)
        compose.onNodeWithContentDescription(en.markets).performClick()
        waitForDescription("BTC")
        // Exactly $2.00 in the wallet leaves Exchange and Trade open.
        compose.onNodeWithContentDescription(en.exchange).performClick()
        waitForText(en.connectExchangePrompt)
        compose.onNodeWithContentDescription(en.trade).performClick()
        waitForText(en.connectExchangeForTrading)
        compose.onNodeWithContentDescription(en.profile).performClick()
        waitForText(standIn.email)
        compose.activityRule.scenario.recreate()
        waitForText(standIn.email)
    }
}

/** A fresh start, with no session stored, ends on the sign-in screen. */
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class FreshStartTest {
    @get:Rule(order = 0)
    val standIn = StandInRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    @Test
    fun freshStartShowsTheSignInScreen() {
        val title = AppLanguage.English.authCopy().title
        compose.waitUntil(10_000) { compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
    }
}

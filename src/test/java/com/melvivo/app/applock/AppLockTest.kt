package com.melvivo.app.applock

import android.hardware.biometrics.BiometricManager
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.width
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.Duration
import com.melvivo.app.MainActivity
import com.melvivo.app.settings.AppLockMethod
import com.melvivo.app.settings.AppLockSecureStore
import com.melvivo.app.ui.applock.AppLockSetupScreen
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowToast
import stubs.FakeAndroidKeyStore

/** App lock through the real setup screen and MainActivity's gate: PIN, pattern and biometric. */
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class AppLockTest {
    @get:Rule(order = 0)
    val keyStore = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                FakeAndroidKeyStore.install()
                base.evaluate()
            }
        }
    }

    // Effects resume on the test thread, as they resume on the main thread in the app, where the
    // setup screen's helpers show their toasts after the store's IO call.
    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    private val store by lazy { AppLockSecureStore(rule.activity.applicationContext) }

    private fun showSetup() {
        rule.activity.setContent { AppLockSetupScreen(PaddingValues(), onBack = {}, onConfigChanged = {}) }
        waitFor("Unlock method")
    }

    private fun tap(text: String) = rule.onNode(hasText(text) and hasClickAction()).performClick()

    private fun typePin(pin: String) = pin.forEach { tap(it.toString()) }

    private fun waitFor(text: String, present: Boolean = true) =
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() == present }

    private fun waitForMethod(method: AppLockMethod?) = rule.waitUntil(5_000) { runBlocking { store.loadMethod() } == method }

    /** Drags through [cells] of the 3x3 grid whose box (8dp inner padding) starts at [left],[top]. */
    private fun drawPattern(left: Dp, top: Dp, width: Dp, cells: List<Int>) {
        val px = with(rule.density) { 1.dp.toPx() }
        val cell = (width - 16.dp) / 3
        fun center(i: Int) = Offset(
            (left + 8.dp + cell * (i % 3 + 0.5f)).value * px,
            (top + 8.dp + cell * (i / 3 + 0.5f)).value * px,
        )
        rule.onRoot().performTouchInput {
            down(center(cells.first()))
            cells.zipWithNext().forEach { (a, b) ->
                for (step in 1..10) moveTo(center(a) + (center(b) - center(a)) * (step / 10f))
            }
            up()
        }
    }

    /** The setup grid fills its card right under its title. */
    private fun drawSetupPattern(title: String, cells: List<Int>) {
        val t = rule.onNodeWithText(title).getBoundsInRoot()
        drawPattern(t.left, t.bottom, rule.onRoot().getBoundsInRoot().width - 64.dp, cells)
    }

    /** The unlock grid is 85% wide, centred, 28dp under the hint. */
    private fun drawUnlockPattern(cells: List<Int>) {
        val rootWidth = rule.onRoot().getBoundsInRoot().width
        val width = (rootWidth - 48.dp) * 0.85f
        drawPattern((rootWidth - width) / 2, rule.onNodeWithText(HINT).getBoundsInRoot().bottom + 28.dp, width, cells)
    }

    @Test
    fun pinIsSetCheckedAfterRestartAndTurnedOff() {
        showSetup()
        tap("PIN")
        tap(TURN_ON)
        typePin("123")
        // Under four digits there is nothing to confirm.
        rule.onNodeWithText("OK").assertDoesNotExist()
        typePin("4")
        tap("OK")
        waitFor("Confirm your PIN")
        typePin("1235")
        tap("OK")
        waitFor("Does not match. Try again.")
        typePin("1234")
        tap("OK")
        waitForMethod(AppLockMethod.Pin)
        rule.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowToast.getTextOfLatestToast() == "App Lock enabled"
        }

        rule.activityRule.scenario.recreate()
        // The keypad shows once the stored method has loaded.
        waitFor("9")
        typePin("9999")
        tap(UNLOCK)
        waitFor("Wrong PIN or pattern.")
        typePin("1234")
        tap(UNLOCK)
        waitFor(HINT, present = false)

        showSetup()
        tap("Turn off App Lock")
        waitForMethod(null)
    }

    @Test
    fun patternIsSetAndUnlocks() {
        showSetup()
        tap("Pattern")
        tap(TURN_ON)
        drawSetupPattern("Draw an unlock pattern", listOf(0, 1, 2, 5, 8))
        waitFor("Draw the pattern again")
        drawSetupPattern("Draw the pattern again", listOf(0, 3, 6, 7, 8))
        waitFor("Does not match. Try again.")
        drawSetupPattern("Draw the pattern again", listOf(0, 1, 2, 5, 8))
        waitForMethod(AppLockMethod.Pattern)

        rule.activityRule.scenario.recreate()
        waitFor(HINT)
        drawUnlockPattern(listOf(0, 3, 6, 7, 8))
        rule.waitForIdle()
        rule.onNodeWithText(HINT).assertExists()
        drawUnlockPattern(listOf(0, 1, 2, 5, 8))
        waitFor(HINT, present = false)
    }

    @Test
    fun biometricPromptEnablesAndUnlocks() {
        val manager = Shadow.extract<ShadowBiometricManager>(rule.activity.getSystemService(BiometricManager::class.java))
        manager.setCanAuthenticate(true)
        manager.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        showSetup()
        tap("Fingerprint")
        tap(TURN_ON)
        rule.waitUntil(5_000) { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        shadowOf(Looper.getMainLooper()).idle()
        waitForMethod(AppLockMethod.Fingerprint)

        ShadowBiometricPrompt.reset()
        rule.activityRule.scenario.recreate()
        // The unlock screen asks at once, through the biometric library's prompt, which holds a new
        // prompt back for a moment after the last one closed: let the main looper's time pass.
        rule.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            ShadowBiometricPrompt.getCurrentPrompt() != null
        }
        rule.onNodeWithText(HINT).assertExists()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        shadowOf(Looper.getMainLooper()).idle()
        waitFor(HINT, present = false)
    }

    private companion object {
        const val TURN_ON = "Turn on App Lock"
        const val HINT = "Verify to continue"
        const val UNLOCK = "Unlock KTX IMT"
    }
}

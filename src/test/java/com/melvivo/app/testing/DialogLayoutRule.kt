package com.melvivo.app.testing

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.test.espresso.IdlingRegistry
import androidx.test.espresso.IdlingResource
import org.junit.rules.ExternalResource

/**
 * Robolectric never draws a dialog's window, and Compose lays out a change inside it on drawing, so
 * a dialog or sheet never gets idle. Each time the compose rule waits for idle (it polls Espresso's
 * idling resources), this lays out the roots that wait for it. Order it after [compose].
 */
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
class DialogLayoutRule(private val compose: AndroidComposeTestRule<*, *>) : ExternalResource(), IdlingResource {
    private val registry by lazy {
        val environment = AndroidComposeTestRule::class.java.getDeclaredField("environment")
            .apply { isAccessible = true }.get(compose)
        environment.javaClass.getMethod("getComposeRootRegistry\$ui_test_release").invoke(environment)
    }

    @Suppress("UNCHECKED_CAST")
    override fun isIdleNow(): Boolean {
        val roots = registry.javaClass.getMethod("getRegisteredComposeRoots").invoke(registry) as Set<ViewRootForTest>
        roots.filter { it.hasPendingMeasureOrLayout && !it.view.isLayoutRequested }.forEach { it.measureAndLayoutForTest() }
        return true
    }

    override fun getName() = "dialog layout"

    override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback?) = Unit

    override fun before() {
        IdlingRegistry.getInstance().register(this)
    }

    override fun after() {
        IdlingRegistry.getInstance().unregister(this)
    }
}

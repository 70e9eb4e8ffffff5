package com.melvivo.app.profile

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvivo.app.ui.wallet.PaymentCheckoutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The hosted checkout: the provider's page loads in the WebView, and only a move back to the app's
 * server ends it with RESULT_OK. (A Robolectric WebView loads nothing: the test plays the page's
 * navigations through the screen's WebViewClient.)
 */
@RunWith(AndroidJUnit4::class)
class PaymentCheckoutTest {
    // The compose rule idles past the page's endless progress bar, which plain looper idling cannot.
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private fun View.findWebView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findWebView() }
        else -> null
    }

    @Test
    fun checkoutLoadsTheInvoiceAndFinishesOnReturnToTheAppServer() {
        val invoice = "https://pay.stand-in.local/invoice/abc"
        val intent = PaymentCheckoutActivity.intent(ApplicationProvider.getApplicationContext(), invoice)
        val scenario = ActivityScenario.launchActivityForResult<PaymentCheckoutActivity>(intent)
        rule.waitForIdle()
        scenario.onActivity { activity ->
            val web = activity.window.decorView.findWebView()!!
            assertEquals(invoice, shadowOf(web).lastLoadedUrl)
            val client = shadowOf(web).webViewClient
            // Pages of the provider stay in the WebView.
            assertFalse(client.shouldOverrideUrlLoading(web, request("https://pay.stand-in.local/invoice/abc?step=2")))
            assertFalse(activity.isFinishing)
            // The server's own return page ends the checkout, telling the caller to refresh.
            assertTrue(client.shouldOverrideUrlLoading(web, request("https://localhost/wallet/return?order=abc")))
            assertTrue(activity.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        }
    }
}

/*
 * Shows a hosted checkout page in an embedded WebView under a header with a back arrow, and
 * watches for navigation back to the app's own server. The WebView callbacks share state with
 * Compose: its client sets the loading flag that shows the progress bar, and the created view is
 * stored so the system back handler can walk its history. Each main-frame navigation is checked
 * against the host of the API base address.
 */
package com.melvivo.app.ui.wallet

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.melvivo.app.data.ApiConfig
import com.melvivo.app.i18n.appStrings
import com.melvivo.app.ui.components.AppText
import com.melvivo.app.ui.theme.KtxColor
import com.melvivo.app.ui.theme.neonGreen

/**
 * The payment provider's hosted checkout page for one top-up order, in a WebView. The server
 * creates each invoice with its own pages as the provider's success and cancel addresses, so the
 * page leaving for the app's server means the order has finished (paid or not): [onFinished] then
 * lets the caller reload the wallet. Back steps through the page's history first, then [onBack].
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun PaymentCheckoutScreen(
    url: String,
    onBack: () -> Unit,
    onFinished: () -> Unit,
) {
    val s = appStrings()
    // The WebViewClient is built once in the factory. Reading through this updated state lets it
    // call the latest onFinished rather than the one from the first composition.
    val currentOnFinished by rememberUpdatedState(onFinished)
    var loading by remember { mutableStateOf(true) }
    // Stays null until the factory runs. Until then, system back goes straight to onBack.
    var webView by remember { mutableStateOf<WebView?>(null) }
    // Parsed once and reduced to the host alone, so a different scheme, port or path on the same
    // host still counts as the server.
    val serverHost = remember { Uri.parse(ApiConfig.BASE_URL).host }

    BackHandler {
        val view = webView
        // Page history comes first, so onBack runs only when the WebView has nothing to go back
        // to.
        if (view != null && view.canGoBack()) view.goBack() else onBack()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(KtxColor.background)
            .windowInsetsPadding(WindowInsets.statusBars),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Unlike system back, the header arrow leaves at once and skips the page's history.
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null, tint = KtxColor.textPrimary)
            }
            AppText(s.paymentCrypto, color = KtxColor.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        // Loading starts true, so the bar shows before the first onPageStarted arrives.
        if (loading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth(), color = neonGreen)
        }
        // The factory runs only when the view is first created, so a later url value does not
        // reload the page. onRelease destroys the view when it leaves composition.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                            // Only a top-level move back to the app's server ends the checkout.
                            if (request.isForMainFrame && request.url.host == serverHost) {
                                currentOnFinished()
                                // Returning true cancels the load, so the server's success or
                                // cancel page never renders here. Navigations in subframes, or to
                                // any other host, return false and load normally.
                                return true
                            }
                            return false
                        }

                        override fun onPageStarted(view: WebView, pageUrl: String?, favicon: Bitmap?) {
                            loading = true
                        }

                        override fun onPageFinished(view: WebView, pageUrl: String?) {
                            loading = false
                        }
                    }
                    // A loadUrl call does not pass through shouldOverrideUrlLoading, so the
                    // starting address loads even if its host matches.
                    loadUrl(url)
                    webView = this
                }
            },
            onRelease = { it.destroy() },
        )
    }
}

/*
 * Shows a checkout page for a URL handed over in the launching intent and reports back how it
 * ended. Callers launch it through the companion intent() and read the result: RESULT_OK when the
 * screen reports completion, which asks the caller to refresh, and RESULT_CANCELED when the user
 * backs out.
 */
package com.melvivo.app.ui.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import com.melvivo.app.ui.theme.MelviVoTheme

class PaymentCheckoutActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // orEmpty turns a missing extra into "", so the blank check below closes the activity both
        // when no URL was passed and when it is only whitespace.
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        if (url.isBlank()) {
            finish()
            return
        }
        setContent {
            MelviVoTheme {
                PaymentCheckoutScreen(
                    url = url,
                    onBack = { finishCheckout(refresh = false) },
                    onFinished = { finishCheckout(refresh = true) }
                )
            }
        }
    }

    private fun finishCheckout(refresh: Boolean) {
        setResult(if (refresh) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    companion object {
        private const val EXTRA_URL = "checkout_url"

        /**
         * Builds the only launch intent, since the extra key is private.
         */
        fun intent(context: Context, url: String): Intent =
            Intent(context, PaymentCheckoutActivity::class.java).putExtra(EXTRA_URL, url)
    }
}

/*
 * Wraps the backend's wallet endpoints: loading the balance and recent payments, creating a top-up
 * order, and reading one order by id. Each public suspend function moves to the IO dispatcher and
 * calls authorizedGet or authorizedPost. Those read the access token from the session store, add
 * bearer and client headers, and pass the request to executeRequest. executeRequest runs the call
 * on the shared client and either returns the parsed JSON object or throws with a server or HTTP
 * message. Responses are mapped to WalletSnapshot, or to TopUpResult through parseTopUp.
 */
package com.melvivo.app.wallet

import com.melvivo.app.auth.SessionStore
import com.melvivo.app.data.ApiConfig
import com.melvivo.app.security.SecureHttp
import com.melvivo.app.trade.optStringOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class WalletApi(
    private val sessionStore: SessionStore,
) {
    private val jsonMedia = "application/json; charset=utf-8".toMediaType()

    /**
     * Builds the list in two passes: every recent_payments entry is mapped, then only those whose
     * showInPaymentHistory is true are kept. A missing array gives an empty list.
     */
    suspend fun fetchWallet(): WalletSnapshot = withContext(Dispatchers.IO) {
        val root = authorizedGet("/wallet")
        val arr = root.optJSONArray("recent_payments")
        val payments = buildList {
            if (arr != null) {
                for (i in 0 until arr.length()) {
                    val item = arr.getJSONObject(i)
                    // Missing fields don't throw: id becomes 0, amount becomes NaN, and strings
                    // become empty. A blank or JSON-null invoice_url becomes null.
                    add(
                        PaymentItem(
                            id = item.optInt("id"),
                            orderId = item.optString("order_id"),
                            amount = item.optDouble("amount"),
                            currency = item.optString("currency", "USD"),
                            status = item.optString("status"),
                            provider = item.optString("provider"),
                            invoiceUrl = item.optStringOrNull("invoice_url"),
                            createdAt = item.optString("created_at"),
                        ),
                    )
                }
            }
        }
        // These fallbacks match WalletSnapshot's own defaults, so an empty object gives 0.0, USD
        // and payments disabled.
        WalletSnapshot(
            balance = root.optDouble("balance", 0.0),
            currency = root.optString("currency", "USD"),
            paymentsEnabled = root.optBoolean("payments_enabled", false),
            recentPayments = payments.filter { it.showInPaymentHistory },
        )
    }

    /**
     * The amount goes out as a JSON number unchanged. Any failure in the request or in parsing
     * propagates to the caller.
     */
    suspend fun createTopUp(amount: Double, payCurrency: String = "usdttrc20"): TopUpResult =
        withContext(Dispatchers.IO) {
            val body = JSONObject()
                .put("amount", amount)
                .put("pay_currency", payCurrency)
            parseTopUp(authorizedPost("/wallet/topup", body))
        }

    suspend fun getOrder(orderId: String): TopUpResult = withContext(Dispatchers.IO) {
        parseTopUp(authorizedGet("/wallet/orders/$orderId"))
    }

    /**
     * order_id is the only required field, because getString throws JSONException when it is
     * absent. The other fields fall back to empty strings, NaN or USD.
     */
    private fun parseTopUp(root: JSONObject): TopUpResult = TopUpResult(
        orderId = root.getString("order_id"),
        amount = root.optDouble("amount"),
        currency = root.optString("currency", "USD"),
        status = root.optString("status"),
        invoiceUrl = root.optStringOrNull("invoice_url"),
        payAddress = root.optString("pay_address"),
        payAmount = root.optString("pay_amount"),
        payCurrency = root.optString("pay_currency"),
        paymentId = root.optString("payment_id"),
    )

    private fun authorizedGet(path: String): JSONObject {
        // The token is checked before the request is built, so with no token, error throws
        // IllegalStateException and no network call is made.
        val token = sessionStore.accessToken() ?: error("Not signed in")
        val request = Request.Builder()
            .url(ApiConfig.BASE_URL + path)
            .get()
            .header("Accept", "application/json")
            .header("Authorization", "Bearer $token")
            .header("X-Ktx-Client", "android")
            .build()
        return executeRequest(request)
    }

    private fun authorizedPost(path: String, body: JSONObject): JSONObject {
        val token = sessionStore.accessToken() ?: error("Not signed in")
        val request = Request.Builder()
            .url(ApiConfig.BASE_URL + path)
            .post(body.toString().toRequestBody(jsonMedia))
            .header("Accept", "application/json")
            .header("Content-Type", "application/json")
            .header("Authorization", "Bearer $token")
            .header("X-Ktx-Client", "android")
            .build()
        return executeRequest(request)
    }

    private fun executeRequest(request: Request): JSONObject {
        // execute blocks, which is why every caller wraps it in withContext(Dispatchers.IO); use
        // closes the response even when error throws.
        SecureHttp.client.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                // Prefer the server's "detail" message; fall back to the HTTP code.
                val detail = runCatching {
                    JSONObject(text).optString("detail").takeIf { it.isNotBlank() }
                }.getOrNull()
                // Example: a 400 whose body is {"detail":"Too small"} throws "Too small", while a
                // 502 with an HTML body fails to parse and throws "Request failed (HTTP 502)".
                error(detail ?: "Request failed (HTTP ${response.code})")
            }
            // A successful response with an empty or non-object body makes this constructor throw.
            return JSONObject(text)
        }
    }
}

/*
 * Fetches the exchange outbound proxy URL from the backend using the session's bearer token and
 * pushes it into ExchangeHttp. Fetches are throttled to once per ten minutes unless forced.
 */
package com.melvivo.app.exchange

import com.melvivo.app.auth.SessionStore
import com.melvivo.app.data.ApiConfig
import com.melvivo.app.security.SecureHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONObject

class ExchangeOutboundConfigApi(
    private val sessionStore: SessionStore
) {
    @Volatile
    private var lastRefreshAtMillis: Long = 0L

    suspend fun refreshProxyFromServer(force: Boolean = false): Boolean = withContext(Dispatchers.IO) {
        val now = System.currentTimeMillis()
        // Skips the network only when a proxy is already held and the last success was recent,
        // e.g. 300000 ms ago returns true at once.
        if (!force && now - lastRefreshAtMillis < PROXY_REFRESH_MIN_INTERVAL_MS && ExchangeHttp.proxyUrl().isNotBlank()) {
            return@withContext true
        }
        // Without a non-blank token, it returns false before any request.
        val token = sessionStore.accessToken()?.takeIf { it.isNotBlank() } ?: return@withContext false
        val req = Request.Builder()
            .url("${ApiConfig.BASE_URL}/config/exchange-outbound")
            .get()
            .header("Accept", "application/json")
            .header("Authorization", "Bearer $token")
            .header("X-Ktx-Client", "android")
            .build()

        // A non-2xx status, or a missing or blank proxy_url, returns false and leaves the current
        // proxy untouched; use closes the response.
        return@withContext SecureHttp.client.newCall(req).execute().use { resp ->
            if (!resp.isSuccessful) return@use false
            val body = resp.body?.string().orEmpty()
            val proxy = JSONObject(body).optString("proxy_url").trim()
            if (proxy.isNotBlank()) {
                ExchangeHttp.updateProxyUrl(proxy)
                lastRefreshAtMillis = now
                true
            } else false
        }
    }

    companion object {
        /**
         * 600000 ms, ten minutes.
         */
        private const val PROXY_REFRESH_MIN_INTERVAL_MS = 10 * 60 * 1000L
    }
}

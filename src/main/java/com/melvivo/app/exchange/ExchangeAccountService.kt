/*
 * Fetches an exchange account's balances through signed HTTP GET requests and turns the JSON
 * replies into an ExchangeAccountSnapshot made of titled balance sections. fetchSnapshot moves the
 * work onto the IO dispatcher and picks a path by exchange id. The Toobit path runs its spot,
 * futures and price requests in parallel, parses each list and attaches USD values, while the
 * Binance path makes a single account call. Every request passes through executeRaw, which turns a
 * failed HTTP reply into an exception carrying the API's own error text. Amounts stay as strings
 * and are compared as BigDecimal, with unparseable values treated as zero.
 */
package com.melvivo.app.exchange

import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

class ExchangeAccountService {

    /**
     * The blocking OkHttp execute calls further down are why this switches to Dispatchers.IO. Any
     * id other than the two matched throws UnsupportedOperationException, naming the exchange.
     */
    suspend fun fetchSnapshot(
        exchange: ExchangeOption,
        credentials: ExchangeCredentials,
    ): ExchangeAccountSnapshot = withContext(Dispatchers.IO) {
        when (exchange.id) {
            "toobit" -> fetchToobit(exchange, credentials)
            "binance" -> fetchBinance(exchange, credentials)
            else -> throw UnsupportedOperationException("Wallet sync is not available yet for ${exchange.name}")
        }
    }

    /**
     * A spot or futures failure propagates out of coroutineScope and cancels the sibling requests.
     * The result throws when both parsed lists are empty after the positive-amount filter.
     */
    private suspend fun fetchToobit(
        exchange: ExchangeOption,
        credentials: ExchangeCredentials,
    ): ExchangeAccountSnapshot = coroutineScope {
        val client = ExchangeHttp.clientFor(exchange)
        val base = URL_TOOBIT
        val headerName = "X-BB-APIKEY"

        val accountRequest = SignedExchangeRequest.signedGet(
            baseUrl = base,
            path = "/api/v1/account",
            apiKey = credentials.apiKey,
            apiSecret = credentials.apiSecret,
            headerName = headerName,
        )
        val futuresRequest = SignedExchangeRequest.signedGet(
            baseUrl = base,
            path = "/api/v1/futures/balance",
            apiKey = credentials.apiKey,
            apiSecret = credentials.apiSecret,
            headerName = headerName,
        )

        val spotDeferred = async { executeJsonObject(client, accountRequest) }
        val futuresDeferred = async { executeJsonArray(client, futuresRequest) }
        // A failed price fetch becomes an empty map rather than failing the sync, so the lines are
        // still returned with usdValue left null.
        val pricesDeferred = async { runCatching { toobitPrices(client) }.getOrDefault(emptyMap()) }

        val spotJson = spotDeferred.await()
        val futuresArray = futuresDeferred.await()
        // Both the user id and the balances are read from the unwrapped root, so they work whether
        // or not the reply is wrapped in data.
        val spotRoot = spotPayloadRoot(spotJson)
        // A blank or missing userId becomes null, which leaves accountLabel null.
        val userId = spotRoot.optString("userId").ifBlank { null }
        val spotBalances = parseToobitSpot(spotRoot.optJSONArray("balances"))
        val futuresBalances = parseToobitFutures(futuresArray)
        val prices = pricesDeferred.await()

        // Only non-empty sections are added, spot before futures, and both are priced from the
        // same map.
        val sections = buildList {
            if (spotBalances.isNotEmpty()) {
                add(
                    ExchangeBalanceSection(
                        title = "Spot wallet",
                        lines = spotBalances.withUsd(prices),
                    ),
                )
            }
            if (futuresBalances.isNotEmpty()) {
                add(
                    ExchangeBalanceSection(
                        title = "Futures wallet",
                        lines = futuresBalances.withUsd(prices),
                    ),
                )
            }
        }
        if (sections.isEmpty()) {
            error("No balances returned from Toobit")
        }
        ExchangeAccountSnapshot(
            exchangeId = exchange.id,
            accountLabel = userId?.let { "User ID $it" },
            sections = sections,
        )
    }

    /**
     * This path is not suspending and blocks on a single call. It is only reached through
     * fetchSnapshot's IO context.
     */
    private fun fetchBinance(
        exchange: ExchangeOption,
        credentials: ExchangeCredentials,
    ): ExchangeAccountSnapshot {
        val client = ExchangeHttp.clientFor(exchange)
        val request = SignedExchangeRequest.signedGet(
            baseUrl = URL_BINANCE,
            path = "/api/v3/account",
            apiKey = credentials.apiKey,
            apiSecret = credentials.apiSecret,
            headerName = "X-MBX-APIKEY",
        )
        val root = executeJsonObject(client, request)
        val balances = parseBinanceBalances(root.optJSONArray("balances"))
        if (balances.isEmpty()) {
            error("No balances returned from Binance")
        }
        // optBoolean yields false when canTrade is absent, so a missing flag shows as "Trading
        // disabled".
        return ExchangeAccountSnapshot(
            exchangeId = exchange.id,
            accountLabel = if (root.optBoolean("canTrade")) "Trading enabled" else "Trading disabled",
            sections = listOf(
                ExchangeBalanceSection(
                    title = "Spot wallet",
                    lines = balances,
                ),
            ),
        )
    }

    /**
     * Unsigned public request that maps base asset to price from USDT pairs only. For example, s
     * "BTCUSDT" with p "65000.5" becomes "BTC" to 65000.5. Entries with a non-numeric or
     * non-positive price, or any other quote asset, are skipped.
     */
    private fun toobitPrices(client: OkHttpClient): Map<String, Double> {
        val request = Request.Builder()
            .url("$URL_TOOBIT/quote/v1/ticker/price")
            .get()
            .build()
        val array = executeJsonArray(client, request) ?: return emptyMap()
        val prices = HashMap<String, Double>()
        for (index in 0 until array.length()) {
            val item = array.optJSONObject(index) ?: continue
            val symbol = item.optString("s")
            val price = item.optString("p").toDoubleOrNull() ?: continue
            if (symbol.endsWith("USDT") && price > 0) {
                prices[symbol.removeSuffix("USDT")] = price
            }
        }
        return prices
    }

    /**
     * Lines whose total doesn't parse as a double are returned unchanged. The listed stablecoins
     * are priced at 1.0, and other assets are looked up by their uppercase name. An unknown asset
     * gets usdValue null, while total "0.5" BTC at 60000.0 gives 30000.0.
     */
    private fun List<ExchangeBalanceLine>.withUsd(prices: Map<String, Double>): List<ExchangeBalanceLine> =
        map { line ->
            val amount = line.total.toDoubleOrNull() ?: return@map line
            val assetUpper = line.asset.uppercase()
            val price = when (assetUpper) {
                "USDT", "USDC", "FDUSD", "DAI" -> 1.0
                else -> prices[assetUpper]
            }
            line.copy(usdValue = price?.times(amount))
        }

    /**
     * Accepts a payload wrapped as data.data, as data, or flat. When data is missing or is not an
     * object, the outer root is used.
     */
    private fun spotPayloadRoot(root: JSONObject): JSONObject {
        val nested = root.opt("data")
        return when (nested) {
            is JSONObject -> nested.optJSONObject("data") ?: nested
            else -> root
        }
    }

    private fun executeRaw(client: OkHttpClient, request: Request): String =
        client.newCall(request).execute().use { response ->
            val body = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                // Tries msg, then message. A body that isn't JSON, or that has neither field,
                // falls back to the HTTP code text.
                val message = runCatching {
                    JSONObject(body).optString("msg").takeIf { !it.isNullOrBlank() }
                        ?: JSONObject(body).optString("message").takeIf { !it.isNullOrBlank() }
                }.getOrNull()
                error(message ?: "Exchange API error (HTTP ${response.code})")
            }
            body
        }

    private fun executeJsonObject(client: OkHttpClient, request: Request): JSONObject {
        val body = executeRaw(client, request).trim()
        // A top-level array is rejected here, while any other non-JSON body makes the JSONObject
        // constructor throw.
        if (body.startsWith("[")) {
            error("Expected JSON object from exchange API")
        }
        return JSONObject(body)
    }

    /**
     * Accepts a bare array, an array under data, or one under data.data. Returns null when none of
     * these is present, which the parsers treat as an empty list.
     */
    private fun executeJsonArray(client: OkHttpClient, request: Request): JSONArray? {
        val body = executeRaw(client, request).trim()
        if (body.startsWith("[")) {
            return JSONArray(body)
        }
        val root = JSONObject(body)
        val nested = root.opt("data")
        when (nested) {
            is JSONArray -> return nested
            is JSONObject -> nested.optJSONArray("data")?.let { return it }
        }
        return root.optJSONArray("data")
    }

    private fun parseToobitSpot(array: JSONArray?): List<ExchangeBalanceLine> {
        if (array == null) return emptyList()
        val lines = mutableListOf<ExchangeBalanceLine>()
        for (index in 0 until array.length()) {
            // getJSONObject throws when an element isn't an object, which fails the whole fetch.
            val item = array.getJSONObject(index)
            // total falls back to free when blank. Blank, zero or unparseable amounts are dropped
            // by isPositive.
            val total = item.optString("total").ifBlank { item.optString("free") }
            if (!isPositive(total)) continue
            lines += ExchangeBalanceLine(
                asset = item.optString("asset").ifBlank { item.optString("coin") },
                total = total,
                free = item.optString("free", total),
                locked = item.optString("locked", "0"),
            )
        }
        // Sorted largest first by numeric amount, not by USD value.
        return lines.sortedByDescending { it.total.toBigDecimalOrZero() }
    }

    private fun parseToobitFutures(array: JSONArray?): List<ExchangeBalanceLine> {
        if (array == null) return emptyList()
        val lines = mutableListOf<ExchangeBalanceLine>()
        for (index in 0 until array.length()) {
            val item = array.getJSONObject(index)
            // balance falls back to availableBalance. The asset falls back to coin and then to
            // USDT, and orderMargin is reported as locked. Lines stay in response order.
            val total = item.optString("balance").ifBlank { item.optString("availableBalance") }
            if (!isPositive(total)) continue
            lines += ExchangeBalanceLine(
                asset = item.optString("asset").ifBlank { item.optString("coin", "USDT") },
                total = total,
                free = item.optString("availableBalance", total),
                locked = item.optString("orderMargin", "0"),
            )
        }
        return lines
    }

    private fun parseBinanceBalances(array: JSONArray?): List<ExchangeBalanceLine> {
        if (array == null) return emptyList()
        val lines = mutableListOf<ExchangeBalanceLine>()
        for (index in 0 until array.length()) {
            val item = array.getJSONObject(index)
            val free = item.optString("free")
            val locked = item.optString("locked")
            // total is computed as free plus locked, so "0.1" and "0.05" give "0.15".
            // toPlainString avoids exponent notation.
            val total = free.toBigDecimalOrZero().add(locked.toBigDecimalOrZero()).toPlainString()
            if (!isPositive(total)) continue
            lines += ExchangeBalanceLine(
                asset = item.optString("asset"),
                total = total,
                free = free,
                locked = locked,
            )
        }
        // Keeps at most the 40 largest holdings.
        return lines
            .sortedByDescending { it.total.toBigDecimalOrZero() }
            .take(40)
    }

    private fun isPositive(value: String): Boolean =
        value.toBigDecimalOrZero() > BigDecimal.ZERO

    /**
     * The string is trimmed before parsing, and any parse failure, including an empty string,
     * yields zero.
     */
    private fun String.toBigDecimalOrZero(): BigDecimal =
        runCatching { BigDecimal(trim()) }.getOrDefault(BigDecimal.ZERO)

    companion object {
        private const val URL_TOOBIT = "https://api.toobit.com"
        private const val URL_BINANCE = "https://api.binance.com"
    }
}

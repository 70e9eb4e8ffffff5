/*
 * Polls Bitpin's market and ticker endpoints over OkHttp and turns them into up to 100 USDT-quoted
 * TickerItem rows for the UI. The market catalogue is fetched once and cached, while tickers are
 * refetched on every round. fetchTop100FromBitpin joins the two by symbol, drops unusable markets,
 * then ranks the rest and formats their prices. liveTop100Tickers wraps this in an endless flow on
 * the IO dispatcher that emits nothing for a failed round and waits between rounds.
 */
package com.melvivo.app.data

import com.melvivo.app.ui.home.TickerItem
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

class CryptoTickerRepository(
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()
) {
    /**
     * Market catalogue keyed by symbol. It is reloaded only while empty, so after one non-empty
     * fetch it is never refreshed.
     */
    @Volatile private var marketsBySymbol: Map<String, BitpinMarket> = emptyMap()

    /**
     * Each collector runs its own loop. The delay runs after both successful and failed rounds, so
     * with the default 3000 ms a new round starts about every 3 s plus request time. The loop ends
     * only when the collector cancels.
     */
    fun liveTop100Tickers(pollMillis: Long = 3_000L): Flow<List<TickerItem>> = flow {
        while (true) {
            val result = runCatching { fetchTop100FromBitpin() }
            if (result.isSuccess) emit(result.getOrThrow())
            delay(pollMillis)
        }
    }.flowOn(Dispatchers.IO)

    private fun fetchTop100FromBitpin(): List<TickerItem> {
        // A failure here fails the whole round, and the catalogue is retried on the next poll.
        if (marketsBySymbol.isEmpty()) marketsBySymbol = fetchMarkets()
        val tickers = fetchTickers()
        return marketsBySymbol.values
            .asSequence()
            .filter { it.quote == "USDT" && it.tradable && !it.suspended }
            .mapNotNull { market ->
                val ticker = tickers[market.symbol] ?: return@mapNotNull null
                val price = ticker.price
                if (price <= 0.0) return@mapNotNull null
                // Priority is the base's index in PRIORITY, so BTC gets 0 and ETH gets 1. Unlisted
                // bases get Int.MAX_VALUE and sort after every listed one, ordered among
                // themselves by price.
                RankedMarket(
                    market = market,
                    price = price,
                    changePct = ticker.dailyChangePct,
                    priority = PRIORITY.indexOf(market.base).let { if (it >= 0) it else Int.MAX_VALUE }
                )
            }
            // Known coins first in list order, the rest by price descending
            .sortedWith(compareBy<RankedMarket> { it.priority }.thenByDescending { it.price })
            .take(100)
            .map { row ->
                TickerItem(
                    id = row.market.symbol,
                    symbol = row.market.base,
                    name = row.market.name,
                    price = formatUsd(row.price),
                    priceValue = row.price,
                    changePct = row.changePct,
                    iconUrl = iconUrlFor(row.market.base),
                    quoteLabel = "USDT"
                )
            }
            .toList()
    }

    private fun fetchMarkets(): Map<String, BitpinMarket> {
        val request = Request.Builder()
            .url("https://api.bitpin.ir/api/v1/mkt/markets/")
            .header("Accept", "application/json")
            .build()
        // use closes the response even when check throws. A non-2xx status raises
        // IllegalStateException, which runCatching in the poll loop absorbs.
        client.newCall(request).execute().use { response ->
            check(response.isSuccessful) { "Bitpin markets HTTP ${response.code}" }
            // A missing body becomes an empty string, which JSONArray rejects, so that round
            // fails.
            val array = JSONArray(response.body?.string().orEmpty())
            // Keeps response order. A duplicate symbol overwrites the earlier entry but keeps its
            // original position.
            val markets = LinkedHashMap<String, BitpinMarket>(array.length())
            for (i in 0 until array.length()) {
                val item = array.getJSONObject(i)
                val symbol = item.optString("symbol")
                if (symbol.isBlank()) continue
                markets.put(symbol, BitpinMarket(
                    symbol = symbol,
                    name = item.optString("name"),
                    base = item.optString("base").uppercase(),
                    quote = item.optString("quote").uppercase(),
                    tradable = item.optBoolean("tradable", true),
                    suspended = item.optBoolean("suspended", false)
                ))
            }
            return markets
        }
    }

    private fun fetchTickers(): Map<String, BitpinTicker> {
        val request = Request.Builder()
            .url("https://api.bitpin.ir/api/v1/mkt/tickers/")
            .header("Accept", "application/json")
            .build()
        client.newCall(request).execute().use { response ->
            check(response.isSuccessful) { "Bitpin tickers HTTP ${response.code}" }
            val array = JSONArray(response.body?.string().orEmpty())
            val tickers = HashMap<String, BitpinTicker>(array.length())
            for (i in 0 until array.length()) {
                val item = array.getJSONObject(i)
                val symbol = item.optString("symbol")
                // Price arrives as a string. Missing or non-numeric prices skip the entry, so that
                // market is dropped from the list.
                val price = item.optString("price").toDoubleOrNull() ?: continue
                // A null or absent change becomes 0.0, and the value is passed to
                // TickerItem.changePct unchanged.
                val change = if (item.isNull("daily_change_price")) 0.0 else item.optDouble("daily_change_price", 0.0)
                tickers.put(symbol, BitpinTicker(symbol, price, change))
            }
            return tickers
        }
    }

    private fun iconUrlFor(symbol: String): String = "https://assets.coincap.io/assets/icons/${symbol.lowercase()}@2x.png"

    /**
     * Decimal places grow as magnitude shrinks: 1234.5 gives "1,234.50", 3.14159 gives "3.14",
     * 0.0523 gives "0.0523" and 0.000123 gives "0.000123". String.format uses the default locale,
     * so separators can differ by device.
     */
    private fun formatUsd(price: Double): String {
        val abs = abs(price)
        return when {
            abs >= 1000.0 -> String.format("%,.2f", price)
            abs >= 1.0 -> String.format("%.2f", price)
            abs >= 0.01 -> String.format("%.4f", price)
            abs >= 0.0001 -> String.format("%.6f", price)
            else -> String.format("%.8f", price)
        }
    }

    private data class BitpinMarket(val symbol: String, val name: String, val base: String, val quote: String, val tradable: Boolean, val suspended: Boolean)
    private data class BitpinTicker(val symbol: String, val price: Double, val dailyChangePct: Double)
    private data class RankedMarket(val market: BitpinMarket, val price: Double, val changePct: Double, val priority: Int)

    companion object {
        /**
         * Ranking order for base symbols. Listed bases come first in this order regardless of
         * price.
         */
        private val PRIORITY = listOf(
            "BTC","ETH","USDT","BNB","XRP","SOL","USDC","DOGE","TRX","ADA","TON","LINK","AVAX","DOT","SHIB","LTC","BCH","NEAR","UNI","ATOM",
            "APT","FIL","ICP","ETC","XLM","HBAR","OP","ARB","SUI","PEPE","WIF","RENDER","INJ","IMX","AAVE","MKR","GRT","ALGO","VET","QNT",
            "FTM","SAND","MANA","AXS","EGLD","XTZ","THETA","FLOW","CHZ","ENJ","CRV","SNX","COMP","1INCH","LDO","STX","RUNE","DYDX","GMX",
            "CAKE","BTT","NOT","HMSTR","BONK","FLOKI","ORDI","WLD","SEI","TIA","JUP","PYTH","STRK","BLUR","PENDLE","ENA","W","ZRO","EIGEN",
            "POL","MATIC","DASH","ZEC","XMR","EOS","IOTA","NEO","KAS","FET","AGIX","RNDR","AR","GALA","APE","LRC","BAT","ZRX","SKL","ANKR",
            "CELR","COTI"
        )
    }
}

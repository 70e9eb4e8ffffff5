// Stand-in for the public market-data hosts: Bitpin's market list and tickers (api.bitpin.ir, Home's
// ticker row), Binance's klines (api.binance.com/api/v3/klines, the Markets chart) and the RSS news
// feeds of the Markets tab (www.coindesk.com, cointelegraph.com, decrypt.co). Prices follow one deterministic series per coin,
// computed from the coin and the time, so klines and tickers agree and a test can predict them.
// Hosts named by fail(...) answer 503 until cleared (the switch is a JVM property, so it reaches
// the handler whichever class loader installed it).
package stubs

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.sin
import org.json.JSONArray
import org.json.JSONObject

object MarketDataStub {
    private const val FAIL_PROPERTY = "stubs.marketdata.fail"

    /** Reference prices (USDT) the series moves around; a coin not listed is an unknown symbol. */
    val basePrices = linkedMapOf(
        "BTC" to 65_000.0, "ETH" to 3_200.0, "SOL" to 150.0, "BNB" to 580.0, "XRP" to 0.55,
        "DOGE" to 0.12, "ADA" to 0.45, "TON" to 6.2, "LINK" to 14.0, "AVAX" to 28.0,
    )

    private val intervals = mapOf(
        "1m" to 60_000L, "3m" to 180_000L, "5m" to 300_000L, "15m" to 900_000L, "30m" to 1_800_000L,
        "1h" to 3_600_000L, "2h" to 7_200_000L, "4h" to 14_400_000L, "6h" to 21_600_000L,
        "8h" to 28_800_000L, "12h" to 43_200_000L, "1d" to 86_400_000L, "3d" to 259_200_000L,
        "1w" to 604_800_000L,
    )

    /** The news feeds the app reads, by host and path: the stand-in channel's title and its coins. */
    private val feeds = mapOf(
        "www.coindesk.com/arc/outboundfeeds/rss" to ("Stand-in Markets Desk" to listOf("BTC", "ETH", "BNB", "SOL")),
        "cointelegraph.com/rss" to ("Stand-in Bitcoin Wire" to listOf("BTC")),
        "decrypt.co/feed" to ("Stand-in Altcoin Daily" to listOf("ETH", "SOL", "XRP", "DOGE", "ADA", "TON")),
    )

    /** Hosts of the news feeds (all in stubs/hosts). */
    val newsHosts = feeds.keys.map { it.substringBefore('/') }.distinct().toTypedArray()

    /** Makes every request to [hosts] fail with 503; call with no hosts to clear. */
    fun fail(vararg hosts: String) {
        if (hosts.isEmpty()) System.clearProperty(FAIL_PROPERTY)
        else System.setProperty(FAIL_PROPERTY, hosts.joinToString(","))
    }

    /** The series price of [coin] at [millis]: a sum of slow and fast waves around its reference price. */
    fun price(coin: String, millis: Long): Double {
        val base = basePrices.getValue(coin)
        val seed = coin.hashCode() % 100 / 10.0
        val m = millis / 60_000.0
        return base * (1 + 0.03 * sin(m / 97 + seed) + 0.012 * sin(m / 13 + 2 * seed) + 0.004 * sin(m / 3 + 3 * seed))
    }

    fun install() {
        for (host in listOf("api.bitpin.ir", "api.binance.com", *newsHosts)) {
            StandInServer.register(host) { req ->
                val failing = System.getProperty(FAIL_PROPERTY).orEmpty().split(',')
                if (req.host in failing) StandInServer.Response.error(503, "Service unavailable")
                else when (req.host) {
                    "api.bitpin.ir" -> bitpin(req)
                    "api.binance.com" -> klines(req)
                    else -> news(req)
                }
            }
        }
    }

    private fun bitpin(req: StandInServer.Request): StandInServer.Response? = when (req.path) {
        "/api/v1/mkt/markets/" -> StandInServer.Response.json(200, JSONArray(basePrices.keys.map { coin ->
            JSONObject().put("symbol", "${coin}_USDT").put("name", coin).put("base", coin).put("quote", "USDT")
                .put("tradable", true).put("suspended", false)
        }))
        "/api/v1/mkt/tickers/" -> {
            val now = System.currentTimeMillis()
            StandInServer.Response.json(200, JSONArray(basePrices.keys.map { coin ->
                val price = price(coin, now)
                val dayAgo = price(coin, now - 86_400_000L)
                JSONObject().put("symbol", "${coin}_USDT").put("price", "%.8f".format(Locale.US, price))
                    .put("daily_change_price", (price - dayAgo) / dayAgo * 100)
            }))
        }
        else -> null
    }

    /** Binance /api/v3/klines: the last `limit` (default 500, at most 1000) candles, the newest still open. */
    private fun klines(req: StandInServer.Request): StandInServer.Response? {
        if (req.path != "/api/v3/klines") return null
        val coin = req.query["symbol"].orEmpty().removeSuffix("USDT")
        val step = intervals[req.query["interval"]]
        if (coin !in basePrices) return binanceError(-1121, "Invalid symbol.")
        if (step == null) return binanceError(-1120, "Invalid interval.")
        val limit = (req.query["limit"]?.toIntOrNull() ?: 500).coerceIn(1, 1000)
        val now = System.currentTimeMillis()
        val lastOpen = now / step * step
        val rows = (limit - 1 downTo 0).map { back ->
            val openTime = lastOpen - back * step
            val closeTime = minOf(openTime + step, now)
            // Sampled inside the candle, so high and low hold the wave's path, plus a small wick.
            val path = (0..4).map { price(coin, openTime + (closeTime - openTime) * it / 4) }
            val volume = 50 + 40 * abs(sin(openTime / step / 5.0))
            JSONArray().put(openTime).put(num(path.first())).put(num(path.max() * 1.0015))
                .put(num(path.min() * 0.9985)).put(num(path.last())).put(num(volume))
                .put(openTime + step - 1).put(num(volume * path.last())).put(120).put("0").put("0").put("0")
        }
        return StandInServer.Response.json(200, JSONArray(rows))
    }

    private fun binanceError(code: Int, msg: String) =
        StandInServer.Response.json(400, JSONObject().put("code", code).put("msg", msg))

    private fun num(value: Double) = "%.8f".format(Locale.US, value)

    /** RSS 2.0 feed: eight items, one every 40 minutes, each on a coin's last-hour move. */
    private fun news(req: StandInServer.Request): StandInServer.Response? {
        val (channel, coins) = feeds[req.host + req.path.trimEnd('/')] ?: return null
        val date = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val latest = System.currentTimeMillis() / 600_000L * 600_000L
        val items = (0 until 8).joinToString("") { i ->
            val at = latest - i * 2_400_000L
            val coin = coins[i % coins.size]
            val move = (price(coin, at) - price(coin, at - 3_600_000L)) / price(coin, at - 3_600_000L) * 100
            val title = "$coin ${if (move >= 0) "rises" else "falls"} ${"%.2f".format(Locale.US, abs(move))}% " +
                "in an hour to ${"%,.4f".format(Locale.US, price(coin, at))} USDT"
            "<item><title>$title</title><link>https://${req.host}/news/${at / 60_000}</link>" +
                "<pubDate>${date.format(Date(at))}</pubDate></item>"
        }
        val xml = "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>$channel</title>$items</channel></rss>"
        return StandInServer.Response(200, xml.toByteArray(), "application/rss+xml")
    }
}

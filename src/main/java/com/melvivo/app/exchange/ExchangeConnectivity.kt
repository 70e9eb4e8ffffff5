/*
 * Checks whether an exchange can be reached before it is used by sending a GET, with no keys, to a
 * public endpoint chosen by exchange id. checkReachable runs on the IO dispatcher and returns
 * success at once for exchanges that skip the outbound proxy. It fails when no proxy is
 * configured, and otherwise sends the request through the client that ExchangeHttp builds for that
 * exchange. Outcomes are returned as a Result, not thrown.
 */
package com.melvivo.app.exchange

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

object ExchangeConnectivity {
    /** Public REST health endpoint (no API keys required). */
    fun publicHealthUrl(exchangeId: String): String? = when (exchangeId) {
        "binance" -> "https://api.binance.com/api/v3/ping"
        "coinbase" -> "https://api.exchange.coinbase.com/time"
        "kraken" -> "https://api.kraken.com/0/public/SystemStatus"
        "kucoin" -> "https://api.kucoin.com/api/v1/timestamp"
        "okx" -> "https://www.okx.com/api/v5/public/time"
        "bybit" -> "https://api.bybit.com/v5/market/time"
        "bitfinex" -> "https://api-pub.bitfinex.com/v2/platform/status"
        "gate" -> "https://api.gateio.ws/api/v4/spot/currencies/BTC"
        "htx" -> "https://api.huobi.pro/v1/common/timestamp"
        "mexc" -> "https://api.mexc.com/api/v3/ping"
        "bitget" -> "https://api.bitget.com/api/v2/public/time"
        "cryptocom" -> "https://api.crypto.com/exchange/v1/public/get-tickers?instrument_name=BTC_USDT"
        "gemini" -> "https://api.gemini.com/v1/symbols"
        "bitstamp" -> "https://www.bitstamp.net/api/v2/ticker/btcusd/"
        "bitmex" -> "https://www.bitmex.com/api/v1/ping"
        "deribit" -> "https://www.deribit.com/api/v2/public/get_time"
        "bingx" -> "https://open-api.bingx.com/openApi/swap/v2/server/time"
        "phemex" -> "https://api.phemex.com/public/time"
        "whitebit" -> "https://whitebit.com/api/v4/public/time"
        "poloniex" -> "https://api.poloniex.com/markets/BTC_USDT/ticker24h"
        "bitmart" -> "https://api-cloud.bitmart.com/system/service"
        "lbank" -> "https://api.lbkex.com/v2/supplement/system_ping.do"
        "ascendex" -> "https://ascendex.com/api/pro/v1/cash/products"
        "coinex" -> "https://api.coinex.com/v1/market/ticker?market=BTCUSDT"
        "bitrue" -> "https://openapi.bitrue.com/api/v1/ping"
        "hitbtc" -> "https://api.hitbtc.com/api/3/public/symbol"
        "woox" -> "https://api.woo.org/v1/public/info"
        "toobit" -> "https://api.toobit.com/api/v1/ping"
        "upbit" -> "https://api.upbit.com/v1/market/all"
        "bithumb" -> "https://api.bithumb.com/public/ticker/BTC_KRW"
        else -> null
    }

    /**
     * The order of checks matters. The proxy check runs before the URL lookup, so a proxied
     * exchange with no mapped URL still fails when no proxy is set.
     */
    suspend fun checkReachable(exchange: ExchangeOption): Result<Unit> = withContext(Dispatchers.IO) {
        if (!exchange.requiresOutboundProxy) return@withContext Result.success(Unit)
        if (!ExchangeHttp.isProxyConfigured()) {
            return@withContext Result.failure(
                IllegalStateException("Sign in or configure proxy for international exchanges"),
            )
        }
        // An exchange id with no health URL counts as reachable, and no network call is made for
        // it.
        val url = publicHealthUrl(exchange.id) ?: return@withContext Result.success(Unit)
        val client = ExchangeHttp.clientFor(exchange)
        val request = Request.Builder()
            .url(url)
            .header("Accept", "application/json")
            .get()
            .build()
        // runCatching turns I/O exceptions such as timeouts into Result.failure, and the error()
        // call below becomes an IllegalStateException failure.
        runCatching {
            // use closes the response on both the success and failure paths; the body is never
            // read.
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    // Any status outside 200–299 fails. For example, a 403 gives the message
                    // "Exchange unreachable (HTTP 403)".
                    error("Exchange unreachable (HTTP ${response.code})")
                }
            }
        }
    }
}

package com.melvivo.app.exchange

import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * HTTP clients for calls to the exchanges: a direct client, and one through the SOCKS5 proxy the
 * app's server hands out (see ExchangeOutboundConfigApi) for exchanges that need an outbound
 * proxy.
 */
object ExchangeHttp {
    /** Reads the current session token; set once by the application. */
    @Volatile
    var accessTokenProvider: () -> String? = { null }

    @Volatile
    private var proxyUrl: String = ""

    private val defaultClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(25, TimeUnit.SECONDS)
        .writeTimeout(25, TimeUnit.SECONDS)
        .callTimeout(45, TimeUnit.SECONDS)
        .build()

    @Volatile
    private var proxyClient: OkHttpClient = defaultClient

    @JvmName("installAccessTokenProvider")
    fun setAccessTokenProvider(provider: () -> String?) {
        accessTokenProvider = provider
    }

    fun proxyUrl(): String = proxyUrl

    /** Rebuilds the proxy client for a new `socks5://[user:password@]host:port` URL. */
    fun updateProxyUrl(url: String) {
        val trimmed = url.trim()
        if (trimmed == proxyUrl) return
        proxyClient = parseProxy(trimmed)?.let { defaultClient.newBuilder().proxy(it).build() } ?: defaultClient
        proxyUrl = trimmed
    }

    /** Proxied exchanges can be reached once signed in (the server then hands out a proxy) or with a proxy set. */
    fun isProxyConfigured(): Boolean =
        proxyUrl.isNotBlank() || !accessTokenProvider().isNullOrBlank()

    /** Exchanges that need the outbound proxy go through it while one is set. */
    fun clientFor(exchange: ExchangeOption): OkHttpClient =
        if (exchange.requiresOutboundProxy && proxyUrl.isNotBlank()) proxyClient else defaultClient

    /**
     * Null for a blank or malformed URL. Credentials are process-wide JVM settings, which is how
     * Java's SOCKS support takes them.
     */
    private fun parseProxy(url: String): Proxy? {
        var rest = url.replace(Regex("^socks5h?://", RegexOption.IGNORE_CASE), "")
        if (rest.isBlank()) return null
        val at = rest.lastIndexOf('@')
        if (at >= 0) {
            val userInfo = rest.substring(0, at)
            rest = rest.substring(at + 1)
            if (userInfo.substringBefore(':').isNotBlank()) {
                System.setProperty("java.net.socks.username", userInfo.substringBefore(':'))
                System.setProperty("java.net.socks.password", userInfo.substringAfter(':', ""))
            }
        }
        val colon = rest.lastIndexOf(':')
        if (colon <= 0) return null
        val port = rest.substring(colon + 1).toIntOrNull()?.takeIf { it in 1..65535 } ?: return null
        System.setProperty("socksProxyRemoteDNS", "true")
        return Proxy(Proxy.Type.SOCKS, InetSocketAddress.createUnresolved(rest.substring(0, colon), port))
    }
}

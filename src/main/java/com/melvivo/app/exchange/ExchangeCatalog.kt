/*
 * Holds the fixed, ordered list of exchange choices the app offers and finds one by id. Two
 * private builders fill in each ExchangeOption. One is for entries reached without the outbound
 * proxy; it allows custom labels for the credential fields and can drop the secret. The other sets
 * only whether a passphrase is needed and leaves every other field at its ExchangeOption default.
 * The list keeps the order written here, and byId scans it from the start.
 */
package com.melvivo.app.exchange

import com.melvivo.app.R

object ExchangeCatalog {
    /**
     * Ids must stay unique, because byId returns the first match and a duplicate id would hide any
     * later entry with the same id. Entries built with secret = false, such as those labelled "API
     * Token" or "Access token", mark the secret as not required, so only one token is asked for.
     */
    val supported: List<ExchangeOption> = listOf(
        exIr("nobitex", "Nobitex", R.drawable.ic_ex_nobitex, keyLabel = "API Token", secret = false),
        exIr("wallex", "Wallex", R.drawable.ic_ex_wallex, secret = false),
        exIr("ramzinex", "Ramzinex", R.drawable.ic_ex_ramzinex, secretLabel = "Private token"),
        exIr("bitpin", "Bitpin", R.drawable.ic_ex_bitpin),
        exIr("tabdeal", "Tabdeal", R.drawable.ic_ex_tabdeal),
        exIr("ompfinex", "OMPFinex", R.drawable.ic_ex_ompfinex, keyLabel = "Access token", secret = false),
        exIr("exir", "Exir", R.drawable.ic_ex_exir),
        exIr("raastin", "Raastin", R.drawable.ic_ex_raastin),
        ex("binance", "Binance", R.drawable.ic_ex_binance),
        ex("coinbase", "Coinbase", R.drawable.ic_ex_coinbase, passphrase = true),
        ex("kraken", "Kraken", R.drawable.ic_ex_kraken),
        ex("kucoin", "KuCoin", R.drawable.ic_ex_kucoin, passphrase = true),
        ex("okx", "OKX", R.drawable.ic_ex_okx, passphrase = true),
        ex("bybit", "Bybit", R.drawable.ic_ex_bybit),
        ex("bitfinex", "Bitfinex", R.drawable.ic_ex_bitfinex),
        ex("gate", "Gate.io", R.drawable.ic_ex_gate),
        ex("htx", "HTX", R.drawable.ic_ex_htx),
        ex("mexc", "MEXC", R.drawable.ic_ex_mexc),
        ex("bitget", "Bitget", R.drawable.ic_ex_bitget, passphrase = true),
        ex("cryptocom", "Crypto.com", R.drawable.ic_ex_cryptocom),
        ex("gemini", "Gemini", R.drawable.ic_ex_gemini),
        ex("bitstamp", "Bitstamp", R.drawable.ic_ex_bitstamp),
        ex("bitmex", "BitMEX", R.drawable.ic_ex_bitmex),
        ex("deribit", "Deribit", R.drawable.ic_ex_deribit, passphrase = true),
        ex("bingx", "BingX", R.drawable.ic_ex_bingx),
        ex("phemex", "Phemex", R.drawable.ic_ex_phemex),
        ex("whitebit", "WhiteBIT", R.drawable.ic_ex_whitebit),
        ex("poloniex", "Poloniex", R.drawable.ic_ex_poloniex),
        ex("bitmart", "BitMart", R.drawable.ic_ex_bitmart),
        ex("lbank", "LBank", R.drawable.ic_ex_lbank),
        ex("ascendex", "AscendEX", R.drawable.ic_ex_ascendex),
        ex("coinex", "CoinEx", R.drawable.ic_ex_coinex),
        ex("bitrue", "Bitrue", R.drawable.ic_ex_bitrue),
        ex("hitbtc", "HitBTC", R.drawable.ic_ex_hitbtc),
        ex("woox", "WOO X", R.drawable.ic_ex_woox),
        ex("toobit", "Toobit", R.drawable.ic_ex_toobit),
        ex("upbit", "Upbit", R.drawable.ic_ex_upbit),
        ex("bithumb", "Bithumb", R.drawable.ic_ex_bithumb),
    )

    /**
     * Returns null for a null id or for an id not in the list. The comparison is exact and
     * case-sensitive, so an id that differs only in letter case does not match.
     */
    fun byId(id: String?): ExchangeOption? = supported.find { it.id == id }

    /**
     * Credential labels, secretRequired and requiresOutboundProxy are not passed here, so they
     * come from the ExchangeOption constructor defaults.
     */
    private fun ex(id: String, name: String, iconRes: Int, passphrase: Boolean = false) =
        ExchangeOption(id = id, name = name, iconRes = iconRes, needsPassphrase = passphrase)

    // Domestic exchanges are reached directly, without the outbound proxy.
    private fun exIr(
        id: String,
        name: String,
        iconRes: Int,
        keyLabel: String = "API Key",
        secretLabel: String = "API Secret",
        secret: Boolean = true,
    ) = ExchangeOption(
        id = id,
        name = name,
        iconRes = iconRes,
        secretRequired = secret,
        apiKeyLabel = keyLabel,
        apiSecretLabel = secretLabel,
        requiresOutboundProxy = false,
    )
}

package com.melvivo.app.exchange

/**
 * One read of an exchange account: its balance sections (spot, futures) as the exchange or the
 * app's server reported them. [accountLabel] is a short line about the account (user id, trading
 * permission, or where the keys live); [fetchedAtMillis] is when it was read, kept through the
 * snapshot cache.
 */
data class ExchangeAccountSnapshot(
    val exchangeId: String,
    val accountLabel: String? = null,
    val sections: List<ExchangeBalanceSection>,
    val fetchedAtMillis: Long = System.currentTimeMillis(),
)

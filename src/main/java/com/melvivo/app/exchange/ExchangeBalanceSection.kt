/*
 * Groups balance lines under a title within an account snapshot.
 */
package com.melvivo.app.exchange

data class ExchangeBalanceSection(
    val title: String,
    val lines: List<ExchangeBalanceLine>,
)

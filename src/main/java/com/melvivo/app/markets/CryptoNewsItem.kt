package com.melvivo.app.markets

/** One news article; [publishedAt] keeps the feed's date text, the screen turns it into "x minutes ago". */
data class CryptoNewsItem(
    val title: String,
    val link: String,
    val source: String,
    val publishedAt: String,
)

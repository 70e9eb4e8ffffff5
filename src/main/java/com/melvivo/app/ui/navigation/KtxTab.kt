/*
 * Defines the tab set as an enum in which each constant carries its outlined Material icon. Titles
 * are looked up separately through the label extension, so the enum holds no text.
 */
package com.melvivo.app.ui.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.CandlestickChart
import androidx.compose.material.icons.outlined.CurrencyExchange
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.ShowChart
import androidx.compose.ui.graphics.vector.ImageVector

/** Five tab destinations, in display order: Markets · Exchange · Home · Trade · Profile. */
enum class KtxTab(val icon: ImageVector) {
    /**
     * Kotlin keeps declaration order in ordinal and entries, so reordering these lines reorders
     * the tabs.
     */
    Markets(Icons.Outlined.ShowChart),
    Exchange(Icons.Outlined.CurrencyExchange),
    Home(Icons.Outlined.Home),
    Trade(Icons.Outlined.CandlestickChart),
    Profile(Icons.Outlined.AccountCircle),
}

/*
 * Immutable wallet screen state: snapshot, chosen top-up amount, busy flags, messages and any
 * pending checkout result.
 */
package com.melvivo.app.wallet

/**
 * All defaults together give an unloaded, idle state with 25.0 selected.
 */
data class WalletUiState(
    val wallet: WalletSnapshot = WalletSnapshot(),
    val selectedAmount: Double = 25.0,
    val walletLoaded: Boolean = false,
    val loading: Boolean = false,
    val refreshing: Boolean = false,
    val toppingUp: Boolean = false,
    val errorMessage: String? = null,
    val infoMessage: String? = null,
    val pendingCheckout: TopUpResult? = null,
)

/*
 * Keeps the wallet screen's state in one StateFlow and updates it from three network paths:
 * loading the wallet, creating a top-up order and polling that order. A failed load schedules
 * retries with growing delays. A successful top-up stores the order as the pending checkout,
 * reloads the wallet and starts polling, which replaces the pending order on each tick and reloads
 * once the status is terminal. Job fields keep loads from overlapping and let a new poll or load
 * cancel the previous poll or waiting retry.
 */
package com.melvivo.app.wallet

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.melvivo.app.MelviVoApplication
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class WalletViewModel(application: Application) : AndroidViewModel(application) {

    private val api = WalletApi((application as MelviVoApplication).sessionStore)

    private val _uiState = MutableStateFlow(WalletUiState())
    val uiState: StateFlow<WalletUiState> = _uiState.asStateFlow()

    private var refreshJob: Job? = null
    private var retryJob: Job? = null

    /**
     * The public entry always starts the retry count at zero.
     */
    fun refresh() = refresh(0)

    /** Loads the wallet. A failed load shows an error message and is retried with a
     *  growing delay, up to three more times. */
    private fun refresh(attempt: Int) {
        // A call made while a load is in flight is dropped, including calls from retries, top-ups
        // and polling.
        if (refreshJob?.isActive == true) return // already refreshing — no pile-ups
        retryJob?.cancel()
        refreshJob = viewModelScope.launch {
            // Only show the full-screen loader when there is nothing cached to display.
            val firstLoad = !_uiState.value.walletLoaded
            // Once a wallet has loaded, a reload sets refreshing instead of loading, so the cached
            // wallet stays on screen.
            _uiState.update { it.copy(loading = firstLoad, refreshing = !firstLoad, errorMessage = null) }
            runCatching { api.fetchWallet() }
                .onSuccess { wallet ->
                    _uiState.update {
                        // The info message is set only when payments are disabled; otherwise the
                        // existing one is kept.
                        it.copy(
                            loading = false,
                            refreshing = false,
                            walletLoaded = true,
                            wallet = wallet,
                            infoMessage = if (!wallet.paymentsEnabled)
                                "Crypto top-up via NOWPayments will activate once API keys are set."
                            else it.infoMessage,
                            errorMessage = null
                        )
                    }
                }
                .onFailure { e ->
                    _uiState.update { it.copy(loading = false, refreshing = false, errorMessage = e.message ?: "Could not load wallet") }
                    // Retry with a growing delay, up to three times.
                    if (attempt < 3) {
                        retryJob = viewModelScope.launch {
                            // Attempt 0 waits 5 seconds, attempt 1 waits 10 and attempt 2 waits
                            // 15; a failure on attempt 3 schedules nothing, so there are at most
                            // four loads.
                            delay(5_000L * (attempt + 1))
                            refresh(attempt + 1)
                        }
                    }
                }
        }
    }

    fun selectAmount(amount: Double) = _uiState.update { it.copy(selectedAmount = amount, errorMessage = null) }

    fun topUp() {
        // The amount is read before launching, so changing the selection afterwards does not
        // change this order.
        val amount = _uiState.value.selectedAmount
        viewModelScope.launch {
            _uiState.update { it.copy(toppingUp = true, errorMessage = null, infoMessage = null) }
            runCatching { api.createTopUp(amount) }
                .onSuccess { order ->
                    _uiState.update { it.copy(toppingUp = false, pendingCheckout = order, infoMessage = null) }
                    refresh()
                    // Follow the order while its checkout page is open; clearCheckout stops this.
                    startPolling(order.orderId)
                }
                .onFailure { e -> _uiState.update { it.copy(toppingUp = false, errorMessage = e.message ?: "Top-up failed") } }
        }
    }

    fun clearCheckout() {
        pollJob?.cancel()
        pollJob = null
        _uiState.update { it.copy(pendingCheckout = null) }
    }

    // Polls the order every five seconds so the credited balance shows without a manual
    // refresh. Stops on a terminal status.
    private var pollJob: Job? = null
    private fun startPolling(orderId: String) {
        pollJob?.cancel()
        pollJob = viewModelScope.launch {
            while (isActive) {
                delay(5_000)
                // A failed fetch skips only this tick, and polling continues.
                val latest = runCatching { api.getOrder(orderId) }.getOrNull() ?: continue
                _uiState.update { it.copy(pendingCheckout = latest) }
                // Any other status keeps the loop running until clearCheckout cancels it or the
                // scope ends.
                if (latest.status in setOf("finished", "confirmed", "failed", "expired", "refunded")) {
                    refresh()
                    break
                }
            }
        }
    }
}

/*
 * Chooses between the connected-exchange view and the exchange picker from the UI state, passing
 * padding and callbacks through unchanged.
 */
package com.melvivo.app.ui.exchange

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.melvivo.app.exchange.ExchangeCatalog
import com.melvivo.app.exchange.ExchangeUiState

@Composable
fun ExchangeScreen(
    state: ExchangeUiState,
    contentPadding: PaddingValues,
    onSelectExchange: (String) -> Unit,
    onRefreshAccount: () -> Unit,
    onManageKeys: () -> Unit,
    onDisconnect: () -> Unit
) {
    val selected = ExchangeCatalog.byId(state.selectedId)
    // Configured credentials alone are not enough: if the selected id does not resolve to a
    // catalog entry, the picker is shown instead.
    if (state.credentialsConfigured && selected != null) {
        ExchangeConnectedScreen(selected, state, contentPadding, onRefreshAccount, onManageKeys, onDisconnect)
    } else {
        ExchangePickerScreen(contentPadding, onSelectExchange)
    }
}

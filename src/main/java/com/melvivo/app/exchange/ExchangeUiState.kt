package com.melvivo.app.exchange

/**
 * What the exchange tab shows, held by [ExchangeViewModel].
 *
 * [selectedId] is the persisted choice and [credentialsConfigured] tells whether keys for it are
 * stored; both together switch the tab (and the Trade tab) to the connected view.
 * [connectExchangeId] is set while the connect form is open, and [apiKey], [apiSecret] and
 * [passphrase] hold what is typed there. [error] and [statusMessage] are the form's messages;
 * [accountSnapshot], [accountLoading] and [accountError] belong to the connected view.
 */
data class ExchangeUiState(
    val selectedId: String? = null,
    val connectExchangeId: String? = null,
    val apiKey: String = "",
    val apiSecret: String = "",
    val passphrase: String = "",
    val credentialsConfigured: Boolean = false,
    val isSaving: Boolean = false,
    val error: String? = null,
    val statusMessage: String? = null,
    val accountSnapshot: ExchangeAccountSnapshot? = null,
    val accountLoading: Boolean = false,
    val accountError: String? = null,
)

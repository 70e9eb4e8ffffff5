/*
 * Drives a screen for picking an exchange, entering and saving its API keys, and showing a live
 * account snapshot. The saved selection flows from ExchangeStore into uiState in init. An exchange
 * counts as having keys if they are stored on the device or its id is among the server-side ids
 * that syncServerExchanges fetches. Saving writes keys locally first, then upserts them to the
 * server and checks reachability, then starts polling. Polling is started by ensureActive,
 * selection changes and saves, and stopped by pauseLiveUpdates, clearing or disconnecting. Every
 * snapshot load is serialized by a mutex, so polls and manual refreshes never overlap.
 */
package com.melvivo.app.exchange

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.melvivo.app.MelviVoApplication
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ExchangeViewModel(application: Application) : AndroidViewModel(application) {
    private val store = ExchangeStore(application.applicationContext)
    private val credentialsStore = ExchangeCredentialsStore(application.applicationContext)
    private val accountService = ExchangeAccountService()
    private val snapshotCache = ExchangeAccountSnapshotCache(application.applicationContext)
    private val outboundConfigApi = ExchangeOutboundConfigApi((application as MelviVoApplication).sessionStore)
    private val sessionStore = (application as MelviVoApplication).sessionStore
    private val credentialsApi = ExchangeCredentialsApi(sessionStore)

    /**
     * Ids of exchanges the server holds keys for. It is written from a coroutine in
     * syncServerExchanges and read by the selection collector and loadAccountSnapshot; an id here
     * counts as configured even when nothing is stored on the device.
     */
    @Volatile
    private var serverExchangeIds: Set<String> = emptySet()
    /**
     * Held for the whole of each snapshot load, so a manual refresh waits for an in-flight poll
     * instead of racing it.
     */
    private val accountLoadMutex = Mutex()
    private var accountPollJob: Job? = null
    private var serverCheckJob: Job? = null
    /**
     * Set by ensureActive and cleared by pauseLiveUpdates. It gates the polling restarts triggered
     * by selection changes and server sync, but saveCredentials restarts polling without checking
     * it.
     */
    private var liveUpdatesEnabled = false

    private val _uiState = MutableStateFlow(ExchangeUiState())
    val uiState: StateFlow<ExchangeUiState> = _uiState.asStateFlow()

    init {
        // The lambda calls sessionStore.accessToken() each time it is invoked, so ExchangeHttp
        // sees token changes made after this point.
        ExchangeHttp.accessTokenProvider = { sessionStore.accessToken() }
        viewModelScope.launch {
            store.selectedId.collect { savedId ->
                val exchangeId = savedId ?: return@collect
                // Ids unknown to the catalog are ignored, leaving the previous state untouched.
                if (ExchangeCatalog.byId(exchangeId) == null) return@collect
                val saved = credentialsStore.load(exchangeId)
                val current = _uiState.value
                // While the connect form is open, a selection emission must not overwrite the key
                // fields the user is editing.
                if (current.connectExchangeId != null) return@collect
                // Example: nothing stored locally for "a", but serverExchangeIds contains "a", so
                // hasKeys is true and the screen treats "a" as connected.
                val hasKeys = saved != null || exchangeId in serverExchangeIds
                _uiState.update {
                    it.copy(
                        selectedId = exchangeId,
                        apiKey = saved?.apiKey.orEmpty(),
                        apiSecret = saved?.apiSecret.orEmpty(),
                        passphrase = saved?.passphrase.orEmpty(),
                        credentialsConfigured = hasKeys,
                        accountSnapshot = if (it.selectedId == exchangeId) it.accountSnapshot else null,
                        accountError = if (it.selectedId == exchangeId) it.accountError else null,
                    )
                }
                if (hasKeys && liveUpdatesEnabled) {
                    restartAccountPolling()
                }
            }
        }
    }

    /**
     * Repeated calls re-run the server sync but never restart a poll job that is still running.
     */
    fun ensureActive() {
        liveUpdatesEnabled = true
        syncServerExchanges()
        if (accountPollJob?.isActive == true) return
        val state = _uiState.value
        if (state.selectedId != null && state.credentialsConfigured) {
            restartAccountPolling()
        }
    }

    /**
     * It skips the sync if a check is already in flight or there is no access token.
     */
    private fun syncServerExchanges() {
        if (serverCheckJob?.isActive == true) return
        if (sessionStore.accessToken().isNullOrBlank()) return
        serverCheckJob = viewModelScope.launch {
            val ids = credentialsApi.serverExchanges().toSet()
            serverExchangeIds = ids
            val state = _uiState.value
            // Once keys are configured, or the server reports none, only serverExchangeIds is
            // updated.
            if (state.credentialsConfigured || ids.isEmpty()) return@launch
            // The current selection wins if the server knows it; otherwise the first catalog-known
            // server id is used. Example: selected "x", server ids {a, b}, and "a" is in the
            // catalog, so targetId is "a".
            val targetId = state.selectedId?.takeIf { it in ids }
                ?: ids.firstNotNullOfOrNull { id ->
                    if (ExchangeCatalog.byId(id) != null) id else null
                } ?: return@launch
            // A different target is only persisted. The selectedId collector then picks it up and
            // marks it configured, because serverExchangeIds was assigned above.
            if (state.selectedId == targetId) {
                _uiState.update { it.copy(credentialsConfigured = true) }
                if (liveUpdatesEnabled) restartAccountPolling()
            } else {
                store.setSelected(targetId)
            }
        }
    }

    fun pauseLiveUpdates() {
        liveUpdatesEnabled = false
        stopAccountPolling()
    }

    /**
     * The selection is persisted before anything else, so the init collector also sees it, but
     * that collector returns early once connectExchangeId is set.
     */
    fun openExchangeConnect(exchangeId: String) {
        viewModelScope.launch {
            store.setSelected(exchangeId)
            val exchange = ExchangeCatalog.byId(exchangeId)
            // With no access token, the proxy config is force-refreshed before the form opens for
            // exchanges that route through the outbound proxy.
            if (exchange?.requiresOutboundProxy == true && !hasRelayAccess()) {
                outboundConfigApi.refreshProxyFromServer(force = true)
            }
            val saved = credentialsStore.load(exchangeId)
            _uiState.update {
                it.copy(
                    connectExchangeId = exchangeId,
                    selectedId = exchangeId,
                    apiKey = saved?.apiKey.orEmpty(),
                    apiSecret = saved?.apiSecret.orEmpty(),
                    passphrase = saved?.passphrase.orEmpty(),
                    credentialsConfigured = saved != null,
                    accountSnapshot = if (it.selectedId == exchangeId) it.accountSnapshot else null,
                    accountError = if (it.selectedId == exchangeId) it.accountError else null,
                    error = null,
                    statusMessage = null,
                )
            }
        }
    }

    /**
     * Only the form is closed and the typed keys wiped; selectedId and credentialsConfigured stay
     * as they are.
     */
    fun backToExchangeList() {
        _uiState.update {
            it.copy(
                connectExchangeId = null,
                apiKey = "",
                apiSecret = "",
                passphrase = "",
                error = null,
                statusMessage = null,
            )
        }
    }

    /**
     * Any edit clears a previous validation error.
     */
    fun onApiKeyChange(value: String) {
        _uiState.update { it.copy(apiKey = value, error = null) }
    }

    fun onApiSecretChange(value: String) {
        _uiState.update { it.copy(apiSecret = value, error = null) }
    }

    fun onPassphraseChange(value: String) {
        _uiState.update { it.copy(passphrase = value, error = null) }
    }

    /**
     * Validation runs synchronously on trimmed values before any coroutine starts; a missing
     * connect id or unknown exchange returns with no message.
     */
    fun saveCredentials() {
        val state = _uiState.value
        val exchangeId = state.connectExchangeId ?: return
        val exchange = ExchangeCatalog.byId(exchangeId) ?: return
        val key = state.apiKey.trim()
        val secret = state.apiSecret.trim()
        val passphrase = state.passphrase.trim()
        if (key.isBlank()) {
            _uiState.update { it.copy(error = "Enter API key") }
            return
        }
        // The secret and passphrase are checked only when the catalog entry requires them; blank
        // values are otherwise saved as empty strings.
        if (exchange.secretRequired && secret.isBlank()) {
            _uiState.update { it.copy(error = "Enter ${exchange.apiSecretLabel}") }
            return
        }
        if (exchange.needsPassphrase && passphrase.isBlank()) {
            _uiState.update { it.copy(error = "Enter API passphrase") }
            return
        }
        viewModelScope.launch {
            _uiState.update { it.copy(isSaving = true, error = null, statusMessage = null) }
            if (exchange.requiresOutboundProxy && !hasRelayAccess()) {
                outboundConfigApi.refreshProxyFromServer(force = true)
            }
            // Only a failed local save (thrown, or not written) aborts. A failed server upsert or
            // reachability check only changes the status text.
            val saveStatusMessage = runCatching {
                val written = credentialsStore.save(
                    exchangeId,
                    ExchangeCredentials(
                        apiKey = key,
                        apiSecret = secret,
                        passphrase = passphrase,
                    ),
                )
                check(written) { "Could not save keys" }
            }.fold(
                onSuccess = {
                    val upsert = credentialsApi.upsert(
                        exchangeId,
                        ExchangeCredentials(
                            apiKey = key,
                            apiSecret = secret,
                            passphrase = passphrase,
                        ),
                    )
                    val reachable = ExchangeConnectivity.checkReachable(exchange)
                    val reachError = reachable.exceptionOrNull()
                    val reachDetail = reachError?.message?.takeIf { it.isNotBlank() }
                    when {
                        // The branch order matters: an upsert failure without a token explains
                        // itself as a sign-in issue before the generic sync-failure text, and the
                        // reachability result is reported only when the upsert succeeded.
                        upsert.isFailure && !hasRelayAccess() ->
                            "API keys saved on this device (sign in to enable cloud MCP)"
                        upsert.isFailure -> "API keys saved on device; server sync failed"
                        !exchange.requiresOutboundProxy -> "API keys saved — personal MCP ready when signed in"
                        reachable.isSuccess -> "API keys saved — outbound via KTX proxy"
                        else -> "API keys saved (proxy check: ${reachDetail ?: "failed"})"
                    }
                },
                onFailure = { error ->
                    _uiState.update {
                        it.copy(
                            isSaving = false,
                            error = error.message ?: "Could not save keys",
                        )
                    }
                    return@launch
                },
            )
            // After a successful local save, the form closes, the typed keys are wiped from state
            // and the exchange is marked configured.
            _uiState.update {
                it.copy(
                    connectExchangeId = null,
                    apiKey = "",
                    apiSecret = "",
                    passphrase = "",
                    credentialsConfigured = true,
                    isSaving = false,
                    statusMessage = saveStatusMessage,
                )
            }
            // Polling restarts even when live updates are paused.
            restartAccountPolling()
        }
    }

    fun clearCredentials() {
        // It acts on the exchange in the open form, or else on the selected one, and keeps the
        // selection.
        val exchangeId = _uiState.value.connectExchangeId ?: _uiState.value.selectedId ?: return
        viewModelScope.launch {
            credentialsStore.clear(exchangeId)
            // The local keys, server keys and cached snapshot are all removed before polling
            // stops, so an in-flight poll may still finish after the local delete.
            credentialsApi.delete(exchangeId)
            snapshotCache.clear(exchangeId)
            stopAccountPolling()
            _uiState.update {
                it.copy(
                    apiKey = "",
                    apiSecret = "",
                    passphrase = "",
                    credentialsConfigured = false,
                    error = null,
                    statusMessage = "API keys removed",
                    accountSnapshot = null,
                    accountLoading = false,
                    accountError = null,
                )
            }
        }
    }

    /**
     * Unlike clearCredentials, it also forgets the persisted selection and closes the form.
     */
    fun disconnectExchange() {
        val exchangeId = _uiState.value.selectedId ?: return
        viewModelScope.launch {
            credentialsStore.clear(exchangeId)
            credentialsApi.delete(exchangeId)
            snapshotCache.clear(exchangeId)
            store.clearSelected()
            stopAccountPolling()
            _uiState.update {
                it.copy(
                    connectExchangeId = null,
                    selectedId = null,
                    apiKey = "",
                    apiSecret = "",
                    passphrase = "",
                    credentialsConfigured = false,
                    error = null,
                    statusMessage = null,
                    accountSnapshot = null,
                    accountLoading = false,
                    accountError = null,
                )
            }
        }
    }

    fun openManageKeys() {
        val exchangeId = _uiState.value.selectedId ?: return
        openExchangeConnect(exchangeId)
    }

    fun refreshAccountData() {
        viewModelScope.launch {
            // It is a one-off load outside the poll job; the spinner shows only when no snapshot
            // is displayed yet.
            loadAccountSnapshot(showLoading = _uiState.value.accountSnapshot == null)
        }
    }

    private fun restartAccountPolling() {
        // Cancelling first keeps at most one polling loop alive.
        accountPollJob?.cancel()
        accountPollJob = viewModelScope.launch {
            loadAccountSnapshot(showLoading = _uiState.value.accountSnapshot == null)
            while (isActive) {
                // The loop waits EXCHANGE_LIVE_POLL_MS (20_000 ms, i.e. 20 s) between loads, and
                // later loads never show the spinner.
                delay(EXCHANGE_LIVE_POLL_MS)
                loadAccountSnapshot(showLoading = false)
            }
        }
    }

    private fun stopAccountPolling() {
        accountPollJob?.cancel()
        accountPollJob = null
    }

    /**
     * State is read once, before taking the lock. It returns without touching state if nothing is
     * selected, the exchange is unknown or keys are not configured.
     */
    private suspend fun loadAccountSnapshot(showLoading: Boolean) {
        val state = _uiState.value
        val exchangeId = state.selectedId ?: return
        val exchange = ExchangeCatalog.byId(exchangeId) ?: return
        if (!state.credentialsConfigured) return

        accountLoadMutex.withLock {
            // `state` here is the snapshot from before the lock, so the spinner decision can lag
            // behind a load that just finished.
            if (showLoading && state.accountSnapshot == null) {
                _uiState.update { it.copy(accountLoading = true, accountError = null) }
            }
            // A non-forced proxy refresh happens only while no snapshot has been shown yet.
            if (exchange.requiresOutboundProxy && !hasRelayAccess() && _uiState.value.accountSnapshot == null) {
                outboundConfigApi.refreshProxyFromServer()
            }
            val creds = credentialsStore.load(exchangeId)
            // Device keys mean a direct fetch, and a server id alone means a server snapshot. With
            // neither, the error appears only if no snapshot is displayed.
            if (creds == null && exchangeId !in serverExchangeIds) {
                if (_uiState.value.accountSnapshot == null) {
                    _uiState.update { it.copy(accountLoading = false, accountError = "API keys not found") }
                }
                return
            }
            runCatching {
                if (creds == null) {
                    credentialsApi.serverSnapshot(exchangeId)
                } else {
                    accountService.fetchSnapshot(exchange, creds)
                }
            }.fold(
                onSuccess = { snapshot ->
                    snapshotCache.save(snapshot)
                    _uiState.update {
                        it.copy(
                            accountSnapshot = snapshot,
                            accountLoading = false,
                            accountError = null,
                        )
                    }
                },
                onFailure = { error ->
                    if (error is CancellationException) throw error
                    _uiState.update { current ->
                        if (creds == null) {
                            // Server-side snapshot: keep the raw message and clear it once data exists.
                            current.copy(
                                accountLoading = false,
                                accountError = if (current.accountSnapshot == null) error.message else null,
                            )
                        } else if (current.accountSnapshot == null) {
                            // A failure with device keys shows a message only when nothing is on
                            // screen yet.
                            current.copy(
                                accountLoading = false,
                                accountError = error.message ?: "Could not load account data",
                            )
                        } else {
                            // With a snapshot already shown, a failed refresh keeps the old data
                            // and shows no error.
                            current.copy(accountLoading = false)
                        }
                    }
                },
            )
        }
    }

    /**
     * "Relay access" here means only that a non-blank access token is present.
     */
    private fun hasRelayAccess(): Boolean =
        sessionStore.accessToken()?.isNotBlank() == true

    companion object {
        /** Interval between account snapshot refreshes while live updates are on. */
        private const val EXCHANGE_LIVE_POLL_MS = 20_000L
    }
}

/*
 * Keeps the trade screen's whole state in one TradeUiState inside a compare-and-set holder, and
 * fetches account snapshots for the selected exchange. Construction registers a listener in
 * ExchangeEvents and launches two coroutines. start launches a sync job when the user is logged
 * in, and price updates when an enabled exchange is selected. refresh runs under refreshLock,
 * resolves a connection, fetches a snapshot by one of two paths and persists it. It writes the
 * snapshot into state only if the selection did not change meanwhile. Every state write goes
 * through updateState.
 */
package unnamed

import android.app.Application
import android.content.Context

import com.melvivo.app.MelviVoApplication

class TradeViewModel(application: Application) : ud(application) {
    val prefs = Holder(application.applicationContext, 7.toByte())
    val repository: WalletApi = WalletApi().also { refreshRepository ->
        refreshRepository.context = application.applicationContext
        val interceptor = m03(rl(refreshRepository, 2.toByte()))
        refreshRepository.service = interceptor
    }
    val exchangeUtils = ExchangeUtils(25.toByte())
    val snapshots = SnapshotStore(application.applicationContext)
    /**
     * Both fields need the application to be a MelviVoApplication, otherwise construction fails
     * with a ClassCastException.
     */
    val localSource = SessionRepository((application as MelviVoApplication).sessionStore())
    val session: AuthSessionStore = (application as MelviVoApplication).sessionStore()
    val apiClient: CredentialStore = CredentialStore().also {
        it.session = session
        it.jsonMediaType = qq1.s("application/json; charset=utf-8")
    }

    var priceJob: gw2? = null

    // Exchanges that were disconnected by the user; a missing connection for them is not reported as an error.
    @Volatile
    var disconnectedExchanges: Set<String> = emptySet()

    var syncJob: gw2? = null
    var started = false
    val refreshLock = bx1()
    /**
     * The initial state is built by position, so any change to the order of TradeUiState's
     * constructor parameters must be mirrored here.
     */
    val state: tw2 = uw2.a(
        TradeUiState(
            null, null, "", "", "", false, false, null, null, null, false, null, false, null, null,
            emptyList<String>(), false, false
        )
    )
    val uiState = vf2(state)

    init {
        ExchangeEvents.listener = rl(this, 3.toByte())
        vd1.P(lg3.a(this), null, null, rq0(this, null, 0.toByte()), 3)
        vd1.P(lg3.a(this), null, null, rq0(this, null, 1.toByte()), 3)
    }

    // Marks the exchange as disconnected, reloads the list and moves the selection off it when needed.
    suspend fun selectSymbol(exchangeId: String) {
        // Assigning a new set replaces the volatile reference, which refresh reads; adding an id
        // that is already present leaves the set unchanged.
        disconnectedExchanges = disconnectedExchanges + exchangeId
        loadExchanges()
        // This check runs after loadExchanges, so the replacement is taken from the freshly loaded
        // list; if that list is empty, the data store write below runs instead.
        if ((state.value as TradeUiState).exchangeId == exchangeId) {
            val symbol = (state.value as TradeUiState).exchanges.firstOrNull()
            if (symbol != null) {
                prefs.saveSelectedExchange(symbol)
            } else {
                val context = prefs.context as Context
                context.exchangeDataStore.e(xa2(m2(prefs, null, 12.toByte()), null, 1.toByte()))
            }
        }
    }

    fun start() {
        started = true
        val syncJob1 = syncJob
        // A new sync job is launched only when there is no job or b() on the old one is false, and
        // only while the user is logged in.
        if ((syncJob1 == null || !syncJob1.b()) && isLoggedIn()) {
            syncJob = vd1.P(lg3.a(this), null, null, r(this, null), 3)
        }
        val current = priceJob
        if (current == null || !current.b()) {
            val value = state.value as TradeUiState
            if (value.exchangeId != null && value.isEnabled) {
                startPriceUpdates()
            }
        }
    }

    fun isLoggedIn(): Boolean {
        // A null, empty or whitespace-only token such as "  " counts as logged out.
        return session.accessToken().isNullOrBlank().not()
    }

    suspend fun refresh(current: Boolean) {
        val publicSymbol = state.value as TradeUiState
        // refresh returns without touching state when no exchange is selected, when the id is not
        // found in ExchangeRegistry, or when the exchange is disabled.
        val selectedSymbol = publicSymbol.exchangeId ?: return
        val exchange = ExchangeRegistry.findById(selectedSymbol)
        if (exchange == null || !publicSymbol.isEnabled) {
            return
        }
        // The lock is taken before try, and the finally block releases it on every return,
        // including the not-connected early exit.
        refreshLock.d()
        try {
            // The refreshing flag is set only when current is true and no account is shown yet, so
            // refreshes over existing data leave the screen as it is.
            if (current && publicSymbol.account == null) {
                updateState { it.copy(isRefreshing = true, error = null) }
            }
            if (exchange.requiresAuth && !isLoggedIn() && (state.value as TradeUiState).account == null) {
                vd1.b0(be0.g, j2(false, localSource, null))
            }
            // A null connection stops the refresh only for exchanges not in disconnectedExchanges.
            // Example: if "x" is disconnected and its connection is null, the check below fails
            // and the apiClient branch still runs.
            val connection = vd1.b0(be0.g, ip0(selectedSymbol, repository, null)) as ExchangeConnection?
            if (connection == null && !disconnectedExchanges.contains(selectedSymbol)) {
                if ((state.value as TradeUiState).account == null) {
                    updateState { it.copy(isRefreshing = false, error = NotConnectedError) }
                }
                return
            }
            // Only "toobit" with a live connection uses the exchange-specific fetch through
            // exchangeUtils; every other case goes through apiClient.
            if (connection != null && selectedSymbol == "toobit") {
                runCatching {
                    vd1.b0(be0.g, l5(exchange, exchangeUtils, connection, null, 17.toByte())) as AccountSnapshot
                }.onSuccess { snapshot ->
                    vd1.b0(be0.g, m2(snapshots, snapshot, null, 8.toByte()))
                    // The snapshot is persisted regardless, but state takes it only if exchangeId
                    // still matches, so a late result for an earlier selection cannot overwrite
                    // the current one.
                    updateState {
                        if (it.exchangeId == selectedSymbol) {
                            it.copy(account = snapshot, isRefreshing = false, error = null)
                        } else {
                            it
                        }
                    }
                }.onFailure { e ->
                    updateState {
                        if (it.account == null) {
                            // An ExchangeApiException maps to ExchangeApiError; any other failure
                            // with a null message, such as a bare exception, maps to GenericError.
                            val error: TradeError = if (e is ExchangeApiException) {
                                ExchangeApiError
                            } else {
                                e.message?.let { message -> MessageError(message) } ?: GenericError
                            }
                            it.copy(isRefreshing = false, error = error)
                        } else {
                            it.copy(isRefreshing = false)
                        }
                    }
                }
            } else {
                runCatching {
                    vd1.b0(be0.g, fp0(apiClient, selectedSymbol, null, 0.toByte())) as AccountSnapshot
                }.onSuccess { snapshot ->
                    vd1.b0(be0.g, m2(snapshots, snapshot, null, 8.toByte()))
                    updateState {
                        if (it.exchangeId == selectedSymbol) {
                            it.copy(account = snapshot, isRefreshing = false, error = null)
                        } else {
                            it
                        }
                    }
                }.onFailure { e ->
                    updateState {
                        // Unlike the toobit branch, a failure here while an account is shown
                        // clears any previous error to null.
                        val error: TradeError? = if (it.account == null) {
                            e.message?.let { message -> MessageError(message) } ?: GenericError
                        } else {
                            null
                        }
                        it.copy(isRefreshing = false, error = error)
                    }
                }
            }
        } finally {
            refreshLock.f(null)
        }
    }

    suspend fun loadExchanges() {
        val list = vd1.b0(be0.g, ik(this, null, 3.toByte())) as List<String>
        // The exchange list is replaced as a whole, never merged.
        updateState { it.copy(exchanges = list) }
    }

    fun startPriceUpdates() {
        // c(null) is called on the previous job before the reference is overwritten by the new
        // launch.
        priceJob?.c(null)
        priceJob = vd1.P(lg3.a(this), null, null, bb(this, null, 3.toByte()), 3)
    }

    fun switchSymbol(nextSymbol: String) {
        // Ids not in the loaded list are ignored. Choosing the exchange that is already selected
        // closes the picker but launches nothing.
        if ((state.value as TradeUiState).exchanges.contains(nextSymbol)) {
            updateState { it.copy(isPickerOpen = false) }
            if (nextSymbol != (state.value as TradeUiState).exchangeId) {
                vd1.P(lg3.a(this), null, null, sq0(this, nextSymbol, null, 1.toByte()), 3)
            }
        }
    }

    // Retries the compare-and-set until the transformed state is stored.
    private inline fun updateState(transform: (TradeUiState) -> TradeUiState) {
        // When i fails, the value is re-read and transform runs again, so transform may run
        // several times and must be safe to repeat.
        while (true) {
            val value = state.value
            if (state.i(value, transform(value as TradeUiState))) {
                return
            }
        }
    }
}

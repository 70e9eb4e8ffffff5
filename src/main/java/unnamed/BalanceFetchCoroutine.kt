/*
 * Fetches an exchange account's spot and futures balances and turns them into a priced snapshot,
 * and adds two helpers that drive UI state. fetchBalances builds two signed GET requests and
 * starts three concurrent fetches (account object, futures array, prices). It parses each wallet
 * into BalanceEntry lists, applies prices and wraps the non-empty wallets in a BalanceSnapshot.
 * removeAccount deletes on the IO dispatcher, records the outcome and resets the selection.
 * loadForMode switches on the current view mode, setting loading around a fetch on the IO
 * dispatcher and putting any failure message into errorMessage.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal

/**
 * Fetches spot and futures balances from Toobit and converts the response into
 * a [BalanceSnapshot] for presentation.
 */
class BalanceFetchCoroutine(
    private val credentials: ExchangeConfig,
    private val apiKeys: ApiKeyPair,
    private val utils: ExchangeUtils,
) {

    /**
     * Because this is coroutineScope, a failure in any async child cancels the other children and
     * is rethrown from fetchBalances.
     */
    suspend fun fetchBalances(): BalanceSnapshot = coroutineScope {
        val client = HttpClients.clientFor(credentials)
        val accountRequest = signedGetRequest(
            "https://api.toobit.com", "/api/v1/account", apiKeys.apiKey, apiKeys.secret, "X-BB-APIKEY"
        )
        val futuresRequest = signedGetRequest(
            "https://api.toobit.com", "/api/v1/futures/balance", apiKeys.apiKey, apiKeys.secret, "X-BB-APIKEY"
        )
        // All three requests start before any await, so they run concurrently.
        val accountDeferred = async { utils.fetchJsonObject(client, accountRequest) }
        val futuresDeferred = async { utils.fetchJsonArray(client, futuresRequest) }
        val pricesDeferred = async { utils.fetchPrices(client) }

        val accountResponse = accountDeferred.await()
        val futuresArray = futuresDeferred.await()

        // The payload may sit inside one or two "data" objects. Each step falls back to the
        // current node, so both {"data":{"data":{…}}} and a bare object reach the balances.
        val dataNode = accountResponse.opt("data") as? JSONObject ?: accountResponse
        val nestedData = dataNode.optJSONObject("data") ?: dataNode
        // A blank or missing userId becomes null, and the snapshot then has no account label.
        val userId = nestedData.optString("userId").takeIf { it.isNotBlank() }

        val spotEntries = parseSpot(nestedData)
        val futuresEntries = parseFutures(futuresArray)

        // Prices are awaited only after parsing, so parsing overlaps the price request.
        val prices = pricesDeferred.await()

        val sections = buildList {
            if (spotEntries.isNotEmpty()) add(BalanceSection("Spot wallet", utils.applyPrices(spotEntries, prices)))
            if (futuresEntries.isNotEmpty()) add(BalanceSection("Futures wallet", utils.applyPrices(futuresEntries, prices)))
        }

        // error throws IllegalStateException when neither wallet has a positive entry.
        if (sections.isEmpty()) error("No balances returned from Toobit")

        BalanceSnapshot(
            exchange = credentials.name,
            account = userId?.let { "User ID $it" },
            sections = sections,
        )
    }

    private fun parseSpot(data: JSONObject): List<BalanceEntry> {
        val array = data.optJSONArray("balances") ?: return emptyList()
        val entries = mutableListOf<BalanceEntry>()
        for (i in 0 until array.length()) {
            val item = array.getJSONObject(i)
            // A blank total falls back to free. Entries whose parsed amount is not above zero are
            // dropped, so total "0" is skipped.
            val total = item.optString("total").ifBlank { item.optString("free") }
            if (utils.parseDecimal(total) <= BigDecimal.ZERO) continue
            val asset = item.optString("asset").ifBlank { item.optString("coin") }
            entries += BalanceEntry(
                asset = asset,
                total = total,
                available = item.optString("free", total),
                locked = item.optString("locked", "0"),
                null
            )
        }
        // Entries are sorted by numeric value rather than by string, so "10" ranks above "9".
        return entries.sortedByDescending { utils.parseDecimal(it.total) }
    }

    private fun parseFutures(array: JSONArray?): List<BalanceEntry> {
        if (array == null) return emptyList()
        val entries = mutableListOf<BalanceEntry>()
        for (i in 0 until array.length()) {
            val item = array.getJSONObject(i)
            // availableBalance stands in for a blank balance. The asset becomes "USDT" only when
            // the asset is blank and there is no coin key.
            val balance = item.optString("balance").ifBlank { item.optString("availableBalance") }
            if (utils.parseDecimal(balance) <= BigDecimal.ZERO) continue
            entries += BalanceEntry(
                asset = item.optString("asset").ifBlank { item.optString("coin", "USDT") },
                total = balance,
                available = item.optString("availableBalance", balance),
                locked = item.optString("orderMargin", "0"),
                null
            )
        }
        // Futures entries keep the order in which the response lists them.
        return entries
    }
}

/**
 * Removes an account in the background, reports the outcome in [status],
 * refreshes the account data and leaves selection mode.
 */
suspend fun removeAccount(
    context: Context,
    account: AccountItem,
    strings: AppStrings,
    status: MutableState<Pair<Boolean, String>?>,
    accounts: MutableState<List<AccountItem>>,
    balances: MutableState<List<BalanceSnapshot>>,
    selection: MutableState<Set<Int>>,
    selectionMode: MutableState<Boolean>,
) {
    // runCatching also catches failures from accountStore. Either way, the steps below still run.
    val result = runCatching {
        val store = accountStore(context)
        val id = account.id
        withContext(Dispatchers.IO) { store.delete(id) }
    }
    val error = result.exceptionOrNull()
    status.value = if (error == null) {
        Pair(true, strings.messages.success)
    } else {
        Pair(false, error.message ?: "Error")
    }
    // The list is refreshed and selection is cleared after both success and failure.
    refreshAccounts(context, accounts, balances)
    selection.value = emptySet()
    selectionMode.value = false
}

/** Loads the data needed by the current [ViewMode], reporting failures in [errorMessage]. */
suspend fun loadForMode(
    mode: MutableState<ViewMode>,
    loading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    repository: ListRepository,
    liveItems: MutableState<List<Any>>,
    strings: AppStrings,
    cachedItems: MutableState<List<Any>>,
    detail: MutableState<DetailData?>,
) {
    when (mode.value) {
        LiveList -> {
            loading.value = true
            // Live mode clears the previous error and fetches again on every call.
            errorMessage.value = null
            runCatching {
                liveItems.value = withContext(Dispatchers.IO) { repository.fetchLive() }
            }.exceptionOrNull()?.let { errorMessage.value = it.message ?: strings.errorFallback }
            loading.value = false
        }
        CachedList -> {
            // Cached entries are only loaded once.
            if (cachedItems.value.isNotEmpty()) return
            // An empty fetched list leaves cachedItems empty, so the next call fetches again.
            loading.value = true
            runCatching {
                cachedItems.value = withContext(Dispatchers.IO) { repository.fetchCached() }
            }.exceptionOrNull()?.let { errorMessage.value = it.message ?: strings.errorFallback }
            loading.value = false
        }
        is Detail -> {
            // The cast is needed because MutableState.value is a property with a getter and cannot
            // be smart-cast.
            val id = (mode.value as Detail).id
            loading.value = true
            runCatching {
                // On failure, detail keeps its previous value.
                detail.value = withContext(Dispatchers.IO) { repository.fetchDetail(id) }
            }.exceptionOrNull()?.let { errorMessage.value = it.message ?: strings.errorFallback }
            loading.value = false
        }
    }
}

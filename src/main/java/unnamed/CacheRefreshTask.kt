/*
 * Keeps a CacheStore current while the scope is active. It starts one refresh concurrently, then
 * loops about once a second. It runs a full refresh every 5 s with an active session, or every 20
 * s without one. Between full refreshes it merges freshly fetched positions into the session's
 * trades, but only when a trade is open.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CacheRefreshTask(private val store: CacheStore) {

    suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch { store.refresh() }
        // Starting at 0 makes the first pass of the loop always take the full-refresh branch.
        var lastRefreshTime = 0L
        while (DirectBootUtils.isActive(scope)) {
            val startTime = System.currentTimeMillis()
            val current = store.state.value
            val hasActive = current.session?.activeSession != null
            // Full refreshes run more often while a session is active
            val delayMs = if (hasActive) 5000L else 20000L

            if (System.currentTimeMillis() - lastRefreshTime >= delayMs) {
                lastRefreshTime = System.currentTimeMillis()
                store.refresh()
            } else {
                val session = store.state.value.session
                val positions = session?.takeIf { it.activeTrades.isNotEmpty() }
                    ?.takeIf { it.activeTrades.any { trade -> trade.outcome == "open" } }
                    ?.let {
                        // A failed fetch becomes null, so that pass leaves state unchanged and the
                        // loop goes on.
                        runCatching {
                            withContext(Dispatchers.IO) { store.api.fetchPositions() }
                        }.getOrNull()
                    }

                positions?.let { map ->
                    store.state.update { state ->
                        state.copy(session = state.session?.let { it.copy(activeTrades = mergePositions(it.activeTrades, map)) })
                    }
                }
            }
            // Pads each pass to about 1000 ms, never below 100 ms: work taking 300 ms waits 700
            // ms, and work taking 1500 ms waits 100 ms.
            delay((1000L - (System.currentTimeMillis() - startTime)).coerceAtLeast(100L))
        }
    }
}

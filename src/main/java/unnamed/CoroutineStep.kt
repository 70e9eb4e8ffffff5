/*
 * Runs one of many small suspend bodies, picked by a byte selector, each casting the three stored
 * arguments to the types it needs and mostly returning Unit. The bodies cover animation and drag
 * handling, snapshot and flow collection, sign-in and exchange loading through view-model state,
 * queueing of bring-into-view requests, channel-backed producers, store messages, scroll mutation,
 * wallet fetching and global snapshot advancing. Several bodies build another CoroutineStep or a
 * sibling step object with a different selector and run it through coroutineScope or withContext,
 * so control hops between selectors (15 builds 14, 19 builds 26). A body works only when the
 * constructor stored values of the types its casts expect; any other pairing fails at invocation
 * with a cast error.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * Suspend block shared by several call sites; [what] selects which body runs.
 * [p0] is the argument the block is invoked with.
 */
class CoroutineStep(
    private val param1: Any?,
    private val param2: Any?,
    private val param3: Any?,
    private val what: Byte,
) : suspend (Any?) -> Any? {

    /**
     * Stores the block in param2 and the inputs reader in param3 with selector 2, which is exactly
     * the layout that body 2 reads.
     */
    constructor(inputs: () -> Any?, block: suspend (Any?) -> Any?) : this(null, block, inputs, 2)

    /**
     * Leaves param1 null, so it fits only selectors whose body never reads param1; bodies such as
     * 0, 10 or 17 would fail their non-null cast.
     */
    constructor(param2: Any?, param3: Any?, what: Byte) : this(null, param2, param3, what)

    /**
     * Selector 21 is the body that drains this channel and advances the global snapshot for each
     * element.
     */
    constructor(channel: Channel<Any?>) : this(null, null, channel, 21)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p0: Any?): Any? {
        // Any selector outside 0 to 28, negative bytes included, falls through to the final
        // scroll-adapter body.
        return when (what.toInt()) {
            // The reset and the callback run only after animateTo returns, which takes 1000 ms; if
            // the coroutine is cancelled during the animation, both are skipped.
            0 -> {
                (param1 as Animatable<Float, AnimationVector1D>).animateTo(
                    1.0f,
                    tween(1000, easing = TweenEasing.curve)
                )
                (param2 as MutableIntState).intValue = 0
                (param3 as () -> Any?).invoke()
                Unit
            }

            // The scope in param3 is cancelled with DragFinishedSignal only when the block returns
            // normally; if the block throws, the cancel line is never reached.
            1 -> {
                (param1 as suspend (Any?) -> Any?).invoke(param2)
                (param3 as CoroutineScope).cancel(DragFinishedSignal())
                Unit
            }

            2 -> {
                val scope = p0 as CoroutineScope
                // A fresh Ref is made on every invocation, so whatever CollectStep keeps in it
                // starts out empty each time.
                val previous = Ref.ObjectRef<Any?>()
                // snapshotFlow does not complete on its own, so this body suspends in collect
                // until the surrounding coroutine is cancelled.
                snapshotFlow(param3 as () -> Any?).collect(CollectStep(previous, scope, param2, 0))
                Unit
            }

            3 -> {
                (param2 as AnchorDragBlock).drag((param3 as AnchorDragState).dragScope, p0 as DragAnchors)
                Unit
            }

            4 -> {
                // The target carries both the anchors and the target value, and both are passed on
                // together with the drag scope from param3.
                val target = p0 as AnchorTarget
                (param2 as AnchorTargetBlock).drag(
                    (param3 as AnchorDragState).dragScope,
                    target.anchors as DragAnchors,
                    target.target
                )
                Unit
            }

            5 -> {
                // p0 goes to the collector rather than the reader, and selector 1 picks the
                // CollectStep body that this path uses.
                snapshotFlow(ReadStep(param2, 0)).collect(CollectStep(p0, param2, param3, 1))
                Unit
            }

            6 -> {
                val model = param2 as AuthViewModel
                // isLoading is set before the repository call. On success the pending session and
                // account are cleared, while on failure they stay set. runCatching also catches
                // cancellation here, so a cancelled call ends in the failure branch, unlike bodies
                // 7 and 8.
                model.uiState.update { it.copy(isLoading = true) }
                val session = param3 as AuthSession
                runCatching {
                    model.repository.openHome(session, model.uiState.value.keepSignedIn)
                }.onSuccess {
                    model.uiState.update {
                        it.copy(isLoading = false, pendingSession = null, pendingAccount = null)
                    }
                }.onFailure { error ->
                    model.uiState.update {
                        it.copy(isLoading = false, errorMessage = error.message ?: "Could not open home")
                    }
                }
                Unit
            }

            7 -> {
                val model = param2 as AuthViewModel
                val state = model.uiState
                // Both messages are cleared up front. Afterwards this body writes state only when
                // a non-cancellation error occurred, so a successful sign-in leaves isLoading as
                // it is here.
                state.update { it.copy(isLoading = true, errorMessage = null, infoMessage = null) }
                val code = param3 as String
                val error = runCatching {
                    model.repository.signInWithGitHub(code, state.value.keepSignedIn)
                }.exceptionOrNull()
                // isCancellation filters out errors that come from cancellation, so they never
                // reach errorMessage.
                if (error != null && !model.isCancellation(error)) {
                    state.update {
                        it.copy(isLoading = false, errorMessage = error.message ?: "GitHub sign-in failed")
                    }
                }
                Unit
            }

            8 -> {
                val model = param2 as AuthViewModel
                // Unlike the GitHub path, infoMessage is left untouched.
                model.uiState.update { it.copy(isLoading = true, errorMessage = null) }
                val intent = param3 as Intent
                val error = runCatching {
                    model.repository.signInWithGoogle(intent)
                }.exceptionOrNull()
                if (error != null && !model.isCancellation(error)) {
                    model.uiState.update {
                        it.copy(isLoading = false, errorMessage = error.message ?: "Google sign-in failed")
                    }
                }
                Unit
            }

            9 -> {
                val model = param2 as AuthViewModel
                val activity = param3 as Activity
                // The outcome is ignored here, failures included.
                runCatching {
                    val repository = model.repository
                    withContext(Dispatchers.Main, AuthStep(repository, activity, 1)) as AuthSession
                }
                Unit
            }

            10 -> {
                val handler = param1 as ViewRequestHandler
                val node = handler.contentNode
                val bounds = BoundsProvider(handler, param2 as LayoutPosition, param3 as FunctionStep)
                // The bounds are read once here to decide whether to suspend at all; null bounds
                // or a rectangle that is already fully visible return at once.
                val rect = bounds.invoke()
                if (rect != null && !node.isMaxVisible(rect, node.viewportSize)) {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val request = ViewRequest(bounds, continuation)
                        val queue = node.requestQueue
                        val requests = queue.requests
                        // The bounds are read again inside the suspension; if they are now null,
                        // the caller resumes immediately and nothing is queued.
                        val current = bounds.invoke()
                        if (current == null) {
                            continuation.resume(Unit)
                        } else {
                            // The cancellation handler is CallbackStep selector 11, given this
                            // queue and this request.
                            continuation.invokeOnCancellation(CallbackStep(queue, request, 11))
                            // Insert after the newest request that fully contains this one,
                            // otherwise at the front of the queue.
                            run insert@{
                                // The scan runs from the newest entry (the last index) back to
                                // index 0. An empty queue gives range 0..-1, so the loop is
                                // skipped and the request goes in at index 0.
                                val range = 0 until requests.size
                                var index = range.last
                                if (range.first <= index) {
                                    while (true) {
                                        val other = (requests.content[index] as ViewRequest).currentBounds.invoke()
                                        if (other != null) {
                                            val overlap = current.intersect(other)
                                            // The other request fully contains this one. For
                                            // example, if other is (0,0,100,100) and current is
                                            // (10,10,50,50), the overlap equals current, so this
                                            // request goes in directly after that entry.
                                            if (overlap == current) {
                                                requests.add(index + 1, request)
                                                return@insert
                                            }
                                            // overlap != other means the older request is not
                                            // inside this one. That entry and every newer one are
                                            // cancelled, scanning from the end down to index, and
                                            // the search then goes on toward older entries.
                                            if (overlap != other) {
                                                val cause = CancellationException(
                                                    "bringIntoView call interrupted by a newer, non-overlapping call"
                                                )
                                                var next = requests.size - 1
                                                if (index <= next) {
                                                    while (true) {
                                                        (requests.content[next] as ViewRequest).continuation.cancel(cause)
                                                        if (next == index) {
                                                            break
                                                        }
                                                        next--
                                                    }
                                                }
                                            }
                                        }
                                        if (index == range.first) {
                                            break
                                        }
                                        index--
                                    }
                                }
                                // This is reached only when no remaining entry contains the new
                                // bounds.
                                requests.add(0, request)
                            }
                            // A single animation serves the whole queue, so one is launched only
                            // when none is already running.
                            if (!node.isAnimationRunning) {
                                node.launchAnimation()
                            }
                        }
                    }
                }
                Unit
            }

            11 -> {
                val scope = p0 as CoroutineScope
                val collector = param2 as FlowCollector<Any?>
                val source = param3 as BufferedFlowSource
                // -3 requests an optional channel, which is produced as a buffered one (-2).
                val capacity = if (source.capacity == -3) -2 else source.capacity
                val block = LaunchStep(source, 12)
                val channel = Channel<Any?>(capacity, source.onBufferOverflow)
                val context = scope.newCoroutineContext(source.context)
                val producer = ProducerJob(context, channel)
                // ATOMIC start means the producer body begins running even if the context is
                // cancelled before it is first dispatched.
                producer.start(CoroutineStart.ATOMIC, producer, block)
                // emitAll forwards every element from the producer to the collector until the
                // channel closes.
                collector.emitAll(producer)
                Unit
            }

            12 -> {
                (param2 as MutableState<Any?>).value = FlowReader.read(param3)
                Unit
            }

            13 -> {
                val store = param2 as StoreCore
                val scope = p0 as CoroutineScope
                // The caller suspends on ack until the consumer completes it, and the ack value,
                // not Unit, is returned.
                val ack = CompletableDeferred<Any?>()
                val message = UpdateMessage(
                    param3 as suspend (Any?) -> Any?,
                    ack,
                    store.downstream.current(),
                    scope.coroutineContext
                )
                val actor = store.actor
                val result = actor.messageQueue.trySend(message)
                // A closed queue rethrows its close cause, or a ClosedSendChannelException when it
                // was closed normally. check then turns any other failed send, such as a full
                // buffer, into an IllegalStateException.
                result.onClosed { throw it ?: ClosedSendChannelException("Channel was closed normally") }
                check(result.isSuccess)
                // Only the first pending message starts the consumer.
                if ((actor.counter.value as AtomicInteger).getAndIncrement() == 0) {
                    actor.scope.launch(block = ActionStep(actor, 7))
                }
                ack.await()
            }

            14 -> {
                val isScrolling = (param2 as ScrollController).isScrolling
                // The flag stays true for the whole block, and finally resets it even when the
                // block throws or is cancelled.
                isScrolling.value = true
                try {
                    (param3 as suspend (Any?) -> Any?).invoke(p0)
                } finally {
                    isScrolling.value = false
                }
                Unit
            }

            15 -> {
                val controller = param1 as ScrollController
                // Wrapping the block in selector 14 makes isScrolling track the mutation, which
                // MutateStep runs with the given priority under the controller's mutex.
                val step = CoroutineStep(controller, param3, 14)
                coroutineScope(
                    MutateStep(param2 as MutationPriority, controller.mutex, step, controller.scrollScope)
                )
                Unit
            }

            16 -> {
                (param2 as suspend (Any?) -> Any?).invoke(CallbackStep(p0, param3, 15))
                Unit
            }

            17 -> {
                val credentials = param3 as ApiCredentials
                val service = param2 as WalletService
                val account = param1 as ExchangeAccount
                val exchange = account.exchangeId
                // Only "toobit" and "binance" are handled; any other id throws
                // UnsupportedOperationException naming the account.
                if (exchange != "toobit") {
                    if (exchange != "binance") {
                        throw UnsupportedOperationException(
                            "Wallet sync is not available yet for ".plus(account.displayName)
                        )
                    }
                    val response = WalletService.fetchJson(
                        ExchangeClients.forAccount(account),
                        RequestSigner.signedGet(
                            "https://api.binance.com",
                            "/api/v3/account",
                            credentials.apiKey,
                            credentials.apiSecret,
                            "X-MBX-APIKEY"
                        )
                    )
                    val balances = response.optJSONArray("balances")
                    val list = if (balances != null) {
                        val found = ArrayList<AssetBalance>()
                        for (index in 0 until balances.length()) {
                            val item = balances.getJSONObject(index)
                            val free = item.optString("free")
                            val locked = item.optString("locked")
                            // free and locked are summed. For example, "0.5" plus "0.25" gives
                            // "0.75", which is kept, while "0" plus "0" gives zero and is dropped.
                            // toPlainString keeps exponent notation out of the stored string, and
                            // the > comparison ignores scale, so "0.00" is dropped too.
                            val total = WalletService.parseDecimal(free)
                                .add(WalletService.parseDecimal(locked))
                                .toPlainString()
                            val balance = if (WalletService.parseDecimal(total) > BigDecimal.ZERO) {
                                AssetBalance(item.optString("asset"), total, free, locked, null)
                            } else {
                                null
                            }
                            if (balance != null) {
                                found.add(balance)
                            }
                        }
                        // Entries are sorted by ComparatorStep and cut to at most 40.
                        found.sortedWith(ComparatorStep(service, 0)).take(40)
                    } else {
                        emptyList()
                    }
                    // A response with no balances array, or with only zero totals, throws
                    // IllegalStateException rather than returning an empty wallet.
                    if (list.isEmpty()) {
                        error("No balances returned from Binance")
                    }
                    // org.json's optBoolean returns false when canTrade is absent, so a missing
                    // flag reads as "Trading disabled".
                    val status = if (response.optBoolean("canTrade")) "Trading enabled" else "Trading disabled"
                    WalletSnapshot(account.exchangeId, status, listOf(WalletSection("Spot wallet", list)))
                } else {
                    // Toobit accounts are handled entirely by ToobitSync, and its result is cast
                    // to WalletSnapshot.
                    coroutineScope(ToobitSync(account, credentials, service)) as WalletSnapshot
                }
            }

            18 -> {
                val model = param2 as ExchangeViewModel
                val symbol = param3 as String
                // The fetch runs on the IO dispatcher. This body never sets isLoading to true and
                // only clears it, together with storing the detail or the error.
                runCatching {
                    val repository = model.repository
                    withContext(Dispatchers.IO, FetchStep(repository, symbol, 1)) as ExchangeDetail
                }.onSuccess { detail ->
                    model.uiState.update { it.copy(isLoading = false, detail = detail) }
                }.onFailure { error ->
                    model.uiState.update { it.copy(isLoading = false, errorMessage = error.message ?: "Error") }
                }
                Unit
            }

            19 -> {
                val lifecycle = param2 as Lifecycle
                val block = ActionStep(param3, p0, 4)
                // Nothing runs once the lifecycle is DESTROYED. Otherwise the constructor puts
                // lifecycle in param2 and the action in param3 for body 26.
                if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    coroutineScope(CoroutineStep(lifecycle, block, 26))
                }
                Unit
            }

            20 -> {
                (param1 as InteractionHub).emit(param2 as InteractionEvent)
                (param3 as PressHandle?)?.release()
                Unit
            }

            21 -> {
                (param3 as Channel<Any?>).consumeEach {
                    SnapshotSignal.sent.set(false)
                    // Advance the global snapshot only when it has pending changes.
                    val hasChanges = synchronized(SnapshotGlobals.lock) {
                        val modified = SnapshotGlobals.globalSnapshot.modified
                        modified != null && modified.isNotEmpty()
                    }
                    if (hasChanges) {
                        SnapshotGlobals.advance()
                    }
                }
                Unit
            }

            22 -> {
                val completer = param3 as FutureCompleter
                // A CancellationException from the block marks the completer cancelled. The
                // future, tag and cancellation references are cleared only when cancelling the
                // delegate succeeds. Any other error goes to setException.
                try {
                    completer.set((param2 as suspend (Any?) -> Any?).invoke(p0))
                } catch (e: CancellationException) {
                    completer.cancelled = true
                    val future = completer.future
                    if (future != null && future.delegate.cancel(true)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                } catch (e: Throwable) {
                    completer.setException(e)
                }
                Unit
            }

            23 -> {
                val tracker = param3 as NetworkRequestTracker
                val producer = p0 as ProducerJob
                val request = (param2 as JobConstraints).requestCompat.request
                // With no network request the channel closes normally, which ends the flow without
                // a value.
                if (request == null) {
                    producer.channel.close(null)
                } else {
                    // The job is launched before registration so that the callback can be built
                    // with it.
                    val timeout = producer.launch(block = LaunchStep(tracker, producer, 27))
                    val callback = TrackerCallback(timeout, producer)
                    WorkLogger.get().debug(ConstraintTags.TAG, "NetworkRequestConstraintController register callback")
                    tracker.connectivityManager.registerNetworkCallback(request, callback)
                    // awaitClose keeps the producer alive until the channel closes, then runs
                    // FunctionStep selector 22 with the tracker and callback.
                    producer.awaitClose(FunctionStep(tracker, callback, 22))
                }
                Unit
            }

            24 -> {
                ContextTasks.load(param1 as Context, param2 as MutableState<Any?>, param3 as MutableState<Any?>)
                Unit
            }

            // The result of observe is returned directly, as are the results for selectors 13, 17
            // and 27.
            25 -> (param2 as FlowWatcher).observe(p0 as CoroutineScope, param3 as WatchTarget)

            26 -> {
                // Main.immediate skips a re-dispatch when the caller is already on the main
                // thread.
                withContext(Dispatchers.Main.immediate, ContextStep(param2, p0, param3, 8))
                Unit
            }

            // collect suspends for as long as the hub's events keep arriving.
            27 -> (param2 as InteractionHub).events.collect(CollectorStep(param3, p0, 7))

            28 -> {
                (param2 as suspend (Any?) -> Any?).invoke(HandlerStep(p0, param3, 7))
                Unit
            }

            else -> {
                val adapter = param2 as ScrollAdapter
                // latestScope is updated before the block starts, so anything that reads it while
                // the block runs sees this receiver.
                adapter.latestScope = p0 as ScrollReceiver
                (param3 as suspend (Any?) -> Any?).invoke(adapter.innerScope)
                Unit
            }
        }
    }
}

/*
 * Runs one of four coroutine bodies, chosen by variant. Variant 0 starts a bot by posting its
 * rules and settings. Variant 1 drives an input loop over a scope. Variant 2 loads a remote result
 * into observable values. Variant 3 sends the current input text to a remote service. The seven
 * captured slots hold different objects in each variant, and state and flag are reused the same
 * way, so each body casts them by position. invoke builds a fresh copy through create and runs
 * invokeSuspend on it. Variants 1 to 3 set flag before suspending, so a later resume takes the
 * resumed branch and finishes the work.
 */
package unnamed

import android.content.Context
import com.melvivo.app.notify.FastAlertService
import org.json.JSONObject
import java.util.TimeZone
import java.util.concurrent.CancellationException

/**
 * Suspend block shared by several coroutines; [variant] selects which body runs
 * and how the captured values are read.
 */
class BotStartContinuation(
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
    @JvmField val captured4: Any?,
    @JvmField val captured5: Any?,
    @JvmField val captured6: Any?,
    @JvmField val captured7: Any?,
    completion: Continuation?,
    @JvmField val variant: Byte,
) : ContinuationBase(2, completion), SuspendFunction {
    // Variant 0: the bot rules; other variants: the coroutine scope.
    @JvmField
    var state: Any? = null

    // Variant 0: paper mode; other variants: whether the body has already started.
    @JvmField
    var flag: Boolean = false

    /**
     * Builds the variant 0 start block. The settings go into captured slots 1 to 7 in order. Rules
     * and paper mode go into state and flag, because the primary constructor has no parameters for
     * them.
     */
    constructor(
        rules: BotRules?,
        paperMode: Boolean,
        exchangeId: String?,
        market: MarketType?,
        window: Interval?,
        maxPositions: Int?,
        leverage: Int?,
        maxDailyLoss: Int?,
        api: BotApi?,
        completion: Continuation?,
    ) : this(exchangeId, market, window, maxPositions, leverage, maxDailyLoss, api, completion, 0) {
        state = rules
        flag = paperMode
    }

    /**
     * Copies this block onto a new completion. Variant 0 rebuilds through the secondary
     * constructor, so rules and paper mode carry over and value is ignored. The other variants
     * keep the captured slots, store value (the scope) in state and leave flag false, so the copy
     * starts from its first-run branch.
     */
    override fun create(completion: Continuation?, value: Any?): Continuation {
        return when (variant.toInt()) {
            0 -> BotStartContinuation(
                state as BotRules?,
                flag,
                captured1 as String?,
                captured2 as MarketType?,
                captured3 as Interval?,
                captured4 as Int?,
                captured5 as Int?,
                captured6 as Int?,
                captured7 as BotApi?,
                completion
            )

            1 -> BotStartContinuation(
                captured1, captured2, captured3, captured4, captured5, captured6, captured7, completion, 1
            ).also { it.state = value }

            2 -> BotStartContinuation(
                captured1, captured2, captured3, captured4, captured5, captured6, captured7, completion, 2
            ).also { it.state = value }

            else -> BotStartContinuation(
                captured1, captured2, captured3, captured4, captured5, captured6, captured7, completion, 3
            ).also { it.state = value }
        }
    }

    /**
     * The first argument is the scope and the second is the completion. The body always runs on a
     * copy made by create, never on this instance, so the same instance can be invoked again.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as TaskScope?
        val completion = p2 as Continuation?
        return (create(completion, scope) as BotStartContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                // Rethrows when the block was resumed with a failure result, before any request is
                // built.
                ResultUtils.throwOnFailure(result)
                val maxPositions = captured4 as Int?
                val leverage = captured5 as Int?
                val maxDailyLoss = captured6 as Int?
                val api = captured7 as BotApi

                // The body starts from the rules' JSON and adds the device's current UTC offset in
                // minutes; for example, a zone at UTC+5:30 gives 19800000 ms / 60000 = 330. Mode
                // is "paper" when flag is true and "live" otherwise. The market name is
                // lowercased, level is fixed to "balanced", and null limits are sent explicitly as
                // JSON null rather than left out.
                val requestBody: JSONObject = (state as BotRules).toJson()
                    .put(
                        "tz_offset_min",
                        TimeZone.getDefault().getOffset(java.lang.System.currentTimeMillis()) / 60000,
                    )
                    .put("mode", if (flag) "paper" else "live")
                    .put("exchange_id", captured1 as String?)
                    .put("market", (captured2 as MarketType).name.lowercase())
                    .put(
                        "level",
                        "Balanced".lowercase(),
                    )
                    .put("window", (captured3 as Interval).name)
                    .put("max_positions", if (maxPositions == null) JSONObject.NULL else maxPositions)
                    .put("leverage", if (leverage == null) JSONObject.NULL else leverage)
                    .put(
                        "max_daily_loss_usd",
                        if (maxDailyLoss == null) JSONObject.NULL else maxDailyLoss,
                    )
                // The session is read from the start response and returned only after
                // IconCache.setRunning(true). If the request or the session lookup throws, the
                // running state is left untouched.
                val response = api.sendRequest("/bot/start", requestBody, true)
                val session = api.activeSession(response)
                val running = FastAlertService.running
                IconCache.setRunning(true)
                return session
            }

            1 -> {
                // Variant 1: captured1 is the node whose config and event channel are used, and
                // captured2 to captured7 are handed to the InputLoop.
                val node = captured1 as InputNode
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val started = flag
                val scope: TaskScope?
                var cancellation: CancellationException? = null
                // Resumed branch: flag is already true and state holds the scope saved before
                // suspending. A CancellationException carried by the result is caught and handled
                // below instead of escaping.
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = state as TaskScope?
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: CancellationException) {
                        cancellation = e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    scope = state as TaskScope?
                    try {
                        val config = node.config
                        val inputScope = captured2 as InputScope?
                        val handler = captured3 as InputHandler?
                        val condition = captured4 as InputCondition?
                        val firstCallback = captured5 as InputCallback?
                        val secondCallback = captured6 as InputCallback?
                        val tracker = captured7 as InputTracker?
                        state = scope
                        // The scope and flag are stored before runEach, so a resume after
                        // suspension finds the scope and takes the resumed branch.
                        flag = true
                        val loopState = InputState()
                        val loopResult = InputScopes.runEach(
                            inputScope,
                            InputLoop(secondCallback, loopState, config, handler, tracker, firstCallback, condition, null),
                            this
                        )
                        // Returns the suspend marker only when runEach suspended; any other return
                        // counts as the loop having finished.
                        if ((if (loopResult != suspended) Unit else loopResult) == suspended) {
                            return suspended
                        }
                    } catch (e: CancellationException) {
                        cancellation = e
                    }
                }
                // On cancellation a CancelledEvent is offered to the node's event channel, if
                // there is one. The exception is rethrown only when IconCache.isActive reports the
                // scope as not active; otherwise the body ends normally with Unit.
                if (cancellation != null) {
                    val events = node.events
                    if (events != null) {
                        events.trySend(CancelledEvent.instance)
                    }
                    if (!IconCache.isActive(scope)) {
                        throw cancellation
                    }
                }
                return Unit
            }

            // Variant 2 runs a RemoteTask on the shared background context and publishes the
            // outcome into the captured values.
            2 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val started = flag
                var loaded: Any? = null
                var error: Throwable? = null
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the result is kept as the loaded value, and a failure is recorded
                    // in error rather than thrown.
                    try {
                        ResultUtils.throwOnFailure(result)
                        loaded = result
                    } catch (e: Throwable) {
                        error = e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val service = captured1 as RemoteService?
                    try {
                        // state is cleared and flag set before runIn, so the resume after
                        // suspension takes the branch above.
                        state = null
                        flag = true
                        val dispatcher = TaskDispatchers.defaultDispatcher
                        loaded = Tasks.runIn(BackgroundContext.shared, RemoteTask(service, null, 1), this)
                        if (loaded == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                // Any error becomes a FailureResult. The cast inside the try also turns a loaded
                // value of an unexpected type into a FailureResult instead of throwing.
                val outcome: Any? = if (error == null) {
                    try {
                        loaded as RemoteResult?
                    } catch (e: Throwable) {
                        FailureResult(e)
                    }
                } else {
                    FailureResult(error)
                }

                val linkTarget = captured2 as LinkTarget?
                val resultValue = captured3 as MutableValue
                val pendingValue = captured4 as MutableValue
                val context = captured5 as Context?
                if (outcome !is FailureResult) {
                    val data = outcome as RemoteResult?
                    val version = StateRegistry.version
                    resultValue.setValue(data)
                    pendingValue.setValue(null)
                    if (linkTarget != null) {
                        IconCache.open(context, linkTarget.value)
                    }
                }
                val messages = captured6 as Messages
                val errorState = captured7 as MutableValue
                // When the outcome carries an error, errorState receives the load-error message
                // taken from the captured Messages.
                if (ResultErrors.errorOrNull(outcome) != null) {
                    val message = messages.loadError
                    val version = StateRegistry.version
                    errorState.setValue(message)
                }
                return Unit
            }

            else -> {
                // Variant 3: loading is raised before the send and lowered at the end, whether the
                // send succeeded or failed.
                val counter = captured6 as MutableValue
                val input = captured4 as MutableValue
                val loading = captured2 as MutableValue
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val started = flag
                var error: Throwable? = null
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        error = e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    loading.setValue(true)
                    val service = captured3 as RemoteService?
                    try {
                        // The input text is read before suspending, so the text sent is the one
                        // present when the send began.
                        val value = input.getValue() as String?
                        state = null
                        flag = true
                        val dispatcher = TaskDispatchers.defaultDispatcher
                        val sent = Tasks.runIn(BackgroundContext.shared, RemoteValueTask(service, value, null, 0), this)
                        if ((if (sent != suspended) Unit else sent) == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                val outcome: Any = if (error == null) Unit else FailureResult(error)

                // On success captured5 is set false, the input is cleared, the captured callback
                // runs and the counter is incremented, so a counter of 4 becomes 5. On failure
                // captured7 is set true instead.
                if (outcome !is FailureResult) {
                    (captured5 as MutableValue).setValue(false)
                    input.setValue("")
                    (captured1 as Callback).invoke()
                    val count = (counter.getValue() as Number).toInt()
                    counter.setValue(count + 1)
                    java.lang.Integer(count)
                } else {
                    (captured7 as MutableValue).setValue(true)
                }
                // Reached on both the success and failure paths, so the loading indicator is
                // cleared once the send finishes.
                loading.setValue(false)
                return Unit
            }
        }
    }
}

/*
 * Runs one press gesture as a resumable coroutine body that can suspend and resume. It waits for a
 * first pointer down, consumes it, launches a reset step and possibly a press callback, then waits
 * for the release. Depending on whether a release change arrives, it launches a follow-up
 * PressStep and reports a position to callback. The state byte records where to resume. The slots
 * pending, job and result carry the gesture scope, launched jobs and the first down change across
 * suspensions. invoke always builds a fresh instance through create and starts it with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class DeferredAwaiter(
    val scope: CoroutineScope,
    val dispatcher: Function3<Any?, Any?, Any?, Any?>?,
    firstOption: GestureCallback?,
    secondOption: GestureCallback?,
    val callback: Function1<Any?, Any?>?,
    val context: PressScope,
    completion: Continuation<Any?>
) : SuspendLambdaBase(completion), Function2<Any?, Any?, Any?> {

    /**
     * Reused slot whose type depends on state: the reset TaskHandle while waiting at label 2, the
     * second-press TaskHandle at label 7, and the first down PointerChange at labels 5 and 6.
     */
    var job: Any? = null
    /**
     * Another state-dependent slot: a TaskHandle at labels 3 and 5, the first down PointerChange
     * at label 7; cleared before suspending at label 6.
     */
    var result: Any? = null
    var cachedResult: PointerChange? = null
    /**
     * Resume label: 0 on the first run, then set just before each suspending call so the next
     * invokeSuspend picks the matching branch.
     */
    var state: Byte = 0
    /**
     * Holds the argument given to create, read as the PointerScope at label 0, and later the
     * gesture scope or a launched job.
     */
    var pending: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 is the completion and p1 the gesture receiver; building a new instance keeps this
        // one's state out of each new run.
        return (create(p2 as Continuation<Any?>, p1) as DeferredAwaiter).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        // The copy keeps scope, dispatcher, callback and context but gets null for both gesture
        // options.
        val awaiter = DeferredAwaiter(
            scope,
            dispatcher,
            null,
            null,
            callback,
            context,
            completion
        )
        // Stashed so label 0 can read it back as the PointerScope.
        awaiter.pending = value
        return awaiter
    }

    override fun invokeSuspend(value: Any?): Any? {
        val label = state.toInt()
        val suspended = COROUTINE_SUSPENDED

        when (label) {
            0, 1, 2, 3 -> {
                val releaseJob: TaskHandle
                val release: PointerChange?
                when (label) {
                    0, 1 -> {
                        val gestureScope: PointerScope
                        val down: Any?
                        if (label == 0) {
                            ResultUtils.throwOnFailure(value)
                            gestureScope = pending as PointerScope
                            pending = gestureScope
                            state = 1
                            // state is set to 1 first, so if awaitFirstDown suspends, the resume
                            // lands in the else branch below with the down change as value.
                            down = TapGestures.awaitFirstDown(gestureScope, this, 3)
                            if (down === suspended) {
                                return suspended
                            }
                        } else {
                            // Resumed after awaitFirstDown suspended: the scope comes back from
                            // pending and the down change arrives as value.
                            gestureScope = pending as PointerScope
                            ResultUtils.throwOnFailure(value)
                            down = value
                        }
                        val firstDown = down as PointerChange
                        // The first down is consumed before any step is launched.
                        firstDown.consume()
                        // The reset step is launched with StartMode.UNDISPATCHED; its handle is
                        // kept so later steps can be chained after it.
                        val resetJob = CoroutineHelpers.launch(
                            scope, null, StartMode.UNDISPATCHED, ResetStep(context, null, 1), 1
                        )
                        // A press callback is launched only when dispatcher is not the noPress
                        // sentinel, and only after resetJob through launchAfter.
                        if (dispatcher !== TapGestures.noPress) {
                            TapGestures.launchAfter(
                                scope, resetJob, PressCallStep(dispatcher, context, firstDown, null, 1)
                            )
                        }
                        // Scope and reset job are saved before suspending so label 2 can restore
                        // them.
                        pending = gestureScope
                        job = resetJob
                        state = 2
                        val up = TapGestures.awaitRelease(gestureScope, EventPass.Main, this)
                        if (up === suspended) {
                            return suspended
                        }
                        releaseJob = resetJob
                        release = up as PointerChange?
                    }

                    2 -> {
                        // Resumed from awaitRelease: the reset job comes back from job and the
                        // release change arrives as value.
                        releaseJob = job as TaskHandle
                        ResultUtils.throwOnFailure(value)
                        release = value as PointerChange?
                    }

                    else -> {
                        releaseJob = result as TaskHandle
                        ResultUtils.throwOnFailure(value)
                        val outcome = value as PressOutcome
                        // A PendingOutcome here throws; only a ChangeOutcome or EmptyOutcome
                        // yields a release value.
                        if (outcome == PendingOutcome) {
                            throw NullPointerException()
                        }
                        release = when (outcome) {
                            is ChangeOutcome -> outcome.change
                            is EmptyOutcome -> null
                            else -> {
                                ErrorReporter.noWhenBranch()
                                return null
                            }
                        }
                    }
                }
                // With no release change the step launched after releaseJob is PressStep code 3;
                // with a release it is consumed first and code 4 is launched.
                if (release == null) {
                    TapGestures.launchAfter(scope, releaseJob, PressStep(context, null, 3))
                } else {
                    release.consume()
                    TapGestures.launchAfter(scope, releaseJob, PressStep(context, null, 4))
                }
                // callback only receives a position when a release change exists, taken from that
                // release.
                if (release != null && callback != null) {
                    callback.invoke(PointerPosition(release.position))
                }
                return Unit
            }

            4 -> {
                // pending holds the job to chain after; PressStep code 2 follows it.
                val pressJob = pending as TaskHandle
                ResultUtils.throwOnFailure(value)
                TapGestures.launchAfter(scope, pressJob, PressStep(context, null, 2))
                return Unit
            }

            5, 6, 7 -> {
                val secondJob: TaskHandle
                val firstDown: PointerChange
                val secondRelease: PointerChange?
                when (label) {
                    5 -> {
                        val pressJob = result as TaskHandle
                        firstDown = job as PointerChange
                        val gestureScope = pending as PointerScope
                        ResultUtils.throwOnFailure(value)
                        val secondDown = value as PointerChange?
                        if (secondDown == null) {
                            if (callback != null) {
                                callback.invoke(PointerPosition(firstDown.position))
                                return Unit
                            }
                            return Unit
                        }
                        // The await step wraps the earlier press job and is launched undispatched;
                        // a press callback for the second down is chained after it under the same
                        // noPress check.
                        val awaitJob = CoroutineHelpers.launch(
                            scope, null, StartMode.UNDISPATCHED, AwaitJobStep(pressJob, context, null, 8), 1
                        )
                        if (dispatcher !== TapGestures.noPress) {
                            TapGestures.launchAfter(
                                scope, awaitJob, PressCallStep(dispatcher, context, secondDown, null, 2)
                            )
                        }
                        // Second job, first down and a cleared result are saved before suspending
                        // at label 6.
                        pending = awaitJob
                        job = firstDown
                        result = null
                        state = 6
                        val up = TapGestures.awaitRelease(gestureScope, EventPass.Main, this)
                        if (up === suspended) {
                            return suspended
                        }
                        secondJob = awaitJob
                        secondRelease = up as PointerChange?
                    }

                    6 -> {
                        firstDown = job as PointerChange
                        secondJob = pending as TaskHandle
                        ResultUtils.throwOnFailure(value)
                        secondRelease = value as PointerChange?
                    }

                    else -> {
                        firstDown = result as PointerChange
                        secondJob = job as TaskHandle
                        ResultUtils.throwOnFailure(value)
                        val outcome = value as PressOutcome
                        if (outcome == PendingOutcome) {
                            throw NullPointerException()
                        }
                        secondRelease = when (outcome) {
                            is ChangeOutcome -> outcome.change
                            is EmptyOutcome -> null
                            else -> {
                                ErrorReporter.noWhenBranch()
                                return null
                            }
                        }
                    }
                }
                if (secondRelease != null) {
                    secondRelease.consume()
                    TapGestures.launchAfter(scope, secondJob, PressStep(context, null, 5))
                    throw NullPointerException()
                }
                // With no second release, PressStep code 6 is chained after the second job and
                // callback, if set, gets the first down's position.
                TapGestures.launchAfter(scope, secondJob, PressStep(context, null, 6))
                if (callback != null) {
                    callback.invoke(PointerPosition(firstDown.position))
                    return Unit
                }
                return Unit
            }

            8 -> {
                val pressJob = pending as TaskHandle
                ResultUtils.throwOnFailure(value)
                // pending holds the job to chain after; PressStep code 7 follows it.
                TapGestures.launchAfter(scope, pressJob, PressStep(context, null, 7))
                return Unit
            }

            else -> {
                // Any label outside 0 to 8 fails here.
                ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}

/*
 * Wraps a step named next and, chosen by state, changes how it is run. It may wrap the scope in a
 * transforming or reference collector, run a start block first, or hand a caught failure to a
 * handler. It may also retry while a predicate agrees, or swallow an abort raised by its own
 * collector. The secondary constructor builds the start-block variant, state 1.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class ResumableStep : StepFunction {
    val state: Byte
    val next: StepFunction
    val payload: Any?

    constructor(block: ScopeBlock, next: StepFunction) : this(next, block, 1)

    constructor(next: StepFunction, payload: Any?, state: Byte) {
        this.state = state
        this.next = next
        this.payload = payload
    }

    override suspend fun step(scope: Scope) {
        when (state.toInt()) {
            0 -> next.step(TransformingCollector(scope, payload as ValueTransform, 0))

            1 -> {
                // Run the start block on a scoped collector, then hand over to the upstream step
                val collector = ScopedCollector(scope, coroutineContext)
                // release runs even when the block throws, before any failure leaves the step.
                try {
                    (payload as ScopeBlock).invoke(collector)
                } finally {
                    collector.release()
                }
                next.step(scope)
            }

            2 -> {
                // A null from catchFailure means next finished normally; otherwise the error goes
                // to the handler instead of propagating.
                val error = CoroutineHelpers.catchFailure(next, scope) ?: return
                (payload as ErrorHandler).handle(scope, error)
            }

            3 -> {
                // Re-run the upstream step for as long as the predicate accepts the failure
                var attempt = 0L
                while (true) {
                    val error = CoroutineHelpers.catchFailure(next as ChainedStep, scope) ?: return
                    if (!(payload as RetryPredicate).shouldRetry(scope, error, attempt)) {
                        throw error
                    }
                    attempt++
                }
            }

            4 -> {
                val holder = ValueHolder()
                next.step(RefCollector(holder, scope, payload as Function2<Any?, Any?, Any?>, 2))
            }

            5 -> {
                val collector = TransformingCollector(payload as AsyncPredicate, scope)
                try {
                    (next as ResumableStep).step(collector)
                } catch (e: FlowAbortedException) {
                    // Only swallow the abort raised by this step's own collector
                    if (e.owner !== collector) {
                        throw e
                    }
                    // After swallowing its own abort, the step still checks that the coroutine is
                    // active.
                    ContextChecks.ensureActive(coroutineContext)
                }
            }

            6 -> next.step(TransformingCollector(scope, payload as ScopeBlock, 3))

            7 -> next.step(TransformingCollector(scope, payload as ValueTransform, 5))

            else -> next.step(TransformingCollector(scope, payload as ValueTransform, 10))
        }
    }
}

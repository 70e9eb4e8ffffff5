/*
 * Runs at most two rounds of a 5200 ms delay. After each delay it calls OffsetLoop.advance unless
 * OffsetLoop.remaining is zero, which ends the loop. limit, index and started survive suspension,
 * so a resume finishes the interrupted round and then continues. Example: index 0, delay,
 * remaining nonzero, advance; index 1, delay, advance; i becomes 2 and the loop exits.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class PollingLoop(
    arity: Int,
    completion: Continuation<Any?>
) : ContinuationBase(arity, completion), Function2<Any?, Any?, Any?> {
    var limit: Byte = 0
    var index: Int = 0
    var started: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation<Any?>, p1) as PollingLoop)
            .invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        return PollingLoop(2, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val times: Byte
        var i: Int
        // Resume path: the round at index finished its delay, so its remaining check and advance
        // run here before moving to the next index.
        if (started) {
            val resumedIndex = index
            times = limit
            ResultUtils.throwOnFailure(result)
            if (OffsetLoop.remaining == 0L) {
                return Unit
            }
            OffsetLoop.advance()
            i = resumedIndex + 1
        } else {
            ResultUtils.throwOnFailure(result)
            times = 2
            i = 0
        }
        // limit, index and started are written before each delay so the resume path can pick up
        // this round.
        while (i < times) {
            limit = times
            index = i
            started = true
            if (TextUtils2.delay(5200L, this) === suspended) {
                return suspended
            }
            if (OffsetLoop.remaining == 0L) {
                break
            }
            OffsetLoop.advance()
            i++
        }
        return Unit
    }
}

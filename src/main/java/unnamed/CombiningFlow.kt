/*
 * Chooses how to collect by the kind byte, which must match the type of source or the cast throws.
 * Kind 0 hands a tagged collector to a ResumableStep. Kind 1 runs a suspend block against a
 * collector checked against the current context. Any other kind combines an array of flows inside
 * a child scope started undispatched.
 */
package unnamed

import java.util.Objects
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CombiningFlow(private val source: Any, private val kind: Byte) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0.toByte() -> (source as ResumableStep).next(TaggedCollector(collector, 2))
            1.toByte() -> {
                val step = source as suspend (FlowCollector<Any?>) -> Unit
                val wrapper = CheckedCollector(collector, Objects.requireNonNull(coroutineContext))
                try {
                    step(wrapper)
                } finally {
                    // Runs in finally so the wrapper is released even when the block throws or is
                    // cancelled.
                    wrapper.release()
                }
            }
            else -> {
                val flows = source as Array<Flow<Any?>>
                val combined = ArraySupplier(flows, 21)
                val transform = CombineTransform(3, null)
                val combineBlock = CombineBlock(flows, combined, transform, collector, null)
                // Runs the combining block in a child scope started undispatched
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val scope = FlowScopeCoroutine(continuation.context, continuation)
                    CommonUtils.startUndispatched(scope, true, scope, combineBlock)
                }
            }
        }
    }
}

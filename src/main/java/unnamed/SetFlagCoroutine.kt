/*
 * Runs the delegate on a CacheState. Variant 0 returns the delegate's result with its flag set.
 * Other variants pass a copy of the input's entries and return that copy.
 */
package unnamed

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

class SetFlagCoroutine(
    private val variant: Byte,
    private val delegate: suspend (CacheState) -> Any?
) {

    suspend fun create(input: CacheState): CacheState {
        return if (variant == 0.toByte()) {
            // The delegate must return a CacheState whose state.flag is an AtomicBoolean, or a
            // ClassCastException is thrown.
            val out = delegate(input) as CacheState
            (out.state.flag as AtomicBoolean).set(true)
            out
        } else {
            // The delegate works on a copy of the input's entries.
            val cloned = CacheState(LinkedHashMap(input.asMap()), false)
            delegate(cloned)
            // The delegate's own return value is discarded and the copy is returned instead.
            cloned
        }
    }
}

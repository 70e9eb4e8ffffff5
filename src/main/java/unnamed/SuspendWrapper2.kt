/*
 * Runs one of two delayed actions, chosen by the constructor used: kind 0 submits the delay to a
 * SplitLabels controller, and kind 1 moves AppHelpers to a PackedSize of the delay with the
 * standard spec.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendWrapper2 private constructor(private val kind: Byte, private val source: Any, private val delay: Long) {

    constructor(source: SplitLabels, delay: Long) : this(0.toByte(), source, delay)
    constructor(source: AppHelpers, delay: Long) : this(1.toByte(), source, delay)

    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0.toByte() -> {
                (source as SplitLabels).controller.submit(delay)
            }
            else -> {
                val helpers = source as AppHelpers
                helpers.transitionTo(PackedSize(delay), SpecDefaults.standard)
            }
        }
    }
}

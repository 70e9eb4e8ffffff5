/*
 * Runs one suspending action on a bottom sheet's ScrollOwner, chosen by kind. Kinds 0 and 5 hide
 * the sheet and kinds 1 and 3 partially expand it. Kind 2 animates to PartiallyExpanded when that
 * anchor exists and to Expanded otherwise. Kind 4 animates the anchored state to Expanded,
 * starting from its current velocity. Each kind makes one suspending call. started tells the first
 * entry from a resume, so a resumed run only checks its result and returns Unit. invoke always
 * builds a fresh instance through create, which carries kind over, and then starts it.
 */
package unnamed

import androidx.compose.material3.internal.AnchoredDraggableKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ExpansionLoop(
    val scrollOwner: ScrollOwner,
    completion: Continuation<Any?>,
    val kind: Byte
) : ContinuationBase(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * False on the first entry; it is set before the suspending call, so a resume after suspension
     * skips straight to returning Unit.
     */
    var started: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every branch does the same thing; kind only matters through create and invokeSuspend.
        return when (kind.toInt()) {
            0 -> {
                (create(p2 as Continuation<Any?>, p1) as ExpansionLoop)
                    .invokeSuspend(Unit)
            }

            1 -> {
                (create(p2 as Continuation<Any?>, p1) as ExpansionLoop)
                    .invokeSuspend(Unit)
            }

            2 -> {
                (create(p2 as Continuation<Any?>, p1) as ExpansionLoop)
                    .invokeSuspend(Unit)
            }

            3 -> {
                (create(p2 as Continuation<Any?>, p1) as ExpansionLoop)
                    .invokeSuspend(Unit)
            }

            4 -> {
                (create(p2 as Continuation<Any?>, p1) as ExpansionLoop)
                    .invokeSuspend(Unit)
            }

            else -> (create(p2 as Continuation<Any?>, p1) as ExpansionLoop)
                .invokeSuspend(Unit)
        }
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        // Kinds 0 to 4 are copied as they are; any other value, including a negative byte, becomes
        // 5, which hides the sheet like kind 0.
        return when (kind.toInt()) {
            0 -> ExpansionLoop(scrollOwner, completion, 0)

            1 -> ExpansionLoop(scrollOwner, completion, 1)

            2 -> ExpansionLoop(scrollOwner, completion, 2)

            3 -> ExpansionLoop(scrollOwner, completion, 3)

            4 -> ExpansionLoop(scrollOwner, completion, 4)

            else -> ExpansionLoop(scrollOwner, completion, 5)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    started = true
                    // hide returns COROUTINE_SUSPENDED when it suspends; the coroutine is then
                    // resumed with its result and passes through the started branch.
                    if (scrollOwner.hide(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            1 -> {
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    started = true
                    // Kinds 1 and 3 both end in partialExpand.
                    if (scrollOwner.partialExpand(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            2 -> {
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    started = true
                    // The anchors' position map decides whether a PartiallyExpanded state exists
                    // for this sheet.
                    val anchors = scrollOwner.anchoredState.anchors().positions
                    // Prefer the partially expanded anchor when the sheet defines one
                    val targetState = if (anchors.containsKey(ExpansionState.PartiallyExpanded))
                        ExpansionState.PartiallyExpanded else ExpansionState.Expanded
                    // The static ScrollOwner.animateTo takes the owner explicitly, unlike the
                    // member calls in the other kinds.
                    if (ScrollOwner.animateTo(scrollOwner, targetState, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            3 -> {
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    started = true
                    if (scrollOwner.partialExpand(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            4 -> {
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    started = true
                    // The current velocity is passed on, so the animation to Expanded starts from
                    // the sheet's ongoing motion.
                    val anchoredState = scrollOwner.anchoredState
                    if (AnchoredDraggableKt.animateTo(
                            anchoredState,
                            ExpansionState.Expanded,
                            anchoredState.velocity.floatValue(),
                            this
                        ) === suspended
                    ) {
                        return suspended
                    }
                }
                return Unit
            }

            else -> {
                // Reached for kind 5 and for any kind create mapped to 5; it behaves like kind 0.
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    started = true
                    if (scrollOwner.hide(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}

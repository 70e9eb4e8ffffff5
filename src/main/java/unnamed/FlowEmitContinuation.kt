/*
 * Applies a suspending action to an item and emits the action's result to a Repository. invoke
 * makes a fresh copy holding the repository and item, then runs its state machine. label 0 calls
 * the action, label 1 resumes after the action, and label 2 resumes after the emit.
 */
package unnamed

class FlowEmitContinuation(
    @JvmField val action: SuspendFunction,
    completion: Continuation?
) : ContinuationBase(3, completion), SuspendFunction3 {
    @JvmField
    var label: Byte = 0

    @JvmField
    var flow: Repository? = null

    @JvmField
    var item: Any? = null

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return FlowEmitContinuation(action, p3 as Continuation?).apply {
            flow = p1 as Repository?
            item = p2
        }.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val COROUTINE_SUSPENDED =
            CoroutineSingletons.COROUTINE_SUSPENDED

        val flow: Repository?
        var value: Any? = result
        when (label.toInt()) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                flow = this.flow
                val item: Any? = item
                this.flow = flow
                // label is set to 1 before calling the action, so a resume skips straight to
                // emitting the action's result.
                label = 1
                value = action.invoke(item, this)
                if (value == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            1 -> {
                flow = this.flow
                ResultUtils.throwOnFailure(result)
            }

            2 -> {
                ResultUtils.throwOnFailure(result)
                return Unit
            }

            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // The repository reference is cleared and label set to 2 before emit, so the resume after
        // emit only checks the result and returns Unit.
        this.flow = null
        label = 2

        return if (flow!!.emit(value, this) == COROUTINE_SUSPENDED) {
            COROUTINE_SUSPENDED
        } else {
            Unit
        }
    }
}

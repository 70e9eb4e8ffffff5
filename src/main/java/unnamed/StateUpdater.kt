/*
 * Runs block for one key while marking that key busy in holder.uiState. It adds the key to
 * busyKeys and clears errorMessage, runs block, and stores the failure's message if block fails.
 * It then reloads the holder and finally removes the key. Each uiState change is a compareAndSet
 * retry loop, so a concurrent update between read and write causes a retry rather than being
 * overwritten. state 0 is the first entry, 1 resumes after block suspended, and 2 resumes after
 * reload suspended.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class StateUpdater(
    val holder: StateHolder,
    val key: Int,
    val block: Function1<Continuation<Any?>, Any?>,
    completion: Continuation<Any?>
) : ContinuationBase(2, completion), Function2<Any?, Any?, Any?> {
    var scope: Any? = null
    var state: Byte = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation<Any?>, p1) as StateUpdater)
            .invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val updater = StateUpdater(holder, key, block, completion)
        updater.scope = value
        return updater
    }

    override fun invokeSuspend(result: Any?): Any? {
        val uiState = holder.uiState
        val label = state.toInt()
        val suspended = COROUTINE_SUSPENDED

        if (label != 2) {
            val outcome: Result<Unit>
            if (label == 1) {
                // Resumed from block: a failure is captured as a result, so the error message and
                // the reload still happen.
                outcome = try {
                    ResultUtils.throwOnFailure(result)
                    Result.success(Unit)
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            } else if (label == 0) {
                ResultUtils.throwOnFailure(result)
                // Mark the key as busy and clear any previous error
                do {
                    val expected = uiState.value
                    val current = expected as ScreenState
                } while (!uiState.compareAndSet(
                        expected,
                        current.copy(busyKeys = current.busyKeys + key, errorMessage = null)
                    )
                )
                // Exceptions thrown by block, synchronously or from the call itself, are captured
                // the same way as a resumed failure.
                outcome = try {
                    scope = null
                    state = 1
                    if (block.invoke(this) === suspended) {
                        return suspended
                    }
                    Result.success(Unit)
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            } else {
                ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val error = outcome.exceptionOrNull()
            // errorMessage may become null if the exception has no message.
            if (error != null) {
                do {
                    val expected = uiState.value
                } while (!uiState.compareAndSet(
                        expected,
                        (expected as ScreenState).copy(errorMessage = error.message)
                    )
                )
            }
            // reload runs after both success and failure of block.
            scope = null
            state = 2
            if (holder.reload(this) === suspended) {
                return suspended
            }
        } else {
            ResultUtils.throwOnFailure(result)
        }
        // The key is removed from busyKeys last, after the reload completes, through the same
        // retry loop.
        do {
            val expected = uiState.value
            val current = expected as ScreenState
        } while (!uiState.compareAndSet(expected, current.copy(busyKeys = current.busyKeys - key)))
        return Unit
    }
}

/*
 * Limits concurrent decoding: each call holds a semaphore permit while a DecodeTask runs on the
 * shared decode context, releasing it when that work ends or throws.
 */
package unnamed

import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

/**
 * Decodes [body] while holding a permit of [semaphoreState].
 */
public class SourceDecoder(public val body: ImageSource, public val size: RequestOptions, public val semaphoreState: Semaphore) {

    public suspend operator fun invoke(): DecodeResult? = semaphoreState.withPermit {
        val task = DecodeTask(this, 1)
        withContext(CoroutineContexts.decode) { task() } as DecodeResult?
    }
}

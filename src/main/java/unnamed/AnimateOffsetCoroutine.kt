/*
 * Replaces one axis of the offset holder with an animated value. It chooses the x or y component
 * of size by orientation and applies the direction to it. UpdateOffsetBlock then runs on the
 * runner's own context to reach that target. The numeric result is directed again and written back
 * into the holder.
 */
package unnamed

import kotlinx.coroutines.withContext

class AnimateOffsetCoroutine(
    private val animatable2: Animatable2,
    private val offset: VelocityHolder,
    private val size: Long
) {

    suspend fun create(event: DragEvent2) {
        val horizontal = Orientation.Horizontal
        val step = ScrollStep(animatable2, event, 1)
        val runner = animatable2.runner
        val initialOffset = offset.value
        // Horizontal orientation reads Velocities.x(size) and any other orientation reads
        // Velocities.y(size).
        val targetValue = animatable2.applyDirection(
            if (animatable2.orientation == horizontal) {
                Velocities.x(size)
            } else {
                Velocities.y(size)
            }
        )
        val velocity = withContext(runner.context, UpdateOffsetBlock(targetValue, runner, step, null))
        // withContext's result is cast to Number, so the block must return a numeric value or a
        // ClassCastException is thrown.
        val animated = animatable2.applyDirection((velocity as Number).toFloat())
        // Only the component along the orientation is replaced.
        offset.value = if (animatable2.orientation == horizontal) {
            Velocities.copy(animated, 0.0f, 2, initialOffset)
        } else {
            Velocities.copy(0.0f, animated, 1, initialOffset)
        }
    }
}

/*
 * Drives stretch edge effects for a scrollable container. Sizes, positions and velocities are
 * packed as two float bit patterns in one Long, with x or width in the high 32 bits and y or
 * height in the low 32. Each pull method turns a scroll delta into a normalized pull on one edge
 * and returns the pixel amount that edge takes. consumeFling lets stretched edges take velocity
 * before the real fling and absorb what is left after it, and releaseEdgeEffects lets the edges
 * settle. Until updateSize stores a nonzero size, consumeFling passes velocity straight through
 * and the pull methods divide by zero.
 */
package unnamed

import android.content.Context
import android.os.Build

class OverscrollEffect(context: Context, private val density: ScreenDensity, color: Long, padding: DrawPadding) {
    // Packed offset with both coordinates NaN, meaning no pointer position is known
    var pointerPosition: Long = 9205357640488583168L
    /**
     * Holds primary and secondary effects for each edge; primaries are created on demand by the
     * getOrCreate calls, so the nullable properties can still be null in updateSize and
     * releaseEdgeEffects.
     */
    private val edgeEffects: EdgeEffects = EdgeEffects(context, ColorUtil.toArgb(color))
    /**
     * Packed width and height as float bits; only updateSize changes it.
     */
    var containerSize = 0L
        private set
    /**
     * NEVER_EQUAL makes each write of Unit count as a change, which is how invalidate notifies
     * readers.
     */
    private val invalidateState = SignalState(Unit, StatePolicies.NEVER_EQUAL)
    private val performanceMode: Boolean = true
    var isAnimating: Boolean = false
    /**
     * API 31 and later get FlingBehaviorS; older versions get the legacy behavior, which also
     * takes padding. Both share this instance and edgeEffects.
     */
    val flingBehavior: EffectNode = InputHandlerNode(null, null, OverscrollCallback(this, 1)).let { inputNode ->
        if (Build.VERSION.SDK_INT >= 31) FlingBehaviorS(inputNode, this, edgeEffects) else FlingBehaviorLegacy(inputNode, this, edgeEffects, padding)
    }
    var lastDelta: Long = -1L

    /**
     * performFling receives the packed velocity left after the edges consume their share; the
     * velocity it returns is subtracted to decide what the edges absorb afterwards.
     */
    suspend fun consumeFling(velocity: Long, performFling: suspend (VelocityValue) -> VelocityValue) {
        // With no size there is nothing to stretch, so the whole velocity goes to performFling and
        // isAnimating stays as it was.
        if (SizeUtil.isEmpty(containerSize)) {
            performFling(VelocityValue(velocity))
            return
        }
        // On each axis at most one edge consumes. A stretched left or top edge consumes only for
        // negative velocity, and a stretched right or bottom edge only for positive velocity, with
        // the sign flipped into and out of the helper. Otherwise that axis consumes 0.
        val consumed = VelocityFactory.of(
            if (EdgeEffects.isStretched(edgeEffects.left) && VelocityValue.x(velocity) < 0.0f) {
                EdgeEffectFling.consumeVelocity(edgeEffects.getOrCreateLeft(), VelocityValue.x(velocity), Float.fromBits((containerSize shr 32).toInt()), density)
            } else if (EdgeEffects.isStretched(edgeEffects.right) && VelocityValue.x(velocity) > 0.0f) {
                -EdgeEffectFling.consumeVelocity(edgeEffects.getOrCreateRight(), -VelocityValue.x(velocity), Float.fromBits((containerSize shr 32).toInt()), density)
            } else {
                0.0f
            },
            if (EdgeEffects.isStretched(edgeEffects.top) && VelocityValue.y(velocity) < 0.0f) {
                EdgeEffectFling.consumeVelocity(edgeEffects.getOrCreateTop(), VelocityValue.y(velocity), Float.fromBits((containerSize and 0xffffffffL).toInt()), density)
            } else if (EdgeEffects.isStretched(edgeEffects.bottom) && VelocityValue.y(velocity) > 0.0f) {
                -EdgeEffectFling.consumeVelocity(edgeEffects.getOrCreateBottom(), -VelocityValue.y(velocity), Float.fromBits((containerSize and 0xffffffffL).toInt()), density)
            } else {
                0.0f
            }
        )
        // A packed 0 means both axes came back as 0.0f, so no redraw is requested.
        if (consumed != 0L) {
            invalidate()
        }
        val remaining = VelocityValue.subtract(velocity, consumed)
        // Example: a remaining x of 800 with performFling returning 300 gives a delta x of 500,
        // which the left edge then absorbs.
        val delta = VelocityValue.subtract(remaining, performFling(VelocityValue(remaining)).packedValue)
        isAnimating = false
        // Positive delta goes to the left or top edge and negative to the right or bottom edge
        // with the sign flipped, so onAbsorb always gets a positive amount. Below API 31 it is
        // applied only when the effect has finished.
        if (VelocityValue.x(delta) > 0.0f) {
            val effect = edgeEffects.getOrCreateLeft()
            val absorbed = MathUtil.round(VelocityValue.x(delta))
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(absorbed)
            } else if (effect.isFinished) {
                effect.onAbsorb(absorbed)
            }
        } else if (VelocityValue.x(delta) < 0.0f) {
            val effect = edgeEffects.getOrCreateRight()
            val absorbed = -MathUtil.round(VelocityValue.x(delta))
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(absorbed)
            } else if (effect.isFinished) {
                effect.onAbsorb(absorbed)
            }
        }
        if (VelocityValue.y(delta) > 0.0f) {
            val effect = edgeEffects.getOrCreateTop()
            val absorbed = MathUtil.round(VelocityValue.y(delta))
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(absorbed)
            } else if (effect.isFinished) {
                effect.onAbsorb(absorbed)
            }
        } else if (VelocityValue.y(delta) < 0.0f) {
            val effect = edgeEffects.getOrCreateBottom()
            val absorbed = -MathUtil.round(VelocityValue.y(delta))
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(absorbed)
            } else if (effect.isFinished) {
                effect.onAbsorb(absorbed)
            }
        }
        // Releasing after absorbing lets releaseEdgeEffects request a redraw for any edge still
        // animating.
        releaseEdgeEffects()
    }

    /**
     * Returns the pointer position as a fraction of the container on each axis, packed like
     * containerSize, and uses the container centre when no pointer is known. Example: a pointer at
     * (150, 40) in a 300 by 200 container gives (0.5, 0.2).
     */
    fun getNormalizedSize(): Long {
        var s = pointerPosition
        // Masking off the sign bit of each half lets the check match the no-position marker
        // whatever the signs.
        if ((0x7fffffff7fffffffL and s) == 9205357640488583168L) {
            s = CommonUtils.center(this.containerSize)
        }
        val normalizedX = Float.fromBits((s shr 32).toInt()) / Float.fromBits((containerSize shr 32).toInt())
        val normalizedY = Float.fromBits(s.toInt()) / Float.fromBits(containerSize.toInt())
        return (normalizedX.toRawBits().toLong() shl 32) or (normalizedY.toRawBits().toLong() and 0xffffffffL)
    }

    fun invalidate() {
        if (performanceMode) {
            invalidateState.value = Unit
        }
    }

    /**
     * Pulls the bottom edge by the y half of the delta, negated and normalized by height, at
     * position 1 minus the pointer's x fraction. When the edge's stretch distance is back to 0,
     * the result is the amount it took, in pixels; otherwise the raw y delta is returned. Below
     * API 31 the normalized delta passes unchanged, so a y delta of -50 in a container 200 high
     * returns -50.
     */
    fun pullBottom(deltaNormalized: Long): Float {
        val normalizedX = Float.fromBits((getNormalizedSize() shr 32).toInt())
        val deltaUpdated = deltaNormalized and 0xffffffffL
        val deltaNormalizedY = Float.fromBits(deltaUpdated.toInt()) / Float.fromBits(containerSize.toInt())
        val edge = edgeEffects.getOrCreateBottom()
        var consumed: Float = -deltaNormalizedY
        val position = 1.0f - normalizedX
        if (Build.VERSION.SDK_INT >= 31) {
            consumed = EdgeEffectApi31.onPullDistance(edge, consumed, position)
        } else {
            edge.onPull(consumed, position)
        }
        val consumedY = -consumed
        val finalDelta = consumedY * Float.fromBits(containerSize.toInt())
        val distance = if (Build.VERSION.SDK_INT >= 31) EdgeEffectApi31.getDistance(edge) else 0.0f
        return if (distance == 0.0f) finalDelta else Float.fromBits(deltaUpdated.toInt())
    }

    /**
     * Uses the same scheme on the left edge: the x half is normalized by width without negation
     * and pulled at 1 minus the pointer's y fraction.
     */
    fun pullLeft(x: Long): Float {
        val normalizedY = Float.fromBits((getNormalizedSize() and 0xffffffffL).toInt())
        val xUpdated = x shr 32
        val normalizedDeltaX = Float.fromBits(xUpdated.toInt()) / Float.fromBits((containerSize shr 32).toInt())
        val edge = edgeEffects.getOrCreateLeft()
        var scrollDelta = normalizedDeltaX
        val complementY = 1.0f - normalizedY
        if (Build.VERSION.SDK_INT >= 31) {
            scrollDelta = EdgeEffectApi31.onPullDistance(edge, scrollDelta, complementY)
        } else {
            edge.onPull(scrollDelta, complementY)
        }
        val finalDelta = Float.fromBits((containerSize shr 32).toInt()) * scrollDelta
        val distance = if (Build.VERSION.SDK_INT >= 31) EdgeEffectApi31.getDistance(edge) else 0.0f
        return if (distance == 0.0f) finalDelta else Float.fromBits(xUpdated.toInt())
    }

    /**
     * The right edge takes the negated x fraction at the pointer's own y fraction, and the result
     * is negated back before it is scaled by width.
     */
    fun pullRight(x: Long): Float {
        val normalizedY = Float.fromBits((getNormalizedSize() and 0xffffffffL).toInt())
        val xUpdated = x shr 32
        val normalizedDeltaX = Float.fromBits(xUpdated.toInt()) / Float.fromBits((containerSize shr 32).toInt())

        val edge = edgeEffects.getOrCreateRight()

        // Calculate modified delta based on SDK version
        val sdkAdjustedDelta = if (Build.VERSION.SDK_INT >= 31) {
            EdgeEffectApi31.onPullDistance(edge, -normalizedDeltaX, normalizedY)
        } else {
            edge.onPull(-normalizedDeltaX, normalizedY)
            -normalizedDeltaX
        }

        // Invert delta sign for scroll direction
        val scrollDelta = -sdkAdjustedDelta

        // Calculate final delta based on container size
        val containerWidth = Float.fromBits((containerSize shr 32).toInt())
        val finalDelta = containerWidth * scrollDelta

        // A remaining stretch means the edge effect keeps the whole delta
        val checkDistance = if (Build.VERSION.SDK_INT >= 31) {
            EdgeEffectApi31.getDistance(edge)
        } else {
            0.0f
        }

        return if (checkDistance == 0.0f) finalDelta else Float.fromBits(xUpdated.toInt())
    }

    /**
     * The top edge takes the y fraction as it is, at the pointer's x fraction, and scales the
     * result by height.
     */
    fun pullTop(y: Long): Float {
        val normalizedX = Float.fromBits((getNormalizedSize() shr 32).toInt())
        val yUpdated = y and 0xffffffffL
        val normalizedDeltaY = Float.fromBits(yUpdated.toInt()) / Float.fromBits(containerSize.toInt())
        val edge = edgeEffects.getOrCreateTop()
        val adjustedDelta = if (Build.VERSION.SDK_INT >= 31) {
            EdgeEffectApi31.onPullDistance(edge, normalizedDeltaY, normalizedX)
        } else {
            edge.onPull(normalizedDeltaY, normalizedX)
            normalizedDeltaY
        }
        val finalDelta = Float.fromBits(containerSize.toInt()) * adjustedDelta
        val distance = if (Build.VERSION.SDK_INT >= 31) EdgeEffectApi31.getDistance(edge) else 0.0f
        return if (distance == 0.0f) finalDelta else Float.fromBits(yUpdated.toInt())
    }

    /**
     * Stores the new size and, only when it differs, passes both dimensions to the effects as
     * whole pixels.
     */
    fun updateSize(newSize: Long) {
        val isEmptySize = SizeUtil.isSame(containerSize, 0L)
        val isSame = SizeUtil.isSame(newSize, containerSize)
        containerSize = newSize
        if (!isSame) {
            val sizeX = MathUtil.round(Float.fromBits((newSize shr 32).toInt()))
            val sizeY = MathUtil.round(Float.fromBits((newSize and 0xffffffffL).toInt()))
            val packedSize = sizeX.toLong() shl 32 or (sizeY.toLong() and 0xffffffffL)

            edgeEffects.size = packedSize
            edgeEffects.top?.setSize((packedSize shr 32).toInt(), (packedSize and 0xffffffffL).toInt())
            edgeEffects.bottom?.setSize((packedSize shr 32).toInt(), (packedSize and 0xffffffffL).toInt())
            // Left and right effects, and their secondaries, get the two dimensions swapped,
            // height first.
            edgeEffects.left?.setSize((packedSize and 0xffffffffL).toInt(), (packedSize shr 32).toInt())
            edgeEffects.right?.setSize((packedSize and 0xffffffffL).toInt(), (packedSize shr 32).toInt())
            edgeEffects.topSecondary?.setSize((packedSize shr 32).toInt(), (packedSize and 0xffffffffL).toInt())
            edgeEffects.bottomSecondary?.setSize((packedSize shr 32).toInt(), (packedSize and 0xffffffffL).toInt())
            edgeEffects.leftSecondary?.setSize((packedSize and 0xffffffffL).toInt(), (packedSize shr 32).toInt())
            edgeEffects.rightSecondary?.setSize((packedSize and 0xffffffffL).toInt(), (packedSize shr 32).toInt())
        }
        // Effects are released only on a real change from a nonzero size, so setting the first
        // size from 0 does not release them.
        if (!isEmptySize && !isSame) {
            releaseEdgeEffects()
        }
    }

    /**
     * Releases only the four primary edges and invalidates once if any is still unfinished
     * afterwards; after the top edge, each branch keeps the flag true once it is set.
     */
    fun releaseEdgeEffects() {
        var needsReinvalidate = false
        edgeEffects.top?.let { effect ->
            effect.onRelease()
            if (!effect.isFinished) {
                needsReinvalidate = true
            }
        }

        edgeEffects.bottom?.let { effect ->
            effect.onRelease()
            if (effect.isFinished && !needsReinvalidate) {
                needsReinvalidate = false
            } else {
                needsReinvalidate = true
            }
        }

        edgeEffects.left?.let { effect ->
            effect.onRelease()
            if (effect.isFinished && !needsReinvalidate) {
                needsReinvalidate = false
            } else {
                needsReinvalidate = true
            }
        }

        edgeEffects.right?.let { effect ->
            effect.onRelease()
            if (effect.isFinished && !needsReinvalidate) {
                needsReinvalidate = false
            } else {
                needsReinvalidate = true
            }
        }

        if (needsReinvalidate) {
            invalidate()
        }
    }
}

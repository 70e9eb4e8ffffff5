package com.melvivo.app.ui.trade

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * Runs the full hold: fills progress up to 1 over a second, buzzes, then fires [onStop].
 * Throws [kotlinx.coroutines.CancellationException] if the finger lifts early — the caller
 * resets the fill when that happens.
 */
internal suspend fun runHoldToStop(
    progress: Animatable<Float, AnimationVector1D>,
    haptics: HapticFeedback,
    onStop: () -> Unit
) {
    // Linear easing keeps the fill proportional to hold time: 500 ms held gives 0.5. A cancel
    // throws here, so neither the buzz nor onStop runs.
    progress.animateTo(1f, tween(1000, easing = LinearEasing))
    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
    onStop()
}

package com.melvivo.app.ui.trade

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Press handler for the hold-to-stop gesture. Runs the hold in a child coroutine;
 * if it completes, fires [onStop], otherwise resets the fill. Leaves the fill alone
 * once the hold already reached 1.
 */
internal suspend fun PressGestureScope.holdToStopPress(
    scope: CoroutineScope,
    progress: Animatable<Float, AnimationVector1D>,
    haptics: HapticFeedback,
    onStop: () -> Unit
) {
    val stop = scope.launch { runHoldToStop(progress, haptics, onStop) }
    // A release and a cancelled gesture are handled alike, since the result is ignored.
    tryAwaitRelease()
    // Once the fill reached 1, the job is left running, so onStop still fires after release.
    if (progress.value < 1f) {
        stop.cancel()
        // Released before the fill completed: ease the fill back to empty.
        scope.launch { resetHoldProgress(progress) }
    }
}

package com.melvivo.app.ui.trade

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/** Eases the hold-to-stop fill back to empty if the hold was released early. */
internal suspend fun resetHoldProgress(progress: Animatable<Float, AnimationVector1D>) {
    // A new animateTo cancels any fill still running on this Animatable.
    progress.animateTo(0f, tween(200))
}

package com.melvivo.app.ui.trade

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

// Pauses live bot updates when the trade screen is paused or leaves composition.
class PauseLiveUpdatesEffect(
    private val scope: LifecycleResumePauseEffectScope,
    private val botViewModel: TradeBotViewModel
) : LifecyclePauseOrDisposeEffectResult {
    /**
     * Runs on ON_PAUSE, or on disposal while still resumed, so live updates stop either way.
     */
    override fun runPauseOrOnDisposeEffect() {
        with(scope) {
            botViewModel.pauseLiveUpdates()
        }
    }
}

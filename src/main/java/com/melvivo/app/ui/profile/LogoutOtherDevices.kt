package com.melvivo.app.ui.profile

import android.content.Context
import androidx.compose.runtime.MutableState
import com.melvivo.app.i18n.AppStrings

private suspend fun logoutOtherDevicesAndReport(
    context: Context,
    s: AppStrings,
    result: MutableState<Pair<Boolean, String>?>,
    busy: MutableState<Boolean>,
    confirming: MutableState<Boolean>,
) {
    // The first element marks success; a failure without a message falls back to "Error".
    result.value = runCatching { accountApi(context).logoutOtherDevices() }
        .fold(
            onSuccess = { true to s.devicesDone },
            onFailure = { false to (it.message ?: "Error") },
        )
    // Reset after every outcome, so the confirm step also closes.
    busy.value = false
    confirming.value = false
}

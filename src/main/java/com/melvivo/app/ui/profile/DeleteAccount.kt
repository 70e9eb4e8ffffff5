package com.melvivo.app.ui.profile

import android.content.Context
import androidx.compose.runtime.MutableState

private suspend fun deleteAccountAndReport(
    context: Context,
    password: MutableState<String>,
    error: MutableState<String?>,
    busy: MutableState<Boolean>,
) {
    // Only failure is reported; success leaves error unchanged.
    runCatching {
        accountApi(context).deleteAccount(password.value)
    }.onFailure {
        error.value = it.message
    }
    // Reached after failure too, since the exception is caught.
    busy.value = false
}

package com.melvivo.app.ui.profile

import androidx.compose.runtime.MutableState
import com.melvivo.app.auth.totp.TotpHelper
import com.melvivo.app.settings.TwoStepSecureStore

/**
 * Clears busy on both outcomes; on success it wipes the entered code and reports the change.
 */
private suspend fun disableTwoStep(
    store: TwoStepSecureStore,
    email: String,
    onEnabledChanged: () -> Unit,
    busy: MutableState<Boolean>,
    code: MutableState<String>,
    alreadyEnabled: MutableState<Boolean>,
    codeError: MutableState<Boolean>,
) {
    busy.value = true
    val secret = store.loadSecret(email)
    // A missing stored secret counts as a wrong code, so two-step stays enabled and codeError is
    // set.
    val ok = secret?.let { TotpHelper.verify(it, code.value) } ?: false
    if (ok) {
        store.disable(email)
        alreadyEnabled.value = false
        code.value = ""
        onEnabledChanged()
    } else {
        // A wrong code changes nothing stored; only the error flag is raised.
        codeError.value = true
    }
    busy.value = false
}

package com.melvivo.app.ui.profile

import androidx.compose.runtime.MutableState
import com.melvivo.app.auth.totp.TotpHelper
import com.melvivo.app.settings.TwoStepSecureStore

private suspend fun enableTwoStep(
    setupSecret: String,
    store: TwoStepSecureStore,
    email: String,
    onEnabledChanged: () -> Unit,
    busy: MutableState<Boolean>,
    code: MutableState<String>,
    alreadyEnabled: MutableState<Boolean>,
    codeError: MutableState<Boolean>,
) {
    busy.value = true
    // The secret is stored only after a matching code proves the user's authenticator holds it.
    if (TotpHelper.verify(setupSecret, code.value)) {
        store.enable(email, setupSecret)
        alreadyEnabled.value = true
        code.value = ""
        onEnabledChanged()
    } else {
        codeError.value = true
    }
    busy.value = false
}

package com.melvivo.app.ui.profile

import androidx.compose.runtime.MutableState

private suspend fun changePasswordAndDismiss(
    onChangePassword: suspend (String, String, String) -> String?,
    onDismiss: () -> Unit,
    saving: MutableState<Boolean>,
    currentPassword: MutableState<String>,
    newPassword: MutableState<String>,
    confirmPassword: MutableState<String>,
    dialogError: MutableState<String?>,
) {
    saving.value = true
    // A null return means success; any string is the message to show.
    val error = onChangePassword(currentPassword.value, newPassword.value, confirmPassword.value)
    // Reset before branching, so it clears whether the dialog closes or stays open.
    saving.value = false
    if (error == null) {
        onDismiss()
    } else {
        dialogError.value = error
    }
}

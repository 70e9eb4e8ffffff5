/*
 * Enables PIN app lock by hashing the confirmed PIN and storing it, then resets the setup state,
 * notifies the listener and shows a toast.
 */
package com.melvivo.app.ui.applock

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.melvivo.app.i18n.AppStrings
import com.melvivo.app.security.AppLockCredentialHasher
import com.melvivo.app.settings.AppLockMethod
import com.melvivo.app.settings.AppLockSecureStore

suspend fun enablePinAppLock(
    store: AppLockSecureStore,
    onConfigChanged: () -> Unit,
    context: Context,
    s: AppStrings,
    enabled: MutableState<Boolean>,
    currentMethod: MutableState<AppLockMethod?>,
    step: MutableState<SetupStep>,
    pinDraft: MutableState<String>,
    pinConfirm: MutableState<String>,
    patternDraft: MutableState<List<Int>?>,
    error: MutableState<String?>,
) {
    // Only pinConfirm is hashed and nothing is compared with pinDraft, so any check that the two
    // entries match has to happen before this call.
    store.enableWithSecret(
        AppLockMethod.Pin,
        AppLockCredentialHasher.hash(pinConfirm.value),
    )
    enabled.value = true
    currentMethod.value = AppLockMethod.Pin
    step.value = SetupStep.ChooseMethod
    pinDraft.value = ""
    // Both PIN fields are cleared only after the hash is stored, because hashing reads pinConfirm.
    pinConfirm.value = ""
    patternDraft.value = emptyList()
    error.value = null
    onConfigChanged()
    Toast.makeText(context, s.appLockEnabledNotice, Toast.LENGTH_SHORT).show()
}

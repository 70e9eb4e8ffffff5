/*
 * Turns app lock off in the secure store, then resets every piece of setup screen state to its
 * starting values. It notifies the config listener and shows a confirmation toast.
 */
package com.melvivo.app.ui.applock

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.melvivo.app.i18n.AppStrings
import com.melvivo.app.settings.AppLockMethod
import com.melvivo.app.settings.AppLockSecureStore

suspend fun disableAppLock(
    store: AppLockSecureStore,
    onConfigChanged: () -> Unit,
    context: Context,
    s: AppStrings,
    enabled: MutableState<Boolean>,
    currentMethod: MutableState<AppLockMethod?>,
    selectedMethod: MutableState<AppLockMethod?>,
    step: MutableState<SetupStep>,
    pinDraft: MutableState<String>,
    pinConfirm: MutableState<String>,
    patternDraft: MutableState<List<Int>?>,
    error: MutableState<String?>,
) {
    // The store is changed first, so the UI state and the listener reflect a lock that is already
    // off.
    store.disable()
    enabled.value = false
    currentMethod.value = null
    selectedMethod.value = null
    step.value = SetupStep.ChooseMethod
    pinDraft.value = ""
    pinConfirm.value = ""
    // The draft is reset to an empty list rather than null, which matches what the enable
    // functions set.
    patternDraft.value = emptyList()
    error.value = null
    onConfigChanged()
    Toast.makeText(context, s.appLockDisableAction, Toast.LENGTH_SHORT).show()
}

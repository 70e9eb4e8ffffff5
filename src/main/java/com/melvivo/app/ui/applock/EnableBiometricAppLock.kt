/*
 * Enables a biometric app-lock method in the store, mirrors the enabled flag and method into UI
 * state, notifies the listener and shows a toast.
 */
package com.melvivo.app.ui.applock

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.melvivo.app.i18n.AppStrings
import com.melvivo.app.settings.AppLockMethod
import com.melvivo.app.settings.AppLockSecureStore

suspend fun enableBiometricAppLock(
    store: AppLockSecureStore,
    method: AppLockMethod,
    onConfigChanged: () -> Unit,
    context: Context,
    s: AppStrings,
    enabled: MutableState<Boolean>,
    currentMethod: MutableState<AppLockMethod?>,
) {
    // The biometric path stores no secret, and the setup step and draft state are left unchanged.
    store.enableBiometric(method)
    enabled.value = true
    currentMethod.value = method
    onConfigChanged()
    Toast.makeText(context, s.appLockEnabledNotice, Toast.LENGTH_SHORT).show()
}

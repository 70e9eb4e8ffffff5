/*
 * Enables pattern app lock by hashing a key derived from the drawn cells and storing only that
 * hash. It then returns the setup flow to method choice, clears all drafts and errors, notifies
 * the listener and shows a toast.
 */
package com.melvivo.app.ui.applock

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.melvivo.app.i18n.AppStrings
import com.melvivo.app.security.AppLockCredentialHasher
import com.melvivo.app.settings.AppLockMethod
import com.melvivo.app.settings.AppLockSecureStore

suspend fun enablePatternAppLock(
    store: AppLockSecureStore,
    cells: List<Int>,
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
    // The cells go through patternKey before hash, so the stored secret depends on the order of
    // the cells. The raw list itself is never stored.
    store.enableWithSecret(
        AppLockMethod.Pattern,
        AppLockCredentialHasher.hash(
            AppLockCredentialHasher.patternKey(cells),
        ),
    )
    enabled.value = true
    currentMethod.value = AppLockMethod.Pattern
    // The step returns to ChooseMethod, so the next setup starts from the beginning. pinDraft,
    // pinConfirm and error are also cleared, so no credential text lingers in state.
    step.value = SetupStep.ChooseMethod
    pinDraft.value = ""
    pinConfirm.value = ""
    patternDraft.value = emptyList()
    error.value = null
    onConfigChanged()
    Toast.makeText(context, s.appLockEnabledNotice, Toast.LENGTH_SHORT).show()
}

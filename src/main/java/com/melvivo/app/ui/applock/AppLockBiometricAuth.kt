/*
 * Checks whether the device can authenticate with strong or weak biometrics, and shows a
 * BiometricPrompt for biometric app-lock methods, reporting the outcome through onSuccess and
 * onError callbacks. findFragmentActivity unwraps ContextWrapper layers to reach the
 * FragmentActivity that BiometricPrompt needs. Callbacks run on the main executor, and user
 * cancellation ends the prompt without calling either callback.
 */
package com.melvivo.app.ui.applock

import android.content.Context
import android.content.ContextWrapper
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.melvivo.app.settings.AppLockMethod

/**
 * The availability check and the prompt both use this set, so a device that passes the check can
 * be prompted with the same authenticators.
 */
private const val APP_LOCK_AUTHENTICATORS =
    BiometricManager.Authenticators.BIOMETRIC_STRONG or
        BiometricManager.Authenticators.BIOMETRIC_WEAK

fun canUseBiometricAppLock(activity: FragmentActivity): Boolean {
    val manager = BiometricManager.from(activity)
    // Any other status, such as no hardware or nothing enrolled, gives false.
    return manager.canAuthenticate(APP_LOCK_AUTHENTICATORS) == BiometricManager.BIOMETRIC_SUCCESS
}

fun Context.findFragmentActivity(): FragmentActivity? {
    var current = this
    while (current !is FragmentActivity) {
        // Steps down through baseContext and returns null once a context that is not a
        // ContextWrapper is reached without finding an activity.
        current = (current as? ContextWrapper)?.baseContext ?: return null
    }
    return current
}

fun showAppLockBiometricPrompt(
    activity: FragmentActivity,
    method: AppLockMethod,
    title: String,
    subtitle: String,
    negativeButton: String,
    onSuccess: () -> Unit,
    onError: (String) -> Unit,
) {
    // A non-biometric method is rejected before any prompt is built.
    if (!method.isBiometric) {
        onError("Invalid method")
        return
    }
    
    val executor = ContextCompat.getMainExecutor(activity)

    val callback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            onSuccess()
        }

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            // Dismissal by the user or the negative button ends silently, with neither callback
            // called.
            if (errorCode == BiometricPrompt.ERROR_USER_CANCELED ||
                errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON
            ) return

            onError(errString.toString())
        }

        override fun onAuthenticationFailed() {
            // This fires for each rejected attempt while the prompt stays open, so onError can run
            // several times with an empty message.
            onError("")
        }
    }

    val prompt = BiometricPrompt(activity, executor, callback)

    val promptInfo = BiometricPrompt.PromptInfo.Builder()
        .setTitle(title)
        .setSubtitle(subtitle)
        .setNegativeButtonText(negativeButton)
        .setAllowedAuthenticators(APP_LOCK_AUTHENTICATORS)
        .build()

    prompt.authenticate(promptInfo)
}

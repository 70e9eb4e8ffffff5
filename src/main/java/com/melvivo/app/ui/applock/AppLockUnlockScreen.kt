/*
 * Gates the app behind the stored lock method. It loads the configured AppLockMethod once, then
 * shows a PIN keypad, a pattern grid or a biometric retry button for it. PIN and pattern input are
 * hashed with AppLockCredentialHasher and checked by AppLockSecureStore, while biometric methods
 * go through showAppLockBiometricPrompt, and every success path calls onUnlocked. Local Compose
 * state holds the method, the typed PIN and two error flags. The method stays null until the load
 * finishes.
 */
package com.melvivo.app.ui.applock

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvivo.app.i18n.appStrings
import com.melvivo.app.security.AppLockCredentialHasher
import com.melvivo.app.settings.AppLockMethod
import com.melvivo.app.settings.AppLockSecureStore
import com.melvivo.app.ui.components.AppText
import com.melvivo.app.ui.theme.lossRed
import com.melvivo.app.ui.theme.neonGreen
import com.melvivo.app.ui.theme.ktxUiColors
import kotlinx.coroutines.launch

@Composable
fun AppLockUnlockScreen(onUnlocked: () -> Unit) {
    val context = LocalContext.current
    // This can be null. In that case biometric prompts are skipped, though the retry button is
    // still drawn.
    val activity = context.findFragmentActivity()
    // Remembered, so every recomposition reuses one store instead of building a new one.
    val store = remember { AppLockSecureStore(context) }
    val scope = rememberCoroutineScope()
    val s = appStrings()
    val colors = ktxUiColors()

    val methodState = remember { mutableStateOf<AppLockMethod?>(null) }
    val pinState = remember { mutableStateOf("") }
    val errorState = remember { mutableStateOf(false) }
    val patternErrorState = remember { mutableStateOf(false) }

    // Returns early when the method is unknown, no activity exists or the method is not biometric,
    // so the effect below and the retry button can call it without checking first. A blank error
    // message leaves the error flag as it is, and any other message shows the wrong-credential
    // text.
    fun askBiometric() {
        val method = methodState.value ?: return
        if (activity == null || !method.isBiometric) return
        showAppLockBiometricPrompt(
            activity = activity,
            method = method,
            title = s.appLockScreenSubtitle,
            subtitle = s.appLockVerifyPrompt,
            negativeButton = s.cancel,
            onSuccess = onUnlocked,
            onError = { msg ->
                if (msg.isNotBlank()) errorState.value = true
            },
        )
    }

    // Keyed on Unit, so the stored method is read only once while this screen stays in
    // composition.
    LaunchedEffect(Unit) {
        methodState.value = store.loadMethod()
    }

    // Prompt for biometrics as soon as the stored method is known
    LaunchedEffect(methodState.value) {
        // The first run sees the initial null and does nothing. The effect restarts once the load
        // writes a method.
        val m = methodState.value ?: return@LaunchedEffect
        if (m.isBiometric) {
            askBiometric()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppText(
            text = s.appLockScreenSubtitle,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            color = colors.textPrimary,
        )
        Spacer(modifier = Modifier.height(8.dp))
        AppText(
            text = s.appLockVerifyPrompt,
            fontSize = 14.sp,
            color = colors.textSecondary,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(28.dp))

        // While the method is null this area stays empty, so no keypad appears before the real
        // method is known.
        when (methodState.value) {
            null -> Unit
            AppLockMethod.Pin -> {
                PinDotsRow(pinState.value.length)
                Spacer(modifier = Modifier.height(16.dp))
                // Each key edit also clears the error flag, so the message goes away as soon as
                // the user types again.
                PinKeypad(
                    currentPin = pinState.value,
                    onChange = { newPin ->
                        pinState.value = newPin
                        errorState.value = false
                    },
                )
                // The confirm button appears only once at least four digits are entered. For
                // example, "123" shows no button and "1234" does.
                if (pinState.value.length >= 4) {
                    Spacer(modifier = Modifier.height(12.dp))
                    Button(
                        onClick = {
                            scope.launch {
                                // Runs in the composition-bound scope, so the check is cancelled
                                // if the screen leaves composition. The store is given a hash,
                                // never the raw digits.
                                val hashed = AppLockCredentialHasher.hash(pinState.value)
                                if (store.verifySecret(hashed)) onUnlocked()
                                else {
                                    errorState.value = true
                                    // Clearing the PIN resets the dots and hides the confirm
                                    // button until four digits are typed again.
                                    pinState.value = ""
                                }
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = neonGreen,
                            contentColor = Color.Black,
                        ),
                    ) { AppText(s.appLockScreenSubtitle, fontWeight = FontWeight.Bold) }
                }
            }
            AppLockMethod.Pattern -> {
                PatternLockGrid(
                    modifier = Modifier.fillMaxWidth(0.85f),
                    errorHighlight = patternErrorState.value,
                    onPatternComplete = { sequence ->
                        scope.launch {
                            // The drawn sequence is first turned into a key by patternKey, then
                            // hashed the same way as a PIN.
                            val hashed = AppLockCredentialHasher.hash(
                                AppLockCredentialHasher.patternKey(sequence),
                            )
                            // A mismatch only sets the grid's highlight flag. The shared
                            // wrong-credential text below is never shown for patterns.
                            if (store.verifySecret(hashed)) onUnlocked()
                            else patternErrorState.value = true
                        }
                    },
                )
            }
            AppLockMethod.Fingerprint, AppLockMethod.Face -> {
                // Lets the user reopen the prompt after the automatic one was cancelled or failed.
                OutlinedButton(
                    onClick = { askBiometric() },
                    shape = RoundedCornerShape(12.dp),
                ) {
                    AppText(
                        s.appLockUnlockBiometric,
                        color = neonGreen,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }
        // Set by a rejected PIN or by a biometric error with a non-blank message.
        if (errorState.value) {
            Spacer(modifier = Modifier.height(12.dp))
            AppText(s.appLockWrongCredential, color = lossRed, fontSize = 13.sp)
        }
    }
}

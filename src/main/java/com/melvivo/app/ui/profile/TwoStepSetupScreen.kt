/*
 * Renders a Compose screen where a user turns time-based two-step codes on or off for one email,
 * backed by TwoStepSecureStore. On entry a LaunchedEffect reads the stored enabled flag while a
 * spinner shows. Then the screen shows either a setup flow (QR image, grouped manual key with copy
 * button, code entry) or an active card with a disable form. Both forms share one set of
 * MutableStates for the code, error flag and busy flag. Their buttons launch enableTwoStep or
 * disableTwoStep, which verify the typed code, update the store and the shared state, and then
 * call onEnabledChanged.
 */
package com.melvivo.app.ui.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.Shield
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.Button
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvivo.app.auth.totp.qrCodeImageBitmap
import com.melvivo.app.auth.totp.TotpHelper
import com.melvivo.app.i18n.appStrings
import com.melvivo.app.settings.TwoStepSecureStore
import com.melvivo.app.ui.components.AppText
import com.melvivo.app.ui.theme.KtxColor
import com.melvivo.app.ui.theme.lossRed
import com.melvivo.app.ui.theme.neonGreen
import com.melvivo.app.ui.theme.ktxUiColors
import kotlinx.coroutines.launch

/**
 * Screen entry point. The email keys every store call and the setup secret. Only the bottom of
 * contentPadding is used. onBack serves both the system back gesture and the toolbar arrow.
 * onEnabledChanged runs only after a code has verified and the store has been updated in either
 * direction.
 */
@Composable
fun TwoStepSetupScreen(
    email: String,
    contentPadding: PaddingValues,
    onBack: () -> Unit,
    onEnabledChanged: () -> Unit,
) {
    // Always enabled, so while this screen is composed the system back action goes to onBack
    // instead of the default handler.
    BackHandler(enabled = true, onBack = onBack)

    val context = LocalContext.current
    // Remembered without a key, so one store instance lives for as long as this composable stays
    // in the composition.
    val store = remember { TwoStepSecureStore(context) }
    val scope = rememberCoroutineScope()
    val ui = ktxUiColors()
    val scheme = MaterialTheme.colorScheme
    val s = appStrings()

    // Starts true so that nothing but the header and a spinner is drawn until the store has been
    // read.
    val isLoading = remember { mutableStateOf(true) }
    val enabled = remember { mutableStateOf(false) }
    // Keyed on email, so a new value comes from TotpHelper.generateSecret when the email changes.
    // Plain remember keeps it across recompositions but not across a configuration change.
    // Toggling between the two cards keeps the same secret, because the key does not change.
    val setupSecret = remember(email) { TotpHelper.generateSecret() }

    val secretDisplay =
        remember(setupSecret) {
            // Display-only grouping in blocks of four. For example "ABCDEFGHIJKLMNOP" becomes
            // "ABCD EFGH IJKL MNOP", and a 10-character value becomes "ABCD EFGH IJ". The copy
            // button uses the raw setupSecret, so no spaces reach the clipboard.
            setupSecret.chunked(4).joinToString(" ")
        }
    val otpUri =
        remember(email, setupSecret) {
            // Keyed on both inputs, so the URI, and the QR image derived from it, always match the
            // secret shown as text.
            TotpHelper.otpAuthUri(email, setupSecret)
        }
    val qrBitmap =
        remember(otpUri) {
            // The bitmap is rebuilt only when the URI changes, not on every recomposition. It is
            // drawn scaled into a 200dp Image below.
            qrCodeImageBitmap(otpUri, 480)
        }

    // Only one CodeField is composed at a time, so this single state serves both the setup and the
    // disable form. The helpers clear it after success, so the next form starts empty.
    val code = remember { mutableStateOf("") }
    // Set only by a failed verification and cleared on any edit, so the red message disappears as
    // soon as the user types.
    val error = remember { mutableStateOf(false) }
    // True while a helper runs. It disables the field and the button so a second request cannot
    // start from the UI meanwhile.
    val working = remember { mutableStateOf(false) }

    // Reruns whenever email changes. It sets isLoading back to true first so the spinner covers
    // the new read instead of showing the previous account's state.
    LaunchedEffect(email) {
        isLoading.value = true
        // Read inside the effect's coroutine, so a suspending store read does not block
        // composition.
        enabled.value = store.isEnabled(email)
        isLoading.value = false
    }

    // Built once per composition and passed to both CodeField call sites, so the setup and disable
    // inputs look the same.
    val fieldColors =
        OutlinedTextFieldDefaults.colors(
            focusedTextColor = scheme.onSurface,
            unfocusedTextColor = scheme.onSurface,
            cursorColor = neonGreen,
            focusedBorderColor = neonGreen,
            unfocusedBorderColor = ui.border,
            focusedLabelColor = neonGreen,
        )

    // Status bar inset less 10dp, never below zero
    val topPadding =
        (WindowInsets.statusBars.asPaddingValues().calculateTopPadding() - 10.dp).coerceAtLeast(0.dp)

    // Top padding is the reduced status-bar inset plus 8dp. For example, a 24dp inset gives 14 + 8
    // = 22dp, and a 6dp inset coerces to 0, giving 8dp. Bottom padding is the caller's bottom
    // padding plus 16dp.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(ui.background)
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = topPadding + 8.dp,
                    bottom = contentPadding.calculateBottomPadding() + 16.dp,
                ),
    ) {
        // Header row. The title column takes the remaining width through weight(1f), so long
        // strings wrap instead of pushing the arrow off screen.
        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack) {
                Icon(
                    Icons.AutoMirrored.Outlined.ArrowBack,
                    contentDescription = null,
                    tint = ui.textPrimary,
                )
            }
            Column(modifier = Modifier.weight(1f)) {
                AppText(
                    text = s.twoStepDialogTitle,
                    color = ui.textPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The scan hint belongs to the setup flow, so it is hidden both while loading and
                // once two-step is active.
                if (!isLoading.value && !enabled.value) {
                    AppText(
                        text = s.twoStepScanHint,
                        color = ui.textSecondary,
                        fontSize = 13.sp,
                        maxLines = 3,
                    )
                }
            }
        }

        // Loading branch. The spinner sits below a 32dp gap, and none of the cards are composed
        // until the store read finishes.
        if (isLoading.value) {
            Spacer(Modifier.height(32.dp))
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = neonGreen,
            )
        } else {
            // The cards can exceed the screen height, so this column scrolls. Each card is
            // separated by 14dp.
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                // Active branch. It shows the notice and a form that needs a currently valid code
                // before two-step can be turned off.
                if (enabled.value) {
                    TwoStepCard(
                        borderColor = neonGreen.copy(alpha = 0.45f),
                        background = neonGreen.copy(alpha = 0.08f),
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                            Box(
                                modifier =
                                    Modifier
                                        .size(44.dp)
                                        .clip(RoundedCornerShape(12.dp))
                                        .background(neonGreen.copy(alpha = 0.18f)),
                                contentAlignment = Alignment.Center,
                            ) {
                                Icon(
                                    Icons.Outlined.Shield,
                                    contentDescription = null,
                                    tint = KtxColor.accent,
                                    modifier = Modifier.size(26.dp),
                                )
                            }
                            AppText(
                                text = s.twoStepEnabledNotice,
                                modifier = Modifier.weight(1f),
                                color = ui.textPrimary,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                            )
                        }
                        Spacer(Modifier.height(16.dp))
                        AppText(
                            text = s.twoStepEnterCodeHint,
                            color = ui.textSecondary,
                            fontSize = 13.sp,
                        )
                        Spacer(Modifier.height(10.dp))
                        // Keeps digits only and caps the length at six. For example, typing "12a34
                        // 5678" stores "123456". The button below enables only at exactly six
                        // digits.
                        CodeField(
                            value = code.value,
                            onValueChange = {
                                code.value = it.filter(Char::isDigit).take(6)
                                error.value = false
                            },
                            label = s.twoStepCodeLabel,
                            enabled = !working.value,
                            fieldColors = fieldColors,
                        )
                        if (error.value) {
                            AppText(text = s.twoStepInvalidCode, color = lossRed, fontSize = 12.sp)
                        }
                        Spacer(Modifier.height(8.dp))
                        OutlinedButton(
                            onClick = {
                                // The store is cleared only after the current code verifies against the
                                // stored secret, so a wrong code leaves 2FA on.
                                scope.launch { disableTwoStep(store, email, onEnabledChanged, working, code, enabled, error) }
                            },
                            modifier = Modifier.fillMaxWidth().height(46.dp),
                            enabled = !working.value && code.value.length == 6,
                            shape = RoundedCornerShape(12.dp),
                            colors = ButtonDefaults.outlinedButtonColors(contentColor = lossRed),
                        ) {
                            // While working, the label is swapped for a small spinner. The button
                            // is disabled at the same time, so it cannot be pressed twice.
                            if (working.value) {
                                CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                            } else {
                                AppText(s.twoStepDisable, fontWeight = FontWeight.SemiBold)
                            }
                        }
                    }
                } else {
                    // Setup branch. The first card shows the QR image on a white padded box with a
                    // faint green border.
                    TwoStepCard {
                        Box(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(14.dp))
                                    .background(Color.White)
                                    .border(1.dp, neonGreen.copy(alpha = 0.25f), RoundedCornerShape(14.dp))
                                    .padding(20.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            Image(
                                bitmap = qrBitmap,
                                contentDescription = null,
                                modifier = Modifier.size(200.dp),
                            )
                        }
                    }

                    // Fallback for manual entry. It shows the grouped key and a button that copies
                    // the ungrouped key.
                    TwoStepCard {
                        AppText(
                            text = s.twoStepManualKeyHint,
                            color = ui.textSecondary,
                            fontSize = 13.sp,
                        )
                        Spacer(Modifier.height(12.dp))
                        Column(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(12.dp))
                                    .background(KtxColor.surfaceAlt)
                                    .border(1.dp, ui.border, RoundedCornerShape(12.dp))
                                    .padding(14.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            AppText(
                                text = secretDisplay,
                                modifier = Modifier.fillMaxWidth(),
                                color = ui.textPrimary,
                                fontSize = 12.sp,
                                fontFamily = FontFamily.Monospace,
                                textAlign = TextAlign.Center,
                                style = LocalTextStyle.current.copy(lineHeight = 18.sp),
                            )
                            // Copies the raw setupSecret, not secretDisplay, then shows a short
                            // toast as confirmation.
                            OutlinedButton(
                                onClick = {
                                    copySecretToClipboard(context, setupSecret)
                                    Toast.makeText(context, s.twoStepKeyCopied, Toast.LENGTH_SHORT).show()
                                },
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(10.dp),
                                colors = ButtonDefaults.outlinedButtonColors(contentColor = neonGreen),
                                contentPadding = PaddingValues(horizontal = 0.dp, vertical = 10.dp),
                            ) {
                                Icon(Icons.Outlined.ContentCopy, contentDescription = null, modifier = Modifier.size(18.dp))
                                Spacer(Modifier.width(8.dp))
                                AppText(s.twoStepCopyKey, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                            }
                        }
                    }

                    TwoStepCard {
                        AppText(
                            text = s.twoStepEnterCodeHint,
                            color = ui.textSecondary,
                            fontSize = 13.sp,
                        )
                        Spacer(Modifier.height(12.dp))
                        // Same digit filter and six-character cap as the disable form. Because
                        // code is shared, a value left over from the other form would appear here,
                        // but the helpers clear it on success.
                        CodeField(
                            value = code.value,
                            onValueChange = {
                                code.value = it.filter(Char::isDigit).take(6)
                                error.value = false
                            },
                            label = s.twoStepCodeLabel,
                            enabled = !working.value,
                            fieldColors = fieldColors,
                        )
                        if (error.value) {
                            AppText(text = s.twoStepInvalidCode, color = lossRed, fontSize = 12.sp)
                        }
                        Spacer(Modifier.height(4.dp))
                        // Enabled under the same rule as the disable button: not working and
                        // exactly six digits.
                        Button(
                            onClick = {
                                // The secret reaches the store only after the user's authenticator
                                // shows matching codes; the screen then flips to the active card.
                                scope.launch { enableTwoStep(setupSecret, store, email, onEnabledChanged, working, code, enabled, error) }
                            },
                            modifier = Modifier.fillMaxWidth().height(50.dp),
                            enabled = !working.value && code.value.length == 6,
                            shape = RoundedCornerShape(12.dp),
                            colors =
                                ButtonDefaults.buttonColors(
                                    containerColor = neonGreen,
                                    contentColor = Color.Black,
                                    disabledContainerColor = neonGreen.copy(alpha = 0.35f),
                                    disabledContentColor = Color.Black.copy(alpha = 0.45f),
                                ),
                        ) {
                            if (working.value) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(22.dp),
                                    color = Color.Black,
                                    strokeWidth = 2.dp,
                                )
                            } else {
                                AppText(
                                    text = s.twoStepActivate,
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 15.sp,
                                )
                            }
                        }
                    }
                }
                // Trailing space so the last card is not flush with the bottom padding when
                // scrolled to the end.
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}

/**
 * Card container used by every section. A null borderColor or background falls back to the theme's
 * border and surface colours. The active card passes green tints instead.
 */
@Composable
private fun TwoStepCard(
    borderColor: Color? = null,
    background: Color? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val ui = ktxUiColors()
    val border = borderColor ?: ui.border
    val bg = background ?: ui.surface
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(bg)
                .border(1.dp, border, RoundedCornerShape(16.dp))
                .padding(16.dp),
    ) {
        content()
    }
}

/**
 * Input only: it applies no filtering of its own. Callers do the digit and length limiting in
 * onValueChange. The NumberPassword keyboard type asks the IME for a numeric pad.
 */
@Composable
private fun CodeField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    enabled: Boolean,
    fieldColors: TextFieldColors,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        label = { AppText(label) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
        colors = fieldColors,
    )
}

/**
 * Puts the secret on the primary clip as plain text. The fixed string is the clip's label, not its
 * content.
 */
private fun copySecretToClipboard(context: Context, secret: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("KTX IMT 2FA key", secret))
}

/**
 * Runs inside the screen's coroutine scope. It sets busy first, then verifies the code against the
 * in-memory setup secret, because nothing is stored yet. On success it stores the secret and sets
 * alreadyEnabled, which swaps the UI to the active card. It then clears the code and notifies the
 * caller. On failure it only raises the error flag and keeps the typed code. Both branches reset
 * busy at the end.
 */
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
    // Verification must come before store.enable; reversing the order would persist a secret the
    // user's authenticator may not have.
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

/**
 * Mirror of enableTwoStep for turning two-step off. It reads the stored secret rather than
 * setupSecret, because the active secret may come from an earlier session. Only a code that
 * verifies against that stored secret clears the store. Any other outcome raises the error flag
 * and leaves two-step on.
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
    // A missing stored secret counts as a failed check. For example, if loadSecret returns null,
    // ok is false, the invalid-code message shows and nothing is removed.
    val ok = secret?.let { TotpHelper.verify(it, code.value) } ?: false
    if (ok) {
        // After disabling, alreadyEnabled switches the UI back to the setup cards. These show the
        // same setupSecret remembered for this email, not a newly generated one.
        store.disable(email)
        alreadyEnabled.value = false
        code.value = ""
        onEnabledChanged()
    } else {
        codeError.value = true
    }
    busy.value = false
}

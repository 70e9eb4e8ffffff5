/*
 * Shows a screen for turning the app lock on or off and choosing face, fingerprint, PIN or pattern
 * as its method. On first composition it reads the enabled flag and stored method from
 * AppLockSecureStore, then a SetupStep value moves the wizard between choosing a method and
 * entering or confirming a PIN or pattern. Biometric methods run a system prompt and enable the
 * lock from its success callback; PIN and pattern must be entered twice and match before they are
 * enabled. The enable and disable helpers receive the MutableState holders themselves rather than
 * values. While a lock is active the turn-on button is disabled, so switching methods means
 * disabling first.
 */
package com.melvivo.app.ui.applock

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Face
import androidx.compose.material.icons.outlined.Fingerprint
import androidx.compose.material.icons.outlined.Grid3x3
import androidx.compose.material.icons.outlined.Pin
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvivo.app.i18n.AppStrings
import com.melvivo.app.i18n.appStrings
import com.melvivo.app.security.AppLockCredentialHasher
import com.melvivo.app.settings.AppLockMethod
import com.melvivo.app.settings.AppLockSecureStore
import com.melvivo.app.ui.components.AppText
import com.melvivo.app.ui.theme.ktxUiColors
import com.melvivo.app.ui.theme.lossRed
import com.melvivo.app.ui.theme.neonGreen
import kotlinx.coroutines.launch

/**
 * contentPadding supplies only the bottom padding here. onBack leaves the screen, and
 * onConfigChanged is handed on to the enable and disable helpers.
 */
@Composable
fun AppLockSetupScreen(
    contentPadding: PaddingValues,
    onBack: () -> Unit,
    onConfigChanged: () -> Unit,
) {
    // System back always calls onBack directly, even mid-wizard. The header arrow below resets the
    // wizard first instead.
    BackHandler(enabled = true, onBack = onBack)
    val context = LocalContext.current
    // May be null; every biometric path checks it and reports biometrics as unavailable when it is
    // missing.
    val activity = context.findFragmentActivity()
    // Remembered so recompositions keep one store instance rather than building a new one each
    // time.
    val store = remember { AppLockSecureStore(context) }
    val scope = rememberCoroutineScope()
    val s = appStrings()
    val colors = ktxUiColors()

    // Stays true until the LaunchedEffect below has read the store; until then only a spinner is
    // drawn.
    var loading by remember { mutableStateOf(true) }
    // The wizard's fields are held as states so the enable/disable helpers below can reset them.
    val enabledState = remember { mutableStateOf(false) }
    var enabled by enabledState
    val currentMethodState = remember { mutableStateOf<AppLockMethod?>(null) }
    var currentMethod by currentMethodState
    val selectedMethodState = remember { mutableStateOf<AppLockMethod?>(null) }
    var selectedMethod by selectedMethodState
    val stepState = remember { mutableStateOf(SetupStep.ChooseMethod) }
    var step by stepState
    val pinDraftState = remember { mutableStateOf("") }
    var pinDraft by pinDraftState
    val pinConfirmState = remember { mutableStateOf("") }
    var pinConfirm by pinConfirmState
    val patternDraftState = remember { mutableStateOf<List<Int>?>(null) }
    var patternDraft by patternDraftState
    val errorState = remember { mutableStateOf<String?>(null) }
    var error by errorState
    var busy by remember { mutableStateOf(false) }

    // The Unit key runs this once per entry into composition. selectedMethod starts as the stored
    // method so that option is already highlighted.
    LaunchedEffect(Unit) {
        loading = true
        enabled = store.isEnabled()
        currentMethod = store.loadMethod()
        selectedMethod = currentMethod
        loading = false
    }

    // Clears only wizard progress (step, drafts, error). enabled, currentMethod and selectedMethod
    // are left as they are, so the chosen option survives a reset.
    fun resetWizard() {
        step = SetupStep.ChooseMethod
        pinDraft = ""
        pinConfirm = ""
        patternDraft = null
        error = null
    }

    // Top padding is the status bar inset minus 10dp, floored at zero, plus 8dp. For example, a
    // 24dp inset gives 14 + 8 = 22dp, and a 6dp inset gives 0 + 8 = 8dp.
    val statusTop = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val topInset = (statusTop - 10.dp).coerceAtLeast(0.dp)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = topInset + 8.dp,
                bottom = contentPadding.calculateBottomPadding() + 16.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // Inside a PIN or pattern step the arrow discards drafts and returns to method choice.
            // Only on the choice step does it leave the screen.
            IconButton(onClick = { if (step != SetupStep.ChooseMethod) resetWizard() else onBack() }) {
                Icon(Icons.AutoMirrored.Outlined.ArrowBack, null, tint = colors.textPrimary)
            }
            AppText(s.appLockPromptTitle, color = colors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }

        if (loading) {
            Spacer(modifier = Modifier.height(32.dp))
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = neonGreen,
            )
            // Ends the outer Column's content early, so the scrollable body is not composed until
            // loading finishes.
            return@Column
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            AppText(s.appLockMethodHint, color = colors.textSecondary, fontSize = 14.sp)
            AppText(s.appLockPromptSubtitle, color = colors.textSecondary, fontSize = 13.sp)

            // currentMethod is a delegated property, so Kotlin cannot smart-cast it; the `!!`
            // below relies on this same null check.
            if (enabled && currentMethod != null) {
                SetupCard {
                    AppText(s.appLockScreenTitle, color = colors.textPrimary, fontWeight = FontWeight.Medium)
                    Spacer(modifier = Modifier.height(8.dp))
                    AppText(methodLabel(s, currentMethod!!), color = neonGreen, fontSize = 14.sp)
                    Spacer(modifier = Modifier.height(16.dp))
                    OutlinedButton(
                        onClick = {
                            scope.launch {
                                // The wizard returns to method choice whether or not disabling
                                // succeeded; reset first so a failure's message stays visible.
                                resetWizard()
                                // If the thrown exception has no message, the method-label string
                                // is shown as the error instead.
                                runCatching {
                                    disableAppLock(
                                        store, onConfigChanged, context, s, enabledState, currentMethodState, selectedMethodState,
                                        stepState, pinDraftState, pinConfirmState, patternDraftState, errorState,
                                    )
                                }.onFailure { error = it.message ?: s.appLockMethodLabel }
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.outlinedButtonColors(contentColor = lossRed),
                    ) {
                        AppText(s.appLockDisableAction, fontWeight = FontWeight.SemiBold)
                    }
                }
            }

            // Exactly one card is drawn for the current step, below the optional disable card.
            when (step) {
                SetupStep.ChooseMethod -> {
                    SetupCard {
                        AppText(s.appLockMethodLabel, color = colors.textPrimary, fontWeight = FontWeight.SemiBold)
                        Spacer(modifier = Modifier.height(12.dp))
                        MethodOption(
                            icon = Icons.Outlined.Face,
                            label = s.appLockBiometricFace,
                            selected = selectedMethod == AppLockMethod.Face,
                        ) { selectedMethod = AppLockMethod.Face; error = null }
                        MethodOption(
                            icon = Icons.Outlined.Fingerprint,
                            label = s.appLockBiometricFingerprint,
                            selected = selectedMethod == AppLockMethod.Fingerprint,
                        ) { selectedMethod = AppLockMethod.Fingerprint; error = null }
                        MethodOption(
                            icon = Icons.Outlined.Pin,
                            label = s.appLockPin,
                            selected = selectedMethod == AppLockMethod.Pin,
                        ) { selectedMethod = AppLockMethod.Pin; error = null }
                        MethodOption(
                            icon = Icons.Outlined.Grid3x3,
                            label = s.appLockPattern,
                            selected = selectedMethod == AppLockMethod.Pattern,
                        ) { selectedMethod = AppLockMethod.Pattern; error = null }

                        // Errors from a missing selection, unavailable biometrics or the biometric
                        // prompt all appear here under the options.
                        error?.let {
                            Spacer(modifier = Modifier.height(8.dp))
                            AppText(it, color = lossRed, fontSize = 12.sp)
                        }

                        Spacer(modifier = Modifier.height(12.dp))
                        Button(
                            onClick = {
                                val method = selectedMethod ?: run {
                                    error = s.appLockMethodLabel
                                    return@Button
                                }
                                when (method) {
                                    AppLockMethod.Face, AppLockMethod.Fingerprint -> {
                                        // Biometric methods need both a host activity and a
                                        // positive canUseBiometricAppLock check; otherwise no
                                        // prompt is shown.
                                        if (activity == null || !canUseBiometricAppLock(activity)) {
                                            error = s.appLockBiometricsUnavailable
                                            return@Button
                                        }
                                        // The success callback launches the enable helper in the
                                        // screen scope. The failure callback sets error only for a
                                        // non-blank message, so a blank one leaves the current
                                        // error as it was.
                                        showAppLockBiometricPrompt(
                                            activity,
                                            method,
                                            s.appLockPromptTitle,
                                            methodLabel(s, method),
                                            s.cancel,
                                            {
                                                scope.launch {
                                                    enableBiometricAppLock(store, method, onConfigChanged, context, s, enabledState, currentMethodState)
                                                }
                                            },
                                        ) { msg -> if (msg.isNotBlank()) error = msg }
                                    }
                                    AppLockMethod.Pin -> {
                                        // resetWizard sets step to ChooseMethod, so the step
                                        // assignment must come after it, or the reset would undo
                                        // it.
                                        resetWizard()
                                        step = SetupStep.SetPin
                                    }
                                    AppLockMethod.Pattern -> {
                                        resetWizard()
                                        step = SetupStep.SetPattern
                                    }
                                }
                            },
                            modifier = Modifier.fillMaxWidth(),
                            colors = ButtonDefaults.buttonColors(containerColor = neonGreen, contentColor = Color.Black),
                            enabled = !busy && !enabled,
                        ) {
                            AppText(s.appLockTurnOn, fontWeight = FontWeight.Bold)
                        }
                    }
                }

                // The first PIN entry must have at least four digits. Continuing moves to
                // ConfirmPin and clears any earlier confirmation.
                SetupStep.SetPin -> PinStep(
                    title = s.appLockSetPin,
                    pin = pinDraft,
                    error = error,
                    onPinChange = { pinDraft = it; error = null },
                    onContinue = {
                        if (pinDraft.length < 4) {
                            error = s.appLockPinTooShort
                        } else {
                            step = SetupStep.ConfirmPin
                            pinConfirm = ""
                        }
                    },
                )

                SetupStep.ConfirmPin -> PinStep(
                    title = s.appLockConfirmPin,
                    pin = pinConfirm,
                    error = error,
                    onPinChange = { pinConfirm = it; error = null },
                    onContinue = {
                        if (pinConfirm != pinDraft) {
                            error = s.appLockMismatch
                            pinConfirm = ""
                            return@PinStep
                        }
                        scope.launch {
                            runCatching {
                                enablePinAppLock(
                                    store, onConfigChanged, context, s, enabledState, currentMethodState,
                                    stepState, pinDraftState, pinConfirmState, patternDraftState, errorState,
                                )
                            }
                                .onFailure { error = it.message ?: s.appLockMethodLabel }
                        }
                    },
                )

                // The first finished drawing is kept as the draft and the wizard moves straight to
                // confirmation, clearing any error.
                SetupStep.SetPattern -> SetupCard {
                    AppText(s.appLockDrawPattern, color = colors.textPrimary)
                    PatternLockGrid(
                        modifier = Modifier.fillMaxWidth(),
                    ) { cells ->
                        patternDraft = cells
                        step = SetupStep.ConfirmPattern
                        error = null
                    }
                }

                SetupStep.ConfirmPattern -> SetupCard {
                    AppText(s.appLockDrawPatternConfirm, color = colors.textPrimary)
                    // The second argument tells the grid whether an error is currently showing.
                    PatternLockGrid(
                        Modifier.fillMaxWidth(),
                        error != null,
                    ) { cells ->
                        val draft = patternDraft
                        // The two drawings are compared through AppLockCredentialHasher.patternKey
                        // rather than list equality, and a missing draft counts as a mismatch. On
                        // a mismatch the step and draft are kept, so only the confirmation is
                        // redrawn.
                        if (draft == null || AppLockCredentialHasher.patternKey(draft) != AppLockCredentialHasher.patternKey(cells)) {
                            error = s.appLockMismatch
                        } else {
                            scope.launch {
                                runCatching {
                                    enablePatternAppLock(
                                        store, cells, onConfigChanged, context, s, enabledState, currentMethodState,
                                        stepState, pinDraftState, pinConfirmState, patternDraftState, errorState,
                                    )
                                }
                                    .onFailure { error = it.message ?: s.appLockMethodLabel }
                            }
                        }
                    }
                    error?.let { AppText(it, color = lossRed, fontSize = 12.sp) }
                }
            }

            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * Shared by the set and confirm PIN steps. The caller owns the text and changes it through
 * onPinChange; this composable only draws one dot per entered digit and the keypad. The continue
 * button appears only once four or more digits are entered.
 */
@Composable
private fun PinStep(
    title: String,
    pin: String,
    error: String?,
    onPinChange: (String) -> Unit,
    onContinue: () -> Unit,
) {
    SetupCard {
        AppText(title, color = ktxUiColors().textPrimary, fontWeight = FontWeight.Medium)
        Spacer(modifier = Modifier.height(16.dp))
        PinDotsRow(pin.length)
        Spacer(modifier = Modifier.height(12.dp))
        PinKeypad(pin, onPinChange)
        error?.let {
            Spacer(modifier = Modifier.height(8.dp))
            AppText(it, color = lossRed, fontSize = 12.sp)
        }
        if (pin.length >= 4) {
            Spacer(modifier = Modifier.height(12.dp))
            Button(
                onClick = onContinue,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = neonGreen, contentColor = Color.Black),
            ) {
                AppText("OK", color = Color.Black, fontWeight = FontWeight.Bold)
            }
        }
    }
}

/**
 * Draws one selectable method row. Selection shows as a neonGreen border and icon tint over a
 * 10%-alpha green background, and the label turns semibold.
 */
@Composable
private fun MethodOption(
    icon: ImageVector,
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val colors = ktxUiColors()
    val border = if (selected) neonGreen else colors.border
    val bg = if (selected) neonGreen.copy(alpha = 0.1f) else colors.surface
    // The vertical padding comes before clip, so the gap between rows lies outside the clickable
    // area. clip comes before background and clickable so the fill and touch ripple follow the
    // 12dp rounded shape. The inner 14dp padding comes after clickable, so the whole padded area
    // responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(bg)
            .border(1.dp, border, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Icon(icon, null, tint = if (selected) neonGreen else colors.textSecondary)
        AppText(label, color = colors.textPrimary, fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal)
    }
}

/**
 * Wraps content in a rounded, bordered surface column. The lambda runs in ColumnScope, so callers
 * can use column-only modifiers such as align.
 */
@Composable
private fun SetupCard(content: @Composable ColumnScope.() -> Unit) {
    val colors = ktxUiColors()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(colors.surface)
            .border(1.dp, colors.border, RoundedCornerShape(16.dp))
            .padding(16.dp),
        content = content,
    )
}

/**
 * Maps each method to its localized label. Because this `when` is used as an expression, it must
 * cover every AppLockMethod value, so adding a new method will not compile until a label is added
 * here.
 */
private fun methodLabel(s: AppStrings, method: AppLockMethod): String = when (method) {
    AppLockMethod.Face -> s.appLockBiometricFace
    AppLockMethod.Fingerprint -> s.appLockBiometricFingerprint
    AppLockMethod.Pin -> s.appLockPin
    AppLockMethod.Pattern -> s.appLockPattern
}

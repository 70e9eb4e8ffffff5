/*
 * Builds one Compose screen that serves both sign-in and sign-up, and picks the layout by whether
 * the state's mode is SignUp. Data flows one way: AuthUiState supplies every field value, flag and
 * message, and each edit, tap or mode switch goes out through a callback. Only password
 * visibility, the rules tick and the rules dialog are held locally, in saved state. Google sign-in
 * takes a round trip: the screen hands out the Activity and a launch function, and the launched
 * intent's result comes back through a result launcher to the result or cancel callback. Small
 * private composables draw the header, mode dots, dividers, option buttons and fields, and the
 * fields share one colour set.
 */
package com.melvivo.app.ui.auth

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvivo.app.R
import com.melvivo.app.auth.AuthMode
import com.melvivo.app.auth.AuthUiState
import com.melvivo.app.i18n.AppLanguage
import com.melvivo.app.i18n.appStrings
import com.melvivo.app.i18n.authCopy
import com.melvivo.app.ui.components.AppText
import com.melvivo.app.ui.theme.KtxColor
import com.melvivo.app.ui.theme.lossRed

/**
 * Sign-in and registration, shown by KtxApp while there is no session or while the sign-up success
 * sheet is up. Stateless apart from view-only flags (password visibility, rules agreed, rules
 * dialog): every field and action goes out through the callbacks, and the texts follow
 * [AuthUiState.language] through its [authCopy].
 */
@Composable
fun AuthScreen(
    state: AuthUiState,
    onModeChange: (AuthMode) -> Unit,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onConfirmPasswordChange: (String) -> Unit,
    onReferralCodeChange: (String) -> Unit,
    onRememberMeChange: (Boolean) -> Unit,
    onForgotPassword: () -> Unit,
    onSubmit: () -> Unit,
    onGoogleSignIn: (Activity, (Intent) -> Unit) -> Unit,
    onGoogleSignInResult: (Intent) -> Unit,
    onGoogleSignInCancelled: () -> Unit,
    onGoogleAutoSignIn: (Activity) -> Unit,
    onAppleClick: () -> Unit,
    onSignupSuccessContinue: () -> Unit,
    onLanguageChange: (AppLanguage) -> Unit,
) {
    // The auth texts come from the state's language, while the invite-code label and the back
    // icon's description come from the general appStrings table.
    val copy = state.language.authCopy()
    val s = appStrings()
    // Any mode other than SignUp gets the sign-in layout.
    val isRegister = state.mode == AuthMode.SignUp
    // Google needs an Activity for Credential Manager and for its sign-in intent.
    val activity = LocalContext.current as? Activity

    // rememberSaveable keeps these flags across configuration changes, and switching mode does not
    // reset them. For example, ticking the rules, going to sign-in and coming back leaves the box
    // ticked.
    var showPassword by rememberSaveable { mutableStateOf(false) }
    var showConfirmPassword by rememberSaveable { mutableStateOf(false) }
    // Sign-up stays disabled until the rules are agreed; the choice is not part of the request.
    var rulesAgreed by rememberSaveable { mutableStateOf(false) }
    var showRules by rememberSaveable { mutableStateOf(false) }

    // The Google sign-in intent reports back here. Without data there is nothing to read, so it
    // counts as a cancel; errors and cancels with data are read out by the view model.
    val googleLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        val data = result.data
        if (data != null) onGoogleSignInResult(data) else onGoogleSignInCancelled()
    }
    // One silent Google attempt once the Activity is known; the view model makes it run only once.
    LaunchedEffect(activity) {
        // The effect is keyed on the activity, so it restarts if that reference changes. A null
        // activity starts nothing.
        if (activity != null) onGoogleAutoSignIn(activity)
    }

    val accent = KtxColor.accent
    // The top inset is placed after verticalScroll, inside the scrolled content, so it scrolls
    // away with the form rather than staying pinned.
    val topInset = WindowInsets.safeDrawing.asPaddingValues().calculateTopPadding()
    // The Box stacks the overlays on the form in drawing order: the spinner first, then the
    // success sheet, then the rules dialog on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(KtxColor.background),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(start = 22.dp, top = topInset + 8.dp, end = 22.dp, bottom = 20.dp),
        ) {
            // The header shows its back control only in sign-up, and it does the same as the lower
            // switch button there: it returns to Login.
            AuthHeader(isRegister = isRegister, onBack = { onModeChange(AuthMode.Login) })
            Spacer(Modifier.height(30.dp))
            ModeDots(isRegister = isRegister)
            Spacer(Modifier.height(12.dp))
            AppText(
                if (isRegister) copy.createAccountTitle else copy.title,
                color = KtxColor.textPrimary,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(6.dp))
            AppText(
                if (isRegister) copy.createAccountSubtitle else copy.subtitle,
                color = KtxColor.textSecondary,
                fontSize = 13.sp,
            )
            Spacer(Modifier.height(26.dp))

            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // If the context is not an Activity, the Google tile stays disabled, because the
                // sign-in call needs one.
                AuthOptionButton(
                    text = copy.google,
                    iconRes = R.drawable.ic_google_logo,
                    enabled = !state.isLoading && activity != null,
                    onClick = {
                        if (activity != null) {
                            // The second argument lets the view model start the sign-in intent
                            // whenever it needs to. Whatever that intent returns arrives in
                            // googleLauncher above.
                            onGoogleSignIn(activity) { intent -> googleLauncher.launch(intent) }
                        }
                    },
                    modifier = Modifier.weight(1f),
                )
                AuthOptionButton(
                    text = copy.apple,
                    iconRes = R.drawable.ic_apple_logo,
                    enabled = !state.isLoading,
                    onClick = onAppleClick,
                    modifier = Modifier.weight(1f),
                )
            }
            Spacer(Modifier.height(22.dp))
            // The two spaces on each side add to the 10 dp padding DividerWithText already puts
            // around its text.
            DividerWithText("  ${copy.orMethod}  ")
            Spacer(Modifier.height(22.dp))

            // The email field is the only one with a placeholder; the other fields pass none, so
            // their placeholder slot stays empty.
            AuthTextField(
                label = copy.emailLabel,
                value = state.email,
                onValueChange = onEmailChange,
                placeholder = copy.emailPlaceholder,
                enabled = !state.isLoading,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            )
            Spacer(Modifier.height(14.dp))
            // In sign-in mode the password is the last field, so Done submits.
            AuthPasswordField(
                label = copy.passwordLabel,
                value = state.password,
                onValueChange = onPasswordChange,
                visible = showPassword,
                onVisibleChange = { showPassword = it },
                enabled = !state.isLoading,
                imeAction = if (isRegister) ImeAction.Next else ImeAction.Done,
                onDone = onSubmit,
            )
            // In sign-up, neither field below has a Done handler that submits. The confirm field's
            // key is Next, so its empty onDone does not run, and the invite field has no keyboard
            // actions. Submitting therefore goes only through the button, which also checks the
            // rules tick.
            if (isRegister) {
                Spacer(Modifier.height(14.dp))
                AuthPasswordField(
                    label = copy.confirmPasswordLabel,
                    value = state.confirmPassword,
                    onValueChange = onConfirmPasswordChange,
                    visible = showConfirmPassword,
                    onVisibleChange = { showConfirmPassword = it },
                    enabled = !state.isLoading,
                    imeAction = ImeAction.Next,
                    onDone = {},
                )
                Spacer(Modifier.height(14.dp))
                // Characters capitalization only asks the keyboard for capitals. Typed text goes
                // to onReferralCodeChange as entered.
                AuthTextField(
                    label = s.moreStrings.inviteCodeOptional,
                    value = state.referralCode,
                    onValueChange = onReferralCodeChange,
                    enabled = !state.isLoading,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Characters,
                        keyboardType = KeyboardType.Ascii,
                        imeAction = ImeAction.Done,
                    ),
                )
            } else {
                // Remember-me and forgot-password appear only in the sign-in layout.
                Spacer(Modifier.height(14.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The whole row is the toggle, and the Checkbox has a null onCheckedChange, so
                    // a tap anywhere in the row gives one toggle and one Checkbox-role semantics
                    // node. The tick changes only after the callback updates state.rememberMe.
                    Row(
                        modifier = Modifier.toggleable(
                            value = state.rememberMe,
                            role = Role.Checkbox,
                            onValueChange = onRememberMeChange,
                        ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Checkbox(
                            checked = state.rememberMe,
                            onCheckedChange = null,
                            colors = CheckboxDefaults.colors(checkedColor = accent),
                        )
                        Spacer(Modifier.width(6.dp))
                        AppText(copy.rememberMe, color = KtxColor.textPrimary, fontSize = 13.sp)
                    }
                    AppText(
                        copy.forgotPassword,
                        modifier = Modifier.clickable(onClick = onForgotPassword),
                        color = accent,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }

            // Error first, then the notice; both can show at once.
            state.errorMessage?.takeIf { it.isNotBlank() }?.let {
                Spacer(Modifier.height(12.dp))
                AppText(it, color = lossRed, fontSize = 13.sp)
            }
            state.infoMessage?.takeIf { it.isNotBlank() }?.let {
                Spacer(Modifier.height(12.dp))
                AppText(it, color = KtxColor.textSecondary, fontSize = 13.sp)
            }
            Spacer(Modifier.height(22.dp))

            if (isRegister) {
                RulesRow(
                    agreeText = copy.rulesAgree,
                    rulesTitle = copy.rulesTitle,
                    agreed = rulesAgreed,
                    onAgreedChange = { rulesAgreed = it },
                    onOpenRules = { showRules = true },
                )
                Spacer(Modifier.height(12.dp))
            }

            // Sign-in ignores the rules box; sign-up needs it ticked.
            Button(
                onClick = onSubmit,
                enabled = !state.isLoading && (!isRegister || rulesAgreed),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = MaterialTheme.colorScheme.onPrimary,
                ),
            ) {
                // For example, in sign-up with the rules unticked the button is disabled even when
                // nothing is loading.
                AppText(
                    if (isRegister) copy.signUp else copy.signIn,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            Spacer(Modifier.height(22.dp))
            // trim strips surrounding whitespace from the copy text, so only the divider's 10 dp
            // padding separates it from the lines.
            DividerWithText((if (isRegister) copy.hasAccount else copy.noAccount).trim())
            Spacer(Modifier.height(14.dp))
            // This button switches to the other mode, so its label names the mode it leads to, not
            // the current one.
            OutlinedButton(
                onClick = { onModeChange(if (isRegister) AuthMode.Login else AuthMode.SignUp) },
                enabled = !state.isLoading,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                shape = RoundedCornerShape(16.dp),
                border = BorderStroke(1.5.dp, accent),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = accent),
            ) {
                AppText(
                    if (isRegister) copy.signIn else copy.signUp,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            Spacer(Modifier.height(20.dp))
            // A language change goes out through the callback. The texts follow only once the new
            // state.language arrives and copy is recomputed.
            LanguagePicker(
                label = copy.language,
                language = state.language,
                onLanguageChange = onLanguageChange,
            )
            Spacer(Modifier.height(12.dp))
        }

        // Fades in quickly and out slowly, so a fast request does not flicker.
        AnimatedVisibility(
            visible = state.isLoading,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(700)),
        ) {
            CircularProgressIndicator(color = accent, strokeWidth = 2.dp)
        }

        // The sheet gets isLoading so it can reflect a running request. Because it is drawn after
        // the spinner, it covers the spinner when both are shown.
        if (state.showSignupSuccess) {
            SignupSuccessSheet(
                title = copy.successTitle,
                message = copy.successMessage,
                buttonLabel = copy.browseHome,
                loading = state.isLoading,
                onContinue = onSignupSuccessContinue,
            )
        }
        // Dismissing only hides the dialog; it does not tick the rules box.
        if (showRules) {
            RulesDialog(
                title = copy.rulesDialogTitle,
                body = copy.rulesBody,
                closeLabel = copy.rulesClose,
                onDismiss = { showRules = false },
            )
        }
    }
}

/** Back control (sign-up only), the logo and the app name with its second word in the accent. */
@Composable
private fun AuthHeader(isRegister: Boolean, onBack: () -> Unit) {
    // The name is split at its first space. For example, "Alpha Beta" gives "Alpha " in the text
    // colour and "Beta" in the accent. A name with no space comes out whole plus a trailing space,
    // and the accent part is empty because of the "" fallback in substringAfter.
    val appName = stringResource(R.string.app_name)
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        if (isRegister) {
            IconButton(
                onClick = onBack,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(KtxColor.surface)
                    .border(1.dp, KtxColor.border, CircleShape),
            ) {
                // The back description reuses an existing back label from appStrings.
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = appStrings().galleryBack,
                    tint = KtxColor.textPrimary,
                )
            }
            Spacer(Modifier.width(12.dp))
        }
        Image(
            painter = painterResource(R.drawable.logo_ktx_trade),
            contentDescription = appName,
            modifier = Modifier
                .size(30.dp)
                .clip(RoundedCornerShape(8.dp)),
        )
        Spacer(Modifier.width(8.dp))
        AppText(
            appName.substringBefore(' ') + " ",
            color = KtxColor.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        AppText(
            appName.substringAfter(' ', ""),
            color = KtxColor.accent,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/** One dot per mode; the active one is wider and in the accent colour. */
@Composable
private fun ModeDots(isRegister: Boolean) {
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // The first dot stands for sign-in and the second for sign-up. In sign-up, for example,
        // the dots are 8 dp grey and 22 dp accent.
        listOf(!isRegister, isRegister).forEach { active ->
            Box(
                modifier = Modifier
                    .width(if (active) 22.dp else 8.dp)
                    .height(4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(if (active) KtxColor.accent else KtxColor.border),
            )
        }
    }
}

/** A thin line on each side of [text]. */
@Composable
private fun DividerWithText(text: String) {
    // Both lines have weight 1, so they split the width left over by the text equally and the text
    // stays centred.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        HorizontalDivider(modifier = Modifier.weight(1f), color = KtxColor.border)
        AppText(
            text,
            modifier = Modifier.padding(horizontal = 10.dp),
            color = KtxColor.textSecondary,
            fontSize = 13.sp,
        )
        HorizontalDivider(modifier = Modifier.weight(1f), color = KtxColor.border)
    }
}

/**
 * The rules tick box for sign-up: the tick and the agreement line toggle together, and the
 * "Rules" link opens the rules dialog.
 */
@Composable
private fun RulesRow(
    agreeText: String,
    rulesTitle: String,
    agreed: Boolean,
    onAgreedChange: (Boolean) -> Unit,
    onOpenRules: () -> Unit,
) {
    // The border and padding belong to the outer row. Only the inner row toggles, so a tap on the
    // rules link opens the dialog without changing the tick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(KtxColor.surface)
            .border(1.dp, KtxColor.border, RoundedCornerShape(16.dp))
            .padding(start = 2.dp, end = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 48 dp height gives the toggle a full-size touch target even when the label is one
        // line. weight(1f) leaves the link its natural width.
        Row(
            modifier = Modifier
                .weight(1f)
                .height(48.dp)
                .toggleable(value = agreed, role = Role.Checkbox, onValueChange = onAgreedChange),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Checkbox(
                checked = agreed,
                onCheckedChange = null,
                modifier = Modifier.padding(horizontal = 10.dp),
                colors = CheckboxDefaults.colors(checkedColor = KtxColor.accent),
            )
            // The agreement text is capped at two lines so the row height stays fixed.
            AppText(agreeText, color = KtxColor.textPrimary, fontSize = 13.sp, maxLines = 2)
        }
        Spacer(Modifier.width(8.dp))
        AppText(
            rulesTitle,
            modifier = Modifier.clickable(onClick = onOpenRules),
            color = KtxColor.accent,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/** Shared look of the sign-in and sign-up text fields. */
@Composable
private fun AuthTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    keyboardOptions: KeyboardOptions,
    placeholder: String? = null,
) {
    // With no placeholder the slot lambda is null, so the field reserves no placeholder slot.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { AppText(label) },
        placeholder = placeholder?.let { { AppText(it, color = KtxColor.textMuted) } },
        enabled = enabled,
        singleLine = true,
        keyboardOptions = keyboardOptions,
        shape = RoundedCornerShape(16.dp),
        colors = authFieldColors(),
        modifier = Modifier.fillMaxWidth(),
    )
}

/** Google / Apple button: logo and label on a bordered 52dp tile. */
@Composable
private fun AuthOptionButton(
    text: String,
    iconRes: Int,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clip comes before clickable, so the ripple follows the rounded corners. padding comes after
    // clickable, so the whole 52 dp tile responds to taps.
    val shape = RoundedCornerShape(16.dp)
    Row(
        modifier = modifier
            .height(52.dp)
            .clip(shape)
            .background(KtxColor.surface)
            .border(1.dp, KtxColor.border, shape)
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
            .padding(horizontal = 14.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The logo has no description because the label next to it names the provider.
        Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        AppText(
            text,
            // A disabled button fades its label, as while a request is running.
            color = if (enabled) KtxColor.textPrimary else KtxColor.textPrimary.copy(alpha = 0.55f),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/** A password field whose eye icon shows or hides the text. */
@Composable
private fun AuthPasswordField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    visible: Boolean,
    onVisibleChange: (Boolean) -> Unit,
    enabled: Boolean,
    imeAction: ImeAction,
    onDone: () -> Unit,
) {
    // The eye shows VisibilityOff while the text is visible, because a tap on it hides the text.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { AppText(label) },
        enabled = enabled,
        singleLine = true,
        visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
        trailingIcon = {
            IconButton(onClick = { onVisibleChange(!visible) }) {
                // A tap sends the opposite of visible to the caller. The field changes only when
                // the caller stores the new flag.
                Icon(
                    if (visible) Icons.Outlined.VisibilityOff else Icons.Outlined.Visibility,
                    contentDescription = null,
                    tint = KtxColor.textSecondary,
                )
            }
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = imeAction),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
        shape = RoundedCornerShape(16.dp),
        colors = authFieldColors(),
        modifier = Modifier.fillMaxWidth(),
    )
}

/** One colour set for every field of the screen, so they look alike. */
@Composable
private fun authFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = KtxColor.textPrimary,
    unfocusedTextColor = KtxColor.textPrimary,
    cursorColor = KtxColor.accent,
    focusedBorderColor = KtxColor.accent,
    unfocusedBorderColor = KtxColor.border,
    focusedLabelColor = KtxColor.accent,
    unfocusedLabelColor = KtxColor.textSecondary,
    focusedContainerColor = KtxColor.surface,
    unfocusedContainerColor = KtxColor.surface,
    disabledContainerColor = KtxColor.surface,
)

/*
 * Renders the profile security menu: a header, then a rounded card of tappable rows, plus a dialog
 * for changing the password. The screen holds one flag, showPasswordDialog; the first row sets it
 * and the dialog's dismiss callback clears it. Inside the dialog, three text states and one error
 * state are shared by the fields and by changePasswordAndDismiss, which the Save button launches
 * in the dialog's coroutine scope. No checks happen here: onChangePassword returns null on success
 * or a message to show.
 */
package com.melvivo.app.ui.profile

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Fingerprint
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Shield
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvivo.app.i18n.appStrings
import com.melvivo.app.ui.components.AppText
import com.melvivo.app.ui.theme.ktxUiColors
import com.melvivo.app.ui.theme.lossRed
import com.melvivo.app.ui.theme.neonGreen
import kotlinx.coroutines.launch

/**
 * When showChangePassword is false, only the app lock row is shown, so neither the password dialog
 * nor two-step can be opened from this screen. From contentPadding only the bottom value is used;
 * the top comes from the status bar inset.
 */
@Composable
fun ProfileSecurityScreen(
    contentPadding: PaddingValues,
    showChangePassword: Boolean,
    onBack: () -> Unit,
    onChangePassword: suspend (String, String, String) -> String?,
    onOpenTwoStep: () -> Unit,
    onOpenAppLock: () -> Unit
) {
    val s = appStrings()
    val colors = ktxUiColors()
    var showPasswordDialog by remember { mutableStateOf(false) }

    // System back goes to the same onBack as the arrow button while this screen is composed.
    BackHandler(onBack = onBack)

    // Status bar height minus 10dp, never negative
    val headerTopInset = WindowInsets.statusBars
        .asPaddingValues()
        .calculateTopPadding()
        .let { maxOf(0.dp, it - 10.dp) }

    // For example, a 24dp status bar gives a 14dp inset, plus 8dp, so content starts 22dp from the
    // top. The bottom adds 16dp beyond the caller's bottom padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .padding(
                start = 16.dp,
                top = headerTopInset + 8.dp,
                end = 16.dp,
                bottom = contentPadding.calculateBottomPadding() + 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(
                    Icons.AutoMirrored.Outlined.ArrowBack,
                    contentDescription = null,
                    tint = colors.textPrimary
                )
            }
            Column(Modifier.weight(1f)) {
                AppText(s.securityGroup, color = colors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                AppText(s.securityGroupHint, color = colors.textSecondary, fontSize = 12.sp, maxLines = 2)
            }
        }

        Spacer(Modifier.height(16.dp))

        // clip comes before background, so the surface fill takes the rounded corners; border then
        // draws the same 16dp shape on top.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(colors.surface)
                .border(1.dp, colors.border, RoundedCornerShape(16.dp))
        ) {
            // These two rows appear or hide together. The app lock row is always last and has no
            // divider, so dividers only separate rows and never trail at the bottom of the card.
            if (showChangePassword) {
                SecurityMenuRow(Icons.Outlined.Lock, s.changePasswordAction, { showPasswordDialog = true }, showDividerBelow = true)
                SecurityMenuRow(Icons.Outlined.Shield, s.twoStepTitle, onOpenTwoStep, showDividerBelow = true)
            }
            SecurityMenuRow(Icons.Outlined.Fingerprint, s.appLock, onOpenAppLock, showDividerBelow = false)
        }
    }

    // The dialog is composed outside the Column. Clearing showPasswordDialog removes it along with
    // its remembered states, so reopening starts with empty fields and no error.
    if (showPasswordDialog) {
        ChangePasswordDialog(
            { showPasswordDialog = false },
            onChangePassword
        )
    }
}

/**
 * The label takes weight 1f, so the chevron stays at the right edge whatever the label's length.
 */
@Composable
private fun SecurityMenuRow(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit,
    showDividerBelow: Boolean
) {
    val colors = ktxUiColors()
    Column {
        Row(
            Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BoxIconBadge(icon)
            Spacer(Modifier.size(12.dp))
            AppText(label, color = colors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Medium, modifier = Modifier.weight(1f))
            Icon(
                Icons.AutoMirrored.Outlined.KeyboardArrowRight,
                contentDescription = null,
                tint = colors.textSecondary,
                modifier = Modifier.size(22.dp)
            )
        }
        // 68dp is 16dp row padding plus the 40dp badge plus the 12dp spacer. Because padding comes
        // before background, the line is drawn only from under the label to the end.
        if (showDividerBelow) {
            // Divider inset to start after the icon badge
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .padding(start = 68.dp)
                    .background(colors.border)
            )
        }
    }
}

@Composable
private fun BoxIconBadge(icon: ImageVector) {
    // A 40dp rounded square filled with neonGreen at 12% alpha, with a 22dp icon of the same
    // colour centred in it.
    Box(
        Modifier
            .size(40.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(neonGreen.copy(alpha = 0.12f)),
        contentAlignment = Alignment.Center
    ) {
        Icon(icon, contentDescription = null, tint = neonGreen, modifier = Modifier.size(22.dp))
    }
}

/**
 * Asks for the current password and the new one twice. The checks and the server call live in
 * onChangePassword; its message stays in the dialog, and success closes it.
 */
@Composable
private fun ChangePasswordDialog(
    onDismiss: () -> Unit,
    onChangePassword: suspend (String, String, String) -> String?,
) {
    val s = appStrings()
    val colors = ktxUiColors()
    // Coroutines launched here are cancelled if the dialog leaves composition.
    val scope = rememberCoroutineScope()
    val currentPassword = remember { mutableStateOf("") }
    val newPassword = remember { mutableStateOf("") }
    val confirmPassword = remember { mutableStateOf("") }
    // Null means no message. changePasswordAndDismiss sets it on failure, and a keystroke in any
    // of the three fields clears it.
    val dialogError = remember { mutableStateOf<String?>(null) }
    val saving = remember { mutableStateOf(false) }

    AlertDialog(
        // Not dismissable while the request runs, so its answer always has a dialog to land in.
        onDismissRequest = { if (!saving.value) onDismiss() },
        containerColor = colors.surface,
        title = { AppText(s.changePasswordTitle, color = colors.textPrimary, fontWeight = FontWeight.Bold) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                PasswordField(currentPassword, s.currentPassword, dialogError)
                PasswordField(newPassword, s.newPassword, dialogError)
                PasswordField(confirmPassword, s.confirmPassword, dialogError)
                dialogError.value?.let { AppText(it, color = lossRed, fontSize = 12.sp) }
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    scope.launch {
                        // enabled follows saving, which this call sets at its start, so the button
                        // is disabled for as long as the request is suspended.
                        changePasswordAndDismiss(
                            onChangePassword, onDismiss, saving,
                            currentPassword, newPassword, confirmPassword, dialogError,
                        )
                    }
                },
                enabled = !saving.value,
            ) {
                // While saving, an 18dp spinner takes the place of the Save label.
                if (saving.value) {
                    CircularProgressIndicator(Modifier.size(18.dp), color = neonGreen, strokeWidth = 2.dp)
                } else {
                    AppText(s.save, color = neonGreen, fontWeight = FontWeight.SemiBold)
                }
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = !saving.value) {
                // Cancel calls onDismiss directly and skips the check in onDismissRequest. Being
                // disabled while saving gives it the same rule.
                AppText(s.cancel, color = colors.textSecondary)
            }
        },
    )
}

/** A masked single-line field; typing clears the last error. */
@Composable
private fun PasswordField(value: MutableState<String>, label: String, error: MutableState<String?>) {
    // The error state is shared by all three fields, so editing any of them hides a message that
    // came back from onChangePassword.
    OutlinedTextField(
        value = value.value,
        onValueChange = {
            value.value = it
            error.value = null
        },
        label = { AppText(label) },
        singleLine = true,
        visualTransformation = PasswordVisualTransformation(),
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Passes current, new and confirm, in that order, to onChangePassword. For example, a returned
 * message leaves the dialog open with the fields untouched and the message shown under them; a
 * null return calls onDismiss, which closes the dialog.
 */
private suspend fun changePasswordAndDismiss(
    onChangePassword: suspend (String, String, String) -> String?,
    onDismiss: () -> Unit,
    saving: MutableState<Boolean>,
    currentPassword: MutableState<String>,
    newPassword: MutableState<String>,
    confirmPassword: MutableState<String>,
    dialogError: MutableState<String?>,
) {
    // Set before the suspend call, so Save, Cancel and outside dismissal are inactive while it
    // runs.
    saving.value = true
    val error = onChangePassword(currentPassword.value, newPassword.value, confirmPassword.value)
    // Reset before branching, so after a failure Save is enabled again for a retry.
    saving.value = false
    if (error == null) {
        onDismiss()
    } else {
        dialogError.value = error
    }
}

package com.melvivo.app.update

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.melvivo.app.i18n.appStrings
import com.melvivo.app.ui.components.AppText
import com.melvivo.app.ui.theme.KtxColor

/**
 * The app was published before under the id of its source package; this build ships as
 * `com.ktximt.app`, so both can be installed side by side. While the old one is present this asks
 * to remove it (the user signs in once here).
 */
const val LEGACY_PACKAGE = "com.melvivo.app"

/**
 * Shows [content] and, over it, a prompt to uninstall the old app while it is installed. The check
 * runs again on every resume, so the prompt goes once the system uninstaller has removed it.
 */
@Composable
fun LegacyAppCleanup(content: @Composable () -> Unit) {
    val context = LocalContext.current
    val s = appStrings()
    var legacyInstalled by remember { mutableStateOf(false) }
    LifecycleResumeEffect(Unit) {
        legacyInstalled = isLegacyAppInstalled(context)
        onPauseOrDispose {}
    }
    content()
    if (legacyInstalled) {
        // Dismissing hides the prompt until the next resume asks again.
        AlertDialog(
            onDismissRequest = { legacyInstalled = false },
            confirmButton = {
                TextButton(onClick = { requestLegacyUninstall(context) }) {
                    AppText(s.moreStrings.updateRemoveOld, color = KtxColor.accent)
                }
            },
            title = { AppText(s.moreStrings.updateTitle, fontWeight = FontWeight.Bold) },
            text = { AppText(s.moreStrings.updateBatteryNotice, color = KtxColor.textSecondary) },
        )
    }
}

private fun isLegacyAppInstalled(context: Context): Boolean = try {
    context.packageManager.getPackageInfo(LEGACY_PACKAGE, 0)
    true
} catch (_: PackageManager.NameNotFoundException) {
    false
}

/** Starts the system uninstaller for the old app (needs REQUEST_DELETE_PACKAGES). */
private fun requestLegacyUninstall(context: Context) {
    context.startActivity(
        Intent(Intent.ACTION_DELETE, Uri.parse("package:$LEGACY_PACKAGE")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
    )
}

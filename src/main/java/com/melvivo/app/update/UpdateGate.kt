package com.melvivo.app.update

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.RocketLaunch
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.melvivo.app.BuildConfig
import com.melvivo.app.i18n.AppStrings
import com.melvivo.app.i18n.appStrings
import com.melvivo.app.ui.components.AppText
import com.melvivo.app.ui.theme.KtxColor
import com.melvivo.app.ui.theme.lossRed
import com.melvivo.app.ui.theme.neonGreen
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Checks for a newer release when first composed and whenever the app returns to the foreground.
 *  - **Optional:** never obstructs use. The page keeps rendering; a dismissable confirmation
 *    dialog offers the update. "Update now" downloads in the background with progress, then
 *    opens the installer.
 *  - **Locked (force):** full-screen takeover, back blocked, only "Update now" left.
 *
 * A failed check is ignored — the user is never blocked by it.
 */
@Composable
fun UpdateGate(content: @Composable () -> Unit) {
    val context = LocalContext.current
    // The application context is used so the remembered updater holds no reference to the
    // activity.
    val updater = remember { AppUpdater(context.applicationContext) }
    val scope = rememberCoroutineScope()
    val s = appStrings()

    val release = remember { mutableStateOf<AppRelease?>(null) }
    // Nothing resets this flag, so after "later" a foreground recheck within the same composition
    // does not prompt again, even for a newer release.
    val dismissed = remember { mutableStateOf(false) }
    val step = remember { mutableStateOf<UpdateStep>(UpdateStep.Idle) }
    // Set once the APK is on disk, so an install-permission detour can resume without re-download.
    val downloaded = remember { mutableStateOf<File?>(null) }

    fun check() {
        scope.launch {
            // A successful check overwrites the release, including with null. If no newer release
            // is reported, the dialog or takeover disappears on the next check.
            runCatching { updater.newerRelease() }.onSuccess { r ->
                release.value = r
                // This resumes only when the check succeeds, a release is still offered, a file is
                // on disk, the step is still NeedsPermission and the permission is now granted.
                // Otherwise the user has to tap again.
                val file = downloaded.value
                // Came back from the permission system page with the APK already down — finish it.
                if (r != null && file != null && step.value == UpdateStep.NeedsPermission &&
                    updater.canInstall()
                ) {
                    step.value = UpdateStep.Installing
                    updater.install(file)
                }
            }
            // Failures are ignored; the user is not blocked.
        }
    }

    fun startDownload(r: AppRelease) {
        scope.launch {
            // The step is set to Downloading before the download starts, so both update buttons
            // disable at once and a second tap can't start a parallel download.
            step.value = UpdateStep.Downloading(0f)
            runCatching {
                // A file kept from an earlier attempt is reused, so a retry after a permission
                // detour or a failure skips the network and goes straight to the install check.
                downloaded.value ?: updater.download(r) { p -> step.value = UpdateStep.Downloading(p) }
            }.onSuccess { file ->
                downloaded.value = file
                if (updater.canInstall()) {
                    step.value = UpdateStep.Installing
                    updater.install(file)
                } else {
                    // NeedsPermission must be set before leaving for settings. The ON_START check
                    // on return keys off this step to finish the install.
                    step.value = UpdateStep.NeedsPermission
                    updater.openInstallPermissionSettings()
                }
            }.onFailure { e ->
                step.value = UpdateStep.Failed(e.message ?: s.updateFailed)
            }
        }
    }

    // Check now, and again every time the process returns to the foreground.
    DisposableEffect(Unit) {
        check()
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                check()
            }
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
        // The process lifecycle outlives this composable, so the observer must be removed here, or
        // it would keep launching checks on a cancelled scope.
        onDispose { ProcessLifecycleOwner.get().lifecycle.removeObserver(observer) }
    }

    val r = release.value
    // The locked path applies only while a release is present. A later check that returns null
    // drops the takeover.
    if (r != null && r.force) {
        // Locked — full takeover over the real app (the page keeps rendering behind a scrim + sheet).
        // No escape: back swallowed, the only action is the update, and the install resumes from disk.
        BackHandler(enabled = true) { /* locked: nowhere to go but the update */ }
        // Children draw in order, so the sheet placed after content covers it. Swapping them would
        // put the app above the scrim.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            content()
            UpdateSheet(step = step.value, onUpdate = { startDownload(r) })
        }
    } else {
        // The optional dialog is composed after the content, so the page stays rendered and usable
        // once the dialog is dismissed.
        content()
        // Unlocked (update available but optional): a plain dismissable confirm dialog.
        if (r != null && !dismissed.value) {
            AlertDialog(
                onDismissRequest = { dismissed.value = true },
                confirmButton = {
                    TextButton(
                        onClick = { startDownload(r) },
                        enabled = step.value !is UpdateStep.Downloading,
                    ) { AppText(s.updateNow, color = KtxColor.accent) }
                },
                dismissButton = {
                    TextButton(onClick = { dismissed.value = true }) { AppText(s.updateLater) }
                },
                title = { AppText(s.updateRequired, fontWeight = FontWeight.Bold) },
                text = { UpdateBody(r, step.value) },
            )
        }
    }
}

/**
 * The locked-state surface: a bottom sheet that slides up over a dark scrim so the real app is
 * still visible behind it. It only GAINS a download bar once [step] is Downloading —
 * before that it's the plain call to action. There is no dismiss affordance and back is swallowed
 * by the caller.
 */
@Composable
private fun UpdateSheet(step: UpdateStep, onUpdate: () -> Unit) {
    val s = appStrings()
    // Drive the slide-up entrance. The scrim is on from frame 0; the sheet eases up once mounted.
    var shown by remember { mutableStateOf(false) }
    // The sheet first composes with shown false, then flips to true, so AnimatedVisibility sees a
    // change and runs the enter animation.
    LaunchedEffect(Unit) { shown = true }

    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.62f))
            // Swallow every tap so nothing beneath the sheet is interactive.
            .pointerInput(Unit) { awaitPointerEventScope { while (true) awaitPointerEvent().changes.forEach { it.consume() } } },
    ) {
        // The slide starts one full sheet height below its resting place, and the fade runs over
        // the same 320 ms.
        AnimatedVisibility(
            visible = shown,
            enter = slideInVertically(animationSpec = tween(320)) { it } + fadeIn(tween(320)),
            modifier = Modifier.align(Alignment.BottomCenter),
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
                    .background(KtxColor.background)
                    .border(1.dp, KtxColor.border, RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
                    .navigationBarsPadding()
                    .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Grab handle.
                Box(Modifier.size(width = 40.dp, height = 4.dp).clip(RoundedCornerShape(2.dp)).background(KtxColor.border))
                Spacer(Modifier.height(28.dp))
                Box(
                    Modifier.size(64.dp).clip(RoundedCornerShape(18.dp)).background(neonGreen.copy(alpha = 0.12f)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(Icons.Outlined.RocketLaunch, contentDescription = null, modifier = Modifier.size(32.dp), tint = neonGreen)
                }
                Spacer(Modifier.height(20.dp))
                AppText(s.updateRequired, color = KtxColor.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                // Status / permission line takes precedence; otherwise the plain call to action.
                val status = when (step) {
                    UpdateStep.NeedsPermission -> s.installEnableUnknown
                    is UpdateStep.Failed -> step.message
                    else -> null
                }
                if (status != null) {
                    Spacer(Modifier.height(12.dp))
                    AppText(
                        status,
                        color = if (step is UpdateStep.Failed) lossRed else KtxColor.textMuted,
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center,
                    )
                }
                Spacer(Modifier.height(28.dp))

                // The button IS the download: idle/failed it's the call to action; downloading it
                // turns into a full-width progress bar that fills left→right. One element, no
                // separate "downloading" box.
                val progress = (step as? UpdateStep.Downloading)?.progress
                val btnShape = RoundedCornerShape(16.dp)
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .clip(btnShape)
                        .background(if (progress != null) neonGreen.copy(alpha = 0.18f) else neonGreen)
                        .clickable(enabled = progress == null, onClick = onUpdate),
                    contentAlignment = Alignment.Center,
                ) {
                    // The tinted background marks the whole track, and the solid fill shows how
                    // far the download has got. Only when progress is null is the track solid and
                    // clickable.
                    if (progress != null) {
                        // Fill proportional to progress; a short green tip even at 0 so it reads
                        // as a bar, then grows with the download.
                        Box(
                            Modifier
                                .align(Alignment.CenterStart)
                                .fillMaxHeight()
                                .fillMaxWidth(progress.coerceAtLeast(0.02f))
                                .background(neonGreen),
                        )
                    }
                    AppText(
                        when {
                            // Truncation, not rounding: a progress of 0.456 shows 45, and 0.999
                            // shows 99 until the step changes.
                            progress != null -> String.format(s.downloadingPct, (progress * 100f).toInt())
                            // After a failure the same button retries by calling startDownload
                            // again. That call reuses any file already downloaded.
                            step is UpdateStep.Failed -> s.tryAgain
                            else -> s.updateNow
                        },
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }
}

/** Message + live progress/status for the UNLOCKED path. The actionable buttons live on the
 *  enclosing [AlertDialog]; "update now" is disabled while downloading, while
 *  "update later" stays usable mid-download so the prompt can always be dismissed. */
@Composable
private fun UpdateBody(release: AppRelease, step: UpdateStep) {
    val s = appStrings()
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        AppText(String.format(s.versionGateMessage, BuildConfig.VERSION_NAME, release.version), color = KtxColor.textSecondary, textAlign = TextAlign.Center)
        // Blank notes are skipped entirely, including their spacer, so the layout doesn't leave an
        // empty gap.
        if (release.notes.isNotBlank()) {
            Spacer(Modifier.height(8.dp))
            AppText(release.notes, color = KtxColor.textMuted, fontSize = 13.sp, textAlign = TextAlign.Center)
        }
        when (step) {
            is UpdateStep.Downloading -> {
                Spacer(Modifier.height(16.dp))
                LinearProgressIndicator(progress = { step.progress }, modifier = Modifier.fillMaxWidth(), color = neonGreen)
                Spacer(Modifier.height(6.dp))
                AppText(String.format(s.downloadingPct, (step.progress * 100).toInt()), color = KtxColor.textMuted, fontSize = 12.sp)
            }
            UpdateStep.NeedsPermission -> {
                Spacer(Modifier.height(12.dp))
                AppText(s.installEnableUnknown, color = KtxColor.textSecondary, fontSize = 13.sp, textAlign = TextAlign.Center)
            }
            is UpdateStep.Failed -> {
                Spacer(Modifier.height(12.dp))
                AppText(step.message, color = lossRed, fontSize = 13.sp, textAlign = TextAlign.Center)
            }
            else -> {}
        }
    }
}

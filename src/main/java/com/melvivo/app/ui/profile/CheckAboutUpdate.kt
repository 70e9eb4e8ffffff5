package com.melvivo.app.ui.profile

import android.content.Context
import androidx.compose.runtime.MutableState
import com.melvivo.app.i18n.AppStrings
import com.melvivo.app.update.AppUpdater

private suspend fun checkAboutUpdate(context: Context, s: AppStrings, note: MutableState<String?>, checking: MutableState<Boolean>) {
    // Any failure becomes the note text; an exception without a message leaves the note null.
    note.value = runCatching { AppUpdater(context).newerRelease() }
        .fold(
            onSuccess = { release -> if (release == null) s.moreStrings.updateUpToDate else String.format(s.moreStrings.updateAvailable, release.version) },
            onFailure = { it.message },
        )
    // Reset after the note is set, on success and failure alike.
    checking.value = false
}

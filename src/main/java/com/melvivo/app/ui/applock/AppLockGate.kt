/*
 * Decides whether the user sees the app content, an unlock screen, or a spinner, based on three
 * remembered flags: whether the lock setting has been read, whether the lock is on, and whether
 * this session is unlocked. The setting is read from AppLockSecureStore in a coroutine on first
 * composition and each time refreshKey changes. A process-lifecycle observer clears the unlocked
 * flag on ON_STOP while the lock is on.
 */
package com.melvivo.app.ui.applock

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.melvivo.app.settings.AppLockSecureStore
import com.melvivo.app.ui.theme.neonGreen
import kotlinx.coroutines.launch

/**
 * Wraps main app content; shows the unlock screen when app lock is on and this process session is locked.
 *
 * @param refreshKey When this changes, the app-lock setting is re-read from the store.
 */
@Composable
fun AppLockGate(
    refreshKey: Int = 0,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    val store = remember { AppLockSecureStore(context) }
    val scope = rememberCoroutineScope()
    // Stays false until the first store read finishes, so the content is never composed before the
    // lock state is known.
    var configLoaded by remember { mutableStateOf(false) }
    var lockEnabled by remember { mutableStateOf(false) }
    var sessionUnlocked by remember { mutableStateOf(false) }

    fun reloadConfig() {
        scope.launch {
            val on = store.isEnabled()
            lockEnabled = on
            configLoaded = true
            // While the lock is off the unlocked flag is cleared, so turning the lock on later
            // makes the user unlock before seeing content again.
            if (!on) sessionUnlocked = false
        }
    }

    // Keyed on refreshKey, so changing it from 0 to 1 restarts this effect and rereads the
    // setting.
    DisposableEffect(refreshKey) {
        reloadConfig()
        onDispose {}
    }

    // Relock the session whenever the whole app process goes to the background.
    DisposableEffect(Unit) {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) {
                scope.launch {
                    // Reads the store at stop time rather than the cached lockEnabled.
                    if (store.isEnabled()) sessionUnlocked = false
                }
            }
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }

    // Loaded, enabled and not yet unlocked gives true; after onUnlocked it stays false until the
    // next ON_STOP.
    val showLock = configLoaded && lockEnabled && !sessionUnlocked

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        when {
            !configLoaded -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = neonGreen, strokeWidth = 2.dp)
                }
            }
            showLock -> {
                AppLockUnlockScreen(onUnlocked = { sessionUnlocked = true })
            }
            else -> {
                content()
            }
        }
    }
}

/*
 * Hosts the whole Compose UI in one activity, turning the language and theme preferences read from
 * two stores into layout direction, localized strings, the app theme and system bar styling. The
 * content nests the theme around UpdateGate, then LegacyAppCleanup, then AppLockGate, then KtxApp.
 * KtxApp reports user choices through callbacks: language and theme choices launch writes to the
 * stores on a composition-scoped coroutine, and an app lock change increments a counter passed to
 * AppLockGate.
 */
package com.melvivo.app

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvivo.app.i18n.AppLanguage
import com.melvivo.app.i18n.LanguageStore
import com.melvivo.app.i18n.LocalAppLanguage
import com.melvivo.app.i18n.LocalAppStrings
import com.melvivo.app.i18n.appStrings
import com.melvivo.app.settings.AppThemeMode
import com.melvivo.app.settings.ThemeStore
import com.melvivo.app.ui.KtxApp
import com.melvivo.app.ui.applock.AppLockGate
import com.melvivo.app.ui.theme.MelviVoTheme
import com.melvivo.app.update.LegacyAppCleanup
import com.melvivo.app.update.UpdateGate
import kotlinx.coroutines.launch

class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Default edge-to-edge setup before any content exists; the effect below reapplies it with
        // bar styles matching the chosen theme.
        enableEdgeToEdge()

        val languageStore = LanguageStore(applicationContext)
        val themeStore = ThemeStore(applicationContext)
        setContent {
            // English, and Dark on the next line, are only used until the store emits; collection
            // pauses while the lifecycle is below STARTED.
            val language by languageStore.language.collectAsStateWithLifecycle(AppLanguage.English)
            val themeMode by themeStore.themeMode.collectAsStateWithLifecycle(AppThemeMode.Dark)
            val scope = rememberCoroutineScope()
            // Bumped to make AppLockGate re-evaluate its state.
            val appLockRefreshKey = remember { mutableIntStateOf(0) }

            val darkTheme = themeMode == AppThemeMode.Dark
            // Keyed on darkTheme, so the bars are restyled each time the theme flips; onDispose is
            // empty because there is nothing to undo.
            DisposableEffect(darkTheme) {
                val transparent = Color.Transparent.toArgb()
                val style = if (darkTheme) {
                    SystemBarStyle.dark(transparent)
                } else {
                    SystemBarStyle.light(transparent, transparent)
                }
                enableEdgeToEdge(statusBarStyle = style, navigationBarStyle = style)
                onDispose {}
            }

            // One flag mirrors the whole tree, so an RTL language lays out everything below right
            // to left.
            val layoutDirection = if (language.isRtl) LayoutDirection.Rtl else LayoutDirection.Ltr
            CompositionLocalProvider(
                LocalLayoutDirection provides layoutDirection,
                LocalAppStrings provides appStrings(language),
                LocalAppLanguage provides language,
            ) {
                MelviVoTheme(darkTheme = darkTheme, language = language) {
                    UpdateGate {
                        LegacyAppCleanup {
                            AppLockGate(refreshKey = appLockRefreshKey.intValue) {
                                // Store writes run on the composition's scope, so they are
                                // cancelled if the content leaves composition.
                                KtxApp(
                                    appThemeMode = themeMode,
                                    onLanguageChange = { scope.launch { languageStore.setLanguage(it) } },
                                    onThemeModeChange = { scope.launch { themeStore.setThemeMode(it) } },
                                    onAppLockConfigChanged = { appLockRefreshKey.intValue += 1 },
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

package com.melvivo.app.settings

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvivo.app.i18n.AppLanguage
import com.melvivo.app.i18n.LanguageStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The language and theme choices round-trip through their stores as MainActivity reads them. */
@RunWith(AndroidJUnit4::class)
class StoresRoundTripTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun languageAndThemeRoundTripAndUnknownValuesFallBack() = runBlocking {
        val languages = LanguageStore(context)
        val themes = ThemeStore(context)
        // Nothing stored yet: English and Dark, as MainActivity's initial values.
        assertEquals(AppLanguage.English, languages.language.first())
        assertEquals(AppThemeMode.Dark, themes.themeMode.first())

        languages.setLanguage(AppLanguage.Persian)
        themes.setThemeMode(AppThemeMode.Light)
        // A second store instance reads the same file, as a restarted activity does.
        assertEquals(AppLanguage.Persian, LanguageStore(context).language.first())
        assertEquals(AppThemeMode.Light, ThemeStore(context).themeMode.first())
        assertEquals(AppLanguage.English, AppLanguage.fromCode("xx"))
        assertEquals(AppThemeMode.Dark, AppThemeMode.fromStorageKey(null))
    }
}

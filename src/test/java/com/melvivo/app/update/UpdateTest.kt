/*
 * Tests MainActivity's self-update flow and old-app removal against the release record served
 * through StandInServer, which ReleaseStub sets before each launch. Every test launches a real
 * MainActivity with ActivityScenario; the empty compose rule then finds that activity's Compose
 * content. Dialog steps are checked through on-screen text, and the activities the app starts are
 * read from Robolectric's shadow application. Version comparison and release lookup are also
 * tested directly on AppUpdater.
 */
package com.melvivo.app.update

import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.provider.Settings
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvivo.app.MainActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.FakeAndroidKeyStore
import stubs.ReleaseStub
import stubs.StandInServer

/** Self-update and old-app removal in MainActivity against the stand-in's release record. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class UpdateTest {
    /**
     * An empty rule starts no activity of its own; it only sees the composition of the activity
     * that launch() starts.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // setUp runs before every test, so each test starts from a reset ReleaseStub and then sets
        // its own offer.
        FakeAndroidKeyStore.install()
        StandInServer.start()
        ReleaseStub.reset()
    }

    private fun launch() = ActivityScenario.launch(MainActivity::class.java)

    /**
     * Requires both the exact text and a click action, so a label that also appears as plain text
     * is not chosen. onNode fails if more than one node matches.
     */
    private fun tap(text: String) = rule.onNode(hasText(text) and hasClickAction()).performClick()

    /**
     * With present = false, it waits for the text to disappear instead.
     */
    private fun waitFor(text: String, present: Boolean = true) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() == present }

    /** The next activity the app started with [action] (earlier ones are skipped). */
    private fun startedIntent(action: String): Intent {
        var found: Intent? = null
        rule.waitUntil(10_000) {
            // generateSequence stops when the shadow has no more started activities. Intents
            // without the wanted action are taken off the queue and dropped on the way.
            found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == action }
            found != null
        }
        return found!!
    }

    @Test
    fun optionalReleaseIsOfferedAndLaterDismissesIt() {
        ReleaseStub.offer("1.0.8", notes = "Faster charts")
        launch()
        waitFor("Faster charts")
        // The build's version is 1.0.7 here; the offered 1.0.8 must be named in the message.
        rule.onNodeWithText("You have version 1.0.7. Version 1.0.8 is available and must be installed to keep using KTX Trade.")
            .assertExists()
        tap("Later")
        // After Later, the notes must vanish, meaning the dialog closed.
        waitFor("Faster charts", present = false)
    }

    @Test
    fun updateNowAsksForInstallPermissionThenInstallsTheVerifiedFile() {
        ReleaseStub.offer("1.0.8")
        val packages = shadowOf(app.packageManager)
        // With install permission denied, Update Now must send the user to the system's per-app
        // "unknown sources" settings for this package.
        packages.setCanRequestPackageInstalls(false)
        launch()
        waitFor("Update Now")
        tap("Update Now")
        assertEquals("package:com.ktximt.app", startedIntent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).dataString)
        waitFor("Allow \"Install unknown apps\" for KTX Trade in the screen that opened, then come back.")

        // Once the permission is granted, the same button installs.
        packages.setCanRequestPackageInstalls(true)
        tap("Update Now")
        val install = startedIntent(Intent.ACTION_VIEW)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.ktximt.app.fileprovider", install.data!!.authority)
        // The read grant is what lets the installer open the file behind the content URI that the
        // FileProvider issued.
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The cached file must hold exactly the bytes ReleaseStub served.
        assertArrayEquals(ReleaseStub.apk, File(app.cacheDir, "updates/ktx-trade-1.0.8.apk").readBytes())
        // The second tap installs the file already on disk.
        assertEquals(1, ReleaseStub.downloads)
    }

    @Test
    fun forcedReleaseTakesOverAndADamagedDownloadOffersRetry() {
        // The forced offer is published with a checksum that does not match the file.
        ReleaseStub.offer("1.0.9", force = true, rightSha = false)
        launch()
        waitFor("Update Now")
        // A forced release leaves no way to put the update off.
        rule.onNodeWithText("Later").assertDoesNotExist()
        tap("Update Now")
        waitFor("The downloaded file is damaged (checksum mismatch)")
        // The damaged download must not be left in the cache.
        assertFalse(File(app.cacheDir, "updates/ktx-trade-1.0.9.apk").exists())
        tap("Try again")
        // Try again must fetch the file a second time.
        rule.waitUntil(10_000) { ReleaseStub.downloads == 2 }
    }

    @Test
    fun onlyANewerVersionOnTheServerHostIsOffered() = runBlocking {
        // The stand-in starts at this build's version.
        assertNull(AppUpdater(app).newerRelease())
        // 1.0.10 counts as newer than 1.0.7 because the parts are compared as numbers (10 > 7);
        // compared as text, "10" would sort below "7".
        ReleaseStub.offer("1.0.10")
        val release = AppUpdater(app).newerRelease()!!
        assertEquals("https://localhost/app/download/ktx-trade-1.0.10.apk", release.url)
        assertFalse(release.force)
        // A "-beta" build of the same number is not treated as newer.
        assertFalse(AppUpdater.isNewerVersion("1.0.7-beta", "1.0.7"))
        // The second part decides here: 1 > 0, so 1.1 is newer whatever the third part of 1.0.37
        // is.
        assertTrue(AppUpdater.isNewerVersion("1.1", "1.0.37"))
    }

    @Test
    fun installedOldAppIsOfferedForRemoval() {
        // Registers LEGACY_PACKAGE in the shadow package manager, so the app finds the old app
        // installed when it starts.
        shadowOf(app.packageManager).installPackage(
            PackageInfo().apply {
                packageName = LEGACY_PACKAGE
                applicationInfo = ApplicationInfo().apply { packageName = LEGACY_PACKAGE }
            },
        )
        launch()
        waitFor("Remove the old version. You'll sign in once here.")
        tap("Remove old app")
        // The uninstall request must target the old package, not this app.
        assertEquals("package:com.melvivo.app", startedIntent(Intent.ACTION_DELETE).dataString)
    }
}

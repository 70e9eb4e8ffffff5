package com.melvivo.app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvivo.app.testing.StandInRule
import java.io.File
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the stand-in servers and MainActivity under Robolectric,
 * prints the texts on the screen and saves a picture of it to target/screen.png. Not part of the
 * test suite (its name matches no Surefire pattern); run it with -Dtest=StartLauncher.
 */
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartLauncher {
    @get:Rule(order = 0)
    val standIn = StandInRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    private fun screenTexts() = Regex("""Text = '\[(.*?)]'""")
        .findAll(compose.onRoot(useUnmergedTree = true).printToString(maxDepth = Int.MAX_VALUE))
        .map { it.groupValues[1] }
        .toList()

    @Test
    fun launch() {
        // The spinner shows until the stored session is restored; then the first screen has texts.
        compose.waitUntil(20_000) { screenTexts().isNotEmpty() }
        val texts = screenTexts()
        println("Texts on the screen:")
        texts.forEach { println("  $it") }
        val view = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        compose.runOnUiThread { view.draw(Canvas(bitmap)) }
        val out = File("target/screen.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to ${out.absolutePath}")
    }
}

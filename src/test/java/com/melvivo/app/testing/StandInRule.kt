package com.melvivo.app.testing

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.melvivo.app.MelviVoApplication
import com.melvivo.app.auth.RemoteAuthApi
import com.melvivo.app.wallet.WalletApi
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubs.AppServerStub
import stubs.FakeAndroidKeyStore
import stubs.StandInServer

/**
 * Starts the stand-in servers before the activity of a later-ordered compose rule starts. With
 * [signedIn], a fresh account is registered on the stand-in and signed in on this device with
 * "remember me", as a restart after sign-in finds it; [walletUsd] is then paid in through a top-up
 * order that only test code may mark paid. Use as `@get:Rule(order = 0)`.
 */
class StandInRule(
    private val signedIn: Boolean = false,
    private val walletUsd: Double = 0.0,
) : ExternalResource() {
    val email = "user${counter.incrementAndGet()}.${System.nanoTime() % 100_000}@example.com"

    lateinit var accessToken: String
        private set

    val app: MelviVoApplication
        get() = ApplicationProvider.getApplicationContext()

    override fun before() {
        // Robolectric has no AndroidKeyStore, which the app's encrypted stores need.
        FakeAndroidKeyStore.install()
        // The AndroidViewModel factory is a process-wide singleton holding an earlier test's
        // application; drop it so this test's view models get this test's application.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
        StandInServer.start()
        if (!signedIn) return
        runBlocking {
            val result = RemoteAuthApi().signup(email, PASSWORD, PASSWORD)
            accessToken = result.accessToken
            app.sessionStore.setSession(result.toUser(), result.accessToken, rememberMe = true)
            if (walletUsd > 0) fund(walletUsd)
        }
    }

    /**
     * Runs what the closed activity left on the main looper. Robolectric drops those messages
     * before the next test, and Compose's UI dispatcher, one for the whole JVM, would then wait
     * for its dropped message for good: no later test in this JVM would get idle.
     */
    override fun after() = shadowOf(Looper.getMainLooper()).idle()

    /** Pays [usd] into the signed-in wallet through a top-up order marked paid. */
    suspend fun fund(usd: Double) {
        val order = WalletApi(app.sessionStore).createTopUp(usd)
        AppServerStub.markOrderPaid(order.orderId)
    }

    companion object {
        const val PASSWORD = "Str0ng!Passw0rd"
        private val counter = AtomicInteger()
    }
}

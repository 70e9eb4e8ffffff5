/*
 * Checks SessionStore, AuthRepository and SecureHttp together against StandInServer, with no UI.
 * Each test signs a fresh email up and in, acts on the session from the server side or through the
 * repository, then reads store.session and store.accessToken. A restart is modelled by a new
 * SessionStore on the same application followed by initialize(), which runs before its session is
 * read.
 */
package com.melvivo.app.server

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvivo.app.MelviVoApplication
import com.melvivo.app.auth.AuthRepository
import com.melvivo.app.auth.RemoteAuthApi
import com.melvivo.app.auth.SessionStore
import com.melvivo.app.data.ApiConfig
import com.melvivo.app.security.SecureHttp
import com.melvivo.app.wallet.WalletApi
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.AppServerStub
import stubs.FakeAndroidKeyStore
import stubs.StandInServer

/**
 * The session as the app and its server share it: sign-out from another device reaching this one
 * through SecureHttp's 401 handler, token refresh, and what the store keeps across restarts.
 */
@RunWith(AndroidJUnit4::class)
class SessionServerTest {
    /**
     * One application is shared by every test. The store is read through a getter, so each use
     * sees the application's current instance.
     */
    private val app = ApplicationProvider.getApplicationContext<MelviVoApplication>()
    private val store get() = app.sessionStore
    /**
     * JUnit makes a new instance per test, so each test signs up an email no earlier test has
     * used.
     */
    private val email = "session.${System.nanoTime()}@example.com"

    @Before
    fun setUp() {
        // The session store's encrypted preferences need a key store, which Robolectric lacks.
        FakeAndroidKeyStore.install()
        // Started before any test makes a request to it.
        StandInServer.start()
    }

    /** Registers on the stand-in and signs this device in through the app's repository. */
    private fun signIn(rememberMe: Boolean = true) = runBlocking {
        // Signs up, then signs in through the repository, which passes rememberMe on to the
        // session.
        val repo = AuthRepository(app)
        repo.signUp(email, PASSWORD, PASSWORD)
        repo.login(email, PASSWORD, rememberMe)
    }

    /**
     * Polls every 20 ms for up to 5 s, because the 401 handler may clear the session only after
     * the failing call has returned. A timeout makes check throw IllegalStateException.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "condition not met in time" }
            Thread.sleep(20)
        }
    }

    @Test
    fun signOutFromAnotherDeviceClearsTheStoredSession() {
        signIn()
        assertEquals(email, store.session.value?.email)
        // Another device signs every other device out, this one included.
        val other = runBlocking { RemoteAuthApi().login(email, PASSWORD) }.accessToken
        // Sent with SecureHttp's own client and the other login's token, so this device's session
        // plays no part in the request.
        val request = Request.Builder()
            .url(ApiConfig.BASE_URL + "/account/logout-others")
            .post("{}".toRequestBody())
            .header("Authorization", "Bearer $other")
            .build()
        SecureHttp.client.newCall(request).execute().use { assertTrue(it.isSuccessful) }

        val failure = runCatching { runBlocking { WalletApi(store).fetchWallet() } }.exceptionOrNull()
        // This device's next call fails with AppServerStub.REVOKED, the answer that should end the
        // stored session.
        assertEquals(AppServerStub.REVOKED, failure?.message)
        waitUntil { store.session.value == null }
        assertNull(store.accessToken())
        // A restart finds nothing to restore, but the sign-in form still knows the email.
        val restarted = SessionStore(app)
        runBlocking { restarted.initialize() }
        assertNull(restarted.session.value)
        // Restoring finds no session, but the last email survives the sign-out.
        assertEquals(email, restarted.lastEmail())
    }

    @Test
    fun otherUnauthorizedAnswersKeepTheSession() {
        signIn()
        val user = store.session.value!!
        // The server does not know this token, so it answers with a 401 that carries another
        // message.
        runBlocking { store.updateAccessToken("at_unknown") }
        val failure = runCatching { runBlocking { WalletApi(store).fetchWallet() } }.exceptionOrNull()
        assertEquals("Not authenticated", failure?.message)
        // An absence cannot be polled for, so a short pause gives any clearing time to happen
        // before the session is checked.
        Thread.sleep(200)
        assertEquals(user, store.session.value)
        assertEquals("at_unknown", store.accessToken())
    }

    @Test
    fun rememberedSessionIsRefreshedAndRestored() {
        signIn(rememberMe = true)
        val before = store.accessToken()!!
        // With rememberMe on, the refresh issues a new token that still maps to the same user.
        runBlocking { AuthRepository(app).refreshSessionIfNeeded() }
        val after = store.accessToken()!!
        assertNotEquals(before, after)
        assertEquals(email, AppServerStub.userForToken(after))

        val restarted = SessionStore(app)
        runBlocking { restarted.initialize() }
        assertEquals(email, restarted.session.value?.email)
        assertEquals(after, restarted.accessToken())
    }

    @Test
    fun sessionWithoutRememberMeEndsWithTheProcess() {
        signIn(rememberMe = false)
        val token = store.accessToken()
        // Without rememberMe the refresh leaves the token as it was.
        runBlocking { AuthRepository(app).refreshSessionIfNeeded() }
        assertEquals(token, store.accessToken())
        val restarted = SessionStore(app)
        runBlocking { restarted.initialize() }
        // Nothing is restored after a restart, neither the session nor a token.
        assertNull(restarted.session.value)
        assertNull(restarted.accessToken())
    }

    private companion object {
        /**
         * Used both as the password and as its confirmation at sign-up.
         */
        const val PASSWORD = "Abcdef1!"
    }
}

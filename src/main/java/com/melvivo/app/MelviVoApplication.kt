package com.melvivo.app

import android.app.Application
import androidx.work.Configuration
import com.melvivo.app.auth.SessionStore
import com.melvivo.app.exchange.ExchangeHttp
import com.melvivo.app.notify.TradeAlertsWorker
import com.melvivo.app.security.SecureHttp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class MelviVoApplication : Application(), Configuration.Provider {
    lateinit var sessionStore: SessionStore
        private set

    /**
     * Lets WorkManager initialise on first use: onCreate schedules the alert worker, which may run
     * before androidx.startup's initializer has (Robolectric starts no content providers).
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    // Lives for the whole process. Used to clear a revoked session on a
    // background thread, not inside the request.
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()
        // Assigned before the callbacks below are registered. They read this lateinit property and
        // would throw if it were unset.
        sessionStore = SessionStore(this)
        // The lambda reads the store each time it runs, so a token replaced later is returned.
        ExchangeHttp.setAccessTokenProvider { sessionStore.accessToken() }
        // When the shared HTTP client reports the session as revoked, drop the
        // persisted session.
        SecureHttp.setOnSessionRevoked {
            // The revoke callback only starts a job and returns at once.
            appScope.launch { sessionStore.clearSession() }
        }
        TradeAlertsWorker.schedule(this)
    }
}

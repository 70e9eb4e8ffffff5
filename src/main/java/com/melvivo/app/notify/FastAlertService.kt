/*
 * Runs a foreground service that long-polls the bot for events and turns them into notifications
 * until the session ends or fast alerts are switched off. onStartCommand enters the foreground
 * with a silent ongoing notification from buildNotification, then launches runAlertLoop on an IO
 * scope unless a loop is already active. Each round the loop rechecks the access token and the
 * "fast" flag in the "ktx_alerts" preferences, hands events and balance to
 * TradeAlertsWorker.notifier, and backs off on failed polls. When the loop ends it calls stopSelf,
 * and onDestroy clears the companion running flag and cancels the scope.
 */
package com.melvivo.app.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.ktximt.app.R
import com.melvivo.app.MelviVoApplication
import com.melvivo.app.MainActivity
import com.melvivo.app.i18n.LanguageStore
import com.melvivo.app.i18n.appStrings
import com.melvivo.app.trade.BotApi
import com.melvivo.app.trade.BotServerStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

// Foreground service that keeps polling the bot for new events while fast alerts are enabled.
class FastAlertService : Service() {

    /**
     * With a SupervisorJob, a failing child does not cancel the scope itself. Cancelling it in
     * onDestroy is what makes the loop's isActive check turn false.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var job: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        // Cleared before the scope is cancelled. Being @Volatile, other threads see the change
        // without further locking.
        running = false
        scope.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Any exception from building the notification or from startForeground becomes a failed
        // start instead of crashing the service.
        val started = runCatching {
            val notification = buildNotification()
            val fgType = when {
                // On API 34 and above the special-use type is passed. On Q through 33 the
                // three-argument overload gets 0.
                Build.VERSION.SDK_INT >= 34 ->
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
                else -> 0
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(NOTIFICATION_ID, notification, fgType)
            } else {
                startForeground(NOTIFICATION_ID, notification)
            }
        }.isSuccess
        if (!started) {
            // Could not enter the foreground: stop instead of running unattended.
            stopSelf()
            return START_NOT_STICKY
        }
        running = true
        // A repeated start while the loop is active reuses it. Only a missing, finished or
        // cancelled job gets replaced.
        if (job == null || job?.isActive != true) {
            job = scope.launch { runAlertLoop() }
        }
        return START_STICKY
    }

    private suspend fun runAlertLoop() {
        val app = applicationContext as MelviVoApplication
        val bot = BotApi(app.sessionStore)
        var lastEventId: Int

        val alertPrefs = applicationContext.getSharedPreferences(
            "ktx_alerts",
            Context.MODE_PRIVATE,
        )
        // The value -1 means no event position is known yet. That sends the first successful poll
        // into the remember-only branch instead of notifying.
        lastEventId = alertPrefs.getInt("last_event_id", -1)
        var consecutiveFails = 0
        var idleRounds = 0
        while (scope.isActive) {
            val token = app.sessionStore.accessToken()
            // Both exits are checked on every round, so signing out or turning fast alerts off
            // ends the loop at the next round.
            if (token.isNullOrBlank()) break
            val prefs = applicationContext.getSharedPreferences(
                "ktx_alerts",
                Context.MODE_PRIVATE,
            )
            if (!prefs.getBoolean("fast", true)) break

            // The language is read again each round, so a change applies to the next notifications
            // without restarting the service.
            val strings = appStrings(LanguageStore(applicationContext).language.first())
            val wait = runCatching {
                withContext(Dispatchers.IO) { bot.waitForEvents(lastEventId) }
            }.getOrNull()

            if (wait == null) {
                consecutiveFails++
                delay(minOf(60_000L, consecutiveFails * 2_000L))
                continue
            }
            consecutiveFails = 0

            val balance = wait.balance
            val id = wait.latestEventId
            if (lastEventId >= 0) {
                TradeAlertsWorker.notifier.notifyNewEvents(this, wait.events, strings)
            } else {
                // First poll: only remember where the event stream stands.
                prefs.edit().putInt("last_event_id", maxOf(prefs.getInt("last_event_id", -1), id)).apply()
            }
            // lastEventId never decreases. For example, -1 followed by a reported id of 42 gives
            // 42, and later polls pass 42 to waitForEvents.
            lastEventId = maxOf(lastEventId, id)

            // A NaN balance skips the low-balance check.
            if (!balance.isNaN()) {
                TradeAlertsWorker.notifier.notifyLowBalance(this, balance, strings)
            }
            if (wait.hasActivity) {
                idleRounds = 0
            } else {
                idleRounds++
            }
            // After repeated quiet polls, ask the bot whether its session still runs.
            if (idleRounds >= 2) {
                // idleRounds only resets on activity, so once quiet this check runs every idle
                // round. A failed status read keeps polling; only a status without a running
                // session ends it.
                val status: BotServerStatus? = runCatching { bot.status() }.getOrNull()
                // A null status from a failed read keeps the loop going, so only an explicit
                // status with no running session stops it.
                val keepGoing = status == null || status.runningSession != null
                if (!keepGoing) break
            }
            // Rounds with activity poll again immediately. Quiet rounds pause 3 s between polls.
            if (!wait.hasActivity) {
                delay(3_000L)
            }
        }
        stopSelf()
    }

    private fun buildNotification(): Notification {
        val nm = getSystemService(NotificationManager::class.java)!!
        // The channel is created only when missing, so its name and importance are set once by the
        // first call.
        if (nm.getNotificationChannel(FAST_CHANNEL_ID) == null) {
            val ch = NotificationChannel(
                FAST_CHANNEL_ID,
                "Bot active",
                NotificationManager.IMPORTANCE_LOW,
            ).apply { setShowBadge(false) }
            nm.createNotificationChannel(ch)
        }
        // runBlocking holds the calling thread, here onStartCommand's, until the language setting
        // has been read.
        val (title, text) = runBlocking { loadNotificationText() }
        val open = Intent(this, MainActivity::class.java).apply {
            // These flags bring an existing MainActivity to the front instead of stacking a new
            // copy.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        val pi = PendingIntent.getActivity(
            this,
            1,
            open,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        return NotificationCompat.Builder(this, FAST_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_ktx)
            .setColor(0xFF1D9E75.toInt())
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(pi)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setOngoing(true)
            .setShowWhen(false)
            .setSilent(true)
            .setLocalOnly(true)
            .build()
    }

    /** Title and text of the foreground notification in the selected app language. */
    private suspend fun loadNotificationText(): Pair<String, String> {
        val s = appStrings(LanguageStore(applicationContext).language.first())
        return Pair(s.aiTraderTitle, s.aiTraderSubtitle)
    }

    companion object {
        private const val NOTIFICATION_ID = 2147483644
        private const val FAST_CHANNEL_ID = "fast_alerts"

        /**
         * Readable from any thread, but only this service can change it through the private
         * setter.
         */
        @Volatile
        var running: Boolean = false
            private set
    }
}

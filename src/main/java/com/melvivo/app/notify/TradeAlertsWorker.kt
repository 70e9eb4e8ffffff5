package com.melvivo.app.notify

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.melvivo.app.MelviVoApplication
import com.melvivo.app.MainActivity
import com.ktximt.app.R
import com.melvivo.app.i18n.AppStrings
import com.melvivo.app.i18n.LanguageStore
import com.melvivo.app.i18n.appStrings
import com.melvivo.app.trade.BotApi
import com.melvivo.app.trade.BotNotification
import com.melvivo.app.trade.TradeNote
import com.melvivo.app.trade.parseTradeNote
import com.melvivo.app.wallet.WalletApi
import kotlinx.coroutines.flow.first
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Polls the bot notification feed in the background and raises a local push for
 * events the user opted into. Simplest model: we keep the newest event id seen;
 * on each run we notify only ids above it (the first run just baselines, so we
 * never dump the whole history). Runs via WorkManager, roughly every 15 min.
 */
class TradeAlertsWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    /**
     * Always ends in success, even when a fetch fails below; failed work waits for the next period
     * instead of retrying with backoff.
     */
    override suspend fun doWork(): Result {
        val app = applicationContext as MelviVoApplication
        val sessionStore = app.sessionStore
        if (sessionStore.accessToken().isNullOrBlank()) return Result.success() // logged out

        val s: AppStrings = appStrings(LanguageStore(applicationContext).language.first())

        // If the fetch throws, the marker stays and the same events are tried again next run.
        runCatching { notifier.notifyNewEvents(applicationContext, BotApi(sessionStore).notifications(40), s) }

        // ── Low balance alert (24 h cooldown) ───────────────────
        if (AlertPrefs(applicationContext).lowBalance) {
            // Kept separate so a wallet failure cannot undo the feed marker, and a feed failure
            // does not block this check.
            runCatching { notifier.notifyLowBalance(applicationContext, WalletApi(sessionStore).fetchWallet().balance, s) }
        }
        return Result.success()
    }

    companion object {
        internal const val CHANNEL_ID = "trade_alerts"
        private const val WORK_NAME = "trade-alerts"

        fun ensureChannel(context: Context) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
            val mgr = context.getSystemService(NotificationManager::class.java)!!
            if (mgr.getNotificationChannel(CHANNEL_ID) == null) {
                mgr.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, "Trade alerts", NotificationManager.IMPORTANCE_DEFAULT),
                )
            }
        }

        /** Posts the alerts; FastAlertService uses it too, so both share one marker and cooldown. */
        val notifier = TradeAlertNotifier()

        fun schedule(context: Context) {
            val request = PeriodicWorkRequestBuilder<TradeAlertsWorker>(15, TimeUnit.MINUTES)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
}

/**
 * Posts trade alerts for new bot feed entries and for a low wallet. Synchronized, so the worker
 * and FastAlertService cannot both pass the same marker or the same daily check.
 */
class TradeAlertNotifier {

    /**
     * Posts entries newer than the stored marker whose category is switched on, then moves the
     * marker to the newest id. The first call (no marker yet) only stores the baseline.
     */
    @Synchronized
    fun notifyNewEvents(context: Context, events: List<BotNotification>, s: AppStrings) {
        val prefs = AlertPrefs(context)
        // Sorted ascending so alerts are posted oldest first.
        val fetched = events.sortedBy { it.id }
        // An empty feed falls back to the stored id, so the marker stays where it was.
        val maxId = fetched.maxOfOrNull { it.id } ?: prefs.lastEventId
        // A negative lastEventId means no baseline yet; baseline silently.
        if (prefs.lastEventId >= 0) {
            // Each event posts under its own id, so separate events stack instead of replacing
            // each other.
            for (ev in fetched.filter { it.id > prefs.lastEventId }) {
                // Order matters: an error on an execution or exit step follows the errors
                // preference, not opened or closed.
                val eligible = when {
                    ev.level == "error" -> prefs.errors
                    ev.step == "execution" -> prefs.opened
                    ev.step == "exit" -> prefs.closed
                    else -> false
                }
                if (eligible) notify(context, ev.id, titleFor(ev, s), bodyFor(ev))
            }
        }
        // The marker never moves backwards. An empty first fetch keeps it negative, so the next
        // run still only baselines.
        prefs.lastEventId = maxOf(maxId, prefs.lastEventId)
    }

    /** Under the floor: one notice per 24 h while low-balance alerts are on; recovery re-arms it. */
    @Synchronized
    fun notifyLowBalance(context: Context, balance: Double, s: AppStrings) {
        val prefs = AlertPrefs(context)
        if (!prefs.lowBalance) return
        val now = System.currentTimeMillis()
        when {
            // Recovered above the floor → arm again so the next dip alerts.
            balance >= LOW_BALANCE_USD -> prefs.lowBalanceNotifiedAt = 0L
            // Under the floor → alert at most once per 24 h.
            now - prefs.lowBalanceNotifiedAt > TimeUnit.HOURS.toMillis(24) -> {
                notify(
                    context,
                    LOW_BALANCE_ID,
                    s.moreStrings.lowBalanceNotifTitle,
                    String.format(Locale.US, s.moreStrings.lowBalanceNotifBody, String.format(Locale.US, "$%.2f", balance)),
                )
                // With the stamp at 0 after recovery, the next dip alerts at once.
                prefs.lowBalanceNotifiedAt = now
            }
        }
    }

    /**
     * Same precedence as the eligibility check, so the title matches the preference that allowed
     * the alert.
     */
    private fun titleFor(n: BotNotification, s: AppStrings): String = when {
        n.level == "error" -> s.moreStrings.botErrorNotifTitle
        n.step == "execution" -> s.moreStrings.positionOpened
        else -> s.moreStrings.closedNotifTitle
    }

    private fun bodyFor(n: BotNotification): String {
        val paper = if (n.paper) " · Paper" else ""
        return when (val note = parseTradeNote(n)) {
            is TradeNote.Opened -> "${note.symbol} ${note.side.lowercase().replaceFirstChar { it.uppercase() }} · ${note.qty} @ ${note.price}$paper"
            is TradeNote.Closed -> "${note.symbol} · ${String.format(Locale.US, "%+.4f", note.pnl)} USDT · ${note.reason}$paper"
            null -> n.message
        }
    }

    private fun notify(ctx: Context, id: Int, title: String, body: String) {
        // From API 33, posting needs the runtime permission; without it alerts are silently
        // dropped.
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) return

        TradeAlertsWorker.ensureChannel(ctx)
        // Every alert shares this PendingIntent (request code 0), and each one opens the main
        // screen.
        val open = PendingIntent.getActivity(
            ctx, 0,
            Intent(ctx, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        val notification = NotificationCompat.Builder(ctx, TradeAlertsWorker.CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_ktx)
            .setColor(0xFF1D9E75.toInt())
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(ctx).notify(id, notification)
    }

    private companion object {
        /**
         * Fixed id, so a repeat low-balance alert replaces the earlier one.
         */
        const val LOW_BALANCE_ID = Int.MAX_VALUE - 1
        const val LOW_BALANCE_USD = 2.0
    }
}

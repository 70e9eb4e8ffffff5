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
import com.melvivo.app.R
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
        val tokens = app.sessionStore
        if (tokens.accessToken().isNullOrBlank()) return Result.success() // logged out

        val prefs = AlertPrefs(applicationContext)
        val s: AppStrings = appStrings(LanguageStore(applicationContext).language.first())

        runCatching {
            // Sorted ascending so alerts are posted oldest first.
            val fetched = BotApi(tokens).notifications(40).sortedBy { it.id }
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
                    if (eligible) notify(ev.id, titleFor(ev, s), bodyFor(ev))
                }
            }
            // The marker never moves backwards. If the fetch throws, this is skipped and the same
            // events are tried again next run. An empty first fetch keeps it negative, so the next
            // run still only baselines.
            prefs.lastEventId = maxOf(maxId, prefs.lastEventId)
        }

        // ── Low balance alert (24 h cooldown) ───────────────────
        if (prefs.lowBalance) {
            // Kept separate so a wallet failure cannot undo the feed marker, and a feed failure
            // does not block this check.
            runCatching {
                val balance = WalletApi(tokens).fetchWallet().balance
                val now = System.currentTimeMillis()
                when {
                    // Recovered above the floor → arm again so the next dip alerts.
                    balance >= LOW_BALANCE_USD -> prefs.lowBalanceNotifiedAt = 0L
                    // Under the floor → alert at most once per 24 h.
                    now - prefs.lowBalanceNotifiedAt > TimeUnit.HOURS.toMillis(24) -> {
                        notify(
                            LOW_BALANCE_ID,
                            s.alertTitleLowBalance,
                            String.format(Locale.US, s.alertBodyLowBalanceFormat, String.format(Locale.US, "$%.2f", balance)),
                        )
                        // With the stamp at 0 after recovery, the next dip alerts at once.
                        prefs.lowBalanceNotifiedAt = now
                    }
                }
            }
        }
        return Result.success()
    }

    /**
     * Same precedence as the eligibility check, so the title matches the preference that allowed
     * the alert.
     */
    private fun titleFor(n: BotNotification, s: AppStrings): String = when {
        n.level == "error" -> s.alertTitleError
        n.step == "execution" -> s.alertsOpened
        else -> s.alertTitleClosed
    }

    private fun bodyFor(n: BotNotification): String {
        val paper = if (n.paper) " · Paper" else ""
        return when (val note = parseTradeNote(n)) {
            is TradeNote.Opened -> "${note.symbol} ${note.side.lowercase().replaceFirstChar { it.uppercase() }} · ${note.qty} @ ${note.price}$paper"
            is TradeNote.Closed -> "${note.symbol} · ${String.format(Locale.US, "%+.4f", note.pnl)} USDT · ${note.reason}$paper"
            null -> n.message
        }
    }

    private fun notify(id: Int, title: String, body: String) {
        val ctx = applicationContext
        // From API 33, posting needs the runtime permission; without it alerts are silently
        // dropped.
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) return

        ensureChannel(ctx)
        // Every alert shares this PendingIntent (request code 0), and each one opens the main
        // screen.
        val open = PendingIntent.getActivity(
            ctx, 0,
            Intent(ctx, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        val notification = NotificationCompat.Builder(ctx, CHANNEL_ID)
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

    companion object {
        private const val CHANNEL_ID = "trade_alerts"
        private const val WORK_NAME = "trade-alerts"
        /**
         * Fixed id, so a repeat low-balance alert replaces the earlier one.
         */
        private const val LOW_BALANCE_ID = Int.MAX_VALUE - 1
        private const val LOW_BALANCE_USD = 2.0

        fun ensureChannel(context: Context) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
            val mgr = context.getSystemService(NotificationManager::class.java)
            if (mgr.getNotificationChannel(CHANNEL_ID) == null) {
                mgr.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, "Trade alerts", NotificationManager.IMPORTANCE_DEFAULT),
                )
            }
        }

        fun schedule(context: Context) {
            val request = PeriodicWorkRequestBuilder<TradeAlertsWorker>(15, TimeUnit.MINUTES)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
}

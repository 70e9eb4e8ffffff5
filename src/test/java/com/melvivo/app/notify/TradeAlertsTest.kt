package com.melvivo.app.notify

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.melvivo.app.i18n.en
import com.melvivo.app.testing.StandInRule
import com.melvivo.app.trade.AiTradeTimeWindow
import com.melvivo.app.trade.AiUsageLevel
import com.melvivo.app.trade.BotApi
import com.melvivo.app.trade.BotNotification
import com.melvivo.app.trade.TradeMarket
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.AppServerStub

/** The periodic alert worker, its notifier and the fast alert service against the stand-in bot. */
@RunWith(AndroidJUnit4::class)
class TradeAlertsTest {
    @get:Rule
    val standIn = StandInRule(signedIn = true)

    private val app by lazy { standIn.app }
    private val email by lazy { standIn.email }
    private val bot by lazy { BotApi(app.sessionStore) }
    private val prefs by lazy { AlertPrefs(app) }
    private val manager by lazy { app.getSystemService(NotificationManager::class.java)!! }

    @Before
    fun setUp() {
        // WorkManager is a process-wide singleton: drop one bound to an earlier test's application,
        // so this test's worker runs against this application (on-demand init). One that this
        // application's start made stays: a second instance on the same database would take the
        // same work too, and the one that lost would put it back with a 30 s backoff.
        if (WorkManagerImpl.getInstance()?.applicationContext !== app) {
            WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
            WorkManagerImpl.setDelegate(null)
        }
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun titles() = shadowOf(manager).allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) }

    private fun waitUntil(seconds: Long = 15, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (!check()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** One run of the worker through WorkManager, as the periodic schedule would run it. */
    private fun runWorker() {
        val work = WorkManager.getInstance(app)
        val request = OneTimeWorkRequestBuilder<TradeAlertsWorker>().build()
        work.enqueue(request)
        waitUntil { work.getWorkInfoById(request.id).get()?.state == WorkInfo.State.SUCCEEDED }
    }

    private fun startBot() = runBlocking {
        bot.start("toobit", TradeMarket.Spot, AiUsageLevel.Balanced, AiTradeTimeWindow.H4, false, null, null)
    }

    /** The stand-in opens (approve) and closes a position, which adds an execution and an exit event. */
    private fun openAndClose() = runBlocking {
        val id = AppServerStub.proposeTrade(email, "BTC-USDT", "long", 100.0, 50.0)
        bot.approve(id)
        bot.closePosition(id)
    }

    @Test
    fun workerPostsSwitchedOnCategoriesAndRemembersTheLastEvent() {
        startBot()
        runWorker()
        // The first run only takes the baseline.
        assertEquals(0, titles().count { it != en.moreStrings.lowBalanceNotifTitle })
        val baseline = prefs.lastEventId
        assertTrue(baseline > 0)
        prefs.closed = false
        openAndClose()
        runWorker()
        val posted = titles()
        assertTrue(en.moreStrings.positionOpened in posted)
        assertFalse(en.moreStrings.closedNotifTitle in posted)
        val opened = shadowOf(manager).allNotifications.first { it.extras.getString(Notification.EXTRA_TITLE) == en.moreStrings.positionOpened }
        assertEquals("BTC Long · 0.5 @ 100", opened.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString())
        val newest = runBlocking { bot.notifications(40) }.maxOf { it.id }
        assertEquals(newest, prefs.lastEventId)
        // Closed alerts switched back on: nothing old is posted again.
        prefs.closed = true
        runWorker()
        assertFalse(en.moreStrings.closedNotifTitle in titles())
    }

    @Test
    fun errorsFollowTheirOwnSwitch() {
        prefs.lastEventId = 10
        val error = BotNotification(11, "execution", "error", "Order rejected by exchange", 0L, false)
        TradeAlertsWorker.notifier.notifyNewEvents(app, listOf(error), en)
        assertEquals(listOf(en.moreStrings.botErrorNotifTitle), titles())
        prefs.errors = false
        TradeAlertsWorker.notifier.notifyNewEvents(app, listOf(error.copy(id = 12)), en)
        assertEquals(1, titles().size)
        assertEquals(12, prefs.lastEventId)
    }

    @Test
    fun lowBalanceIsPostedOncePerInterval() {
        // A new account's wallet holds $0.00.
        runWorker()
        assertEquals(listOf(en.moreStrings.lowBalanceNotifTitle), titles())
        manager.cancelAll()
        runWorker()
        assertEquals(0, titles().size)
        // A day later it is posted again.
        prefs.lowBalanceNotifiedAt -= TimeUnit.HOURS.toMillis(25)
        runWorker()
        assertEquals(listOf(en.moreStrings.lowBalanceNotifTitle), titles())
    }

    @Test
    fun fastServiceAlertsWhileTheSessionRunsThenStops() {
        prefs.lowBalance = false
        startBot()
        val controller = Robolectric.buildService(FastAlertService::class.java).create().startCommand(0, 1)
        val service = shadowOf(controller.get())
        assertEquals(en.aiTraderTitle, service.lastForegroundNotification.extras.getString(Notification.EXTRA_TITLE))
        assertTrue(FastAlertService.running)
        waitUntil { prefs.lastEventId > 0 }
        openAndClose()
        waitUntil { en.moreStrings.closedNotifTitle in titles() }
        assertTrue(en.moreStrings.positionOpened in titles())
        runBlocking { bot.stop() }
        waitUntil(30) { service.isStoppedBySelf }
        controller.destroy()
        assertFalse(FastAlertService.running)
    }
}

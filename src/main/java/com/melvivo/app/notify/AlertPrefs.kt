/*
 * Persists the alert toggles and two bookkeeping values in one private preferences file. Each
 * property reads its key on every get. Each set writes through apply(), which returns before the
 * value is committed to disk.
 */
package com.melvivo.app.notify

import android.content.Context
import android.content.SharedPreferences

/** SharedPreferences-backed toggles for the four alert categories.
 *  Default everything ON. */
class AlertPrefs(context: Context) {

    /**
     * Going through applicationContext means the store never keeps a reference to an Activity
     * context passed in.
     */
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("ktx_alerts", Context.MODE_PRIVATE)

    var opened: Boolean
        get() = prefs.getBoolean("opened", true)
        set(v) { prefs.edit().putBoolean("opened", v).apply() }

    var closed: Boolean
        get() = prefs.getBoolean("closed", true)
        set(v) { prefs.edit().putBoolean("closed", v).apply() }

    var lowBalance: Boolean
        get() = prefs.getBoolean("low_balance", true)
        set(v) { prefs.edit().putBoolean("low_balance", v).apply() }

    var errors: Boolean
        get() = prefs.getBoolean("errors", true)
        set(v) { prefs.edit().putBoolean("errors", v).apply() }

    /**
     * Reads -1 until first written, so any stored id from zero upward can be told apart from the
     * unset state.
     */
    var lastEventId: Int
        get() = prefs.getInt("last_event_id", -1)
        set(v) { prefs.edit().putInt("last_event_id", v).apply() }

    /**
     * Reads 0L until first written. The setter stores whatever Long it is given, unchanged.
     */
    var lowBalanceNotifiedAt: Long
        get() = prefs.getLong("low_notified_at", 0L)
        set(v) { prefs.edit().putLong("low_notified_at", v).apply() }
}

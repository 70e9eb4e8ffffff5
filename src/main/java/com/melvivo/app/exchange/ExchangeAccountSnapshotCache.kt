/*
 * Persists one account snapshot per exchange ID as a JSON string in private SharedPreferences,
 * under the key built by keyFor. save encodes a snapshot and overwrites any earlier one for that
 * exchange, load reads and decodes it, and clear removes it; all three switch to Dispatchers.IO.
 * encode and decode mirror each other field by field: null optional fields are left out of the
 * JSON and restored as null on read.
 */
package com.melvivo.app.exchange

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * 依交易所 ID 將帳戶快照以 JSON 存於 SharedPreferences。
 */
class ExchangeAccountSnapshotCache(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    suspend fun load(exchangeId: String): ExchangeAccountSnapshot? = withContext(Dispatchers.IO) {
        val raw = prefs.getString(keyFor(exchangeId), null) ?: return@withContext null
        // A stored string that fails to decode is returned as null, the same as a missing entry,
        // and it stays in storage.
        runCatching { decode(raw) }.getOrNull()
    }

    suspend fun save(snapshot: ExchangeAccountSnapshot) = withContext(Dispatchers.IO) {
        // apply() queues the disk write and returns at once; a NaN or infinite usdValue makes
        // encode throw before anything is stored.
        prefs.edit().putString(keyFor(snapshot.exchangeId), encode(snapshot)).apply()
    }

    suspend fun clear(exchangeId: String) = withContext(Dispatchers.IO) {
        prefs.edit().remove(keyFor(exchangeId)).apply()
    }

    private fun keyFor(exchangeId: String) = "snapshot_$exchangeId"

    private fun encode(snapshot: ExchangeAccountSnapshot): String {
        val root = JSONObject()
        root.put("exchangeId", snapshot.exchangeId)
        // A null label is left out, and decode maps a missing or blank label back to null.
        snapshot.accountLabel?.let { root.put("accountLabel", it) }
        root.put("fetchedAtMillis", snapshot.fetchedAtMillis)
        val arr = JSONArray()
        for (sec in snapshot.sections) {
            val o = JSONObject()
            o.put("title", sec.title)
            val lines = JSONArray()
            for (line in sec.lines) {
                val lo = JSONObject()
                lo.put("asset", line.asset)
                lo.put("total", line.total)
                lo.put("free", line.free)
                lo.put("locked", line.locked)
                // Left out when null; decode checks has() because optDouble would return NaN for a
                // missing key.
                line.usdValue?.let { lo.put("usdValue", it) }
                lines.put(lo)
            }
            o.put("lines", lines)
            arr.put(o)
        }
        root.put("sections", arr)
        return root.toString()
    }

    private fun decode(raw: String): ExchangeAccountSnapshot {
        val root = JSONObject(raw)
        // Missing arrays decode as empty lists, but an element that is not an object throws, so
        // the whole load returns null.
        val secArr = root.optJSONArray("sections") ?: JSONArray()
        val sections = buildList {
            for (i in 0 until secArr.length()) {
                val so = secArr.getJSONObject(i)
                val lineArr = so.optJSONArray("lines") ?: JSONArray()
                val lines = buildList {
                    for (j in 0 until lineArr.length()) {
                        val lo = lineArr.getJSONObject(j)
                        // Missing string fields read as empty strings, except locked, which
                        // defaults to "0" like the data class.
                        add(
                            ExchangeBalanceLine(
                                asset = lo.optString("asset"),
                                total = lo.optString("total"),
                                free = lo.optString("free"),
                                locked = lo.optString("locked", "0"),
                                usdValue = if (lo.has("usdValue")) lo.optDouble("usdValue") else null,
                            ),
                        )
                    }
                }
                add(ExchangeBalanceSection(title = so.optString("title"), lines = lines))
            }
        }
        // A missing exchangeId becomes an empty string and a missing fetchedAtMillis becomes 0.
        return ExchangeAccountSnapshot(
            exchangeId = root.optString("exchangeId"),
            accountLabel = root.optString("accountLabel").takeIf { it.isNotBlank() },
            sections = sections,
            fetchedAtMillis = root.optLong("fetchedAtMillis", 0L),
        )
    }

    companion object {
        private const val PREFS_NAME = "ktx_exchange_snapshot_cache"
    }
}

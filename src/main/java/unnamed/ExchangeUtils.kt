/*
 * Collects helpers around a `kind` byte and a companion of static utilities. `a` chooses a scale
 * computation by `kind` and packs the resulting float into both 32-bit halves of a Long. The
 * companion decodes Base64, hex or UTF-8 text into `sw`, builds vertical gradients, and caches
 * cipher suites in the shared map `wz.d`, which `forJavaName` and `registerSuite` both write. For
 * exchange data, `fetchTickerPrices` goes through `fetchData`, and `fetchData` and
 * `fetchJsonObject` go through `fetchResponseBody`; the price map it returns is then applied to
 * balances by `convertToUsd`.
 */
package unnamed

import android.app.Activity
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.os.CancellationSignal
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject

/**
 * Only `kind` values 14, 15 and 10 are handled specially; every other value takes the default
 * branch of `a` and the inherited `toString`.
 */
open class ExchangeUtils2(@JvmField val kind: Byte) : iu1, p90, s70, wx1 {

    /**
     * Each Long holds two floats: the width-like value in the high 32 bits and the height-like
     * value in the low 32 bits.
     */
    override fun a(srcSize: Long, dstSize: Long): Long {
        when (kind.toInt()) {
            14 -> {
                // Takes the larger of the two per-axis ratios dst/src. For example, src (100, 50)
                // and dst (200, 200) give ratios 2 and 4, so the scale is 4.
                val scale = maxOf(
                    Float.fromBits((dstSize shr 32).toInt()) / Float.fromBits((srcSize shr 32).toInt()),
                    Float.fromBits((dstSize and 0xFFFFFFFFL).toInt()) /
                        Float.fromBits((srcSize and 0xFFFFFFFFL).toInt())
                )
                // The same raw bits go into both halves, so the packed result always carries one
                // uniform scale on both axes.
                return (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xFFFFFFFFL)
            }
            15 -> {
                val scale = xl3.i(srcSize, dstSize)
                return (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xFFFFFFFFL)
            }
            else -> {
                // The default branch leaves a source that already fits within the destination on
                // both axes unscaled, and otherwise defers to `xl3.i`.
                return if (Float.fromBits((srcSize shr 32).toInt()) <=
                    Float.fromBits((dstSize shr 32).toInt()) &&
                    Float.fromBits((srcSize and 0xFFFFFFFFL).toInt()) <=
                    Float.fromBits((dstSize and 0xFFFFFFFFL).toInt())
                ) {
                    4575657222473777152L // оба коэффициента равны 1.0
                } else {
                    val scale = xl3.i(srcSize, dstSize)
                    (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xFFFFFFFFL)
                }
            }
        }
    }

    override fun b(): Boolean = true

    override fun d(container: ye2): Any {
        return ut0()
    }

    // Ищет набор шифров по имени, допуская взаимную замену префиксов TLS_ и SSL_.
    @Synchronized
    fun forJavaName(javaName: String): wz {
        // `wz.d` is a shared cache keyed by Java name, which `registerSuite` also writes.
        val instances = wz.d
        var suite = instances[javaName] as wz?
        if (suite == null) {
            // The fallback lookup swaps only the four-character prefix, so "TLS_X" falls back to
            // "SSL_X" and vice versa. Names with neither prefix are looked up again unchanged.
            suite = instances[
                if (javaName.startsWith("TLS_")) {
                    "SSL_" + javaName.substring(4)
                } else if (javaName.startsWith("SSL_")) {
                    "TLS_" + javaName.substring(4)
                } else {
                    javaName
                }
            ] as wz?
            if (suite == null) {
                suite = wz(javaName)
            }
            // The result is stored under the requested name even when it was found under the
            // swapped prefix, so the next call with the same name hits the first lookup.
            instances[javaName] = suite
        }
        return suite
    }

    // 64 — флаг запроса подписей пакета.
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getPackageSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        return manager.getPackageInfo(packageName, 64).signatures
    }

    // Собирает задачи через инициализатор и выполняет их все; первая ошибка
    // выбрасывается в конце, остальные добавляются к ней как подавленные.
    suspend fun runCollectedTasks(list: List<*>, initializer: kc0) {
        // All tasks are collected before any of them runs. What ends up in the list depends on
        // what `initializer.a` adds through the `dc0` it receives.
        val tasks = ArrayList<suspend () -> Unit>()
        initializer.a(dc0(list, tasks, null))
        var failure: Throwable? = null
        for (task in tasks) {
            try {
                // Tasks run one after another in list order, and a failing task does not stop the
                // ones after it.
                task()
            } catch (e: Throwable) {
                if (failure == null) {
                    failure = e
                } else {
                    failure.addSuppressed(e)
                }
            }
        }
        failure?.let { throw it }
    }

    override fun shutdown() {}

    override fun toString(): String {
        return when (kind.toInt()) {
            // A `kind` of 10 prints "Empty"; every other kind uses the inherited `toString`.
            10 -> "Empty"
            else -> super.toString()
        }
    }

    companion object {

        /** Декодирует Base64 (обычный и URL-safe алфавит); при ошибке возвращает null. */
        @JvmStatic
        fun decodeBase64(value: String): sw? {
            // Trailing padding and whitespace are cut first, so `limit` counts only the characters
            // that can carry data.
            var limit = value.length
            while (limit > 0) {
                val ch = value[limit - 1]
                if (ch != '=' && ch != '\n' && ch != '\r' && ch != ' ' && ch != '\t') break
                limit--
            }

            // Six bits per character, rounded down, is the most the output can hold. For example,
            // "TWE=" trims to 3 characters, giving 18/8 = 2 bytes.
            val outSize = (limit * 6L / 8L).toInt()
            var out = ByteArray(outSize)
            var outIndex = 0
            var inCount = 0
            var buffer = 0

            var pos = 0
            while (pos < limit) {
                val ch = value[pos]
                val bits = when (ch) {
                    in 'A'..'Z' -> ch.code - 65
                    in 'a'..'z' -> ch.code - 71
                    in '0'..'9' -> ch.code + 4
                    '+', '-' -> 62
                    '/', '_' -> 63
                    '\n', '\r', ' ', '\t' -> {
                        pos++
                        continue
                    }
                    else -> return null
                }

                // `buffer` is never cleared; older bits shift out of the Int and `toByte` keeps
                // only the low eight bits, so only the last 24 bits matter.
                buffer = (buffer shl 6) or bits
                inCount++

                if (inCount % 4 == 0) {
                    // собрали 3 байта
                    out[outIndex++] = (buffer shr 16).toByte()
                    out[outIndex++] = (buffer shr 8).toByte()
                    out[outIndex++] = buffer.toByte()
                }
                pos++
            }

            when (inCount % 4) {
                // A single leftover character carries only 6 bits, which is too few for a byte, so
                // the input is rejected.
                1 -> return null
                2 -> {
                    // Two leftover characters hold 12 bits. Shifting left by 12 and right by 16
                    // extracts the top 8 of them as one byte.
                    out[outIndex++] = ((buffer shl 12) shr 16).toByte()
                }
                3 -> {
                    // Three leftover characters hold 18 bits. Shifting left by 6 aligns them to 24
                    // bits so that two whole bytes can be taken.
                    val shifted = buffer shl 6
                    out[outIndex++] = (shifted shr 16).toByte()
                    out[outIndex++] = (shifted shr 8).toByte()
                }
            }

            // Whitespace inside the input lowers the real byte count below the estimate, so the
            // array is trimmed to the bytes actually written.
            if (outIndex != outSize) {
                out = out.copyOf(outIndex)
            }
            return sw(out)
        }

        @JvmStatic
        fun verticalGradient(colors: List<*>): ql1 {
            // The float's raw bits occupy only the low 32 bits; the high half of the Long is zero.
            val start = 0.0F.toRawBits().toLong() and 0xFFFFFFFFL
            val end = Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xFFFFFFFFL
            return ql1(colors, null, start, end)
        }

        // Биты mask отмечают параметры, для которых берутся значения по умолчанию.
        @JvmStatic
        fun verticalGradientStops(stops: Array<f52>, startY: Float, endY: Float, mask: Int): ql1 {
            // Bit 2 of `mask` replaces `startY` with 0 and bit 4 replaces `endY` with infinity.
            // For example, a mask of 6 ignores both arguments.
            val top = if ((mask and 2) != 0) 0.0F else startY
            val bottom = if ((mask and 4) != 0) Float.POSITIVE_INFINITY else endY
            val copy = stops.copyOf()
            val start = top.toRawBits().toLong() and 0xFFFFFFFFL
            val end = bottom.toRawBits().toLong() and 0xFFFFFFFFL
            // Colors and offsets are filled from the same copy in the same order, so index i of
            // each list describes the same stop.
            val colors = ArrayList<o10>(copy.size)
            for (stop in copy) {
                colors.add(stop.f as o10)
            }
            val offsets = ArrayList<Float>(copy.size)
            for (stop in copy) {
                offsets.add((stop.e as Number).toFloat())
            }
            return ql1(colors, offsets, start, end)
        }

        @JvmStatic
        fun convertToUsd(
            balances: List<BalanceEntry>,
            tickers: Map<String, Double>
        ): ArrayList<BalanceEntry> {
            val result = ArrayList<BalanceEntry>(balances.size)
            for (entry in balances) {
                var crypto = entry
                // An entry whose amount does not parse is added back unchanged, with no new USD
                // value.
                val amount = crypto.amount.toDoubleOrNull()
                if (amount != null) {
                    val asset = crypto.asset
                    // The four listed stablecoins are valued at exactly 1.0, and any other asset
                    // is looked up by its upper-cased symbol. For example, "eth" with amount "2"
                    // and a ticker ETH=3000 gives 6000.
                    val rate = when (val symbol = asset.uppercase(Locale.ROOT)) {
                        "USDT", "USDC", "DAI", "FDUSD" -> 1.0
                        else -> tickers[symbol]
                    }

                    // An asset with no ticker gets a null USD balance rather than zero.
                    val usdBalance = if (rate != null) rate * amount else null

                    crypto = BalanceEntry(asset, crypto.amount, crypto.available, crypto.locked, usdBalance)
                }
                result.add(crypto)
            }
            return result
        }

        @JvmStatic
        fun fromString(value: String): sw {
            val bytes = value.toByteArray(Charsets.UTF_8)
            val result = sw(bytes)
            // Stores the source string in `g` alongside its UTF-8 bytes.
            result.g = value
            return result
        }

        @JvmStatic
        fun decodeHex(value: String): sw? {
            // An odd length cannot form whole byte pairs, so it is logged and null is returned.
            if (value.length % 2 != 0) {
                h.e("Unexpected hex string: $value")
                return null
            }

            val result = ByteArray(value.length / 2)
            for (index in result.indices) {
                // The first character of each pair is shifted into the high four bits and added to
                // the second.
                val i = n9.u(value[index * 2]) shl 4
                val i2 = n9.u(value[index * 2 + 1])

                result[index] = (i2 + i).toByte()
            }

            return sw(result)
        }

        @JvmStatic
        fun registerSuite(name: String): wz {
            // Overwrites any suite already cached under this name.
            return wz(name).also { wz.d[name] = it }
        }

        @JvmStatic
        fun copyBytes(value: ByteArray): sw {
            val length = value.size
            ju.h(value.size.toLong(), 0L, length.toLong())
            db1.j(length, value.size)

            // `copyOfRange` builds a new array, so later changes to the caller's array do not
            // reach the returned `sw`.
            val data = value.copyOfRange(0, length)
            return sw(data)
        }

        /**
         * Surrounding whitespace is trimmed; any text `BigDecimal` rejects, including an empty
         * string, yields zero instead of an exception.
         */
        @JvmStatic
        fun parseDecimal(value: String): BigDecimal =
            runCatching { BigDecimal(value.trim()) }.getOrDefault(BigDecimal.ZERO)

        @JvmStatic
        suspend fun requestCredential(
            manager: ExchangeUtils2,
            activity: Activity,
            request: j11
        ): Any? = suspendCancellableCoroutine<Any?> { continuation ->
            val signal = CancellationSignal()
            // Cancelling the coroutine goes through the handler built from `signal`, the same
            // signal that is passed to the provider.
            continuation.invokeOnCancellation(l40(signal, 1))
            // The coroutine stays suspended until `callback` resumes `continuation`, either with
            // the provider's result or with the error below.
            val callback = CallbackHolder(continuation, 12)
            val executor = mk(1)
            val factory = vp1(activity, 9)
            val provider: za0?
            if ((request as Any) !== "androidx.credentials.TYPE_CLEAR_RESTORE_CREDENTIAL") {
                // Requests containing any `p11` option always use `factory.q()`.
                provider = if ((request.a as Iterable<*>).any { it is p11 }) {
                    factory.q()
                } else {
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk >= 34) {
                        // On SDK 34 and above, the `bb0` provider is used when the device reports
                        // it available, otherwise `factory.q()`.
                        val framework: bb0? = bb0(factory.f as Activity).takeIf { it.isAvailableOnDevice() }
                        framework ?: factory.q()
                    } else if (sdk <= 33) {
                        factory.q()
                    } else {
                        null
                    }
                }
            } else {
                provider = factory.q()
            }
            if (provider == null) {
                // With no provider the call fails through the callback instead of throwing, so the
                // caller sees an error result.
                callback.w(
                    h11(
                        "getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added",
                        2
                    )
                )
            } else {
                provider.onGetCredential(activity, request, signal, executor, callback)
            }
        }

        /** Тикеры Toobit, котируемые к USDT: символ → price (≈ USD). Один запрос на весь пул. */
        @JvmStatic
        fun fetchTickerPrices(client: h02): Map<String, Double> {
            val request = o30().apply {
                q("https://api.toobit.com/quote/v1/ticker/price")
                f()
            }.d()
            // A response with no array yields an empty map.
            val arr = fetchData(client, request) ?: return emptyMap()
            val map = HashMap<String, Double>()
            for (i in 0 until arr.length()) {
                val t = arr.optJSONObject(i) ?: continue
                val symbol = t.optString("s") // "ETHUSDT"
                // Entries that are not objects or whose price does not parse are skipped.
                val price = t.optString("p").toDoubleOrNull() ?: continue
                if (symbol.endsWith("USDT") && price > 0) {
                    // Only USDT-quoted pairs with a positive price are kept, keyed by base symbol,
                    // so "ETHUSDT" at "2500.5" becomes ETH→2500.5. A later duplicate overwrites an
                    // earlier one.
                    map[symbol.removeSuffix("USDT")] = price
                }
            }
            return map
        }

        /** Массив из ответа: либо корневой, либо в поле `data` (в том числе вложенном). */
        @JvmStatic
        fun fetchData(client: h02, request: rg): JSONArray? {
            val text = fetchResponseBody(client, request).trim()
            // Checks in order: a root array, then `data` as an array, then an array under
            // `data.data`. A body that is not valid JSON makes `JSONObject` throw.
            if (text.startsWith("[")) return JSONArray(text)
            val obj = JSONObject(text)
            val data = obj.opt("data")
            if (data is JSONArray) return data
            if (data is JSONObject) {
                val nested = data.optJSONArray("data")
                if (nested != null) return nested
            }
            return obj.optJSONArray("data")
        }

        /** Объект из ответа; массив на корневом уровне считается ошибкой. */
        @JvmStatic
        fun fetchJsonObject(client: h02, request: rg): JSONObject? {
            val text = fetchResponseBody(client, request).trim()
            // A root array is logged and turned into null; any other text is parsed, and invalid
            // JSON throws.
            if (text.startsWith("[")) {
                h.u("Expected JSON object from exchange API")
                return null
            }
            return JSONObject(text)
        }

        @JvmStatic
        fun fetchResponseBody(client: h02, request: rg): String =
            bg2(client, request, false).e().use { response ->
                val body = response.k?.k() ?: ""
                if (!response.c()) {
                    // The error text comes from "msg", or from "message" if that is absent; blank
                    // values are ignored. A non-JSON body leaves the message null and the code 0.
                    val message = runCatching { JSONObject(body).optString("msg") }
                        .getOrNull()
                        ?.takeIf { !it.isBlank() }
                        ?: runCatching { JSONObject(body).optString("message") }.getOrNull()?.takeIf { !it.isBlank() }
                    val exchangeCode = runCatching { JSONObject(body).optInt("code", 0) }.getOrDefault(0)
                    // Exchange code -1000 is reported as `KeyRejectedException` so callers can
                    // tell a rejected key apart from other failures, which become
                    // `IllegalStateException` with the HTTP status.
                    if (exchangeCode == -1000) {
                        throw KeyRejectedException(message ?: "Key rejected")
                    }
                    throw IllegalStateException(message ?: "Exchange API error (HTTP ${response.h_2})")
                }
                body
            }
    }
}

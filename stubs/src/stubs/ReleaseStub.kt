// Stand-in for the app's server's release endpoints (host "localhost"): GET /app/version returns the
// release record (version, force, notes, url, sha256, size) and GET /app/download/<file> returns the
// APK bytes. The record starts at the installed build (1.0.7, so nothing is offered); tests call
// offer() to publish a newer one. The sha256 is computed from the APK it serves, or from other bytes
// when a test asks for a wrong digest.
package stubs

import java.security.MessageDigest
import kotlin.random.Random
import org.json.JSONObject

object ReleaseStub {
    private class Release(val version: String, val force: Boolean, val notes: String, val rightSha: Boolean)

    @Volatile
    private var release = Release("1.0.7", force = false, notes = "", rightSha = true)

    /** The APK served for every version: 300 KiB of fixed bytes, so progress takes several chunks. */
    val apk: ByteArray = Random(7).nextBytes(300 * 1024)

    /** How many APK downloads were served. */
    @Volatile
    var downloads = 0
        private set

    /** Publishes [version]; with [rightSha] false the record's sha256 is not the served file's. */
    fun offer(version: String, force: Boolean = false, notes: String = "", rightSha: Boolean = true) {
        release = Release(version, force, notes, rightSha)
    }

    /** Back to the installed build and no downloads. */
    fun reset() {
        offer("1.0.7")
        downloads = 0
    }

    fun install() {
        StandInServer.register("localhost") { req ->
            val r = release
            when {
                req.method == "GET" && req.path == "/app/version" -> StandInServer.Response.ok(
                    JSONObject()
                        .put("version", r.version)
                        .put("force", r.force)
                        .put("notes", r.notes)
                        .put("url", "https://${req.host}/app/download/ktx-trade-${r.version}.apk")
                        .put("sha256", sha256(if (r.rightSha) apk else apk.reversedArray()))
                        .put("size", apk.size),
                )
                req.method == "GET" && req.path.startsWith("/app/download/") -> {
                    downloads++
                    StandInServer.Response(200, apk, "application/vnd.android.package-archive")
                }
                else -> null
            }
        }
    }

    private fun sha256(bytes: ByteArray) =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
}

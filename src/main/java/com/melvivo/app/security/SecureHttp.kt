package com.melvivo.app.security

import com.melvivo.app.BuildConfig
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.json.JSONObject

object SecureHttp {
    /**
     * Volatile so a handler set from one thread is seen by OkHttp call threads.
     */
    @Volatile
    var onSessionRevoked: (() -> Unit)? = null

    /** Installs the handler run when a 401 says this device's session was revoked. */
    @JvmName("installOnSessionRevoked")
    fun setOnSessionRevoked(handler: () -> Unit) {
        onSessionRevoked = handler
    }

    // The pins are the production server's keys, so they apply to the build's host only; a base
    // URL set for a local server (see ApiConfig) is not pinned.
    private val host = BuildConfig.API_BASE_URL
        .removePrefix("https://")
        .removePrefix("http://")
        .substringBefore('/')

    private val pinner = CertificatePinner.Builder()
        .add(host, "sha256/u1r7xIg5TZfHstrDQlsv7qDuNCbDm30T/P/W6u7XVz0=")
        .add(host, "sha256/brzvtCELCIZUo4sD/qPX0ccRtPsd3DY6RfmxpOU9oB4=")
        .add(host, "sha256/sCkq5UWXjg+7mKu9lMhhYF5bGLsy7VI/UNW3tccdR7w=")
        .add(host, "sha256/diGVwiVYbubAI3RW4hB9xU8e/CH2GnkuvVFZE8zmgzI=")
        .build()

    private val revokedDetails = setOf(
        "Signed out on this device",
        "User not found",
    )

    val client: OkHttpClient = OkHttpClient.Builder()
        .certificatePinner(pinner)
        .addInterceptor { chain ->
            val request = chain.request()
            val response = chain.proceed(request)
            // An authorized request rejected with a revocation detail ends the session.
            if (response.code == 401 && request.header("Authorization") != null) {
                // Bodies that are not JSON, or that lack "detail", give null and never trigger
                // revocation.
                val detail = runCatching {
                    // peekBody copies at most 4096 bytes and leaves the body unread for the
                    // caller.
                    JSONObject(response.peekBody(4096).string()).optString("detail")
                }.getOrNull()
                if (detail in revokedDetails) {
                    // This runs on the thread making the call, before the caller gets the
                    // response.
                    onSessionRevoked?.invoke()
                }
            }
            response
        }
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(12, TimeUnit.SECONDS)
        .writeTimeout(12, TimeUnit.SECONDS)
        .callTimeout(20, TimeUnit.SECONDS)
        .followRedirects(false)
        .followSslRedirects(false)
        .build()
}

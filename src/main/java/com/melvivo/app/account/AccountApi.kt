/*
 * Wraps three authenticated JSON account endpoints, each run on the IO dispatcher through one
 * blocking helper. The helper attaches the stored access token, sends a GET when no body is given
 * and a POST otherwise, and returns the parsed response object. Any failure throws before the
 * session is changed, so delete clears the local session only after the server succeeds.
 */
package com.melvivo.app.account

import com.melvivo.app.auth.SessionStore
import com.melvivo.app.data.ApiConfig
import com.melvivo.app.security.SecureHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** Account-management calls: referral summary, sign out everywhere, delete account. */
class AccountApi(private val sessionStore: SessionStore) {

    private val jsonMedia = "application/json; charset=utf-8".toMediaType()

    suspend fun referral(): ReferralInfo = withContext(Dispatchers.IO) {
        val o = call("/account/referral", null)
        // A missing code or link throws; missing counts default to 0, earnings to 0.0 and the
        // reward to 1.0.
        ReferralInfo(
            code = o.getString("code"),
            link = o.getString("link"),
            invited = o.optInt("invited"),
            rewarded = o.optInt("rewarded"),
            earnedUsd = o.optDouble("earned_usd", 0.0),
            rewardUsd = o.optDouble("reward_usd", 1.0),
        )
    }

    /** Invalidates every other session and stores this device's new access token. */
    suspend fun logoutOtherDevices(): Unit = withContext(Dispatchers.IO) {
        // An empty object is passed so the helper sends a POST rather than a GET.
        val o = call("/account/logout-others", JSONObject())
        sessionStore.updateAccessToken(o.getString("access_token"))
    }

    /** Permanently deletes the account, then wipes the local session. */
    suspend fun deleteAccount(password: String): Unit = withContext(Dispatchers.IO) {
        call("/account/delete", JSONObject().put("password", password))
        sessionStore.clearSession()
    }

    private fun call(path: String, body: JSONObject?): JSONObject {
        // Throws IllegalStateException before any network call when no token is stored.
        val token = sessionStore.accessToken() ?: error("Not signed in")
        val builder = Request.Builder()
            .url(ApiConfig.BASE_URL + path)
            .header("Accept", "application/json")
            .header("Authorization", "Bearer $token")
            .header("X-Ktx-Client", "android")
        if (body == null) {
            builder.get()
        } else {
            builder.post(body.toString().toRequestBody(jsonMedia))
        }
        SecureHttp.client.newCall(builder.build()).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                // A blank or missing detail, or an unparsable body, falls back to the status
                // message, e.g. Request failed (HTTP 500).
                val detail = runCatching { JSONObject(text).optString("detail") }.getOrNull()
                error(detail?.ifBlank { null } ?: "Request failed (HTTP ${response.code})")
            }
            // A successful but empty or non-object body makes this constructor throw.
            return JSONObject(text)
        }
    }
}

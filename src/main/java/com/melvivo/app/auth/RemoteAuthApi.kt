/*
 * Talks to a remote authentication service over HTTPS with OkHttp, running each blocking call on
 * the IO dispatcher. login, signup and google build JSON bodies and send them through postAuth,
 * which adds no bearer token and maps the reply to a RemoteAuthResult. refresh and changePassword
 * build their own requests carrying a bearer token. Every call refuses a base URL that does not
 * start with https. Any non-2xx reply throws an IllegalStateException whose message comes from
 * parseError.
 */
package com.melvivo.app.auth

import com.melvivo.app.data.ApiConfig
import com.melvivo.app.security.SecureHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class RemoteAuthApi(
  internal val client: OkHttpClient = SecureHttp.client,
) {
  suspend fun login(email: String, password: String): RemoteAuthResult =
    postAuth(
      "/auth/login",
      JSONObject()
        .put("email", email.trim().lowercase())
        .put("password", password),
    )

  suspend fun signup(
    email: String,
    password: String,
    confirmPassword: String,
    displayName: String? = null,
    referralCode: String? = null,
  ): RemoteAuthResult {
    val body = JSONObject()
      .put("email", email.trim().lowercase())
      .put("password", password)
      .put("confirm_password", confirmPassword)
    // Null or blank optional fields are left out of the body rather than sent empty.
    if (!displayName.isNullOrBlank()) body.put("display_name", displayName.trim())
    // Referral codes are trimmed and uppercased, so " ab12 " becomes "AB12".
    if (!referralCode.isNullOrBlank()) body.put("referral_code", referralCode.trim().uppercase())
    return postAuth("/auth/signup", body)
  }

  /**
   * Maps the reply the same way postAuth does, but sends an empty JSON object and authorises with
   * the given token.
   */
  suspend fun refresh(accessToken: String): RemoteAuthResult = withContext(Dispatchers.IO) {
    val base = ApiConfig.BASE_URL
    require(base.startsWith("https://")) { "Insecure API URL blocked" }

    val request = Request.Builder()
      .url("$base/auth/refresh")
      .post("{}".toRequestBody(jsonMedia))
      .header("Accept", "application/json")
      .header("Content-Type", "application/json")
      .header("Authorization", "Bearer $accessToken")
      .header("X-Ktx-Client", "android")
      .build()

    client.newCall(request).execute().use { response ->
      val rawBody = response.body?.string().orEmpty()
      if (!response.isSuccessful) {
        // error throws IllegalStateException, so callers receive the parsed message as the
        // exception message.
        error(parseError(rawBody, response.code))
      }

      val obj = JSONObject(rawBody)
      val token = obj.getString("access_token")
      val email = obj.getString("email")
      val display = obj.optString("display_name").ifBlank { obj.getString("email").substringBefore("@") }
      // Any provider other than "google" (compared case-insensitively), including a missing one,
      // maps to Email.
      val provider = if (obj.optString("provider").lowercase() == "google") AuthProvider.Google else AuthProvider.Email
      RemoteAuthResult(
        accessToken = token,
        email = email,
        displayName = display,
        provider = provider,
      )
    }
  }

  suspend fun google(idToken: String): RemoteAuthResult =
    postAuth("/auth/google", JSONObject().put("id_token", idToken))

  /**
   * Produces no value on success; the reply body is read only to build an error message.
   */
  suspend fun changePassword(
    accessToken: String,
    currentPassword: String,
    newPassword: String,
    confirmPassword: String,
  ) = withContext(Dispatchers.IO) {
    val base = ApiConfig.BASE_URL
    require(base.startsWith("https://")) { "Insecure API URL blocked" }
    val body = JSONObject()
      .put("current_password", currentPassword)
      .put("new_password", newPassword)
      .put("confirm_password", confirmPassword)
    val request = Request.Builder()
      .url("$base/auth/change-password")
      .post(body.toString().toRequestBody(jsonMedia))
      .header("Accept", "application/json")
      .header("Content-Type", "application/json")
      .header("Authorization", "Bearer $accessToken")
      .header("X-Ktx-Client", "android")
      .build()
    client.newCall(request).execute().use { response ->
      val rawBody = response.body?.string().orEmpty()
      if (!response.isSuccessful) error(parseError(rawBody, response.code))
    }
  }

  /**
   * getString throws JSONException if a successful reply lacks access_token or email.
   */
  private suspend fun postAuth(path: String, body: JSONObject): RemoteAuthResult = withContext(Dispatchers.IO) {
    val base = ApiConfig.BASE_URL
    require(base.startsWith("https://")) { "Insecure API URL blocked" }

    val request = Request.Builder()
      .url("$base$path")
      .post(body.toString().toRequestBody(jsonMedia))
      .header("Accept", "application/json")
      .header("Content-Type", "application/json")
      .header("X-Ktx-Client", "android")
      .build()

    client.newCall(request).execute().use { response ->
      val rawBody = response.body?.string().orEmpty()
      if (!response.isSuccessful) {
        error(parseError(rawBody, response.code))
      }

      val obj = JSONObject(rawBody)
      val token = obj.getString("access_token")
      val email = obj.getString("email")
      val display = obj.optString("display_name").ifBlank { obj.getString("email").substringBefore("@") }
      val provider = if (obj.optString("provider").lowercase() == "google") AuthProvider.Google else AuthProvider.Email
      RemoteAuthResult(
        accessToken = token,
        email = email,
        displayName = display,
        provider = provider,
      )
    }
  }

  // Prefers the server's "detail" message, otherwise falls back to a status-based message.
  internal fun parseError(rawBody: String, statusCode: Int): String {
    // A body that is not JSON, or whose detail is not a string, yields null here instead of
    // throwing.
    val detail = runCatching { JSONObject(rawBody).opt("detail") as? String }.getOrNull()
    return when {
      !detail.isNullOrBlank() -> detail
      statusCode == 429 -> "Too many attempts. Try again later."
      statusCode == 401 || statusCode == 403 -> "Authentication failed"
      else -> "Request failed (HTTP $statusCode)"
    }
  }

  /**
   * The media type shared by every request body this class sends.
   */
  internal val jsonMedia = "application/json; charset=utf-8".toMediaType()
}

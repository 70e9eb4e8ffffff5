/*
 * Stores, removes, lists and reads exchange API keys held by the backend, using blocking OkHttp
 * calls moved onto the IO dispatcher. Every method first reads the session's access token and
 * sends it as a Bearer header, so a signed-in session is a precondition. The methods report
 * problems in different ways: upsert and delete return a failed Result when the server rejects the
 * request, serverExchanges falls back to an empty list, and serverSnapshot throws.
 */
package com.melvivo.app.exchange

import com.melvivo.app.auth.SessionStore
import com.melvivo.app.data.ApiConfig
import com.melvivo.app.security.SecureHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/** Server-side exchange API key storage. */
class ExchangeCredentialsApi(
  private val sessionStore: SessionStore,
) {

  /**
   * Sends a PUT with the key, secret and passphrase as JSON. On rejection, the message is the
   * first 200 characters of the response body, or "Server error" when there is no body.
   */
  suspend fun upsert(exchangeId: String, credentials: ExchangeCredentials): Result<Unit> =
    withContext(Dispatchers.IO) {
      val token = sessionStore.accessToken()
      if (token.isNullOrBlank()) {
        return@withContext Result.failure(IllegalStateException("Sign in required"))
      }
      val body = JSONObject()
        .put("api_key", credentials.apiKey)
        .put("api_secret", credentials.apiSecret)
        .put("passphrase", credentials.passphrase)
        .toString()
        .toRequestBody(jsonMedia)
      val request = Request.Builder()
        .url("${ApiConfig.BASE_URL}/exchange/credentials/$exchangeId")
        .put(body)
        .header("Authorization", "Bearer $token")
        .header("Accept", "application/json")
        .build()
      SecureHttp.client.newCall(request).execute().use { response ->
        if (response.isSuccessful) Result.success(Unit)
        else Result.failure(IllegalStateException(response.body?.string()?.take(200) ?: "Server error"))
      }
    }

  suspend fun delete(exchangeId: String): Result<Unit> =
    withContext(Dispatchers.IO) {
      val token = sessionStore.accessToken()
      // With no session, no request is sent and the delete reports failure.
      if (token.isNullOrBlank()) return@withContext Result.failure(IllegalStateException("Sign in required"))
      val request = Request.Builder()
        .url("${ApiConfig.BASE_URL}/exchange/credentials/$exchangeId")
        .delete()
        .header("Authorization", "Bearer $token")
        .build()
      SecureHttp.client.newCall(request).execute().use { response ->
        if (response.isSuccessful || response.code == 404) Result.success(Unit)
        else Result.failure(IllegalStateException("Could not remove server keys"))
      }
    }

  /**
   * Returns the exchange ids that have keys on the server. Any failure, including a network error,
   * a non-2xx status or malformed JSON, yields an empty list, so an empty result can mean none are
   * stored or the lookup failed.
   */
  suspend fun serverExchanges(): List<String> = withContext(Dispatchers.IO) {
    val token = sessionStore.accessToken()
    if (token.isNullOrBlank()) return@withContext emptyList()
    val request = Request.Builder()
      .url("${ApiConfig.BASE_URL}/exchange/credentials")
      .get()
      .header("Authorization", "Bearer $token")
      .header("Accept", "application/json")
      .build()
    runCatching {
      SecureHttp.client.newCall(request).execute().use { response ->
        if (!response.isSuccessful) emptyList()
        else {
          // Expects a top-level array of objects; for example, [{"exchange_id":"x"}] maps to
          // ["x"].
          val arr = JSONArray(response.body?.string().orEmpty())
          (0 until arr.length()).map { arr.getJSONObject(it).getString("exchange_id") }
        }
      }
    }.getOrDefault(emptyList())
  }

  suspend fun serverSnapshot(exchangeId: String): ExchangeAccountSnapshot =
    withContext(Dispatchers.IO) {
      val token = sessionStore.accessToken()
      // error() throws IllegalStateException, so callers must catch it instead of checking a
      // Result.
      if (token.isNullOrBlank()) error("Sign in required")
      val request = Request.Builder()
        .url("${ApiConfig.BASE_URL}/exchange/snapshot/$exchangeId")
        .get()
        .header("Authorization", "Bearer $token")
        .header("Accept", "application/json")
        .build()
      SecureHttp.client.newCall(request).execute().use { response ->
        val raw = response.body?.string().orEmpty()
        if (!response.isSuccessful) {
          // Uses the JSON "detail" field as the message. If the body isn't JSON or the detail is
          // blank, the message falls back to the status code, for example "Server error (HTTP
          // 502)".
          val err = runCatching { JSONObject(raw).optString("detail") }.getOrNull()
          error(err?.ifBlank { null } ?: "Server error (HTTP ${response.code})")
        }
        val root = JSONObject(raw)
        // Missing "sections" or "lines" arrays become empty lists. Missing string fields become
        // "", except "locked", which defaults to "0".
        val sectionsArr = root.optJSONArray("sections") ?: JSONArray()
        val sections = (0 until sectionsArr.length()).map { i ->
          val s = sectionsArr.getJSONObject(i)
          val linesArr = s.optJSONArray("lines") ?: JSONArray()
          val lines = (0 until linesArr.length()).map { j ->
            val line = linesArr.getJSONObject(j)
            ExchangeBalanceLine(
              asset = line.optString("asset"),
              total = line.optString("total"),
              free = line.optString("free"),
              locked = line.optString("locked", "0"),
            )
          }
          ExchangeBalanceSection(title = s.optString("title"), lines = lines)
        }
        // The id comes from the argument rather than the response, and the label is fixed text.
        ExchangeAccountSnapshot(
          exchangeId = exchangeId,
          accountLabel = "Keys stored on the server",
          sections = sections,
        )
      }
    }

  /**
   * Although declared after the methods, this property is set during construction, so it is ready
   * before upsert uses it.
   */
  private val jsonMedia = "application/json; charset=utf-8".toMediaType()
}

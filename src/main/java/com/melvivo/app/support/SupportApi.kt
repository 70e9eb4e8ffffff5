/*
 * Wraps the support-ticket HTTP endpoints as suspend functions that run on the IO dispatcher and
 * return parsed Kotlin models. Each public call builds an OkHttp request through one private
 * request helper, executes it with SecureHttp.client, and turns the JSON body into models with
 * parseSummary or parseDetail. The authorized helpers read the access token from the SessionStore
 * on every call and throw IllegalStateException when none is stored. Non-2xx responses also throw,
 * with a message from parseError. Only the department listing is sent without an Authorization
 * header.
 */
package com.melvivo.app.support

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

class SupportApi(private val sessionStore: SessionStore) {

    /**
     * Media type used to encode the POST bodies built in authorizedPost.
     */
    private val jsonMedia = "application/json; charset=utf-8".toMediaType()

    /**
     * Throws if the response lacks a "departments" array or any entry lacks id or label; an empty
     * array yields an empty list.
     */
    suspend fun fetchDepartments(): List<SupportDepartment> = withContext(Dispatchers.IO) {
        val arr = publicGet("/support/departments").getJSONArray("departments")
        buildList {
            for (i in 0 until arr.length()) {
                val o = arr.getJSONObject(i)
                add(SupportDepartment(id = o.getString("id"), label = o.getString("label")))
            }
        }
    }

    /**
     * The tickets endpoint returns a top-level JSON array rather than an object, which is why it
     * goes through authorizedGetArray instead of executeJson.
     */
    suspend fun fetchTickets(): List<SupportTicketSummary> = withContext(Dispatchers.IO) {
        val arr = authorizedGetArray("/support/tickets")
        (0 until arr.length()).map { parseSummary(arr.getJSONObject(it)) }
    }

    suspend fun createTicket(department: String, subject: String, message: String): SupportTicketDetail =
        withContext(Dispatchers.IO) {
            val body = JSONObject()
                .put("department", department)
                .put("subject", subject)
                .put("message", message)
            // The server's reply is the full created ticket, parsed the same way as fetchTicket's
            // result.
            parseDetail(authorizedPost("/support/tickets", body))
        }

    /**
     * The id is placed straight into the path, so id 42 requests "/support/tickets/42".
     */
    suspend fun fetchTicket(id: Int): SupportTicketDetail = withContext(Dispatchers.IO) {
        parseDetail(authorizedGet("/support/tickets/$id"))
    }

    /**
     * Returns the whole updated ticket, so callers can replace their detail view with the result
     * rather than append the message locally.
     */
    suspend fun reply(ticketId: Int, message: String): SupportTicketDetail =
        withContext(Dispatchers.IO) {
            parseDetail(
                authorizedPost(
                    "/support/tickets/$ticketId/messages",
                    JSONObject().put("message", message),
                )
            )
        }

    /**
     * id, department, department_label, subject and status are required, and getX throws
     * JSONException when one is missing; the timestamps use optString, which yields an empty
     * string when absent.
     */
    private fun parseSummary(o: JSONObject) = SupportTicketSummary(
        id = o.getInt("id"),
        department = o.getString("department"),
        departmentLabel = o.getString("department_label"),
        subject = o.getString("subject"),
        status = o.getString("status"),
        updatedAt = o.optString("updated_at"),
        createdAt = o.optString("created_at"),
    )

    /**
     * Requires a "messages" array, and each message needs id, author and body; messages keep the
     * order of the server's array.
     */
    private fun parseDetail(o: JSONObject): SupportTicketDetail {
        val messages = o.getJSONArray("messages")
        return SupportTicketDetail(
            id = o.getInt("id"),
            department = o.getString("department"),
            departmentLabel = o.getString("department_label"),
            subject = o.getString("subject"),
            status = o.getString("status"),
            createdAt = o.optString("created_at"),
            updatedAt = o.optString("updated_at"),
            messages = (0 until messages.length()).map { j ->
                val m = messages.getJSONObject(j)
                SupportMessage(
                    id = m.getInt("id"),
                    author = m.getString("author"),
                    body = m.getString("body"),
                    createdAt = m.optString("created_at"),
                )
            },
        )
    }

    /**
     * Paths are appended to BASE_URL as given, so each caller passes a path that starts with "/".
     */
    private fun publicGet(path: String): JSONObject {
        val req = Request.Builder()
            .url(ApiConfig.BASE_URL + path)
            .get()
            .header("Accept", "application/json")
            .header("X-Ktx-Client", "android")
            .build()
        return executeJson(req)
    }

    private fun authorizedGet(path: String): JSONObject {
        // error() throws IllegalStateException before any network call is made when no token is
        // stored.
        val token = sessionStore.accessToken() ?: error("Not signed in")
        val req = Request.Builder()
            .url(ApiConfig.BASE_URL + path)
            .get()
            .header("Accept", "application/json")
            .header("Authorization", "Bearer $token")
            .header("X-Ktx-Client", "android")
            .build()
        return executeJson(req)
    }

    private fun authorizedGetArray(path: String): JSONArray {
        val token = sessionStore.accessToken() ?: error("Not signed in")
        val req = Request.Builder()
            .url(ApiConfig.BASE_URL + path)
            .get()
            .header("Accept", "application/json")
            .header("Authorization", "Bearer $token")
            .header("X-Ktx-Client", "android")
            .build()
        // use closes the response even when error() or JSON parsing throws.
        SecureHttp.client.newCall(req).execute().use { resp ->
            val raw = resp.body?.string().orEmpty()
            if (!resp.isSuccessful) error(parseError(raw, resp.code))
            return JSONArray(raw)
        }
    }

    private fun authorizedPost(path: String, body: JSONObject): JSONObject {
        val token = sessionStore.accessToken() ?: error("Not signed in")
        val req = Request.Builder()
            .url(ApiConfig.BASE_URL + path)
            .post(body.toString().toRequestBody(jsonMedia))
            .header("Accept", "application/json")
            .header("Content-Type", "application/json")
            .header("Authorization", "Bearer $token")
            .header("X-Ktx-Client", "android")
            .build()
        return executeJson(req)
    }

    private fun executeJson(req: Request): JSONObject {
        // Shared by publicGet, authorizedGet and authorizedPost. For example, an HTTP 404 with
        // body {"detail":"Not found"} throws IllegalStateException("Not found").
        SecureHttp.client.newCall(req).execute().use { resp ->
            val raw = resp.body?.string().orEmpty()
            if (!resp.isSuccessful) error(parseError(raw, resp.code))
            return JSONObject(raw)
        }
    }

    // Uses the server's "detail" text when present, otherwise a generic message with the status code.
    private fun parseError(raw: String, code: Int): String =
        runCatching { JSONObject(raw).optString("detail").takeIf { it.isNotBlank() } }
            .getOrNull() ?: "Request failed (HTTP $code)"
}

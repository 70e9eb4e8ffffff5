// Stand-in for every server the app talks to over HTTPS (the app's own server and the outside hosts it
// names). One in-process HTTPS server on 127.0.0.1:443; the test JVM points the outside host names at it
// (-Djdk.net.hosts.file=stubs/hosts), trusts its generated certificate (javax.net.ssl.trustStore) and
// points the app's server at https://localhost (-Dktx.api.base). The handlers registered here keep their
// state in memory and compute their answers from the requests.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.FileInputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import org.json.JSONArray
import org.json.JSONObject

object StandInServer {
    /** One request as a handler sees it; [host] has no port. */
    class Request(
        val method: String,
        val host: String,
        val path: String,
        val query: Map<String, String>,
        private val headers: Map<String, String>,
        val body: String,
    ) {
        fun header(name: String): String? = headers[name.lowercase()]
        fun json(): JSONObject = if (body.isBlank()) JSONObject() else JSONObject(body)
        /** The bearer token of the Authorization header, if any. */
        val bearer: String? get() = header("authorization")?.removePrefix("Bearer ")?.trim()
    }

    class Response(
        val code: Int,
        val bytes: ByteArray,
        val contentType: String = "application/json",
    ) {
        companion object {
            fun json(code: Int, body: JSONObject) = Response(code, body.toString().toByteArray())
            fun json(code: Int, body: JSONArray) = Response(code, body.toString().toByteArray())
            fun ok(body: JSONObject = JSONObject().put("ok", true)) = json(200, body)
            fun error(code: Int, detail: String) = json(code, JSONObject().put("detail", detail))
        }
    }

    /** Answers the requests it knows; null passes the request on to the next handler. */
    fun interface Handler {
        fun handle(request: Request): Response?
    }

    private val handlers = CopyOnWriteArrayList<Pair<String, Handler>>()

    /** Every request seen, newest last, as "METHOD host/path". */
    val log = CopyOnWriteArrayList<String>()

    /** Adds [handler] for requests to [host] ("*" for any host). */
    fun register(host: String, handler: Handler) {
        handlers += host to handler
    }

    @Volatile
    private var server: HttpsServer? = null

    /** Starts the server once per JVM; later calls do nothing. */
    @Synchronized
    fun start() {
        if (server != null) return
        // Robolectric may load this class again in another class loader: the port is taken then.
        if (System.getProperty("stubs.started") != null) return
        val keyStore = KeyStore.getInstance("PKCS12")
        val file = File(System.getProperty("stubs.keystore", "target/stub-tls/server.p12"))
        FileInputStream(file).use { keyStore.load(it, PASSWORD) }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        kmf.init(keyStore, PASSWORD)
        val ssl = SSLContext.getInstance("TLS")
        ssl.init(kmf.keyManagers, null, null)
        val port = System.getProperty("stubs.port", "443").toInt()
        val s = HttpsServer.create(InetSocketAddress("127.0.0.1", port), 50)
        s.httpsConfigurator = HttpsConfigurator(ssl)
        s.executor = Executors.newFixedThreadPool(8) { r -> Thread(r, "stand-in").apply { isDaemon = true } }
        s.createContext("/") { exchange -> serve(exchange) }
        s.start()
        server = s
        System.setProperty("stubs.started", "true")
        AppServerStub.install()
        ExchangeHostsStub.install()
        MarketDataStub.install()
        ReleaseStub.install()
    }

    private fun serve(exchange: HttpExchange) {
        val response = try {
            val request = exchange.toRequest()
            log += "${request.method} ${request.host}${request.path}"
            handlers.filter { it.first == request.host || it.first == "*" }
                .firstNotNullOfOrNull { it.second.handle(request) }
                ?: Response.error(404, "Not found")
        } catch (e: Exception) {
            Response.error(500, e.toString())
        }
        exchange.responseHeaders.add("Content-Type", response.contentType)
        exchange.sendResponseHeaders(response.code, if (response.bytes.isEmpty()) -1 else response.bytes.size.toLong())
        if (response.bytes.isNotEmpty()) exchange.responseBody.use { it.write(response.bytes) }
        exchange.close()
    }

    private fun HttpExchange.toRequest(): Request {
        val headers = requestHeaders.entries.associate { (k, v) -> k.lowercase() to v.joinToString(",") }
        val query = requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val k = it.substringBefore('=')
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        return Request(
            method = requestMethod,
            host = headers["host"].orEmpty().substringBefore(':'),
            path = requestURI.rawPath,
            query = query,
            headers = headers,
            body = requestBody.use { it.readBytes().toString(Charsets.UTF_8) },
        )
    }

    private val PASSWORD = "stand-in".toCharArray()
}

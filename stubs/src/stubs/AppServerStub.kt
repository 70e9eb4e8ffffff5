// Stand-in for the app's own server (https://localhost, the ktx.api.base setting): accounts with salted
// password hashes, access tokens per signed-in device (refresh, sign-out of other devices, revoke),
// referral, account deletion, the wallet with top-up orders and payment history, support departments
// and tickets, and the trading bot. Also the payment provider's hosted checkout page (on PAY_HOST).
// The bot is a plain stand-in: it keeps the settings and running state it is told and reports them; it has
// no strategy and places no orders (tests may seed a proposed trade with proposeTrade). It values
// positions at the price MarketDataStub's series gives the symbol at that moment (the entry price for a
// symbol it does not price): a close books that exit price and its P&L, the state reports the unrealized
// P&L of open positions, and a session's baseline is the USD value of the exchange account the session
// trades on (ExchangeHostsStub.accountUsd) when it starts; fees and AI cost stay 0.
// The Google sign-in service is a stand-in too: /auth/google takes the e-mail from the ID token's payload
// without checking a signature.
// The payment provider never marks an order paid; only test code does, with markOrderPaid.
package stubs

import java.security.SecureRandom
import java.time.Instant
import java.util.Base64
import java.util.Locale
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import org.json.JSONArray
import org.json.JSONObject
import stubs.StandInServer.Request
import stubs.StandInServer.Response

object AppServerStub {
    private const val HOST = "localhost"

    /** Host of the payment provider's checkout pages (must be in stubs/hosts). */
    const val PAY_HOST = "pay.stand-in.local"

    /** Detail of a 401 for a token whose device was signed out; the app then drops its session. */
    const val REVOKED = "Signed out on this device"

    private const val REFERRAL_REWARD_USD = 1.0

    private class Account(
        val email: String,
        var salt: ByteArray,
        var passwordHash: String?,
        val displayName: String,
        val provider: String,
        val referralCode: String,
        val referredBy: String?,
    ) {
        var balance = 0.0
    }

    /** One signed-in device; its tokens die with it. */
    private class Device(val email: String) {
        var revoked = false
    }

    private class Order(
        val paymentId: Int,
        val orderId: String,
        val email: String,
        val amount: Double,
        val payCurrency: String,
        val payAddress: String,
        val createdAt: Long,
    ) {
        var status = "waiting"
    }

    private class Message(val id: Int, val author: String, val body: String, val createdAt: Long)

    private class Ticket(
        val id: Int,
        val email: String,
        val department: String,
        val subject: String,
        val createdAt: Long,
    ) {
        var status = "open"
        var updatedAt = createdAt
        val messages = mutableListOf<Message>()
    }

    private class BotSession(
        val id: Int,
        val settings: JSONObject,
        val startedAt: Long,
        val endsAt: Long?,
        val baselineUsd: Double,
    ) {
        var running = true
        var stopReason: String? = null
    }

    private class BotTrade(
        val id: Int,
        val sessionId: Int,
        val symbol: String,
        val market: String,
        val side: String,
        val entryPrice: Double,
        val notionalUsd: Double,
        val leverage: Int,
        val paper: Boolean,
        val createdAt: Long,
    ) {
        var status = "pending_approval"
        var closedAt: Long? = null
        var pnlUsd: Double? = null
        var exitReason: String? = null
    }

    private class BotEvent(val id: Int, val step: String, val level: String, val message: String, val at: Long, val paper: Boolean)

    private class Bot {
        val sessions = mutableListOf<BotSession>()
        val trades = mutableListOf<BotTrade>()
        val events = mutableListOf<BotEvent>()
    }

    private val departments = linkedMapOf(
        "general" to "General",
        "billing" to "Billing & wallet",
        "technical" to "Technical",
        "bot" to "Trading bot",
    )

    private val lock = Any()
    private val random = SecureRandom()
    private val accounts = mutableMapOf<String, Account>()
    private val tokens = mutableMapOf<String, Device>()
    private val orders = linkedMapOf<String, Order>()
    private val tickets = mutableListOf<Ticket>()
    private val bots = mutableMapOf<String, Bot>()
    private var nextId = 1

    /** A refused request: thrown by the checks, answered as its [response]. */
    private class Reject(val response: Response) : Exception() {
        constructor(code: Int, detail: String) : this(Response.error(code, detail))
    }

    fun install() {
        // Like the real server, /bot/wait holds the request (at most 2 s) until an event newer than
        // `after` arrives, then passes it on to the answer below.
        StandInServer.register(HOST) { req ->
            if (req.path == "/bot/wait") {
                val email = userForToken(req.bearer)
                val after = req.query["after"]?.toIntOrNull() ?: -1
                repeat(20) {
                    if (email == null || synchronized(lock) { bots[email]?.events?.any { it.id > after } == true }) {
                        return@register null
                    }
                    Thread.sleep(100)
                }
            }
            null
        }
        StandInServer.register(HOST) { req -> synchronized(lock) { answer { route(req) } } }
        StandInServer.register(PAY_HOST) { req -> synchronized(lock) { answer { checkoutPage(req) } } }
    }

    /** E-mail of the account a valid access token belongs to, else null (for other stubs). */
    fun userForToken(token: String?): String? = synchronized(lock) {
        runCatching { caller(token).email }.getOrNull()
    }

    /** Test only: the payment provider reports [orderId] paid; the wallet is credited once. */
    fun markOrderPaid(orderId: String) = synchronized(lock) {
        val order = orders[orderId] ?: error("No order $orderId")
        if (order.status == "finished") return@synchronized
        val account = accounts[order.email] ?: error("Account gone")
        val firstPayment = orders.values.none { it.email == order.email && it.status == "finished" }
        order.status = "finished"
        account.balance += order.amount
        // The inviter is rewarded once, on the invitee's first paid top-up.
        if (firstPayment) account.referredBy?.let { code ->
            accounts.values.firstOrNull { it.referralCode == code }?.let { it.balance += REFERRAL_REWARD_USD }
        }
    }

    /**
     * Test only: the bot of [email]'s running session proposes a trade that waits for approval.
     * Returns its id.
     */
    fun proposeTrade(email: String, symbol: String, side: String, entryPrice: Double, notionalUsd: Double): Int =
        synchronized(lock) {
            val bot = botOf(email)
            val session = bot.sessions.lastOrNull()?.takeIf { refreshSession(email, it) } ?: error("Bot not running")
            val trade = BotTrade(
                id = nextId++,
                sessionId = session.id,
                symbol = symbol,
                market = session.settings.optString("market", "spot"),
                side = side,
                entryPrice = entryPrice,
                notionalUsd = notionalUsd,
                leverage = session.settings.optInt("leverage", 1).coerceAtLeast(1),
                paper = session.settings.optString("mode") == "paper",
                createdAt = now(),
            )
            bot.trades += trade
            event(email, "proposal", "info", "Proposed ${side.uppercase()} $symbol at ${plain(entryPrice)}", trade.paper)
            trade.id
        }

    private fun answer(block: () -> Response?): Response? = try {
        block()
    } catch (r: Reject) {
        r.response
    }

    private fun route(req: Request): Response? {
        val p = req.path.trimEnd('/')
        val post = req.method == "POST"
        return when {
            post && p == "/auth/signup" -> signup(req.json())
            post && p == "/auth/login" -> login(req.json())
            post && p == "/auth/google" -> google(req.json())
            post && p == "/auth/refresh" -> refresh(req)
            post && p == "/auth/change-password" -> changePassword(req)
            p == "/account/referral" -> referral(req)
            post && p == "/account/logout-others" -> logoutOthers(req)
            post && p == "/account/delete" -> deleteAccount(req)
            p == "/wallet" -> Response.ok(wallet(caller(req.bearer)))
            post && p == "/wallet/topup" -> topUp(req)
            p.startsWith("/wallet/orders/") -> order(req, p.removePrefix("/wallet/orders/"))
            p == "/wallet/return" -> html("Payment finished", "<p>You can return to the app.</p>")
            p == "/support/departments" -> Response.ok(JSONObject().put("departments", JSONArray(departments.map { (id, label) -> JSONObject().put("id", id).put("label", label) })))
            p == "/support/tickets" && post -> createTicket(req)
            p == "/support/tickets" -> supportTickets(req)
            p.matches(Regex("/support/tickets/\\d+/messages")) && post -> replyTicket(req, p.split('/')[3].toInt())
            p.matches(Regex("/support/tickets/\\d+")) -> Response.ok(ticketJson(ticketOf(req, p.split('/')[3].toInt())))
            p.startsWith("/bot/") -> bot(req, p, post)
            else -> null
        }
    }

    // ── Accounts and tokens ─────────────────────────────────────────────

    private fun signup(body: JSONObject): Response {
        val email = body.optString("email").trim().lowercase()
        val password = body.optString("password")
        if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) throw Reject(400, "Enter a valid email")
        if (password != body.optString("confirm_password")) throw Reject(400, "Passwords do not match")
        if (password.length < 8) throw Reject(400, "Password must be at least 8 characters")
        if (email in accounts) throw Reject(409, "Email already registered")
        val referral = body.optString("referral_code").trim().uppercase().ifBlank { null }
        if (referral != null && accounts.values.none { it.referralCode == referral }) {
            throw Reject(400, "Invalid referral code")
        }
        val salt = ByteArray(16).also(random::nextBytes)
        val account = Account(
            email = email,
            salt = salt,
            passwordHash = hash(password, salt),
            displayName = body.optString("display_name").trim().ifBlank { email.substringBefore('@') },
            provider = "email",
            referralCode = newReferralCode(),
            referredBy = referral,
        )
        accounts[email] = account
        return Response.ok(authJson(account, newToken(Device(email))))
    }

    private fun login(body: JSONObject): Response {
        val account = accounts[body.optString("email").trim().lowercase()]
        if (account?.passwordHash == null || hash(body.optString("password"), account.salt) != account.passwordHash) {
            throw Reject(401, "Invalid email or password")
        }
        return Response.ok(authJson(account, newToken(Device(account.email))))
    }

    /** Reads the unverified payload of a JWT-shaped Google ID token; first use creates the account. */
    private fun google(body: JSONObject): Response {
        val claims = runCatching {
            JSONObject(String(Base64.getUrlDecoder().decode(body.getString("id_token").split('.')[1])))
        }.getOrNull()
        val email = claims?.optString("email")?.trim()?.lowercase().orEmpty()
        if (email.isBlank() || claims?.optBoolean("email_verified", true) == false) {
            throw Reject(401, "Invalid Google token")
        }
        val account = accounts.getOrPut(email) {
            Account(
                email = email,
                salt = ByteArray(16).also(random::nextBytes),
                passwordHash = null,
                displayName = claims!!.optString("name").ifBlank { email.substringBefore('@') },
                provider = "google",
                referralCode = newReferralCode(),
                referredBy = null,
            )
        }
        return Response.ok(authJson(account, newToken(Device(email))))
    }

    /** A new token for the same device; the old one stays valid until the device is signed out. */
    private fun refresh(req: Request): Response {
        val account = caller(req.bearer)
        return Response.ok(authJson(account, newToken(tokens.getValue(req.bearer!!))))
    }

    private fun changePassword(req: Request): Response {
        val account = caller(req.bearer)
        val body = req.json()
        val current = body.optString("current_password")
        if (account.passwordHash != null && hash(current, account.salt) != account.passwordHash) {
            throw Reject(400, "Current password is incorrect")
        }
        val next = body.optString("new_password")
        if (next != body.optString("confirm_password")) throw Reject(400, "Passwords do not match")
        if (next.length < 8) throw Reject(400, "Password must be at least 8 characters")
        account.salt = ByteArray(16).also(random::nextBytes)
        account.passwordHash = hash(next, account.salt)
        return Response.ok()
    }

    private fun referral(req: Request): Response {
        val account = caller(req.bearer)
        val invited = accounts.values.filter { it.referredBy == account.referralCode }
        val rewarded = invited.count { i -> orders.values.any { it.email == i.email && it.status == "finished" } }
        return Response.ok(
            JSONObject()
                .put("code", account.referralCode)
                .put("link", "https://$HOST/r/${account.referralCode}")
                .put("invited", invited.size)
                .put("rewarded", rewarded)
                .put("earned_usd", rewarded * REFERRAL_REWARD_USD)
                .put("reward_usd", REFERRAL_REWARD_USD),
        )
    }

    /** Signs out every other device of the account; this device gets a fresh token. */
    private fun logoutOthers(req: Request): Response {
        val account = caller(req.bearer)
        val mine = tokens.getValue(req.bearer!!)
        tokens.values.filter { it.email == account.email && it !== mine }.forEach { it.revoked = true }
        return Response.ok(JSONObject().put("access_token", newToken(mine)))
    }

    private fun deleteAccount(req: Request): Response {
        val account = caller(req.bearer)
        // Google accounts have no password to confirm with.
        if (account.passwordHash != null && hash(req.json().optString("password"), account.salt) != account.passwordHash) {
            throw Reject(400, "Incorrect password")
        }
        accounts.remove(account.email)
        // Its devices are signed out, so a later account under the same e-mail does not revive them.
        tokens.values.filter { it.email == account.email }.forEach { it.revoked = true }
        bots.remove(account.email)
        tickets.removeAll { it.email == account.email }
        return Response.ok()
    }

    /** The account behind a bearer token; refuses unknown, revoked and orphaned tokens with a 401. */
    private fun caller(token: String?): Account {
        val device = token?.let { tokens[it] } ?: throw Reject(401, "Not authenticated")
        if (device.revoked) throw Reject(401, REVOKED)
        return accounts[device.email] ?: throw Reject(401, "User not found")
    }

    private fun newToken(device: Device): String {
        val bytes = ByteArray(24).also(random::nextBytes)
        val token = "at_" + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
        tokens[token] = device
        return token
    }

    private fun authJson(account: Account, token: String) = JSONObject()
        .put("access_token", token)
        .put("email", account.email)
        .put("display_name", account.displayName)
        .put("provider", account.provider)

    private fun hash(password: String, salt: ByteArray): String {
        val spec = PBEKeySpec(password.toCharArray(), salt, 10_000, 256)
        val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
        return Base64.getEncoder().encodeToString(key)
    }

    private fun newReferralCode(): String {
        val alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        while (true) {
            val code = (1..8).map { alphabet[random.nextInt(alphabet.length)] }.joinToString("")
            if (accounts.values.none { it.referralCode == code }) return code
        }
    }

    // ── Wallet and payments ─────────────────────────────────────────────

    private fun wallet(account: Account) = JSONObject()
        .put("balance", account.balance)
        .put("currency", "USD")
        .put("payments_enabled", true)
        .put(
            "recent_payments",
            JSONArray(orders.values.filter { it.email == account.email }.sortedByDescending { it.paymentId }.map { it.paymentJson() }),
        )

    private fun topUp(req: Request): Response {
        val account = caller(req.bearer)
        val body = req.json()
        val amount = body.optDouble("amount", Double.NaN)
        if (amount.isNaN() || amount <= 0.0) throw Reject(400, "Enter a valid amount")
        // In this stub the pay address only has the shape of a TRON address, a T followed by 33
        // random Base58 characters, with no Base58Check checksum, so no wallet would accept it. A
        // real provider hands out an address that can receive the payment.
        val order = Order(
            paymentId = nextId++,
            orderId = "ord_" + (1..12).map { "0123456789abcdef"[random.nextInt(16)] }.joinToString(""),
            email = account.email,
            amount = amount,
            payCurrency = body.optString("pay_currency", "usdttrc20"),
            payAddress = "T" + (1..33).map { "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz123456789"[random.nextInt(58)] }.joinToString(""),
            createdAt = now(),
        )
        orders[order.orderId] = order
        return Response.ok(order.orderJson())
    }

    private fun order(req: Request, orderId: String): Response {
        val account = caller(req.bearer)
        val order = orders[orderId]?.takeIf { it.email == account.email } ?: throw Reject(404, "Order not found")
        return Response.ok(order.orderJson())
    }

    private fun Order.invoiceUrl() = "https://$PAY_HOST/invoice/$orderId"

    private fun Order.paymentJson() = JSONObject()
        .put("id", paymentId)
        .put("order_id", orderId)
        .put("amount", amount)
        .put("currency", "USD")
        .put("status", status)
        .put("provider", "crypto")
        .put("invoice_url", invoiceUrl())
        .put("created_at", iso(createdAt))

    private fun Order.orderJson() = JSONObject()
        .put("order_id", orderId)
        .put("amount", amount)
        .put("currency", "USD")
        .put("status", status)
        .put("invoice_url", invoiceUrl())
        .put("pay_address", payAddress)
        .put("pay_amount", plain(amount))
        .put("pay_currency", payCurrency)
        .put("payment_id", paymentId.toString())

    /** The provider's hosted checkout: shows what to pay and where; it never sees a payment arrive. */
    private fun checkoutPage(req: Request): Response? {
        val order = orders[req.path.removePrefix("/invoice/")] ?: return null
        val paid = order.status == "finished"
        return html(
            "Checkout ${order.orderId}",
            "<p>Send ${plain(order.amount)} ${order.payCurrency.uppercase()} to <code>${order.payAddress}</code></p>" +
                "<p>Status: ${if (paid) "Paid" else "Waiting for payment"}</p>" +
                "<p><a href=\"https://$HOST/wallet/return?order=${order.orderId}\">Back to the app</a></p>",
        )
    }

    private fun html(title: String, body: String) = Response(
        200,
        "<!doctype html><html><head><title>$title</title></head><body><h1>$title</h1>$body</body></html>".toByteArray(),
        "text/html; charset=utf-8",
    )

    // ── Support ─────────────────────────────────────────────────────────

    private fun supportTickets(req: Request): Response {
        val account = caller(req.bearer)
        val list = tickets.filter { it.email == account.email }.sortedByDescending { it.updatedAt }
        return Response.json(
            200,
            JSONArray(list.map { ticketSummary(it) }),
        )
    }

    private fun createTicket(req: Request): Response {
        val account = caller(req.bearer)
        val body = req.json()
        val department = body.optString("department")
        if (department !in departments) throw Reject(400, "Unknown department")
        val subject = body.optString("subject").trim()
        val message = body.optString("message").trim()
        if (subject.isBlank() || message.isBlank()) throw Reject(400, "Subject and message are required")
        val ticket = Ticket(nextId++, account.email, department, subject, now())
        ticket.messages += Message(nextId++, "user", message, ticket.createdAt)
        tickets += ticket
        return Response.ok(ticketJson(ticket))
    }

    private fun replyTicket(req: Request, id: Int): Response {
        val ticket = ticketOf(req, id)
        val message = req.json().optString("message").trim()
        if (message.isBlank()) throw Reject(400, "Message is required")
        ticket.updatedAt = now()
        ticket.messages += Message(nextId++, "user", message, ticket.updatedAt)
        ticket.status = "open"
        return Response.ok(ticketJson(ticket))
    }

    private fun ticketOf(req: Request, id: Int): Ticket {
        val account = caller(req.bearer)
        return tickets.firstOrNull { it.id == id && it.email == account.email } ?: throw Reject(404, "Ticket not found")
    }

    /** A ticket as the list shows it; [ticketJson] adds its messages. */
    private fun ticketSummary(t: Ticket) = JSONObject()
        .put("id", t.id)
        .put("department", t.department)
        .put("department_label", departments[t.department])
        .put("subject", t.subject)
        .put("status", t.status)
        .put("created_at", iso(t.createdAt))
        .put("updated_at", iso(t.updatedAt))

    private fun ticketJson(t: Ticket) = ticketSummary(t)
        .put(
            "messages",
            JSONArray(t.messages.map { m ->
                JSONObject().put("id", m.id).put("author", m.author).put("body", m.body).put("created_at", iso(m.createdAt))
            }),
        )

    // ── Bot ─────────────────────────────────────────────────────────────

    private fun bot(req: Request, p: String, post: Boolean): Response? {
        val account = caller(req.bearer)
        val email = account.email
        val bot = botOf(email)
        bot.sessions.lastOrNull()?.let { refreshSession(email, it) }
        val tradeAction = Regex("/bot/trades/(\\d+)/(approve|reject|close)").matchEntire(p)
        return when {
            p == "/bot/state" -> Response.ok(botState(account))
            post && p == "/bot/start" -> {
                if (bot.sessions.lastOrNull()?.running == true) throw Reject(409, "Bot is already running")
                val body = req.json()
                val exchange = body.optString("exchange_id").trim()
                if (exchange.isBlank()) throw Reject(400, "Choose an exchange")
                val minutes = windowMinutes(body.optString("window"))
                val started = now()
                val session = BotSession(
                    id = nextId++,
                    settings = body,
                    startedAt = started,
                    endsAt = minutes?.let { started + it * 60_000L },
                    baselineUsd = ExchangeHostsStub.accountUsd(email, exchange),
                )
                bot.sessions += session
                val paper = body.optString("mode") == "paper"
                event(email, "start", "info", "Bot started on $exchange ${body.optString("market")}${if (paper) " (paper)" else ""}", paper)
                Response.ok(botState(account))
            }
            post && p == "/bot/stop" -> {
                bot.sessions.lastOrNull()?.takeIf { it.running }?.let { stopSession(email, it, "user") }
                Response.ok(botState(account))
            }
            p == "/bot/trades" -> {
                val at = now()
                Response.ok(JSONObject().put("trades", JSONArray(bot.trades.sortedByDescending { it.id }.map { tradeJson(it, at) })))
            }
            p == "/bot/notifications" -> {
                val limit = req.query["limit"]?.toIntOrNull()?.coerceIn(1, 200) ?: 50
                Response.ok(JSONObject().put("items", JSONArray(bot.events.takeLast(limit).reversed().map { eventJson(it) })))
            }
            p == "/bot/wait" -> {
                val after = req.query["after"]?.toIntOrNull() ?: -1
                val fresh = bot.events.filter { it.id > after }
                Response.ok(
                    JSONObject()
                        .put("items", JSONArray(fresh.map { eventJson(it) }))
                        .put("latest", bot.events.maxOfOrNull { it.id } ?: after)
                        .put("wallet", account.balance)
                        .put("active", bot.sessions.lastOrNull()?.running == true),
                )
            }
            post && tradeAction != null -> {
                val (id, action) = tradeAction.destructured
                val trade = bot.trades.firstOrNull { it.id == id.toInt() } ?: throw Reject(404, "Trade not found")
                decide(email, trade, action)
                Response.ok()
            }
            else -> null
        }
    }

    private fun decide(email: String, trade: BotTrade, action: String) {
        val qty = plain(trade.notionalUsd / trade.entryPrice)
        when (action) {
            "approve", "reject" -> {
                if (trade.status != "pending_approval") throw Reject(409, "Trade is no longer waiting for approval")
                if (action == "approve") {
                    trade.status = "open"
                    event(email, "execution", "info", "Opened ${trade.side.uppercase()} ${trade.symbol}: $qty at ${plain(trade.entryPrice)}", trade.paper)
                } else {
                    trade.status = "rejected"
                    event(email, "decision", "info", "Rejected ${trade.side.uppercase()} ${trade.symbol}", trade.paper)
                }
            }
            else -> {
                if (trade.status != "open") throw Reject(409, "Position is not open")
                // Closes at the market-data series price of this moment; no fees.
                val at = now()
                val exit = trade.markAt(at)
                val pnl = trade.pnlAt(exit)
                trade.status = "closed"
                trade.closedAt = at
                trade.pnlUsd = pnl
                trade.exitReason = "manual"
                event(
                    email,
                    "exit",
                    "info",
                    "Closed ${trade.symbol} (manual) at ${plain(exit)}: P&L ${"%+.4f".format(Locale.US, pnl)} USDT after fees 0",
                    trade.paper,
                )
            }
        }
    }

    /**
     * The price the bot values this trade at at [at]: MarketDataStub's series price of its coin
     * ("SOL-USDT" or "SOLUSDT" is SOL), or the entry price for a coin the series does not price.
     */
    private fun BotTrade.markAt(at: Long): Double {
        val coin = symbol.uppercase().substringBefore('-').substringBefore('_').substringBefore('/').removeSuffix("USDT")
        return if (coin in MarketDataStub.basePrices) MarketDataStub.price(coin, at) else entryPrice
    }

    /** P&L of the whole position at [price]: its size is notional / entry, a short gains as the price falls. */
    private fun BotTrade.pnlAt(price: Double): Double =
        (price - entryPrice) * notionalUsd / entryPrice * if (side == "short") -1 else 1

    private fun botOf(email: String) = bots.getOrPut(email) { Bot() }

    /** Ends a session whose time window has passed; true while it still runs. */
    private fun refreshSession(email: String, session: BotSession): Boolean {
        val ends = session.endsAt
        if (session.running && ends != null && now() >= ends) stopSession(email, session, "window_end")
        return session.running
    }

    private fun stopSession(email: String, session: BotSession, reason: String) {
        session.running = false
        session.stopReason = reason
        event(email, "stop", "info", if (reason == "user") "Bot stopped" else "Bot stopped: trading window ended", session.settings.optString("mode") == "paper")
    }

    private fun event(email: String, step: String, level: String, message: String, paper: Boolean) {
        botOf(email).events += BotEvent(nextId++, step, level, message, now(), paper)
    }

    private fun windowMinutes(window: String): Int? = when (window) {
        "M15" -> 15
        "H1" -> 60
        "H4" -> 240
        "H8" -> 480
        else -> null
    }

    private fun botState(account: Account): JSONObject {
        val bot = botOf(account.email)
        val session = bot.sessions.lastOrNull()
        val at = now()
        val state = JSONObject()
            .put("active_trades", JSONArray(bot.trades.filter { it.status == "pending_approval" || it.status == "open" }.map { tradeJson(it, at) }))
            .put("events", JSONArray(bot.events.takeLast(20).reversed().map { eventJson(it) }))
            .put("wallet_usd", account.balance)
        if (session != null) {
            val s = session.settings
            val closed = bot.trades.filter { it.sessionId == session.id && it.status == "closed" }
            val open = bot.trades.filter { it.sessionId == session.id && it.status == "open" }
            val wins = closed.count { (it.pnlUsd ?: 0.0) > 0 }
            val losses = closed.count { (it.pnlUsd ?: 0.0) < 0 }
            state.put(
                "session",
                JSONObject()
                    .put("id", session.id)
                    .put("status", if (session.running) "running" else "stopped")
                    .put("mode", s.optString("mode", "live"))
                    .put("exchange_id", s.optString("exchange_id"))
                    .put("market", s.optString("market", "spot"))
                    .put("level", s.optString("level", "balanced"))
                    .put("started_at", iso(session.startedAt))
                    .put("ends_at", session.endsAt?.let { iso(it) } ?: JSONObject.NULL)
                    .put("window_minutes", windowMinutes(s.optString("window")) ?: JSONObject.NULL)
                    .put("max_positions", s.opt("max_positions") ?: JSONObject.NULL)
                    .put("leverage", s.opt("leverage") ?: JSONObject.NULL)
                    .put("stop_reason", session.stopReason ?: JSONObject.NULL)
                    .put("last_error", JSONObject.NULL)
                    .put("ai_spent_usd", 0.0)
                    .put("baseline_usd", session.baselineUsd)
                    .put(
                        "performance",
                        JSONObject()
                            .put("trades", closed.size)
                            .put("wins", wins)
                            .put("losses", losses)
                            .put("win_rate", if (closed.isEmpty()) 0 else wins * 100 / closed.size)
                            .put("realized_pnl_usd", closed.sumOf { it.pnlUsd ?: 0.0 })
                            .put("unrealized_pnl_usd", open.sumOf { it.pnlAt(it.markAt(at)) })
                            .put("fees_usd", 0.0)
                            .put("open_positions", open.size),
                    ),
            )
        }
        return state
    }

    /** A trade as the app reads it; an open one also carries its mark price and unrealized P&L at [at]. */
    private fun tradeJson(t: BotTrade, at: Long): JSONObject = JSONObject()
        .put("id", t.id)
        .put("symbol", t.symbol)
        .put("market", t.market)
        .put("side", t.side)
        .put("status", t.status)
        .put("entry_price", t.entryPrice)
        .put("notional_usd", t.notionalUsd)
        .put("leverage", t.leverage)
        .put("paper", t.paper)
        .put("pnl_usd", t.pnlUsd ?: JSONObject.NULL)
        .put("exit_reason", t.exitReason ?: JSONObject.NULL)
        .put("created_at", iso(t.createdAt))
        .put("closed_at", t.closedAt?.let { iso(it) } ?: JSONObject.NULL)
        .put("reason", "")
        .also { json ->
            if (t.status != "open") return@also
            val mark = t.markAt(at)
            val pnl = t.pnlAt(mark)
            // ROI on the margin (notional / leverage), as the app reckons a closed position's percent.
            val margin = t.notionalUsd / t.leverage
            json.put("mark_price", mark)
                .put("unrealized_pnl_usd", pnl)
                .put("roi_pct", if (margin > 0) pnl / margin * 100 else 0.0)
        }

    private fun eventJson(e: BotEvent) = JSONObject()
        .put("id", e.id)
        .put("step", e.step)
        .put("level", e.level)
        .put("message", e.message)
        .put("at", iso(e.at))
        .put("paper", e.paper)

    private fun now() = System.currentTimeMillis()

    private fun iso(ms: Long) = Instant.ofEpochMilli(ms).toString()

    private fun plain(v: Double) = v.toBigDecimal().stripTrailingZeros().toPlainString()
}

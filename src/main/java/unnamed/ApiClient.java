/*
 * Talks to the bot server over HTTP and turns its JSON replies into the app's value types.
 * sendRequest builds an authenticated GET or POST from the stored session email and returns the
 * parsed reply body, or throws with the server's detail message. parseState, parseTrade and
 * marksFrom map such replies into status, order and live-mark objects. They rely on the
 * opt*OrNull, nanToZero and parseTimestamp helpers, so that most absent, JSON-null, blank or
 * non-numeric fields become null, zero or a fallback rather than failing. Instance state is
 * limited to the session store, the JSON media type and a lazily built HTTP client.
 */
package unnamed;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Blocking client for the bot server's JSON API, parsed into plain structs.
 */
public final class ApiClient {

    /**
     * Supplies the signed-in email that sendRequest sends as the bearer token; a null email stops
     * every request.
     */
    public final AuthSessionStore session;
    public final MediaType jsonMediaType;
    /**
     * Built on first use through InitializerLambda and used only when sendRequest takes the
     * short-timeout path.
     */
    public final LazyValue httpClient;

    public ApiClient(AuthSessionStore session) {
        this.session = session;
        this.httpClient = new LazyValue(new InitializerLambda((byte) 2));
        jsonMediaType = NetUtils.toMediaType("application/json; charset=utf-8");
    }

    /**
     * Returns the parsed JSON object of a successful reply; a non-success status or a body that is
     * not a JSON object throws, and the response is closed on each path through the try.
     */
    public final JSONObject sendRequest(String path, JSONObject body, boolean useShortTimeout) throws JSONException {
        String email = session.getEmail();
        // Without a stored email nothing is sent: the problem goes to ErrorReporter.report and
        // null is returned.
        if (email == null) {
            ErrorReporter.report("Not signed in");
            return null;
        }
        RequestBuilder builder = new RequestBuilder();
        builder.url(ApiConfig.BASE_URL + path);
        builder.header("Accept", "application/json");
        builder.header("Authorization", "Bearer " + email);
        builder.header("X-Ktx-Client", "android");
        // A null body means GET; any other body is serialised and sent as a UTF-8 JSON POST.
        if (body == null) {
            builder.get();
        } else {
            builder.method("POST", JsonBody.create(body.toString(), jsonMediaType));
        }
        // true selects the lazily built client, false the shared NetworkConfig.defaultClient.
        HttpClient client = useShortTimeout
                ? (HttpClient) httpClient.getValue()
                : NetworkConfig.defaultClient;
        HttpCall call = new HttpCall(client, builder.build(), false);
        HttpResponse response = call.execute();
        JSONObject result;
        try {
            HttpResponseBody responseBody = response.body;
            String raw = responseBody != null ? responseBody.readString() : null;
            // A missing body is treated as empty text, so parsing below fails with a JSON error
            // rather than a null pointer.
            if (raw == null) raw = "";
            // For a failed status, the server's detail field becomes the message if it is present
            // and not blank; otherwise, including when the error body is not JSON (say a 502 with
            // an HTML page), the message is Request failed (HTTP 502).
            if (!response.isSuccessful()) {
                String detail;
                try {
                    detail = new JSONObject(raw).optString("detail");
                    if (StringUtils.isBlank(detail)) detail = null;
                } catch (Throwable t) {
                    detail = null;
                }
                // The outer handler below catches this exception, so the response is closed before
                // the exception propagates.
                throw new IllegalStateException(
                        detail != null ? detail : ("Request failed (HTTP " + response.statusCode + ")"));
            }
            result = new JSONObject(raw);
        } catch (Throwable t) {
            // Closes the response while keeping the original failure.
            NetUtils.closeFinally(response, t);
            throw t;
        }
        // Reached only after the body has been read and parsed successfully; failures are closed
        // by the catch above instead.
        response.close();
        return result;
    }

    /**
     * Builds the full bot status; the session part stays null when the reply has no session
     * object, while lists and maps fall back to empty ones.
     */
    public final BotServerStatus parseState(JSONObject body) throws JSONException {
        BotServerSession session = null;
        JSONObject sessionObj = body.optJSONObject("session");
        if (sessionObj != null) {
            JSONObject perf = sessionObj.optJSONObject("performance");
            // An absent performance object becomes empty, so each counter below reads as 0.
            if (perf == null) perf = new JSONObject();
            // id is required; a missing or non-integer id throws JSONException and aborts the
            // whole parse.
            int id = sessionObj.getInt("id");
            boolean active = Flows.isEqual(sessionObj.optString("status"), "running");
            boolean paper = Flows.isEqual(sessionObj.optString("mode"), "paper");
            String exchange = Objects.requireNonNull(sessionObj.optString("exchange_id"));
            String marketStr = Objects.requireNonNull(sessionObj.optString("market"));
            // Only futures, in any letter case, selects Futures; anything else, including a
            // missing market, is Spot.
            MarketType market = marketStr.equalsIgnoreCase("futures") ? MarketType.Futures : MarketType.Spot;
            CardVariant level = null;
            // Matches level case-insensitively against each CardVariant name, so balanced picks
            // Balanced; with no match or no level the result falls back to Balanced.
            IndexIterator variants = new IndexIterator(CardVariant.entries);
            while (variants.hasNext()) {
                CardVariant candidate = (CardVariant) variants.next();
                if (TextUtils3.equalsIgnoreCase(candidate.name(), sessionObj.optString("level"))) {
                    level = candidate;
                    break;
                }
            }
            if (level == null) level = CardVariant.Balanced;

            Long startedAt = parseTimestamp(optStringOrNull("started_at", sessionObj));
            // A missing or unparsable start time becomes 0, while endsAt stays null in the same
            // cases.
            long started = startedAt != null ? (long) startedAt : 0L;
            Long endsAt = parseTimestamp(optStringOrNull("ends_at", sessionObj));

            Double loss = optDoubleOrNull("max_daily_loss_usd", sessionObj);

            double aiUsd = nanToZero(sessionObj.optDouble("ai_spent_usd", 0.0));
            double baseline = nanToZero(sessionObj.optDouble("baseline_usd", 0.0));

            // Realized PnL falls back to pnl_usd when realized_pnl_usd is missing, and then to 0;
            // any NaN amount turns into 0.
            ProfitLoss perfParsed = new ProfitLoss(
                    perf.optInt("trades"),
                    perf.optInt("wins"),
                    perf.optInt("losses"),
                    perf.optInt("win_rate"),
                    nanToZero(perf.optDouble("realized_pnl_usd", perf.optDouble("pnl_usd", 0.0))),
                    nanToZero(perf.optDouble("unrealized_pnl_usd", 0.0)),
                    nanToZero(perf.optDouble("fees_usd", 0.0)),
                    perf.optInt("open_positions")
            );
            JSONObject agentsObj = sessionObj.optJSONObject("agents");
            AgentStats agents = agentsObj != null ? parseAgentStats(agentsObj) : null;
            // Each of these three is null when its key is missing or JSON null; a non-numeric
            // value reads as 0 through optInt.
            Integer windowMinutes = sessionObj.isNull("window_minutes")
                    ? null : sessionObj.optInt("window_minutes");
            Integer maxPositions = sessionObj.isNull("max_positions") || !sessionObj.has("max_positions")
                    ? null : sessionObj.optInt("max_positions");
            Integer leverage = sessionObj.isNull("leverage") || !sessionObj.has("leverage")
                    ? null : sessionObj.optInt("leverage");
            session = new BotServerSession(
                    id,
                    active,
                    paper,
                    exchange,
                    market,
                    level,
                    started,
                    endsAt,
                    windowMinutes,
                    maxPositions,
                    leverage,
                    loss,
                    Icons2.parseRules(sessionObj),
                    optStringOrNull("stop_reason", sessionObj),
                    optStringOrNull("last_error", sessionObj),
                    aiUsd,
                    baseline,
                    perfParsed,
                    agents
            );
        }

        // Missing arrays are replaced with empty ones, so the loops below simply do nothing.
        JSONArray activeTradesArr = body.optJSONArray("active_trades");
        if (activeTradesArr == null) activeTradesArr = new JSONArray();
        JSONArray eventsArr = body.optJSONArray("events");
        if (eventsArr == null) eventsArr = new JSONArray();

        List<Order> activeTrades = new ArrayList<>();
        IntProgression range = IntRangeFactory.until(0, activeTradesArr.length());
        // Each element must be a JSON object; otherwise getJSONObject throws and the whole status
        // fails.
        for (int i : range) {
            activeTrades.add(parseTrade(activeTradesArr.getJSONObject(i)));
        }

        List<BotEvent> events = new ArrayList<>();
        IntProgression range2 = IntRangeFactory.until(0, eventsArr.length());
        for (int i : range2) {
            JSONObject ev = eventsArr.getJSONObject(i);
            // An event defaults to level info, and to a timestamp of 0 when at is missing or
            // unparsable.
            Long at = parseTimestamp(optStringOrNull("at", ev));
            events.add(new BotEvent(
                    Objects.requireNonNull(ev.optString("step")),
                    Objects.requireNonNull(ev.optString("level", "info")),
                    Objects.requireNonNull(ev.optString("message")),
                    at != null ? (long) at : 0L
            ));
        }

        double walletUsd = nanToZero(body.optDouble("wallet_usd", 0.0));

        Set<String> liveMarkets;
        JSONArray liveArr = body.optJSONArray("live_markets");
        if (liveArr != null) {
            List<String> tmp = new ArrayList<>();
            IntProgression range3 = IntRangeFactory.until(0, liveArr.length());
            for (int i : range3) {
                tmp.add(liveArr.optString(i));
            }
            // Turning the list into a set drops repeated market names, whereas the watchlist below
            // keeps both order and duplicates.
            liveMarkets = CollectionUtils.toSet(tmp);
        } else {
            liveMarkets = EmptySet.INSTANCE;
        }

        List<String> watchlist;
        JSONArray watchArr = body.optJSONArray("watchlist");
        if (watchArr != null) {
            List<String> tmp = new ArrayList<>();
            IntProgression range4 = IntRangeFactory.until(0, watchArr.length());
            for (int i : range4) {
                tmp.add(watchArr.optString(i));
            }
            watchlist = tmp;
        } else {
            watchlist = null;
        }
        if (watchlist == null) watchlist = EmptyList.INSTANCE;

        Map lossLockMs = null;
        JSONObject lockedObj = body.optJSONObject("loss_lock");
        if (lockedObj != null) {
            // JsonEntryLambda turns each loss_lock key into a pair and FilterLambda filters the
            // pairs; the surviving pairs are gathered in key iteration order.
            Iterator<String> keys = lockedObj.keys();
            IterableSequence sq = new IterableSequence(new IterableWrapper(keys, (byte) 1));
            TransformedSequence tmp0 = new TransformedSequence(sq, new JsonEntryLambda(lockedObj, this, (byte) 1), (byte) 3);
            TransformedSequence tmp1 = new TransformedSequence(tmp0, new FilterLambda((byte) 26), (byte) 1);
            LinkedHashMap collected = new LinkedHashMap<>();
            lossLockMs = collected;
            SequenceIterator lockIterator = new SequenceIterator(tmp1);
            while (lockIterator.hasNext()) {
                Pair pair = (Pair) lockIterator.next();
                lossLockMs.put(pair.first, pair.second);
            }
            // The collected map is replaced by EmptyMap when empty and by a singleton map when it
            // holds one entry; with two or more entries the LinkedHashMap itself is kept.
            int size = lossLockMs.size();
            if (size == 0) {
                lossLockMs = EmptyMap.INSTANCE;
            } else if (size == 1) {
                Map.Entry entry = (Map.Entry) collected.entrySet().iterator().next();
                lossLockMs = Collections.singletonMap(entry.getKey(), entry.getValue());
            }
        }
        // Covers a reply without loss_lock, so the returned status never holds a null map here.
        if (lossLockMs == null) lossLockMs = EmptyMap.INSTANCE;

        return new BotServerStatus(session, activeTrades, events, walletUsd, liveMarkets, watchlist, lossLockMs);
    }

    /**
     * Maps one trade object to an Order. id is read with getInt and throws if absent. Missing or
     * NaN numeric fields become 0, except leverage, which defaults to 1. Optional fields become
     * null.
     */
    public static Order parseTrade(JSONObject obj) throws JSONException {
        int id = obj.getInt("id");
        String symbol = Objects.requireNonNull(obj.optString("symbol"));
        String marketRaw = Objects.requireNonNull(obj.optString("market"));
        MarketType market = marketRaw.equalsIgnoreCase("futures") ? MarketType.Futures : MarketType.Spot;
        String side = Objects.requireNonNull(obj.optString("side"));
        String status = Objects.requireNonNull(obj.optString("status"));
        Long createdAt = parseTimestamp(optStringOrNull("created_at", obj));
        long created = createdAt != null ? (long) createdAt : 0L;
        // Arguments are positional and many share a type, so moving a line shifts values into the
        // wrong Order field without a compile error.
        return new Order(
                id,
                symbol,
                market,
                side,
                status,
                nanToZero(obj.optDouble("entry_price", 0)),
                nanToZero(obj.optDouble("notional_usd", 0)),
                obj.optInt("leverage", 1),
                nanToZero(obj.optDouble("stop_loss", 0)),
                nanToZero(obj.optDouble("take_profit", 0)),
                optDoubleOrNull("trailing_stop", obj),
                nanToZero(obj.optDouble("confidence", 0)),
                nanToZero(obj.optDouble("risk_reward", 0)),
                optDoubleOrNull("pnl_usd", obj),
                optStringOrNull("exit_reason", obj),
                optDoubleOrNull("exit_price", obj),
                parseTimestamp(optStringOrNull("opened_at", obj)),
                optStringOrNull("error", obj),
                created,
                parseTimestamp(optStringOrNull("expires_at", obj)),
                parseTimestamp(optStringOrNull("closed_at", obj)),
                Objects.requireNonNull(obj.optString("reason")),
                optDoubleOrNull("mark_price", obj),
                optDoubleOrNull("unrealized_pnl_usd", obj),
                optDoubleOrNull("roi_pct", obj),
                optDoubleOrNull("to_stop_pct", obj),
                optDoubleOrNull("to_target_pct", obj),
                optDoubleOrNull("pnl_at_stop_usd", obj),
                optDoubleOrNull("pnl_at_target_usd", obj),
                nanToZero(obj.optDouble("fees_usd", 0)),
                obj.optBoolean("paper", false),
                optDoubleOrNull("ai_cost_usd", obj),
                parseWhy(obj.optJSONArray("why")),
                Objects.requireNonNull(obj.optString("exchange_id")),
                nanToZero(obj.optDouble("quantity", 0)),
                obj.isNull("contracts") || !obj.has("contracts") ? null : obj.optInt("contracts"),
                optDoubleOrNull("partial_gross_usd", obj),
                optDoubleOrNull("value_now_usd", obj),
                optDoubleOrNull("price_change_pct", obj),
                optDoubleOrNull("est_close_fee_usd", obj),
                optDoubleOrNull("net_if_closed_usd", obj)
        );
    }

    /**
     * Builds reason points from the why array, skipping entries that are not objects; a missing
     * array yields an empty list.
     */
    private static List<WhyPoint> parseWhy(JSONArray arr) {
        if (arr == null) return EmptyList.INSTANCE;
        List<JSONObject> entries = new ArrayList<>();
        IntProgression range = IntRangeFactory.until(0, arr.length());
        for (int i : range) {
            JSONObject entry = arr.optJSONObject(i);
            if (entry != null) entries.add(entry);
        }
        List<WhyPoint> result = new ArrayList<>();
        for (JSONObject entry : entries) {
            String code = Objects.requireNonNull(entry.optString("code"));
            String dir = optStringOrNull("dir", entry);
            JSONArray tfs = entry.optJSONArray("tfs");
            List<String> tfList = null;
            if (tfs != null) {
                List<String> tmp = new ArrayList<>();
                IntProgression r = IntRangeFactory.until(0, tfs.length());
                for (int i : r) {
                    tmp.add(tfs.optString(i));
                }
                tfList = tmp;
            }
            // A missing tfs array gives an empty list rather than null.
            List<String> tfsParsed = tfList != null ? tfList : EmptyList.INSTANCE;
            // The value comes from p, or from v when p is missing, JSON null or non-numeric; for
            // example, {code: x, v: 2} yields 2.0.
            Double value = optDoubleOrNull("p", entry);
            if (value == null) {
                value = optDoubleOrNull("v", entry);
            }
            result.add(new WhyPoint(code, dir, tfsParsed, value));
        }
        return result;
    }

    /**
     * Any missing counter reads as 0.
     */
    public static AgentStats parseAgentStats(JSONObject o) {
        return new AgentStats(
                o.optInt("news"),
                o.optInt("charts"),
                o.optInt("ai"),
                o.optInt("risk"),
                o.optInt("accepted"),
                o.optInt("rejected")
        );
    }

    /**
     * Returns null for a missing key, for JSON null, or for a value that optDouble cannot read as
     * a number and returns as NaN; abc gives null, 1.5 gives 1.5.
     */
    public static Double optDoubleOrNull(String key, JSONObject obj) {
        if (obj.isNull(key)) return null;
        double v = obj.optDouble(key);
        if (Double.isNaN(v)) return null;
        return v;
    }

    /**
     * Blank strings count as absent, so a value of only spaces returns null.
     */
    public static String optStringOrNull(String key, JSONObject obj) {
        if (obj.isNull(key)) return null;
        String s = obj.optString(key);
        return StringUtils.isBlank(s) ? null : s;
    }

    /**
     * Used after optDouble calls that have a 0 default, so a value that still parses to NaN shows
     * as 0.
     */
    public static double nanToZero(double v) {
        return Double.isNaN(v) ? 0.0 : v;
    }

    /**
     * Accepts ISO-8601 date-times with an offset such as Z or +02:00 and returns epoch
     * milliseconds; null or unparsable input returns null instead of throwing.
     */
    public static Long parseTimestamp(String s) {
        if (s == null) return null;
        try {
            return OffsetDateTime.parse(s).toInstant().toEpochMilli();
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Maps the positions array to live marks keyed by position id, in array order; a later
     * duplicate id replaces the earlier mark but keeps its original place.
     */
    public static LinkedHashMap<Integer, LiveMark> marksFrom(JSONObject state) throws JSONException {
        JSONArray arr = state.optJSONArray("positions");
        if (arr == null) arr = new JSONArray();
        IntProgression range = IntRangeFactory.until(0, arr.length());
        // Capacity is sized from the element count by mapCapacityFor, with 16 as the minimum.
        int capacity = UiComponentsKt.mapCapacityFor(CollectionSizes.sizeOrDefault(range));
        LinkedHashMap<Integer, LiveMark> map = new LinkedHashMap<>(
                capacity < 16 ? 16 : capacity
        );
        for (int i : range) {
            JSONObject position = arr.getJSONObject(i);
            map.put(position.getInt("id"), new LiveMark(
                    optDoubleOrNull("mark_price", position),
                    optDoubleOrNull("unrealized_pnl_usd", position),
                    optDoubleOrNull("roi_pct", position),
                    optDoubleOrNull("to_stop_pct", position),
                    optDoubleOrNull("to_target_pct", position),
                    optDoubleOrNull("value_now_usd", position),
                    optDoubleOrNull("price_change_pct", position),
                    optDoubleOrNull("est_close_fee_usd", position),
                    optDoubleOrNull("net_if_closed_usd", position)
            ));
        }
        return map;
    }
}

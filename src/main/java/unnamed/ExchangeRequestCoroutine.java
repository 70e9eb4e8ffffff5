/*
 * Calls the backend for one exchange id as a coroutine body. Kind 0 fetches a balance snapshot and
 * parses it into an ExchangeSnapshot of titled sections and balance lines. Any other kind POSTs to
 * the connection-test endpoint and parses a ConnectionTestResult. invoke builds a fresh instance
 * through create, which records the scope, and then runs invokeSuspend on it. Both paths read an
 * access token from credentialStore, send it as a Bearer header and turn a non-success response
 * into an IllegalStateException. Once a response exists, it is closed on both the success and the
 * exception path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExchangeRequestCoroutine extends ContinuationBase implements Function2 {

    /** 0 loads the exchange snapshot, any other value runs the connection test. */
    public final byte kind;
    /**
     * Appended as the last path segment of both request URLs.
     */
    public final String exchangeId;
    /**
     * Supplies the access token through its tokenProvider, which is read again on each run.
     */
    public final CredentialStore credentialStore;
    /** Coroutine scope handed over in {@link #create}. */
    public Object scope;

    public ExchangeRequestCoroutine(CredentialStore credentialStore, String str, Continuation continuation, byte b2) {
        super(2, continuation);
        this.kind = b2;
        this.credentialStore = credentialStore;
        this.exchangeId = str;
    }

    /**
     * Each call yields a new instance carrying the same store and id, so one template can start
     * several runs without sharing a scope.
     */
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        byte b2 = this.kind;
        String str = this.exchangeId;
        CredentialStore credentialStore = this.credentialStore;
        switch (b2) {
            case 0: {
                ExchangeRequestCoroutine coroutine = new ExchangeRequestCoroutine(credentialStore, str, continuation, (byte) 0);
                coroutine.scope = obj;
                return coroutine;
            }
            // Any non-zero kind is rebuilt with kind 1, so a template with kind 7 yields a copy
            // that still takes the test branch.
            default: {
                ExchangeRequestCoroutine coroutine = new ExchangeRequestCoroutine(credentialStore, str, continuation, (byte) 1);
                coroutine.scope = obj;
                return coroutine;
            }
        }
    }

    /**
     * Both branches do the same thing: cast the arguments, create a copy bound to the scope, and
     * start it with Unit as the resumed value.
     */
    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte b2 = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (b2) {
            case 0:
                return ((ExchangeRequestCoroutine) create(continuation, coroutineScope)).invokeSuspend(unit);
            default:
                return ((ExchangeRequestCoroutine) create(continuation, coroutineScope)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            byte b2 = this.kind;
            // Stays empty when the response has no body or readText returns null, so the JSON
            // parsing below always receives a String.
            String body = "";
            String exchangeId = this.exchangeId;
            CredentialStore credentialStore = this.credentialStore;
            // Holds the error message while the exception is built and, in the test branch, the
            // parsed result that is returned.
            Object result = null;
            switch (b2) {
                case 0: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    // The resumed value is handed to Results.throwOnFailure before any request is
                    // built.
                    Results.throwOnFailure(obj);
                    String token = ((SessionTokenProvider) credentialStore.tokenProvider).getAccessToken();
                    // A null or blank token, such as one made only of spaces, skips the request
                    // and reaches the sign-in failure below.
                    if (token != null) {
                        if (StringChecks.isBlank(token)) {
                            token = null;
                        }
                        if (token != null) {
                            HttpRequestBuilder builder = new HttpRequestBuilder();
                            // GET on the snapshot path, with Authorization and Accept headers set
                            // before build().
                            builder.url(ApiConfig.BASE_URL + "/exchange/snapshot/" + exchangeId);
                            builder.get();
                            builder.header("Authorization", "Bearer ".concat(token));
                            builder.header("Accept", "application/json");
                            HttpRequest request = builder.build();
                            HttpClient client = HttpClients.DEFAULT;
                            // From here on the response must be closed, which the try block below
                            // ensures on both the normal and the exceptional exit.
                            HttpResponse response = new HttpCall(client, request, false).execute();
                            ExchangeSnapshot snapshot;
                            try {
                                HttpBody responseBody = response.body;
                                String text;
                                if (responseBody != null) {
                                    text = responseBody.readText();
                                } else {
                                    text = null;
                                }
                                if (text != null) {
                                    body = text;
                                }
                                // A failed response uses the JSON detail field as its message when
                                // the body parses and the field is not blank; a missing or blank
                                // detail, or an unparsable body, falls back to Server error with
                                // the code. For example, a 401 with detail Invalid key gives
                                // Invalid key, while a 502 with an HTML body gives Server error
                                // (HTTP 502).
                                if (!response.isSuccessful()) {
                                    Object detail;
                                    try {
                                        detail = new JSONObject(body).optString("detail");
                                    } catch (Throwable e) {
                                        detail = new ResultFailure(e);
                                    }
                                    String message = (String) (detail instanceof ResultFailure ? null : detail);
                                    errorText: {
                                        if (message != null) {
                                            if (!StringChecks.isBlank(message)) {
                                                result = message;
                                            }
                                            if (result != null) {
                                                break errorText;
                                            }
                                        }
                                        result = "Server error (HTTP " + response.code + ")";
                                    }
                                    throw new IllegalStateException(result.toString());
                                }
                                // A missing sections array is treated as empty, giving a snapshot
                                // with no sections rather than an error.
                                JSONArray sections = new JSONObject(body).optJSONArray("sections");
                                if (sections == null) {
                                    sections = new JSONArray();
                                }
                                // Indices run from 0 up to length in order, so sections and lines
                                // keep their JSON order. An element that is not an object makes
                                // getJSONObject throw a JSONException.
                                IndexRange range = RangeUtils.until(0, sections.length());
                                int capacity = CollectionUtils.collectionSizeOrDefault(range);
                                // Capacity is taken from the range size, so the list never has to
                                // grow while it is filled.
                                ArrayList list = new ArrayList<>(capacity);
                                Iterator iterator = range.iterator();
                                while (((IndexRangeIterator) iterator).hasNext) {
                                    JSONObject section = sections.getJSONObject(((IndexRangeIterator) iterator).nextInt());
                                    JSONArray lines = section.optJSONArray("lines");
                                    if (lines == null) {
                                        lines = new JSONArray();
                                    }
                                    String title = section.optString("title");
                                    IndexRange lineRange = RangeUtils.until(0, lines.length());
                                    int lineCapacity = CollectionUtils.collectionSizeOrDefault(lineRange);
                                    ArrayList lineList = new ArrayList<>(lineCapacity);
                                    Iterator lineIterator = lineRange.iterator();
                                    while (((IndexRangeIterator) lineIterator).hasNext) {
                                        JSONObject line = lines.getJSONObject(((IndexRangeIterator) lineIterator).nextInt());
                                        // Missing string fields become empty strings through
                                        // optString, except locked, which defaults to "0".
                                        String asset = line.optString("asset");
                                        String total = line.optString("total");
                                        String free = line.optString("free");
                                        String locked = line.optString("locked", "0");
                                        Double usdValue;
                                        if (line.has("usd_value") && !line.isNull("usd_value")) {
                                            double optDouble = line.optDouble("usd_value");
                                            usdValue = Double.valueOf(optDouble);
                                        } else {
                                            // Assets pegged to the dollar are valued at their total amount.
                                            Set symbols = UsdPeggedAssets.SYMBOLS;
                                            String symbol = asset.toUpperCase(Locale.ROOT);
                                            if (symbols.contains(symbol)) {
                                                usdValue = NumberParsing.toDoubleOrNull(total);
                                            } else {
                                                usdValue = null;
                                            }
                                        }
                                        // Amounts stay as the server's strings; usdValue is the
                                        // only numeric field.
                                        lineList.add(new BalanceLine(asset, total, free, locked, usdValue));
                                    }
                                    list.add(new BalanceSection(title, lineList));
                                }
                                // Every snapshot gets the same fixed source label.
                                snapshot = new ExchangeSnapshot(exchangeId, "Keys stored on the server", list);
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    ResourceCloser.closeFinally(response, e);
                                }
                            }
                            response.close();
                            return snapshot;
                        }
                    }
                    // Reached only when the token was null or blank.
                    Errors.fail("Sign in required");
                    return null;
                }
                default: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    Results.throwOnFailure(obj);
                    String token = ((SessionTokenProvider) credentialStore.tokenProvider).getAccessToken();
                    if (token != null) {
                        if (StringChecks.isBlank(token)) {
                            token = null;
                        }
                        if (token != null) {
                            HttpRequestBuilder builder = new HttpRequestBuilder();
                            builder.url(ApiConfig.BASE_URL + "/exchange/test/" + exchangeId);
                            // The test request is a POST with a zero-length byte body; a zero
                            // offset and count are checked first.
                            byte[] emptyBody = new byte[0];
                            ByteChecks.checkOffsetAndCount(0L, 0L, 0L);
                            builder.method("POST", new ByteRequestBody(null, 0, emptyBody, (byte) 5));
                            builder.header("Authorization", "Bearer ".concat(token));
                            builder.header("Accept", "application/json");
                            HttpRequest request = builder.build();
                            HttpClient client = HttpClients.DEFAULT;
                            HttpResponse response = new HttpCall(client, request, false).execute();
                            try {
                                HttpBody responseBody = response.body;
                                String text;
                                if (responseBody != null) {
                                    text = responseBody.readText();
                                } else {
                                    text = null;
                                }
                                if (text != null) {
                                    body = text;
                                }
                                if (!response.isSuccessful()) {
                                    Object detail;
                                    try {
                                        detail = new JSONObject(body).optString("detail");
                                    } catch (Throwable e) {
                                        detail = new ResultFailure(e);
                                    }
                                    String message = (String) (detail instanceof ResultFailure ? null : detail);
                                    errorText: {
                                        if (message != null) {
                                            if (!StringChecks.isBlank(message)) {
                                                result = message;
                                            }
                                            if (result != null) {
                                                break errorText;
                                            }
                                        }
                                        result = "Server error (HTTP " + response.code + ")";
                                    }
                                    throw new IllegalStateException(result.toString());
                                }
                                JSONObject object = new JSONObject(body);
                                JSONArray checks = object.optJSONArray("checks");
                                if (checks == null) {
                                    checks = new JSONArray();
                                }
                                // The overall flag comes from optBoolean, so a missing ok reads as
                                // false.
                                boolean optBoolean = object.optBoolean("ok");
                                IndexRange range = RangeUtils.until(0, checks.length());
                                int capacity = CollectionUtils.collectionSizeOrDefault(range);
                                ArrayList list = new ArrayList<>(capacity);
                                Iterator iterator = range.iterator();
                                while (((IndexRangeIterator) iterator).hasNext) {
                                    JSONObject check = checks.getJSONObject(((IndexRangeIterator) iterator).nextInt());
                                    String code = check.optString("code");
                                    // A check's ok is null when the key is absent or JSON null;
                                    // otherwise it is a Boolean from optBoolean.
                                    Boolean ok = check.isNull("ok") ? null
                                            : Boolean.valueOf(check.optBoolean("ok"));
                                    // A missing or blank error becomes null, so ConnectionCheck
                                    // only receives non-blank error text.
                                    String error = check.optString("error");
                                    if (StringChecks.isBlank(error)) {
                                        error = null;
                                    }
                                    list.add(new ConnectionCheck(code, ok, error));
                                }
                                result = new ConnectionTestResult(list, optBoolean);
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    ResourceCloser.closeFinally(response, e);
                                }
                            }
                            response.close();
                            return result;
                        }
                    }
                    // Reached only when the token was null or blank; result is still null here.
                    Errors.fail("Sign in required");
                    return result;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, including checked JSON exceptions, leaves this method unchanged
            // through rethrow.
            throw rethrow(thrown);
        }
    }

    /** Rethrows checked exceptions (such as JSONException) without declaring them. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure removes the cast to T, so the original throwable is thrown as it is.
        throw (T) thrown;
    }
}

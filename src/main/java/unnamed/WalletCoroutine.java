/*
 * Bundles six coroutine bodies in one class, chosen by a kind byte and a target whose type depends
 * on the kind: an update check, a list load, a journal cache cleanup, a feature-name filter, a
 * page load and a wallet fetch. invoke(scope, continuation) calls create to make a fresh instance
 * with the same kind and target, then runs its invokeSuspend with the unit value. Kinds 1 and 4
 * return unit regardless; the others return whatever their body returns. Any Throwable a body
 * raises, checked or not, leaves unchanged through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WalletCoroutine extends ContinuationBase implements BinaryLambda {
    public final byte kind;
    /**
     * The receiver of the body; create's casts fix its expected type for each kind.
     */
    public final Object target;

    public WalletCoroutine(Object obj, SuspendHandle continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.target = obj;
    }

    @Override // unnamed.ContinuationBase
    public final SuspendHandle create(SuspendHandle continuation, Object obj) {
        // Casting target here makes a mismatched target fail with ClassCastException before any
        // body runs. Any kind outside 0 to 4 becomes 5 in the copy.
        switch (this.kind) {
            case 0:
                return new WalletCoroutine((UpdateRepository) this.target, continuation, (byte) 0);
            case 1:
                return new WalletCoroutine((ListLoader) this.target, continuation, (byte) 1);
            case 2:
                return new WalletCoroutine((JournalCache) this.target, continuation, (byte) 2);
            case 3:
                return new WalletCoroutine((FeatureSelector) this.target, continuation, (byte) 3);
            case 4:
                return new WalletCoroutine((PageController) this.target, continuation, (byte) 4);
            default:
                return new WalletCoroutine((WalletRepository) this.target, continuation, (byte) 5);
        }
    }

    @Override // unnamed.BinaryLambda
    public final Object invoke(Object p1, Object p2) {
        ScopeHandle scope = (ScopeHandle) p1;
        SuspendHandle continuation = (SuspendHandle) p2;
        Object result;
        switch (this.kind) {
            case 0:
                result = ((WalletCoroutine) create(continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
                break;
            case 1:
                ((WalletCoroutine) create(continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
                result = UnitValue.INSTANCE;
                break;
            case 2:
                result = ((WalletCoroutine) create(continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
                break;
            case 3:
                result = ((WalletCoroutine) create(continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
                break;
            case 4:
                ((WalletCoroutine) create(continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
                result = UnitValue.INSTANCE;
                break;
            default:
                result = ((WalletCoroutine) create(continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
                break;
        }
        return result;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.kind) {
                case 0:
                    {
                        // Asks the server for the latest version; only a newer build served over https
                        // from the expected host with a valid SHA-256 digest is offered as an update.
                        AppHelpers.checkResult(result);
                        RequestBuilder builder = new RequestBuilder();
                        builder.url(ApiConfig.BASE_URL + "/app/version");
                        builder.get();
                        HttpRequest request = builder.build();
                        UpdateRepository repository = (UpdateRepository) this.target;
                        HttpClient client = repository.client;
                        HttpResponse response = new HttpCall(client, request, false).execute();
                        UpdateInfo update = null;
                        // The response is closed on every path out of this block: through
                        // closeFinally when parsing throws, otherwise by the close after it.
                        try {
                            // An unsuccessful response skips the body entirely and leaves update
                            // null.
                            if (response.isSuccessful()) {
                                HttpBody body = response.body;
                                String text = body != null ? body.string() : null;
                                // A missing body is replaced with an empty string before parsing;
                                // any parse exception is caught below, the response is closed, and
                                // the exception is rethrown.
                                JSONObject object = new JSONObject(text == null ? "" : text);
                                String version = object.optString("version");
                                // The isNull check is needed because optString turns a JSON null
                                // into the text "null". version ends up null when the key is
                                // absent, JSON null, or blank.
                                if (!object.isNull("version")) {
                                    if (StringHelpers.isBlank(version)) {
                                        version = null;
                                    }
                                } else {
                                    version = null;
                                }
                                // Only a version that VersionHelpers.isNewerVersion accepts goes
                                // further; otherwise update stays null.
                                if (version != null && VersionHelpers.isNewerVersion(version)) {
                                    String url = object.optString("url");
                                    // Lowercasing with Locale.ROOT lets an upper-case hex digest
                                    // pass the [0-9a-f]{64} check below on any device locale.
                                    String sha256 = object.optString("sha256").toLowerCase(Locale.ROOT);
                                    ParsedUrl parsedUrl = null;
                                    try {
                                        UrlBuilder urlBuilder = new UrlBuilder();
                                        urlBuilder.parse(null, url);
                                        parsedUrl = urlBuilder.build();
                                    } catch (IllegalArgumentException e) {
                                        // a malformed URL means no update is offered
                                    }
                                    // All three must hold: https, a host equal to the repository's
                                    // host, and exactly 64 hex characters. For example, an http
                                    // URL on the right host, or a 63-character digest, yields no
                                    // update.
                                    if (parsedUrl != null && parsedUrl.isHttps
                                            && ObjectHelpers.areEqual(parsedUrl.host, repository.host)
                                            && Pattern.compile("[0-9a-f]{64}").matcher(sha256).matches()) {
                                        // A missing force field counts as true and a missing size
                                        // as 0; requireNonNull runs on the notes string.
                                        update = new UpdateInfo(version, object.optBoolean("force", true),
                                                Objects.requireNonNull(object.optString("notes")), url, sha256,
                                                object.optLong("size"));
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            // The original throwable is rethrown after closeFinally, so the caller
                            // sees the parse or I/O failure itself.
                            CloseHelpers.closeFinally(response, e);
                            throw e;
                        }
                        // After this close the body can no longer be read; update is already built
                        // from it.
                        response.close();
                        return update;
                    }
                case 1:
                    AppHelpers.checkResult(result);
                    ((ListLoader) this.target).load(0);
                    return UnitValue.INSTANCE;
                case 2:
                    {
                        AppHelpers.checkResult(result);
                        JournalCache cache = (JournalCache) this.target;
                        // Holding the cache's monitor keeps the state checks, trim and rebuild
                        // together with respect to any other code that locks the cache.
                        synchronized (cache) {
                            // Before initialization or after close nothing is done and unit is
                            // returned.
                            if (!cache.initialized || cache.closed) {
                                return UnitValue.INSTANCE;
                            }
                            try {
                                // the calls below may throw IOException without declaring it
                                if (false) {
                                    throw (IOException) null;
                                }
                                cache.trim();
                            } catch (IOException e) {
                                // A failed trim only sets trimFailed; the rebuild step still runs.
                                cache.trimFailed = true;
                            }
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                // A rebuild runs only once opCount reaches 2000; at 1999 it is
                                // skipped.
                                if (cache.opCount >= 2000) {
                                    cache.rebuild();
                                }
                            } catch (IOException e) {
                                // On a failed rebuild, rebuildFailed is set and the writer is
                                // replaced by a BufferingSink over a new DiscardSink, so later
                                // writes go to that sink rather than the old writer.
                                cache.rebuildFailed = true;
                                DiscardSink sink = new DiscardSink();
                                cache.writer = new BufferingSink(sink);
                            }
                        }
                        return UnitValue.INSTANCE;
                    }
                case 3:
                    {
                        AppHelpers.checkResult(result);
                        Iterable entries = FeatureCatalog.ALL;
                        ArrayList<Object> names = new ArrayList<>(CollectionHelpers.sizeOrDefault(entries));
                        for (FeatureEntry entry : (Iterable<FeatureEntry>) entries) {
                            names.add(entry.name);
                        }
                        FeatureSelector selector = (FeatureSelector) this.target;
                        ArrayList<Object> selected = new ArrayList<>();
                        int size = names.size();
                        for (int index = 0; index < size; index++) {
                            Object item = names.get(index);
                            String name = (String) item;
                            // A name is kept if the flags enable it or extraNames contains it.
                            // Output order follows FeatureCatalog.ALL, and a name listed twice in
                            // the catalog appears twice.
                            if (selector.flags.isEnabled(name) || selector.extraNames.contains(name)) {
                                selected.add(item);
                            }
                        }
                        return selected;
                    }
                case 4:
                    AppHelpers.checkResult(result);
                    ((PageController) this.target).loadPage(0);
                    return UnitValue.INSTANCE;
                default:
                    {
                        // Loads the wallet balance and the recent payments of the signed-in user.
                        AppHelpers.checkResult(result);
                        // The token store is cast to SessionTokenStore. A null token means no
                        // request is built and the method reaches Failures.fail with "Not signed
                        // in".
                        String token = ((SessionTokenStore) ((WalletRepository) this.target).tokenStore).getToken();
                        if (token != null) {
                            RequestBuilder builder = new RequestBuilder();
                            builder.url(ApiConfig.BASE_URL + "/wallet");
                            builder.get();
                            builder.header("Accept", "application/json");
                            // The token is sent raw after "Bearer ".
                            builder.header("Authorization", "Bearer ".concat(token));
                            builder.header("X-Ktx-Client", "android");
                            JSONObject object = WalletRepository.fetchJson(builder.build());
                            // optJSONArray gives null when recent_payments is missing or not an
                            // array, which leaves the payment list empty instead of failing.
                            JSONArray array = object.optJSONArray("recent_payments");
                            GrowableList payments = ListHelpers.newList();
                            if (array != null) {
                                int length = array.length();
                                for (int index = 0; index < length; index++) {
                                    // getJSONObject throws if an element is not an object, which
                                    // fails the whole fetch.
                                    JSONObject item = array.getJSONObject(index);
                                    // Missing fields take the opt defaults: id 0, amount NaN,
                                    // currency USD, other strings empty.
                                    int id = item.optInt("id");
                                    String orderId = item.optString("order_id");
                                    double amount = item.optDouble("amount");
                                    String currency = item.optString("currency", "USD");
                                    String status = item.optString("status");
                                    String provider = item.optString("provider");
                                    String invoiceUrl = item.optString("invoice_url");
                                    // A blank invoice_url is stored as null.
                                    String invoice = !StringHelpers.isBlank(invoiceUrl) ? invoiceUrl : null;
                                    String createdAt = item.optString("created_at");
                                    String peer = item.optString("peer");
                                    // The peer name is null when the text is blank or is the
                                    // literal "null" that optString returns for a JSON null.
                                    String peerName = !StringHelpers.isBlank(peer) && !peer.equals("null") ? peer : null;
                                    payments.add(new PaymentRecord(id, orderId, amount, currency, status, provider, invoice, createdAt, peerName));
                                }
                            }
                            GrowableList sealedPayments = ListHelpers.seal(payments);
                            // Missing top-level fields fall back to balance 0.0, unlimited false,
                            // currency USD and payments disabled.
                            double balance = object.optDouble("balance", 0.0);
                            boolean unlimited = object.optBoolean("unlimited", false);
                            String currency = object.optString("currency", "USD");
                            boolean paymentsEnabled = object.optBoolean("payments_enabled", false);
                            // Only records whose isVisible returns true go into the summary;
                            // hidden records are dropped here.
                            ArrayList<Object> visible = new ArrayList<>();
                            GrowableListIterator iterator = (GrowableListIterator) sealedPayments.listIterator(0);
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                if (((PaymentRecord) next).isVisible()) {
                                    visible.add(next);
                                }
                            }
                            return new WalletSummary(balance, unlimited, currency, paymentsEnabled, visible);
                        }
                        Failures.fail("Not signed in");
                        return null;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast never fails and the original throwable is thrown as
        // is. The method never returns normally, and its RuntimeException return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}

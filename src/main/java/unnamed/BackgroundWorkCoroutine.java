/*
 * Runs one of several background jobs as a two-argument suspend lambda, chosen by the state byte:
 * values 0 to 12 each have a branch, and any other value (the constructor below uses 13) takes the
 * default branch. Calling invoke builds a fresh instance through create and runs invokeSuspend on
 * it once, with no suspension point. The jobs store a PIN or pattern secret, download and checksum
 * an update APK, fetch ticker prices, read a cached snapshot, upload or save exchange credentials,
 * write cache entries, launch two child coroutines, cancel a payment job, log out, toast a screen
 * message, and forward a matching search entry. Every constructor fills receiver, firstArg and
 * secondArg, and create must put each argument back in the slot its invokeSuspend branch reads.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class BackgroundWorkCoroutine extends SuspendLambda implements SuspendFunction {
    /**
     * Chooses the branch in create, invoke and invokeSuspend; it is fixed at construction and
     * copied into every instance create builds.
     */
    public final byte state;
    /**
     * Not final because create assigns it after construction for the states that take the scope or
     * cache state passed to invoke; the other states keep a constructor argument here.
     */
    public Object receiver;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Builds the search job with state 13: the string goes to secondArg, the config to receiver
     * and the callback to firstArg, which are the slots the default branch reads.
     */
    public BackgroundWorkCoroutine(String str, SearchConfig searchConfig, FloatFunction floatFunction, Continuation continuation) {
        super(2, continuation);
        this.state = (byte) 13;
        this.secondArg = str;
        this.receiver = searchConfig;
        this.firstArg = floatFunction;
    }

    /**
     * Builds a fresh instance with the same state and arguments for each run. For states 2, 3, 6,
     * 7, 8, 10 and 11, the obj passed in becomes receiver; the other states carry their stored
     * receiver over and ignore obj.
     */
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        byte b = this.state;
        Object obj2 = this.firstArg;
        Object obj3 = this.secondArg;
        switch (b) {
            case 0:
                return new BackgroundWorkCoroutine((AuthMethod) this.receiver, (PrefsProvider) obj2, (String) obj3, continuation, (byte) 0);
            case 1:
                return new BackgroundWorkCoroutine((UpdateSource) this.receiver, (UpdateInfo) obj2, (ProgressCallback) obj3, continuation, (byte) 1);
            case 2:
                BackgroundWorkCoroutine backgroundWorkCoroutine = new BackgroundWorkCoroutine((ExchangeUtils) obj2, (HttpClient) obj3, continuation, (byte) 2);
                backgroundWorkCoroutine.receiver = obj;
                return backgroundWorkCoroutine;
            case 3:
                BackgroundWorkCoroutine backgroundWorkCoroutine2 = new BackgroundWorkCoroutine((ListPair) obj2, (String) obj3, continuation, (byte) 3);
                backgroundWorkCoroutine2.receiver = obj;
                return backgroundWorkCoroutine2;
            case 4:
                return new BackgroundWorkCoroutine((CredentialStore) this.receiver, (Credentials) obj2, (String) obj3, continuation, (byte) 4);
            case 5:
                // State 5 has its own constructor, which takes the string before the credentials,
                // so the arguments are passed in that order to land back in secondArg and
                // firstArg.
                return new BackgroundWorkCoroutine((WalletApi) this.receiver, (String) obj3, (Credentials) obj2, continuation);
            case 6:
                BackgroundWorkCoroutine backgroundWorkCoroutine3 = new BackgroundWorkCoroutine((Holder) obj2, (String) obj3, continuation, (byte) 6);
                backgroundWorkCoroutine3.receiver = obj;
                return backgroundWorkCoroutine3;
            case 7:
                BackgroundWorkCoroutine backgroundWorkCoroutine4 = new BackgroundWorkCoroutine((Holder) obj2, (PendingAction) obj3, continuation, (byte) 7);
                backgroundWorkCoroutine4.receiver = obj;
                return backgroundWorkCoroutine4;
            case 8:
                BackgroundWorkCoroutine backgroundWorkCoroutine5 = new BackgroundWorkCoroutine((Scope) obj2, (ConfigValue) obj3, continuation, (byte) 8);
                backgroundWorkCoroutine5.receiver = obj;
                return backgroundWorkCoroutine5;
            case 9:
                return new BackgroundWorkCoroutine((Detachable) this.receiver, (CancelHandle) obj2, (MutableState) obj3, continuation, (byte) 9);
            case 10:
                BackgroundWorkCoroutine backgroundWorkCoroutine6 = new BackgroundWorkCoroutine((AuthService) obj2, (String) obj3, continuation, (byte) 10);
                backgroundWorkCoroutine6.receiver = obj;
                return backgroundWorkCoroutine6;
            case 11:
                BackgroundWorkCoroutine backgroundWorkCoroutine7 = new BackgroundWorkCoroutine((Holder) obj2, (Choice) obj3, continuation, (byte) 11);
                backgroundWorkCoroutine7.receiver = obj;
                return backgroundWorkCoroutine7;
            case 12:
                return new BackgroundWorkCoroutine((MutableState) this.receiver, (Context) obj2, (ScreenSlot) obj3, continuation, (byte) 12);
            default:
                // Any state without its own case, including 13, rebuilds the search job, whose
                // constructor takes the string first.
                return new BackgroundWorkCoroutine((String) obj3, (SearchConfig) this.receiver, (FloatFunction) obj2, continuation);
        }
    }

    /**
     * Casts obj to the scope (CacheState for states 6, 7 and 11) and obj2 to the continuation,
     * creates a new instance and runs it with the unit value. States 1 to 5 and 8 return the
     * branch result (file, prices, snapshot, outcome, commit flag or launched job); the rest
     * discard it and return unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.state;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (b) {
            case 0:
                ((BackgroundWorkCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unitValue);
                return unitValue;
            case 1:
                return ((BackgroundWorkCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unitValue);
            case 2:
                return ((BackgroundWorkCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unitValue);
            case 3:
                return ((BackgroundWorkCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unitValue);
            case 4:
                return ((BackgroundWorkCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unitValue);
            case 5:
                return ((BackgroundWorkCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unitValue);
            case 6:
                ((BackgroundWorkCoroutine) create((Continuation) obj2, (CacheState) obj)).invokeSuspend(unitValue);
                return unitValue;
            case 7:
                ((BackgroundWorkCoroutine) create((Continuation) obj2, (CacheState) obj)).invokeSuspend(unitValue);
                return unitValue;
            case 8:
                return ((BackgroundWorkCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unitValue);
            case 9:
                ((BackgroundWorkCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unitValue);
                return unitValue;
            case 10:
                ((BackgroundWorkCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unitValue);
                return unitValue;
            case 11:
                ((BackgroundWorkCoroutine) create((Continuation) obj2, (CacheState) obj)).invokeSuspend(unitValue);
                return unitValue;
            case 12:
                ((BackgroundWorkCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unitValue);
                return unitValue;
            default:
                ((BackgroundWorkCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unitValue);
                return unitValue;
        }
    }

    /**
     * Each branch first passes obj, the incoming result, to ResultUtils.throwOnFailure, then does
     * all its work in this one call. A throwable escaping any branch is rethrown as the same
     * object through rethrow.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int i = this.state;
            // Starts as null, which is returned when a download fails its checksum or a snapshot
            // is missing or unreadable.
            Object obj2 = null;
            // Starts as the unit value, the usual return; cases 0 and 4 may overwrite it.
            Object obj3 = UnitValue.INSTANCE;
            Object obj4 = this.firstArg;
            Object obj5 = this.secondArg;
            switch (i) {
                case 0:
                    ResultUtils.throwOnFailure(obj);
                    AuthMethod authMethod = (AuthMethod) this.receiver;
                    // Only the PIN and pattern methods store a secret. The hash of the string
                    // replaces the old one, and removing fails, locked_until and last_try lets any
                    // lockout count start again with the new secret.
                    if (authMethod == AuthMethod.Pin || authMethod == AuthMethod.Pattern) {
                        ((PrefsProvider) obj4).prefs().edit().putBoolean("enabled", true).putString("method", authMethod.name()).putString("secret_hash", OffsetValue.hash((String) obj5)).remove("fails").remove("locked_until").remove("last_try").apply();
                    } else {
                        // Any other method goes to ErrorReporter.fail; if that returns, the branch
                        // returns null instead of unit.
                        ErrorReporter.fail("Failed requirement.");
                        obj3 = null;
                    }
                    return obj3;
                case 1:
                    UpdateInfo updateInfo = (UpdateInfo) obj4;
                    ResultUtils.throwOnFailure(obj);
                    UpdateSource updateSource = (UpdateSource) this.receiver;
                    // Update files sit in an updates folder under the cache dir. Every file
                    // already there is deleted first, so the folder holds only the new download.
                    File updatesDir = new File(updateSource.context.getCacheDir(), "updates");
                    updatesDir.mkdirs();
                    // listFiles returns null when the directory cannot be listed, and the clearing
                    // loop is then skipped.
                    File[] listFiles = updatesDir.listFiles();
                    if (listFiles != null) {
                        for (File file2 : listFiles) {
                            file2.delete();
                        }
                    }
                    File file = new File(updatesDir, ComposeUtilsKt.format("ktx-trade-", updateInfo.versionName, ".apk"));
                    // Each chunk is fed to the digest as it is written, so the file never has to
                    // be read a second time for the checksum.
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                    RequestBuilder requestBuilder = new RequestBuilder();
                    requestBuilder.url(updateInfo.downloadUrl);
                    requestBuilder.get();
                    HttpRequest build = requestBuilder.build();
                    HttpClient httpClient = updateSource.client;
                    httpClient.getClass();
                    HttpResponse execute = new HttpCall(httpClient, build, false).execute();
                    try {
                        // An unsuccessful response or a missing body throws, which ends the job
                        // before any file is written.
                        if (!execute.isSuccessful()) {
                            throw new IllegalStateException(("Download failed (HTTP " + execute.code + ")").toString());
                        }
                        ResponseBody responseBody = execute.body;
                        if (responseBody == null) {
                            throw new IllegalStateException("Download failed");
                        }
                        long contentLength = responseBody.contentLength();
                        Long l = new Long(contentLength);
                        // The progress total prefers the response's content length. A length of 0
                        // or less, such as -1 when the server sends none, falls back to
                        // updateInfo.size.
                        if (l.longValue() <= 0) {
                            l = null;
                        }
                        long longValue = l != null ? l.longValue() : updateInfo.size;
                        InputStream inputStream = responseBody.source().inputStream();
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            try {
                                // The body is copied in 64 KiB chunks until read returns a
                                // negative count at end of stream.
                                byte[] bArr = new byte[65536];
                                long j = 0;
                                while (true) {
                                    int read = inputStream.read(bArr);
                                    if (read < 0) {
                                        break;
                                    }
                                    fileOutputStream.write(bArr, 0, read);
                                    messageDigest.update(bArr, 0, read);
                                    j += read;
                                    // Progress is reported only when a positive total is known,
                                    // and the fraction is clamped to 0..1. For example, 70000
                                    // bytes against a total of 65536 reports 1.0 rather than about
                                    // 1.07.
                                    if (longValue > 0) {
                                        ((ProgressCallback) obj5).invoke(new Float(IntRangeFactory.coerceIn(((float) j) / ((float) longValue), 0.0f, 1.0f)));
                                    }
                                }
                            } catch (Throwable th) {
                                // If the copy throws, the output stream goes to closeSuppressed
                                // with that throwable before it is rethrown; on success it is
                                // closed normally below.
                                try {
                                    throw th;
                                } catch (Throwable th2) {
                                    Closeables.closeSuppressed(fileOutputStream, th);
                                    throw th2;
                                }
                            }
                            fileOutputStream.close();
                        } catch (Throwable th3) {
                            try {
                                throw th3;
                            } catch (Throwable th4) {
                                Closeables.closeSuppressed(inputStream, th3);
                                throw th4;
                            }
                        }
                        inputStream.close();
                    } catch (Throwable th5) {
                        // Whatever the copy throws, the response is passed to closeSuppressed
                        // before the throwable propagates, so it is released on failure as well as
                        // by the close below.
                        try {
                            throw th5;
                        } finally {
                            Closeables.closeSuppressed(execute, th5);
                        }
                    }
                    execute.close();
                    byte[] digest = messageDigest.digest();
                    digest.getClass();
                    // The digest is encoded and compared with updateInfo.checksum. A match returns
                    // the file; a mismatch deletes it, warns and returns null.
                    if (Encoders.encode(digest, "", new ByteEncoder((byte) 2), 30).equals(updateInfo.checksum)) {
                        obj2 = file;
                    } else {
                        file.delete();
                        ErrorReporter.warn("The downloaded file is damaged (checksum mismatch)");
                    }
                    return obj2;
                case 2:
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    ResultUtils.throwOnFailure(obj);
                    ExchangeUtils exchangeUtils = (ExchangeUtils) obj4;
                    HttpClient httpClient2 = (HttpClient) obj5;
                    Object value;
                    try {
                        exchangeUtils.getClass();
                        // Any throwable from fetching prices becomes a Failure, and the branch
                        // then returns Sentinels.pending instead of prices.
                        value = ExchangeUtils.fetchTickerPrices(httpClient2);
                    } catch (Throwable th7) {
                        value = new Failure(th7);
                    }
                    return value instanceof Failure ? Sentinels.pending : value;
                case 3:
                    CoroutineScope coroutineScope2 = (CoroutineScope) this.receiver;
                    ResultUtils.throwOnFailure(obj);
                    // Snapshots are kept under snapshot_ followed by the key string. A missing
                    // entry, or text that throws while parsing, yields null.
                    String string = ((SharedPreferences) ((ListPair) obj4).prefs).getString("snapshot_".concat((String) obj5), null);
                    if (string != null) {
                        Object parse;
                        try {
                            parse = ListPair.parse(string);
                        } catch (Throwable th8) {
                            parse = new Failure(th8);
                        }
                        if (!(parse instanceof Failure)) {
                            obj2 = parse;
                        }
                    }
                    return obj2;
                case 4:
                    Credentials credentials = (Credentials) obj4;
                    ResultUtils.throwOnFailure(obj);
                    CredentialStore credentialStore = (CredentialStore) this.receiver;
                    // The request needs a stored, non-blank value from getEmail, which becomes the
                    // bearer token. Without one, the branch sends nothing and returns an Outcome
                    // wrapping a Sign in required failure.
                    String email = ((AuthSessionStore) credentialStore.sessionStore).getEmail();
                    if (email != null) {
                        if (!StringUtils.isBlank(email)) {
                            obj2 = email;
                        }
                        if (obj2 != null) {
                            // The three credential fields go as a JSON body, sent by PUT to the
                            // credentials endpoint for the exchange named in secondArg.
                            String jSONObject = new JSONObject().put("api_key", credentials.apiKey).put("api_secret", credentials.apiSecret).put("passphrase", credentials.passphrase).toString();
                            jSONObject.getClass();
                            RequestBuilder requestBuilder2 = new RequestBuilder();
                            requestBuilder2.url(ApiConfig.baseUrl + "/exchange/credentials/" + ((String) obj5));
                            requestBuilder2.method("PUT", JsonBody.create(jSONObject, (MediaType) credentialStore.mediaType));
                            requestBuilder2.header("Authorization", "Bearer ".concat((String) obj2));
                            requestBuilder2.header("Accept", "application/json");
                            HttpRequest build2 = requestBuilder2.build();
                            HttpClient httpClient3 = NetworkConfig.httpClient;
                            httpClient3.getClass();
                            HttpResponse execute2 = new HttpCall(httpClient3, build2, false).execute();
                            Outcome outcome;
                            try {
                                // An unsuccessful response gives an Outcome holding a Failure with
                                // the formatted error body, or Server error when there is no body;
                                // success wraps the unit value.
                                if (!execute2.isSuccessful()) {
                                    ResponseBody errorBody = execute2.body;
                                    obj3 = new Failure(new IllegalStateException(errorBody != null ? StringUtils.formatError(200, errorBody.string()) : "Server error"));
                                }
                                outcome = new Outcome(obj3);
                            } catch (Throwable th6) {
                                try {
                                    throw th6;
                                } finally {
                                    Closeables.closeSuppressed(execute2, th6);
                                }
                            }
                            execute2.close();
                            return outcome;
                        }
                    }
                    IllegalStateException illegalStateException = new IllegalStateException("Sign in required");
                    return new Outcome(new Failure(illegalStateException));
                case 5:
                    ResultUtils.throwOnFailure(obj);
                    // The three escaped credential fields are stored under keys built from the
                    // exchange string. commit writes synchronously and returns whether the write
                    // succeeded, and that boolean is this branch's result.
                    SharedPreferences.Editor edit = ((WalletApi) this.receiver).prefs().edit();
                    String str = (String) obj5;
                    String prefKey = WalletApi.prefKey(str, "key");
                    Credentials credentials2 = (Credentials) obj4;
                    return edit.putString(prefKey, StringUtils.escape(credentials2.apiKey).toString()).putString(WalletApi.prefKey(str, "secret"), StringUtils.escape(credentials2.apiSecret).toString()).putString(WalletApi.prefKey(str, "pass"), StringUtils.escape(credentials2.passphrase).toString()).commit();
                case 6:
                    CacheState cacheState = (CacheState) this.receiver;
                    ResultUtils.throwOnFailure(obj);
                    // States 6, 7 and 11 each write one value into the cache state under the
                    // holder's key: the string itself, the pending action's value or the choice's
                    // value.
                    cacheState.put((Key) ((Holder) obj4).key, (String) obj5);
                    return obj3;
                case 7:
                    CacheState cacheState2 = (CacheState) this.receiver;
                    ResultUtils.throwOnFailure(obj);
                    cacheState2.put((Key) ((Holder) obj4).key, ((PendingAction) obj5).value);
                    return obj3;
                case 8:
                    ResultUtils.throwOnFailure(obj);
                    CoroutineScope coroutineScope3 = (CoroutineScope) this.receiver;
                    Scope scope = (Scope) obj4;
                    ConfigValue configValue = (ConfigValue) obj5;
                    // Launches child coroutines of kinds 1 and 2 in the scope with UNDISPATCHED
                    // start, so each runs on the current thread until its first suspension. The
                    // second job is returned.
                    ChildCoroutine firstChild = new ChildCoroutine(scope, configValue, null, (byte) 1);
                    CoroutineStart coroutineStart = CoroutineStart.UNDISPATCHED;
                    Coroutines.launch(coroutineScope3, null, coroutineStart, firstChild, 1);
                    return Coroutines.launch(coroutineScope3, null, coroutineStart, new ChildCoroutine(scope, configValue, null, (byte) 2), 1);
                case 9:
                    ResultUtils.throwOnFailure(obj);
                    MutableState mutableState = (MutableState) obj5;
                    List list = PaymentComposables.amountPresets;
                    // The receiver is detached, and the cancel handle cancelled if present, only
                    // while the mutable state's flag is true; otherwise nothing changes.
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        Detachable.detach((Detachable) this.receiver);
                        CancelHandle cancelHandle = (CancelHandle) obj4;
                        if (cancelHandle != null) {
                            ((Cancelable) cancelHandle).cancel();
                        }
                    }
                    return obj3;
                case 10:
                    CoroutineScope coroutineScope4 = (CoroutineScope) this.receiver;
                    ResultUtils.throwOnFailure(obj);
                    RequestBuilder requestBuilder3 = new RequestBuilder();
                    // Posts an empty JSON object to the logout endpoint, with the token in
                    // secondArg as bearer and an X-Ktx-Client header.
                    requestBuilder3.url(ApiConfig.baseUrl + "/account/logout");
                    AuthService authService = (AuthService) obj4;
                    requestBuilder3.method("POST", JsonBody.create("{}", (MediaType) authService.mediaType));
                    requestBuilder3.header("Authorization", "Bearer ".concat((String) obj5));
                    requestBuilder3.header("X-Ktx-Client", "android");
                    HttpRequest build3 = requestBuilder3.build();
                    // The request uses a copy of the client with a 4-second timeout. Any
                    // throwable, including a timeout, is swallowed, so the branch always returns
                    // unit whether or not the server answered.
                    try {
                        ClientBuilder newBuilder = ((HttpClient) authService.client).newBuilder();
                        newBuilder.timeout(4L, TimeUnit.SECONDS);
                        new HttpCall(new HttpClient(newBuilder), build3, false).execute().close();
                    } catch (Throwable unused3) {
                    }
                    return obj3;
                case 11:
                    CacheState cacheState3 = (CacheState) this.receiver;
                    ResultUtils.throwOnFailure(obj);
                    cacheState3.put((Key) ((Holder) obj4).key, ((Choice) obj5).value);
                    return obj3;
                case 12:
                    ResultUtils.throwOnFailure(obj);
                    String str2 = ((ScreenState) ((MutableState) this.receiver).getValue()).message;
                    // Runs only when the screen state holds a message. The message is shown as a
                    // long toast (duration 1 is Toast.LENGTH_LONG).
                    if (str2 != null) {
                        Context context = (Context) obj4;
                        ScreenSlot screenSlot = (ScreenSlot) obj5;
                        Toast.makeText(context, str2, 1).show();
                        StateHolder stateHolder = screenSlot.stateHolder;
                        Object value2 = stateHolder.getValue();
                        // The compare-and-set loop rereads the value and retries until its copy
                        // replaces the exact value it was built from, so an update made
                        // concurrently is not overwritten.
                        while (!stateHolder.compareAndSet(value2, ScreenState.copy((ScreenState) value2, null, null, false, false, null, null, 63))) {
                            value2 = stateHolder.getValue();
                        }
                    }
                    return obj3;
                default:
                    SearchConfig searchConfig = (SearchConfig) this.receiver;
                    ResultUtils.throwOnFailure(obj);
                    String str3 = (String) obj5;
                    // The callback receives the string only when it is non-null, differs from the
                    // current query and appears in the config's entries. A null string, or the
                    // same query again, does nothing.
                    if (str3 != null && !str3.equals(searchConfig.query)) {
                        if (searchConfig.entries.contains(str3)) {
                            ((FloatFunction) obj4).invoke(str3);
                        }
                    }
                    return obj3;
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw statement never completes; the original
            // throwable reaches the caller unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Used by create for the states whose receiver is the scope or cache state; receiver stays
     * null here until create assigns it.
     */
    public BackgroundWorkCoroutine(Object obj, Object obj2, Continuation continuation, byte b) {
        super(2, continuation);
        this.state = b;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    /**
     * General form: the three arguments go to receiver, firstArg and secondArg in that order.
     */
    public BackgroundWorkCoroutine(Object obj, Object obj2, Object obj3, Continuation continuation, byte b) {
        super(2, continuation);
        this.state = b;
        this.receiver = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
    }

    /**
     * The state 5 constructor stores the string in secondArg and the credentials in firstArg,
     * which is where case 5 reads them.
     */
    public BackgroundWorkCoroutine(WalletApi walletApi, String str, Credentials credentials, Continuation continuation) {
        super(2, continuation);
        this.state = (byte) 5;
        this.receiver = walletApi;
        this.secondArg = str;
        this.firstArg = credentials;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Runs one of ten account requests as a coroutine step, chosen by the endpoint byte. invoke builds
 * a fresh instance through create and then calls invokeSuspend on it, so each call runs on its own
 * copy that shares only the client and endpoint. invokeSuspend sends a blocking request through
 * the client and turns the JSON reply into a result: a setup record, a flag, a link status, a
 * referral, a profile, a device list or avatar bytes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AccountApiCall extends ContinuationBase implements PlatformCrypto4 {
    /**
     * Selects the request in invokeSuspend; 0 to 8 have their own branches, and 9 or any other
     * value runs the two-step setup branch.
     */
    public final byte endpoint;
    public final AccountApi client;

    public AccountApiCall(AccountApi client, Continuation completion, byte endpoint) {
        super(2, completion);
        this.endpoint = endpoint;
        this.client = client;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Copies client and endpoint into a new instance bound to the given continuation and
        // ignores obj; an unknown endpoint becomes 9, so byte 12 yields an instance that runs
        // two-step setup.
        switch (endpoint) {
            case 9:
                return new AccountApiCall(client, continuation, (byte) 9);
            case 8:
                return new AccountApiCall(client, continuation, (byte) 8);
            case 7:
                return new AccountApiCall(client, continuation, (byte) 7);
            case 6:
                return new AccountApiCall(client, continuation, (byte) 6);
            case 5:
                return new AccountApiCall(client, continuation, (byte) 5);
            case 4:
                return new AccountApiCall(client, continuation, (byte) 4);
            case 3:
                return new AccountApiCall(client, continuation, (byte) 3);
            case 2:
                return new AccountApiCall(client, continuation, (byte) 2);
            case 1:
                return new AccountApiCall(client, continuation, (byte) 1);
            case 0:
                return new AccountApiCall(client, continuation, (byte) 0);
            default:
                return new AccountApiCall(client, continuation, (byte) 9);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Every branch does the same work, so the request always runs on a new instance and never
        // on this one.
        switch (endpoint) {
            case 9:
                return ((AccountApiCall) create(continuation, coroutineScope)).invokeSuspend(UnitValue.INSTANCE);
            case 8:
                return ((AccountApiCall) create(continuation, coroutineScope)).invokeSuspend(UnitValue.INSTANCE);
            case 7:
                return ((AccountApiCall) create(continuation, coroutineScope)).invokeSuspend(UnitValue.INSTANCE);
            case 6:
                return ((AccountApiCall) create(continuation, coroutineScope)).invokeSuspend(UnitValue.INSTANCE);
            case 5:
                return ((AccountApiCall) create(continuation, coroutineScope)).invokeSuspend(UnitValue.INSTANCE);
            case 4:
                return ((AccountApiCall) create(continuation, coroutineScope)).invokeSuspend(UnitValue.INSTANCE);
            case 3:
                return ((AccountApiCall) create(continuation, coroutineScope)).invokeSuspend(UnitValue.INSTANCE);
            case 2:
                return ((AccountApiCall) create(continuation, coroutineScope)).invokeSuspend(UnitValue.INSTANCE);
            case 1:
                return ((AccountApiCall) create(continuation, coroutineScope)).invokeSuspend(UnitValue.INSTANCE);
            case 0:
                return ((AccountApiCall) create(continuation, coroutineScope)).invokeSuspend(UnitValue.INSTANCE);
            default:
                return ((AccountApiCall) create(continuation, coroutineScope)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            byte[] bytes = null;
            switch (endpoint) {
                default: {
                    // Each branch hands the incoming result to throwOnFailure before any request
                    // is sent.
                    AppHelpers.throwOnFailure(obj);
                    // getString throws a JSONException if secret or uri is missing from the setup
                    // reply.
                    JSONObject setup = client.requestJson("/account/two-step/setup", new JSONObject());
                    return new AccountApiCall4(setup.getString("secret"), setup.getString("uri"));
                }
                case 8:
                    AppHelpers.throwOnFailure(obj);
                    // optBoolean gives false when enabled is absent or not a boolean, so a missing
                    // field reads as disabled.
                    return Boolean.valueOf(client.requestJson("/account/two-step", null).optBoolean("enabled"));
                case 7:
                    AppHelpers.throwOnFailure(obj);
                    return AccountApi.parseLinkStatus(client.requestJson("/account/telegram/unlink", new JSONObject()));
                case 6:
                    AppHelpers.throwOnFailure(obj);
                    return AccountApi.parseLinkStatus(client.requestJson("/account/telegram/link", new JSONObject()));
                case 5:
                    AppHelpers.throwOnFailure(obj);
                    return AccountApi.parseLinkStatus(client.requestJson("/account/telegram", null));
                case 4: {
                    AppHelpers.throwOnFailure(obj);
                    JSONObject referral = client.requestJson("/account/referral", null);
                    // code and link must be present; invited and rewarded default to 0, earned_usd
                    // defaults to 0.0 and reward_usd defaults to 1.0 when absent.
                    return new Referral(Objects.requireNonNull(referral.getString("code")),
                            Objects.requireNonNull(referral.getString("link")), referral.optInt("invited"),
                            referral.optInt("rewarded"), referral.optDouble("earned_usd", 0.0d),
                            referral.optDouble("reward_usd", 1.0d));
                }
                case 3:
                    AppHelpers.throwOnFailure(obj);
                    return AccountApi.parseProfile(client.requestJson("/account/profile", null));
                case 2: {
                    AppHelpers.throwOnFailure(obj);
                    JSONArray devices = client.requestJson("/account/devices", null).getJSONArray("devices");
                    // The index range over the array's length drives the loop, and its size
                    // presizes the list.
                    IndexRange range = IntRangeFactory.range(0, devices.length());
                    ArrayList list = new ArrayList<>(CollectionUtils.collectionSize(range));
                    Iterator iterator = range.iterator();
                    while (true) {
                        IntRangeIterator it = (IntRangeIterator) iterator;
                        if (!it.hasNext) {
                            return list;
                        }
                        JSONObject device = devices.getJSONObject(it.nextInt());
                        // id must be present; optString gives an empty string for a missing field,
                        // so the requireNonNull checks pass on absent strings, and current
                        // defaults to false.
                        list.add(new DeviceSession(device.getInt("id"),
                                Objects.requireNonNull(device.optString("kind")),
                                Objects.requireNonNull(device.optString("device")),
                                Objects.requireNonNull(device.optString("os")),
                                Objects.requireNonNull(device.optString("app_version")),
                                Objects.requireNonNull(device.optString("last_seen_at")),
                                device.optBoolean("current")));
                    }
                }
                case 1:
                    AppHelpers.throwOnFailure(obj);
                    // Sends a DELETE through requestAvatar and parses the reply as the updated
                    // profile.
                    return AccountApi.parseProfile(client.requestAvatar("DELETE", null));
                case 0: {
                    AppHelpers.throwOnFailure(obj);
                    // Downloads the avatar with a GET built by the client and executed on the
                    // shared httpClient.
                    NetworkClient httpClient = Network.httpClient;
                    ApiRequestBuilder builder = client.newAvatarRequest();
                    builder.get();
                    ApiRequest request = builder.build();
                    HttpResponse response = new HttpCall(httpClient, request, false).execute();
                    int statusCode = response.statusCode;
                    // a 404 means there is nothing to download
                    if (statusCode != 404) {
                        try {
                            // Any status that is neither 404 nor successful throws, for example a
                            // 500 gives an IllegalStateException with the message HTTP 500.
                            if (!response.isSuccessful()) {
                                throw new IllegalStateException(("HTTP " + statusCode).toString());
                            }
                            HttpBody body = response.body;
                            // A successful response with no body leaves bytes null, as a 404 does.
                            if (body != null) {
                                bytes = body.bytes();
                            }
                        } catch (Throwable closeException) {
                            // On failure the response is closed with the failure attached before
                            // the rethrow, because the close below is then never reached.
                            try {
                                throw closeException;
                            } finally {
                                Closeables.closeSuppressed(response, closeException);
                            }
                        }
                    }
                    // Closes the response on the 404 and success paths; the caller gets null or
                    // the body bytes.
                    response.close();
                    return bytes;
                }
            }
        } catch (Throwable thrown) {
            // Passes every throwable on unchanged, checked ones included, instead of wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

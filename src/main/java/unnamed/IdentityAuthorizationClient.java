/*
 * Implements the Play services AuthorizationClient on ApiClientBase, with one static API
 * descriptor shared by all instances. Each instance creates a token once; authorize stamps it into
 * the request, wraps the request in a remote call and runs it through doRead.
 * getAuthorizationResultFromIntent decodes the status and result from byte-array extras and throws
 * StatusException unless both are present and the status passes a().
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.AuthorizationClient;
import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.identity.zba;
import com.google.android.gms.common.api.Status;

public final class IdentityAuthorizationClient extends ApiClientBase implements AuthorizationClient {
    public static final ContextHolder AUTH_API;
    public final String packageName;

    static {
        ApiClientKey clientKey = new ApiClientKey();
        VariantFactory factory = new VariantFactory((byte) 6);
        AUTH_API = new ContextHolder("Auth.Api.Identity.Authorization.API", factory, clientKey);
    }

    public IdentityAuthorizationClient(Activity activity, zba zba) {
        super(activity, activity, AUTH_API, zba, ApiSettings.DEFAULT);
        // Created once per instance, so every authorize call on this client carries the same
        // value.
        this.packageName = RequestTokens.create();
    }

    public IdentityAuthorizationClient(Context context, zba zba) {
        super(context, null, AUTH_API, zba, ApiSettings.DEFAULT);
        this.packageName = RequestTokens.create();
    }

    @Override
    public final PendingTask authorize(AuthorizationRequest request) {
        Require.notNull(request);
        // The request is rebuilt rather than sent as given, so that packageName can be attached
        // through zbb.
        AuthorizationRequest.Builder builder = AuthorizationRequest.zba(request);
        builder.zbb(this.packageName);
        AuthorizationRequest updatedRequest = builder.build();

        RemoteCallBuilder taskBuilder = RemoteCall.builder();
        taskBuilder.features = new ApiFeature[]{IdentityFeatures.AUTHORIZATION};
        // The runner carries both this client and the rebuilt request, and auto-resolution is
        // turned off for this call.
        taskBuilder.runner = new TaggedRunner(this, updatedRequest, (byte) 16);
        taskBuilder.autoResolve = false;
        taskBuilder.methodKey = 1534;
        return doRead(taskBuilder.build());
    }

    @Override
    public final AuthorizationResult getAuthorizationResultFromIntent(Intent intent) throws StatusException {
        Status status = Status.k;
        // A null intent, a missing status, a status failing a() and a missing result each end in
        // StatusException; only a present result returns normally.
        if (intent == null) {
            throw new StatusException(status);
        }

        Parcelable.Creator<Status> statusCreator = Status.CREATOR;
        byte[] statusBytes = intent.getByteArrayExtra("status");
        Status statusObj = (Status) (statusBytes == null ? null : Palette2.fromBytes(statusBytes, statusCreator));

        if (statusObj == null) {
            throw new StatusException(Status.m);
        } else if (!statusObj.a()) {
            throw new StatusException(statusObj);
        } else {
            Parcelable.Creator<AuthorizationResult> resultCreator = AuthorizationResult.CREATOR;
            byte[] resultBytes = intent.getByteArrayExtra("authorization_result");
            AuthorizationResult resultObj = (AuthorizationResult) (resultBytes == null ? null
                    : Palette2.fromBytes(resultBytes, resultCreator));

            if (resultObj == null) {
                throw new StatusException(status);
            } else {
                return resultObj;
            }
        }
    }
}

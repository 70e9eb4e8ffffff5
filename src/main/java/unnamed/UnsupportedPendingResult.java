/*
 * A pending result bound to a GoogleApiClient through BasePendingResult that refuses to build
 * failure results: createFailedResult always throws UnsupportedOperationException.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class UnsupportedPendingResult extends BasePendingResult {
    public UnsupportedPendingResult(GoogleApiClient client) {
        super(client);
    }

    @Override
    public final Result createFailedResult(Status status) {
        throw new UnsupportedOperationException("Creating failed results is not supported");
    }
}

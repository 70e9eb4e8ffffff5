package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class UnsupportedPendingResult extends BasePendingResult {
    public UnsupportedPendingResult(LooperHolder looperHolder) {
        super(looperHolder);
    }

    /**
     * Any request for a failed result throws UnsupportedOperationException instead of returning a
     * result.
     */
    @Override
    public final ApiResult createFailedResult(Status status) {
        throw new UnsupportedOperationException("Creating failed results is not supported");
    }
}

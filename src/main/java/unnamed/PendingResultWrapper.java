/*
 * Adapts a Play services BasePendingResult to the PendingResult type by handing listener
 * registration and timed waits straight to the wrapped instance, which keeps all of the state.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.concurrent.TimeUnit;

public final class PendingResultWrapper
extends PendingResult {
    public final BasePendingResult pendingResult;

    public PendingResultWrapper(BasePendingResult pendingResult) {
        this.pendingResult = pendingResult;
    }

    @Override
    public final void addStatusListener(StatusListener statusListener) {
        // The listener is registered on the wrapped result, so its callbacks come from that
        // object.
        this.pendingResult.addStatusListener(statusListener);
    }

    @Override
    public final Result await(long timeout, TimeUnit units) {
        // The caller's timeout and unit are passed on to the wrapped result.
        return this.pendingResult.await(timeout, units);
    }
}

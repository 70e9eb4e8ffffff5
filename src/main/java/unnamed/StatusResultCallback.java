/*
 * Bridges a status callback to a task. On success it reads the pending result, converts it and
 * completes the task; otherwise it fails the task with an exception built from the status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

public final class StatusResultCallback implements StatusListener {

    public final PendingResult pendingResult;

    public final TaskCompletionSource completion;

    public final ResultConverter converter;

    public StatusResultCallback(PendingResult pendingResult, TaskCompletionSource completion, ResultConverter converter) {
        this.pendingResult = pendingResult;
        this.completion = completion;
        this.converter = converter;
    }

    @Override
    public final void onComplete(Status status) {
        boolean success = status.a();
        TaskCompletionSource completion = this.completion;
        if (success) {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // Awaited with a zero millisecond timeout and then passed through the converter. The
            // task is completed on this path or on the failure path below, never on both.
            Result result = this.pendingResult.await(0L, unit);
            completion.setResult(converter.convert(result));
            return;
        }
        completion.setException(CommonUtils.toApiException(status));
    }
}

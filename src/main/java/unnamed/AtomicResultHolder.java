/*
 * Completes a shared result at most once. tryComplete wins only while the state is still null,
 * stores NULL_VALUE in place of a null result, and releases waiters only when the compare-and-set
 * succeeds; a second call returns false and changes nothing.
 */
package unnamed;

public final class AtomicResultHolder extends ResultBase {
    public final boolean tryComplete(Object obj) {
        Object nullWrapper = obj == null ? ResultBase.NULL_VALUE : obj;
        if (ResultBase.STATE_UPDATER.compareAndSet(this, null, nullWrapper)) {
            ResultBase.releaseWaiters(this);
            return true;
        }
        return false;
    }

    @Override // unnamed.ResultBase
    public final boolean tryFail(Throwable exception) {
        throw null;
    }
}

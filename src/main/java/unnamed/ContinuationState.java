/*
 * Holds the saved locals and resume result for a suspended ProfileCards.loadCachedBitmap call,
 * which invokeSuspend re-enters with null arguments and this object as its state.
 */
package unnamed;

import android.content.Context;

public final class ContinuationState extends ContinuationImpl3 {
    public String text;
    public Context context;
    public int count;
    public Object result;
    public int suspendFlags;

    public ContinuationState(n80 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        suspendFlags |= Integer.MIN_VALUE;
        return ProfileCards.loadCachedBitmap(null, null, null, 0, this);
    }
}

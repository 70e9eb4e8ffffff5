/*
 * Implements four three-argument lambdas in one class, chosen by a kind byte. invoke ignores its
 * first argument, casts the second per kind (PackedSize for kinds 0 and 3, Number for 1, Throwable
 * for 2) and the third to a continuation. It then builds a fresh instance of the same kind with
 * arity 3 and runs its invokeSuspend with the unit value. invokeSuspend only checks the incoming
 * result and returns unit, so every kind finishes within the same call.
 */
package unnamed;

public final class UnitSuspendLambda extends ContinuationBase implements Lambda2 {
    public final byte kind;

    /**
     * arity and the continuation go to ContinuationBase; kind alone picks the branch in both
     * methods.
     */
    public UnitSuspendLambda(int arity, SuspendHandle continuation, byte kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object result) {
        // All four branches behave the same: AppHelpers.checkResult on the incoming value, then
        // unit.
        byte b = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        switch (b) {
            case 0:
                AppHelpers.checkResult(result);
                return unit;
            case 1:
                AppHelpers.checkResult(result);
                return unit;
            case 2:
                AppHelpers.checkResult(result);
                return unit;
            default:
                AppHelpers.checkResult(result);
                return unit;
        }
    }

    @Override // unnamed.Lambda2
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte b = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        switch (b) {
            case 0:
                PackedSize packedSize = (PackedSize) p2;
                long constraints = packedSize.value;
                SuspendHandle continuation = (SuspendHandle) p3;
                // A new instance is built on every call so each invocation carries its own
                // continuation; passing the same kind byte keeps the copy on this branch.
                UnitSuspendLambda lambda = new UnitSuspendLambda(3, continuation, (byte) 0);
                lambda.invokeSuspend(unit);
                return unit;
            case 1:
                ((Number) p2).floatValue();
                SuspendHandle continuation2 = (SuspendHandle) p3;
                UnitSuspendLambda lambda2 = new UnitSuspendLambda(3, continuation2, (byte) 1);
                lambda2.invokeSuspend(unit);
                return unit;
            case 2:
                Throwable throwable = (Throwable) p2;
                SuspendHandle continuation3 = (SuspendHandle) p3;
                UnitSuspendLambda lambda3 = new UnitSuspendLambda(3, continuation3, (byte) 2);
                lambda3.invokeSuspend(unit);
                return unit;
            default:
                PackedSize packedSize2 = (PackedSize) p2;
                long constraints2 = packedSize2.value;
                SuspendHandle continuation4 = (SuspendHandle) p3;
                UnitSuspendLambda lambda4 = new UnitSuspendLambda(3, continuation4, (byte) 3);
                lambda4.invokeSuspend(unit);
                return unit;
        }
    }
}

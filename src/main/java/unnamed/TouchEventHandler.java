/*
 * Passes each MotionEvent to the owner's onTouchEvent handler and returns Unit. Both kinds do
 * exactly the same thing. If the handler has not been set yet, an uninitialized-property exception
 * naming onTouchEvent is thrown instead.
 */
package unnamed;

import android.view.MotionEvent;

public final class TouchEventHandler extends Lambda implements Function1 {

    public final byte kind;
    public final TouchInteropFilter owner;

    public TouchEventHandler(TouchInteropFilter filter, byte b) {
        super(1);
        this.kind = b;
        this.owner = filter;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        TouchInteropFilter filter = this.owner;
        switch (b) {
            case 0:
                // The argument must be a MotionEvent, or the cast throws.
                MotionEvent motionEvent = (MotionEvent) obj;
                MotionEventHandler handler = filter.onTouchEvent;
                if (handler != null) {
                    handler.invoke(motionEvent);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("onTouchEvent");
                throw null;
            default:
                MotionEvent motionEvent2 = (MotionEvent) obj;
                MotionEventHandler handler2 = filter.onTouchEvent;
                if (handler2 != null) {
                    handler2.invoke(motionEvent2);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("onTouchEvent");
                throw null;
        }
    }
}

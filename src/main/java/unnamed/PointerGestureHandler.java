/*
 * Pointer input handler that suspends in a gesture loop and forwards events to a callback. Variant
 * 0 runs Gestures.detect with an adapter around the callback; any other variant runs a
 * PointerEventLoop inside the pointer event scope.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final byte variant;
    public final ValueCallback callback;

    public PointerGestureHandler(ValueCallback callback, byte b) {
        this.variant = b;
        this.callback = callback;
    }

    @Override
    public final Object invoke(PointerScope pointerScope, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        ValueCallback callback = this.callback;
        switch (this.variant) {
            case 0:
                Object detected = Gestures.detect(pointerScope, new GestureCallbackAdapter(callback, null, (byte) 1), continuation);
                // If the call suspended, the COROUTINE_SUSPENDED marker is returned so the caller
                // suspends too; otherwise the handler completes with Unit.
                return detected == suspended ? detected : unit;
            default:
                // The cast requires the scope passed in to be a PointerInputNode; any other scope
                // type throws ClassCastException.
                Object awaited = ((PointerInputNode) pointerScope).awaitPointerEventScope(new PointerEventLoop(callback, null), continuation);
                return awaited == suspended ? awaited : unit;
        }
    }
}

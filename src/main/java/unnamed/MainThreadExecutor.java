/*
 * Runs each task by posting it to a handler held in an Object field, with a mode byte choosing the
 * cast. Mode 0 expects a HandlerHolder and posts to its Handler; every other mode posts to a
 * LooperHandler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final Object handler;
    public final byte mode;

    public MainThreadExecutor() {
        this.mode = (byte) 2;
        // The no-argument constructor always uses mode 2 with a LooperHandler built on the main
        // looper.
        LooperHandler mainHandler = new LooperHandler(Looper.getMainLooper());
        Looper.getMainLooper();
        this.handler = mainHandler;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        byte b = this.mode;
        Object target = this.handler;
        switch (b) {
            case 0:
                ((Handler) ((HandlerHolder) target).handler).post(command);
                break;
            case 1:
                ((LooperHandler) target).post(command);
                break;
            default:
                ((LooperHandler) target).post(command);
                break;
        }
    }

    /**
     * The object must match the cast that execute applies for this mode, or every execute call
     * throws ClassCastException.
     */
    public MainThreadExecutor(Object obj, byte b) {
        this.mode = b;
        this.handler = obj;
    }
}

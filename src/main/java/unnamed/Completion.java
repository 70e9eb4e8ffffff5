/*
 * Holds a throwable together with a handled flag stored as a volatile int of 1 or 0. The field's
 * offset is looked up once at class load so that Unsafe operations can update the flag atomically.
 */
package unnamed;

public class Completion {
    public static final long HANDLED_OFFSET;

    public final Throwable cause;
    private volatile int _handled$volatile;

    static {
        // Offset of the handled flag, used for atomic updates.
        try {
            HANDLED_OFFSET = UnsafeHolder.unsafe.objectFieldOffset(Completion.class.getDeclaredField("_handled$volatile"));
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any reflective or Unsafe failure unchanged, even a checked one,
            // without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    public Completion(Throwable cause, boolean handled) {
        this.cause = cause;
        this._handled$volatile = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '[' + this.cause + ']';
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Immutable holder for a single byte, with shared instances for zero and one.
 */
package unnamed;

public final class ByteFlag {
    public static final ByteFlag ZERO = new ByteFlag((byte)0);
    public static final ByteFlag ONE = new ByteFlag((byte)1);
    public final byte value;

    public ByteFlag(byte value) {
        this.value = value;
    }
}

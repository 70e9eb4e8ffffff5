package unnamed;

public abstract class SelectionHandleUtils {
    public static final Tag TAG = new Tag("SelectionHandleInfo");

    /** Moves a packed (x, y) float offset up by one on the y axis. */
    public static final long decrementY(long j) {
        // The high 32 bits hold x and the low 32 bits hold y. For example, (10, 5) becomes (10,
        // 4).
        float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        float f = Float.intBitsToFloat((int) (j & 4294967295L)) - 1.0f;
        return (((long) Float.floatToRawIntBits(intBitsToFloat)) << 32) | (Float.floatToRawIntBits(f) & 4294967295L);
    }
}

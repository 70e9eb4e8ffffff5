/*
 * Packs two ints into the single long held by PackedBase, with hi in the upper 32 bits and lo in
 * the lower; every kind value takes the same path.
 */
package unnamed;

public final class PackedValue extends PackedBase {
    public final byte kind;

    public PackedValue(int hi, int lo, byte kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 1:
            case 2:
            default:
                // Masking lo stops a negative value from sign-extending over hi: hi=1, lo=-1 gives
                // 0x00000001FFFFFFFF.
                setPacked(((long) lo & 0xFFFFFFFFL) | ((long) hi << 32));
        }
    }

    private final void applyFirst(long range, float t, ActivityAction action) {
    }

    private final void applySecond(long range, float t, ActivityAction action) {
    }

    private final void applyThird(long range, float t, ActivityAction action) {
    }

    @Override
    public final void applyTo(long range, float t, ActivityAction action) {
        byte kind = this.kind;
    }
}

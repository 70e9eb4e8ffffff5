/*
 * Base for an action that carries two byte values and is applied to a CallContext.
 */
package unnamed;

public abstract class BytePairAction {
    public final byte first;
    public final byte second;

    /**
     * Casting keeps only the low 8 bits, so 300 becomes 44 and 200 becomes -56.
     */
    public BytePairAction(int first, int second) {
        this.first = (byte) first;
        this.second = (byte) second;
    }

    public abstract void apply(CallContext callContext);
}

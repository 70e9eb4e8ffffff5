/*
 * Holds one static LocalKey, built once at class load from NodeFactory.Default.
 */
package unnamed;

public abstract class ThemeDefaults {
    public static final LocalKey defaults;

    static {
        NodeFactory policy = NodeFactory.Default;
        defaults = new LocalKey(policy, (byte) 0);
    }
}

/*
 * Holds one shared ComposableBlock, built once with the default key factory and a false flag.
 */
package unnamed;

public abstract class Defaults {
    public static final ComposableBlock DEFAULT_CONFIG = new ComposableBlock(-1131826196, false, KeyFactory.DEFAULT);
}

package unnamed;

/**
 * Holds only static defaults.
 */
public abstract class ComposeDefaults {

    // Shared empty composition-local map.
    public static final CompositionLocalMap DEFAULT_LOCAL = CompositionLocalMap.EMPTY;
}

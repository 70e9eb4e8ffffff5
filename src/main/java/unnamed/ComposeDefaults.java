/*
 * Exposes the runtime's empty composition-local map as one static constant, read once at class
 * load.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

public abstract class ComposeDefaults {

    // Shared empty composition-local map.
    public static final CompositionLocalMap EMPTY_LOCAL_MAP = CompositionLocalMap.Companion.getEmpty();
}

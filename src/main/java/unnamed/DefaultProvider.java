/*
 * Singleton ContextProvider whose provide() returns ContextDefaults.Default on every call.
 */
package unnamed;

public final class DefaultProvider implements ContextProvider {
    public static final DefaultProvider INSTANCE = new DefaultProvider();

    @Override
    public final ProvidedContext provide() {
        return ContextDefaults.Default;
    }
}

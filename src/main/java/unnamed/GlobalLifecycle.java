/*
 * Singleton lifecycle whose INSTANCE and shared t11 observer are each created once in the static
 * initializer; toString returns a fixed class name.
 */
package unnamed;

public final class GlobalLifecycle extends ParentLifecycle {
    public static final GlobalLifecycle INSTANCE;
    public static final t11 observer;

    static {
        INSTANCE = new GlobalLifecycle();
        var lifecycleObserver = new t11();
        observer = lifecycleObserver;
    }

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }
}

/*
 * Wraps a q90 scope as an AutoCloseable z90: h returns the scope, and close passes it to
 * Flows.cancel with a null cause.
 */
package unnamed;

public final class ScopeCloser implements AutoCloseable, z90 {
    public final q90 scope;

    public ScopeCloser(q90 context) {
        context.getClass();
        this.scope = context;
    }

    @Override
    public final void close() {
        Flows.cancel(this.scope, null);
    }

    @Override
    public final q90 h() {
        return this.scope;
    }
}

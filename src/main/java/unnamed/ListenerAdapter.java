/*
 * Adapts a HostSession to HostListener; onChanged ignores its argument and only dereferences the
 * stored session.
 */
package unnamed;

public final class ListenerAdapter implements HostListener {
    public final HostSession listener;

    public ListenerAdapter(HostSession changeListener) {
        this.listener = changeListener;
    }

    @Override
    public final void onChanged(HostSession state) {
        this.listener.getClass();
    }
}

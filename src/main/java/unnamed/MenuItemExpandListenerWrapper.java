/*
 * Forwards expand and collapse events to a delegate listener. Each MenuItem passes through
 * wrapper.wrap first, and the delegate's result is returned.
 */
package unnamed;

import android.view.MenuItem;

/**
 * A wrapper around a MenuItem.OnActionExpandListener that wraps passed
 * MenuItem instances.
 *
 * @see MenuItemWrapper
 */
public final class MenuItemExpandListenerWrapper implements MenuItem.OnActionExpandListener {

    public final MenuItem.OnActionExpandListener delegate;

    public final MenuItemWrapper wrapper;

    public MenuItemExpandListenerWrapper(final MenuItemWrapper wrapper, final MenuItem.OnActionExpandListener delegate) {
        this.wrapper = wrapper;
        this.delegate = delegate;
    }

    @Override
    public final boolean onMenuItemActionCollapse(final MenuItem item) {
        // The delegate's boolean is returned unchanged, and the platform uses it to decide whether
        // the collapse goes ahead.
        return delegate.onMenuItemActionCollapse(wrapper.wrap(item));
    }

    @Override
    public final boolean onMenuItemActionExpand(final MenuItem item) {
        return delegate.onMenuItemActionExpand(wrapper.wrap(item));
    }
}

/*
 * Base for a binder-backed auth service. asInterface returns the local object when the binder
 * answers the descriptor in this process, and otherwise wraps the binder in an AuthManagerProxy; a
 * null binder gives null.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AuthServiceStub extends BinderBase implements AuthManager {

    public static AuthManager asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        final String DESCRIPTOR = "com.google.android.auth.IAuthManagerService";
        IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
        if (iface instanceof AuthManager) {
            return (AuthManager) iface;
        }
        return new AuthManagerProxy(binder, DESCRIPTOR);
    }

    protected AuthServiceStub() {
        super(null);
    }
}

/*
 * Abstract Binder base for ServiceApi whose only addition is the constant VALUE, set to 0.
 */
package unnamed;

import android.os.Binder;

public abstract class ServiceBinderStub extends Binder implements ServiceApi {
    public static final int VALUE;

    static {
        VALUE = 0;
    }
}

/*
 * Static initialization that resolves the main coroutine dispatcher once. It builds a fixed list
 * holding one DispatcherFactory, takes the first factory, and wraps a Handler on the Android main
 * Looper in a HandlerDispatcher. It fails if there is no factory or no main Looper.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final HandlerDispatcher mainDispatcher;

    static {
        int processors = SystemProps.availableProcessors;
        try {
            // The property read has no effect here, and a SecurityException from it is ignored.
            System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException ignored) {
        }
        Iterator factories;
        try {
            factories = Arrays.asList(new DispatcherFactory[]{new DispatcherFactory()}).iterator();
        } catch (Throwable e) {
            // Any failure while creating the factories is rethrown as a ServiceConfigurationError
            // that keeps the cause.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        factories.getClass();
        List candidates = Sequences.toList(new OnceSequence(new IterableWrapper(factories, (byte) 1)));
        Iterator it = candidates.iterator();
        DispatcherFactory factory = null;
        if (it.hasNext()) {
            DispatcherFactory first = (DispatcherFactory) it.next();
            if (it.hasNext()) {
                first.getClass();
                // Later factories are only null-checked through getClass(), and the first one is
                // always chosen.
                do {
                    ((DispatcherFactory) it.next()).getClass();
                } while (it.hasNext());
            }
            factory = first;
        }
        if (factory != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                mainDispatcher = new HandlerDispatcher(Handlers.create(mainLooper));
            } else {
                ErrorReporter.fail("The main looper is not available");
                throw null;
            }
        } else {
            ErrorReporter.fail("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
            throw null;
        }
    }
}

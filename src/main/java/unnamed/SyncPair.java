/*
 * Holds two independent AsyncLock instances, created fresh for each object.
 */
package unnamed;

public final class SyncPair extends Closeables {

    public final AsyncLock first = new AsyncLock();

    public final AsyncLock second = new AsyncLock();

}

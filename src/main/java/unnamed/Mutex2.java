/*
 * Holds a closed flag, a lock object and an item list; owner is only null-checked and config is
 * not read.
 */
package unnamed;

import java.util.ArrayList;

public final class Mutex2 {
    public boolean closed;
    public final Object lock;
    public final ArrayList items;

    public Mutex2(Owner owner, Config config) {
        owner.getClass();
        this.lock = new Object();
        this.items = new ArrayList();
    }
}

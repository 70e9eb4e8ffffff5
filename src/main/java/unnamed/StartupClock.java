/*
 * Holds OFFSET, fixed at zero; the static initializer also reads the system clock.
 */
package unnamed;

public abstract class StartupClock {

    public static final int OFFSET;

    static {
        OFFSET = 0;
        System.currentTimeMillis();
    }
}

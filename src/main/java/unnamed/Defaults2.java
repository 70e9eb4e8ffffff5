/*
 * Holds a shared Vector2 built from 0, exposed as ZERO.
 */
package unnamed;

public abstract class Defaults2 {
    public static final Vector2 ZERO = new Vector2(0);
}

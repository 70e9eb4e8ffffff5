/*
 * Abstract base giving subclasses one protected int size field and nothing else.
 */
package unnamed;

public abstract class SizedBase {

    protected int size;
}

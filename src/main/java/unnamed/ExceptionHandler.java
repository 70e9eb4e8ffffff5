/*
 * Context element whose handleException takes a throwable and returns a boolean.
 */
package unnamed;

public interface ExceptionHandler extends ContextElement {
    boolean handleException(Throwable cause);

    bc1 getParent();
}

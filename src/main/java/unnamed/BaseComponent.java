/*
 * Abstract class that adds nothing to ComponentBase; subclasses inherit all behavior from it.
 */
package unnamed;

public abstract class BaseComponent extends ComponentBase {}

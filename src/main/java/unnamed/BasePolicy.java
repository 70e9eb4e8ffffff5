/*
 * Abstract subclass of AbstractPolicy that declares no members of its own.
 */
package unnamed;

public abstract class BasePolicy extends AbstractPolicy {}

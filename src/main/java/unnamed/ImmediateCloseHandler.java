/*
 * Final subclass of Closeables that declares no members of its own.
 */
package unnamed;

public final class ImmediateCloseHandler extends Closeables {
}

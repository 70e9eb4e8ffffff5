/*
 * A single element in a modifier chain: folding applies the function once to it, and `any` tests
 * only this element.
 */
package unnamed;

public interface ModifierElement extends Modifier {
    @Override
    default Object foldIn(final Object object, final Function2 function2) {
        return function2.invoke(object, this);
    }

    @Override
    default boolean any(final ActivityAction function1) {
        return (boolean)((Boolean)function1.invoke(this));
    }
}

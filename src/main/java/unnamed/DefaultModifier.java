/*
 * Identity Modifier shared through INSTANCE: b returns true for any condition, a returns the given
 * state, f returns the other modifier unchanged, and toString gives "Modifier".
 */
package unnamed;

public final class DefaultModifier implements Modifier {
    public static final DefaultModifier INSTANCE = new DefaultModifier();


    @Override
    public final boolean b(FloatFunction condition) {
        return true;
    }

    @Override
    public final Object a(Object state, j01 condition) {
        return state;
    }

    @Override
    public final Modifier f(Modifier modifier) {
        return modifier;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}

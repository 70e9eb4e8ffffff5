/*
 * Reads the wrapped state and, depending on type, returns its value in one of several forms. Type
 * 0 gives a list, 1 a boolean, 2 a LazyScope around it, 3 the result of invoking it as a
 * ClickAction, and 4 an ActionHolder around it. Any other type returns the value cast to
 * StoredValue.
 */
package unnamed;

import java.util.List;

public final class SwitchInvoker extends FunctionBase implements ClickAction {
    public final byte type;
    public final WritableState lazyValue;

    public SwitchInvoker(WritableState lazyValue, byte type) {
        super(0);
        this.type = type;
        this.lazyValue = lazyValue;
    }

    @Override
    public final Object invoke() {
        List listValue = null;

        switch (type) {
            case 0:
                // Only this branch tolerates a null state, in which case it returns null; every
                // other branch dereferences the state directly.
                Object v0 = lazyValue;
                if (v0 != null) {
                    Object value = ((ReadableState) v0).getValue();
                    listValue = (List) value;
                }

                return listValue;
            case 1:
                Object v1 = ((ReadableState) lazyValue).getValue();
                boolean bool = ((Boolean) v1).booleanValue();
                return bool;
            case 2:
                Object v2 = ((ReadableState) lazyValue).getValue();
                LazyScope scope = new LazyScope((ActivityAction) v2);

                return scope;
            case 3:
                Object v3 = ((ReadableState) lazyValue).getValue();
                ClickAction action = (ClickAction) v3;
                // The stored action runs on every invoke, and its return value is passed straight
                // through.
                LazyResult result = (LazyResult) action.invoke();
                return result;
            case 4:
                Object v4 = ((ReadableState) lazyValue).getValue();
                ActionHolder holder = new ActionHolder((ActivityAction) v4);

                return holder;
            default:
                Object v5 = lazyValue.getValue();
                StoredValue stored = (StoredValue) v5;
                return stored;
        }
    }
}

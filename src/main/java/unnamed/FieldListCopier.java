/*
 * Base for helpers that write field values by raw offset; copyList replaces a List field in place
 * with a read-only form. The ArrayListHelper and UnmodifiableListHelper instances are created
 * once, when the class loads.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class FieldListCopier {
    public static final ArrayListHelper arrayListHelper;
    public static final UnmodifiableListHelper unmodifiableHelper;

    static {
        arrayListHelper = new ArrayListHelper();
        unmodifiableHelper = new UnmodifiableListHelper();
    }

    public abstract void copyField(Object target, long offset, Object source);

    // replaces the list stored at the given field offset with an unmodifiable one
    public void copyList(Object target, long offset) {
        // A null field value throws NullPointerException at getClass.
        List list = (List)UnsafeAccess.getObject(target, offset);
        Object result;
        // A FreezableList supplies its own unmodifiable view. A list already of the unmodifiable
        // class returns early without a write, so it is not wrapped again.
        if (list instanceof FreezableList) {
            result = ((FreezableList)list).unmodifiableView();
        } else {
            Class listClass = list.getClass();
            if (ArrayListHelper.UNMODIFIABLE_LIST_CLASS.isAssignableFrom(listClass)) {
                return;
            }

            result = Collections.unmodifiableList(list);
        }

        UnsafeAccess.putObject(target, offset, result);
    }
}

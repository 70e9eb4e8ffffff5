/*
 * Mutable int box whose toString prints the value and its identity hash in hexadecimal, as in
 * "IntRef(element = 5)@" followed by the hex digits.
 */
package unnamed;

import kotlin.text.CharsKt;

public final class IntHolder {
    public int value = 0;

    @Override
    public final String toString() {
        int i = this.value;
        int hash = hashCode();
        CharsKt.checkRadix(16);
        String string = Integer.toString(hash, 16);
        string.getClass();
        return "IntRef(element = " + i + ")@" + string;
    }
}

/*
 * Keeps the starting annotated string in initial, while current can be reassigned later.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;

public final class ValueHolder {
    public final AnnotatedString initial;
    public AnnotatedString current;

    public ValueHolder(AnnotatedString value) {
        this.initial = value;
        current = value;
    }
}

/*
 * LINE is ten "H" characters, and DOUBLE_LINE is two copies of LINE joined by a newline.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class TextConstants {
    public static final String LINE = StringsKt.repeat("H", 10);
    public static final String DOUBLE_LINE = TextConstants.LINE + "\n" + TextConstants.LINE;
}

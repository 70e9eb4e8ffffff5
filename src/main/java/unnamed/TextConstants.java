package unnamed;

public abstract class TextConstants {
    public static final String LINE = TextUtils3.repeat(10, "H");
    /**
     * LINE twice, joined by a single newline.
     */
    public static final String DOUBLE_LINE = TextConstants.LINE + "\n" + TextConstants.LINE;
}

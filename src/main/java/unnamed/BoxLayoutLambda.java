/*
 * Captures every argument of one BoxLayoutKt.BoxLayout call so the call can be replayed later as a
 * two-argument function of a composer and a flags value. The constructor only stores the values,
 * and invoke passes them back in the same order, with the composer inserted after textStyle.
 */
package unnamed;

public final class BoxLayoutLambda extends FunctionBase implements Function2 {
    public final ClickAction modifier;
    public final ComposableLambda leading;
    public final Modifier contentModifier;
    public final ComposableLambda trailing;
    public final ComposableLambda center;
    public final ComposableLambda bottom;
    public final ShapeValue shape;
    public final long left;
    public final long top;
    public final long right;
    public final long bottomPadding;
    public final TextStyleConfig textStyle;
    public final int maxLines;
    public final int minLines;

    public BoxLayoutLambda(ClickAction modifier, ComposableLambda leading, Modifier contentModifier, ComposableLambda trailing, ComposableLambda center, ComposableLambda bottom, ShapeValue shape, long left, long top, long right, long bottomPadding, TextStyleConfig textStyle, int maxLines, int minLines) {
        // The 2 given to the base constructor matches the two parameters that invoke takes.
        super(2);
        this.modifier = modifier;
        this.leading = leading;
        this.contentModifier = contentModifier;
        this.trailing = trailing;
        this.center = center;
        this.bottom = bottom;
        this.shape = shape;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottomPadding = bottomPadding;
        this.textStyle = textStyle;
        this.maxLines = maxLines;
        this.minLines = minLines;
    }

    /**
     * The flags argument is unboxed and its value is not used, but a flags object that is not a
     * Number still fails the cast.
     */
    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        ((Number) flagsObject).intValue();
        // maxLines and minLines fill the last two int slots through SetUtils.updateChangedFlags.
        // maxLines has bit 0 forced on first, so 6 becomes 7, and minLines is passed as is.
        BoxLayoutKt.BoxLayout(this.modifier, this.leading, this.contentModifier, this.trailing, this.center, this.bottom, this.shape, this.left, this.top, this.right, this.bottomPadding, this.textStyle, (Composer) composerObject, SetUtils.updateChangedFlags(this.maxLines | 1), SetUtils.updateChangedFlags(this.minLines));
        return Unit.INSTANCE;
    }
}

/*
 * Stores the arguments of one renderContent call so it can be rerun as a two-argument function.
 * invoke takes a composer and an int, refreshes the two change masks, and passes them with the
 * stored values to ContentRenderer.renderContent. It then returns UnitValue.INSTANCE.
 */
package unnamed;

public final class ContentLambda2 extends FunctionBase implements BinaryLambda {
    public final UiModifier modifier;
    public final LayoutHolder layout;
    public final PaddingSpec padding;
    public final boolean enabled;
    public final ShapeHolder shape;
    public final boolean flag;
    public final OverscrollSpec overscroll;
    public final ColorSet colors;
    public final TextStyleSet textStyles;
    public final BorderSpec border;
    public final IconSet icons;
    public final ActivityAction action;
    public final int changed;
    public final int changed1;
    public final short defaults;

    public ContentLambda2(UiModifier modifier, LayoutHolder layout, PaddingSpec padding, boolean enabled, ShapeHolder shape, boolean flag, OverscrollSpec overscroll, ColorSet colors, TextStyleSet textStyles, BorderSpec border, IconSet icons, ActivityAction action, int changed, int changed1, int defaults) {
        super(2);
        this.modifier = modifier;
        this.layout = layout;
        this.padding = padding;
        this.enabled = enabled;
        this.shape = shape;
        this.flag = flag;
        this.overscroll = overscroll;
        this.colors = colors;
        this.textStyles = textStyles;
        this.border = border;
        this.icons = icons;
        this.action = action;
        this.changed = changed;
        this.changed1 = changed1;
        // The int is narrowed to short, which keeps only its low 16 bits; for example, 0x10003 is
        // stored as 3.
        this.defaults = (short) defaults;
    }

    @Override // unnamed.BinaryLambda
    public final Object invoke(Object p1, Object p2) {
        UiComposer composer = (UiComposer) p1;
        ((Number) p2).intValue();
        // ORing 1 sets the lowest bit of the first mask before RecomposeFlags.update, so a stored
        // 4 goes in as 5; changed1 goes in exactly as stored.
        int updatedChanged = RecomposeFlags.update(this.changed | 1);
        int updatedChanged1 = RecomposeFlags.update(this.changed1);
        short defaultFlags = this.defaults;
        ContentRenderer.renderContent(this.modifier, this.layout, this.padding, this.enabled, this.shape, this.flag, this.overscroll, this.colors, this.textStyles, this.border, this.icons, this.action, composer, updatedChanged, updatedChanged1, defaultFlags);
        return UnitValue.INSTANCE;
    }
}

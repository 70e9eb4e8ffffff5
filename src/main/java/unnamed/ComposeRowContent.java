/*
 * Captures a modifier, four slots, a placement, two colors, a spacing spec and content, then
 * replays them into LayoutKit.slotLayout when invoked with a composer.
 */
package unnamed;

public final class ComposeRowContent extends LambdaBase implements TwoArgFunction {
    public final UiModifier modifier;
    public final ComposableSlot firstSlot;
    public final ComposableSlot secondSlot;
    public final ComposableSlot thirdSlot;
    public final ComposableSlot fourthSlot;
    public final byte placement;
    public final long backgroundColor;
    public final long foregroundColor;
    public final SpacingSpec spacing;
    public final ComposableSlot content;

    public ComposeRowContent(UiModifier modifier, ComposableSlot firstSlot, ComposableSlot secondSlot,
            ComposableSlot thirdSlot, ComposableSlot fourthSlot, int placement, long backgroundColor,
            long foregroundColor, SpacingSpec spacing, ComposableSlot content, int defaults) {
        super(2);
        this.modifier = modifier;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        // Narrowed to a byte, so a placement outside -128 to 127 wraps.
        this.placement = (byte) placement;
        this.backgroundColor = backgroundColor;
        this.foregroundColor = foregroundColor;
        this.spacing = spacing;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Number) obj2).intValue();
        int changed = ChangeFlags.update(806879617);
        LayoutKit.slotLayout(this.modifier, this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot,
                this.placement, this.backgroundColor, this.foregroundColor, this.spacing, this.content, composer, changed);
        return UnitValue.INSTANCE;
    }
}

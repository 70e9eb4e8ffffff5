/*
 * Captures the arguments of a gauge composable so that it can be invoked later as a two-argument
 * callback with a composer. invoke checks the second argument only by unboxing it. It then passes
 * every captured value to GaugeComponents.renderGauge in the order that method takes them. The two
 * trailing integers come from the stored flags and mask, run through SetUtils.cacheKey.
 */
package unnamed;

public final class ContentLambda4 extends FunctionBase implements Function2 {
    public final Modifier shape;
    public final float scale;
    public final ActivityAction background;
    public final boolean enabled;
    public final ButtonColors colors;
    public final TextStyleSet typography;
    public final ComposableLambda startPadding;
    public final ComposableLambda endPadding;
    public final FloatRange shadow;
    public final int flags;
    public final int mask;

    /**
     * Takes its values in the same order renderGauge receives them, which differs from the field
     * declaration order above.
     */
    public ContentLambda4(float scale, ActivityAction background, Modifier shape, boolean enabled, ButtonColors colors, TextStyleSet typography, ComposableLambda startPadding, ComposableLambda endPadding, FloatRange shadow, int flags, int mask) {
        super(2);
        this.scale = scale;
        this.background = background;
        this.shape = shape;
        this.enabled = enabled;
        this.colors = colors;
        this.typography = typography;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.shadow = shadow;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        // The second argument is unboxed but not used, so a null or non-Number value throws here.
        Composer composerObj = (Composer) composer;
        ((Number) changedValue).intValue();
        // flags is ORed with 1 before conversion, while mask is converted as is; both are passed
        // after the composer.
        int changedFlags = SetUtils.cacheKey(this.flags | 1);
        int mask = SetUtils.cacheKey(this.mask);
        GaugeComponents.renderGauge(
                this.scale,
                this.background,
                this.shape,
                this.enabled,
                this.colors,
                this.typography,
                this.startPadding,
                this.endPadding,
                this.shadow,
                composerObj,
                changedFlags,
                mask
        );
        return Unit.INSTANCE;
    }
}

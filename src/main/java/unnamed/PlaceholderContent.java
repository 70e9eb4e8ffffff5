/*
 * Composable lambda that calls PlaceholderKt.Placeholder again with the stored modifier, sizes,
 * enabled flag and bits, using the composer passed to invoke.
 */
package unnamed;

public final class PlaceholderContent extends bf1 implements j01 {
    public final eu1 modifier;
    public final long width;
    public final short style;
    public final long padding;
    public final float height;
    public final boolean enabled;
    public final byte shape;

    public PlaceholderContent(eu1 modifier, long width, float height, long padding,
                       int enabled, int style, int shape) {
        super(2);
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.padding = padding;
        // Any non-zero int counts as enabled. It is turned back into 1 or 0 when forwarded.
        this.enabled = enabled != 0;
        this.style = (short) style;
        this.shape = (byte) shape;
    }

    @Override
    public final Object invoke(Object composer, Object changedToken) {
        UiComposer composer2 = (UiComposer) composer;
        // ORs 1 into the stored style bits and passes the result of xr2.r to Placeholder as its
        // change value. The shape byte is passed unchanged.
        int change = xr2.r(this.style | 1);

        byte composeSetManager = this.shape;
        PlaceholderKt.Placeholder(this.modifier, this.width, this.height, this.padding, this.enabled ? 1 : 0,
                composer2, change, composeSetManager);
        return pc3.a;
    }
}

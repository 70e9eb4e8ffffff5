/*
 * Scale provider that always reports 1.0 on both axes, meaning no scaling.
 */
package unnamed;

public final class UnitScale implements ScaleProvider {
    @Override
    public final float getScaleX() {
        return 1.0f;
    }

    @Override
    public final float getScaleY() {
        return 1.0f;
    }
}

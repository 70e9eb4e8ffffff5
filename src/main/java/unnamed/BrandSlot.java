/*
 * Compose content lambda that draws either a small progress spinner or a text label. The style
 * depends on kind: 0 uses the accent color and the 16 sp title weight, and any other kind uses the
 * secondary color, the 15 sp body weight and Icons2.render. The compact flag picks the spinner
 * over the label. When the composer reports nothing to render, the group is skipped and no drawing
 * happens.
 */
package unnamed;

public final class BrandSlot implements Lambda2 {
    public final byte kind;
    public final boolean compact;
    public final String label;

    public BrandSlot(boolean compact, String label, byte kind) {
        this.kind = kind;
        this.compact = compact;
        this.label = label;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        DefaultModifier modifier = DefaultModifier.INSTANCE;
        boolean compact = this.compact;
        switch (kind) {
            case 0:
                ContentScope scope = (ContentScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // getClass() only forces a NullPointerException on a null scope, and the scope is
                // otherwise unused.
                scope.getClass();
                // The second argument is false only when bits 1 and 16 of changed are exactly 16.
                // For example, changed = 16 gives false and changed = 17 gives true.
                if (composer.shouldRender(changed & 1, (changed & 17) != 16)) {
                    if (compact) {
                        // Each branch opens a group with its own key and closes it before leaving,
                        // so the composer can tell the spinner branch from the label branch.
                        composer.startGroup(-518375889);
                        ProgressIndicator.circular(androidx.compose.foundation.layout.c.j(modifier, 20.0f), ColorValue.accent, 2.0f, 0L, 0, composer, 438, 24);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-518139669);
                        StyledText.render(this.label, null, 0L, TextUnits.sp(16), FontWeights.titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131030);
                        composer.endGroup(false);
                    }
                    break;
                } else {
                    // Nothing needed drawing, so the composer skips the group and Unit is returned
                    // directly.
                    composer.skipGroup();
                    return unit;
                }
            default:
                ContentScope scope2 = (ContentScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                scope2.getClass();
                if (composer2.shouldRender(changed2 & 1, (changed2 & 17) != 16)) {
                    if (compact) {
                        composer2.startGroup(-358835955);
                        ProgressIndicator.circular(androidx.compose.foundation.layout.c.j(modifier, 20.0f), SplitUiKt.secondaryColor, 2.0f, 0L, 0, composer2, 438, 24);
                        composer2.endGroup(false);
                    } else {
                        composer2.startGroup(-358707026);
                        Icons2.render(this.label, null, 0L, TextUnits.sp(15), FontWeights.bodyWeight, null, null, 0, 0, null, composer2, 27648, 0, 2022);
                        composer2.endGroup(false);
                    }
                    break;
                } else {
                    composer2.skipGroup();
                    return unit;
                }
        }
        return unit;
    }
}

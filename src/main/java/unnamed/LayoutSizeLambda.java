/*
 * Zero-argument callback over one LayoutState whose kind picks the result. Kind 0 wraps the result
 * of P(0L) on the coordinates' Measurable in a PackedSize, or the unspecified offset when there is
 * none. Kind 1 wraps packedPosition. Any other kind calls refresh and returns Unit.
 */
package unnamed;

public final class LayoutSizeLambda extends FunctionBase implements SessionCallback {
    public final byte kind;
    public final LayoutState layoutState;

    public LayoutSizeLambda(LayoutState layoutState, byte b2) {
        super(0);
        this.kind = b2;
        this.layoutState = layoutState;
    }

    @Override // unnamed.SessionCallback
    public final Object invoke() {
        byte b2 = this.kind;
        LayoutState layoutState = this.layoutState;
        switch (b2) {
            case 0:
                Measurable measurable = (Measurable) layoutState.coordinates.getValue();
                // 9205357640488583168L is the packed unspecified offset (NaN, NaN).
                return new PackedSize(measurable != null ? measurable.P(0L) : 9205357640488583168L);
            case 1:
                return new PackedSize(layoutState.packedPosition);
            default:
                layoutState.refresh();
                return Unit.INSTANCE;
        }
    }
}

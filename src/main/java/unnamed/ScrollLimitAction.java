/*
 * Runs once for each Notice update while a scroller is bound to an index. Unless ListsKt.isAtEdge
 * already holds, it caps the notice's value at the speed bound and applies the step from the
 * stored offset only if the fling's clamp leaves that step unchanged. It then dismisses the notice
 * once a threshold is crossed and may scroll to keep the index within maxDistance. Afterwards,
 * isBeyondEdge scrolls to the index, stops the fling and dismisses, while isAtEdge throws a
 * LimitException built from boundOf and the gesture state's reason.
 */
package unnamed;

public final class ScrollLimitAction extends FunctionBase implements FloatFunction {
    public final Scroller scrollState;
    public final int index;
    public final float speed;
    public final OffsetState offsetState;
    public final FlingState flingState;
    public final boolean reverse;
    public final float threshold;
    public final SnapState snapState;
    public final int maxDistance;
    public final ProcessState gestureState;

    public ScrollLimitAction(Scroller scrollState, int i, float f, OffsetState offsetState, FlingState flingState, boolean z, float f2, SnapState snapState, int i2, ProcessState gestureState) {
        super(1);
        this.scrollState = scrollState;
        this.index = i;
        this.speed = f;
        this.offsetState = offsetState;
        this.flingState = flingState;
        this.reverse = z;
        this.threshold = f2;
        this.snapState = snapState;
        this.maxDistance = i2;
        this.gestureState = gestureState;
    }

    @Override
    public final Object invoke(Object obj) {
        Notice delta = (Notice) obj;
        Scroller scrollState = this.scrollState;
        ScrollerState scrollerState = (ScrollerState) scrollState.state;
        int i3 = this.index;
        boolean isAtEdge = ListsKt.isAtEdge(scrollState, i3);
        FlingState flingState = this.flingState;
        boolean z = this.reverse;
        if (!isAtEdge) {
            float f = this.speed;
            float floatValue;
            // Limit the current value to the speed bound on its side.
            if (f > 0.0f) {
                floatValue = ((Number) delta.state.getValue()).floatValue();
                // With a speed of 5, a value of 8 stays capped at 5 and 3 passes through as 3;
                // with a speed of -5, a value of -8 becomes -5.
                if (!(floatValue > f)) {
                    f = floatValue;
                }
            } else {
                floatValue = ((Number) delta.state.getValue()).floatValue();
                if (!(floatValue < f)) {
                    f = floatValue;
                }
            }
            OffsetState offsetState2 = this.offsetState;
            // The step is measured from the last applied position, and position absorbs it only
            // after the clamp check below succeeds.
            float f3 = f - offsetState2.position;
            float clamp = ((Fling) scrollState.fling).clamp(f3);
            if (!ListsKt.isAtEdge(scrollState, i3) && !ListsKt.isBeyondEdge(z, scrollState, i3)) {
                // If clamping would change the step, for example a fling that takes only 2 of a
                // 3-pixel step, the notice is dismissed, the fling is marked inactive and the
                // method returns before the edge checks.
                if (f3 != clamp) {
                    delta.dismiss();
                    flingState.active = false;
                    return UnitValue.INSTANCE;
                }
                offsetState2.position += f3;
                float f4 = this.threshold;
                // reverse selects the side of the threshold: the notice is dismissed above
                // threshold when reverse is set, and below minus threshold otherwise.
                if (z) {
                    if (((Number) delta.state.getValue()).floatValue() > f4) {
                        delta.dismiss();
                    }
                } else if (((Number) delta.state.getValue()).floatValue() < (-f4)) {
                    delta.dismiss();
                }
                // Once the snap count is at least 2, the scroller stays within maxDistance of the
                // index. In reverse mode, index 20 with lower bound 10 and maxDistance 5 scrolls
                // to 15.
                if (z) {
                    if ((this.snapState.count >= 2) && i3 - scrollState.lowerBound() > this.maxDistance) {
                        scrollerState.scrollTo(i3 - this.maxDistance);
                    }
                } else if ((this.snapState.count >= 2) && scrollerState.upperBound() - i3 > this.maxDistance) {
                    scrollerState.scrollTo(this.maxDistance + i3);
                }
            }
        }
        // These edge checks also run when the first isAtEdge test was true, so that path can still
        // scroll, stop and dismiss, or throw.
        if (ListsKt.isBeyondEdge(z, scrollState, i3)) {
            scrollerState.scrollTo(i3);
            flingState.active = false;
            delta.dismiss();
        } else if (ListsKt.isAtEdge(scrollState, i3)) {
            int boundOf = Scroller.boundOf(scrollState, i3);
            throw new LimitException(boundOf, (Reason) this.gestureState.reason);
        }
        return UnitValue.INSTANCE;
    }
}

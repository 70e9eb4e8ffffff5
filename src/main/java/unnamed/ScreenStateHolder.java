/*
 * Holds one screen's interaction state. Most flags, offsets, the mode and the selected item live
 * in observable state cells from StateFactory.stateOf, read and written through typed accessors
 * that unbox or wrap the values. Other fields (session, activeLayer, driver, scope, easing,
 * lastFrame) are plain fields. The constructor seeds every cell: flags false except enabled, mode
 * None, offsets at PackedOffset.ZERO. It also builds an EditState whose buffer starts from its
 * initial value's range.
 */
package unnamed;

public final class ScreenStateHolder {
    public PlaybackSession session;
    public AttachableLayer activeLayer;
    public AnimationDriver driver;
    public StateScope scope;
    public final RecompositionHandle recomposeScope;
    public final CancelHandle cancelHandle;
    public final EditState editState;
    public final ObservableState busy$delegate;
    public final ObservableState velocity$delegate;
    public final ObservableState selectedItem$delegate;
    public final ObservableState mode$delegate;
    public final ObservableState seeking$delegate;
    public final ObservableState scrolling$delegate;
    public final ObservableState dragging$delegate;
    public final ObservableState animating$delegate;
    public boolean initialized;
    public final ObservableState enabled$delegate;
    public final SeekController seekController;
    public final ObservableState pressed$delegate;
    public final ObservableState released$delegate;
    public ActivityAction easing;
    public final MutationListener forwardListener;
    public final MutationListener backwardListener;
    public final PaintHolder paintHolder;
    public long lastFrame;
    public final ObservableState seekOffset$delegate;
    public final ObservableState scrollOffset$delegate;

    public ScreenStateHolder(StateScope stateScope, RecompositionHandle recomposeScope, CancelHandle cancelHandle) {
        this.scope = stateScope;
        this.recomposeScope = recomposeScope;
        this.cancelHandle = cancelHandle;
        // The buffer is built from value.range, so the edit state's value and buffer start out
        // covering the same range with the empty driver.
        EditState state = new EditState((byte) 2);
        AnimationDriver emptyDriver = AnimationDrivers.EMPTY;
        long zero = PackedOffset.ZERO;
        EditValue value = new EditValue(emptyDriver, zero, null);
        state.value = value;
        state.buffer = new EditBuffer(emptyDriver, value.range);
        this.editState = state;
        // One Boolean.FALSE instance is the starting value of all seven false flags; enabled alone
        // starts true.
        Boolean falseValue = Boolean.FALSE;
        this.busy$delegate = StateFactory.stateOf(falseValue);
        this.velocity$delegate = StateFactory.stateOf(new FloatHolder(0.0f));
        this.selectedItem$delegate = StateFactory.stateOf(null);
        this.mode$delegate = StateFactory.stateOf(Mode.None);
        this.seeking$delegate = StateFactory.stateOf(falseValue);
        this.scrolling$delegate = StateFactory.stateOf(falseValue);
        this.dragging$delegate = StateFactory.stateOf(falseValue);
        this.animating$delegate = StateFactory.stateOf(falseValue);
        this.initialized = true;
        this.enabled$delegate = StateFactory.stateOf(Boolean.TRUE);
        this.seekController = new SeekController(cancelHandle);
        this.pressed$delegate = StateFactory.stateOf(falseValue);
        this.released$delegate = StateFactory.stateOf(falseValue);
        this.easing = EasingCurves.DEFAULT;
        // Both listeners receive this holder while the constructor is still running and differ
        // only in their byte, 3 versus 2.
        this.forwardListener = new MutationListener(this, (byte) 3);
        this.backwardListener = new MutationListener(this, (byte) 2);
        this.paintHolder = ComposeSupport.newPaintHolder();
        this.lastFrame = ColorValue.UNSET;
        this.seekOffset$delegate = StateFactory.stateOf(new PackedOffset(zero));
        this.scrollOffset$delegate = StateFactory.stateOf(new PackedOffset(zero));
    }

    /**
     * The cell is only ever seeded with a Mode here, so the cast holds unless other code stores a
     * different type.
     */
    public final Mode getMode() {
        return (Mode) this.mode$delegate.getValue();
    }

    public final boolean isBusy() {
        return ((Boolean) this.busy$delegate.getValue()).booleanValue();
    }

    /**
     * Returns the stored layer only while it reports itself attached; a detached or absent layer
     * gives null, and the field keeps its reference either way.
     */
    public final AttachableLayer getActiveLayer() {
        AttachableLayer layer = this.activeLayer;
        if (layer != null && layer.isAttached()) {
            return layer;
        }
        return null;
    }

    public final SelectionItem getSelectedItem() {
        return (SelectionItem) this.selectedItem$delegate.getValue();
    }

    /**
     * Each call wraps the packed long in a new PackedOffset before storing it, matching how the
     * constructor seeds this cell.
     */
    public final void setScrollOffset(long j) {
        this.scrollOffset$delegate.setValue(new PackedOffset(j));
    }

    public final void setSeekOffset(long j) {
        this.seekOffset$delegate.setValue(new PackedOffset(j));
    }
}

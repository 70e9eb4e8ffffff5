/*
 * Two-argument function that redraws through owner.render with the stored pointer, gesture
 * modifier, tracker, enabled flag and duration, using the Composer passed as its first argument.
 */
package unnamed;

public final class FrameInvoker extends FunctionBase implements Function2 {
   
   public final Modifier gesture;
   public final boolean enabled;
   public final Owner owner;
   public final Pointer pointer;
   public final Tracker tracker;
   public final long duration;
   
   public FrameInvoker(Owner owner, Pointer pointer, Modifier modifier, Tracker tracker, boolean enabled, long duration, int flags) {
      super(2);
      this.owner = owner;
      this.pointer = pointer;
      this.gesture = modifier;
      this.tracker = tracker;
      this.enabled = enabled;
      this.duration = duration;
   }
   
   @Override
   public final Object invoke(Object object, Object object2) {
      final Composer composer = (Composer) object;
      final Unit unit = Unit.INSTANCE;
      ((Number) object2).intValue();
      // The change flags come from the fixed constant 196609 through mergeFlags, not from the
      // caller's value.
      final int changed = SetUtils.mergeFlags(196609);
      this.owner.render(this.pointer, this.gesture, this.tracker, this.enabled, this.duration, composer, changed);
      return unit;
   }
}

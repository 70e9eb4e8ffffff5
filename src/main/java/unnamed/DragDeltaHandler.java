/*
 * Pushes vertical scroll deltas from nested scrolling into the ScrollOwner's scroll state and
 * forwards fling velocities to the callback as a boxed Float. Both scroll hooks apply the delta,
 * store the new position in the state's offset and report the change in offset as consumed on the
 * y axis, with x always 0.
 */
package unnamed;

/**
 * Nested scroll connection that feeds vertical scroll deltas into a scroll state
 * and reports fling velocities to a callback.
 */
public final class DragDeltaHandler implements NestedScrollConnection {
   
   public final ScrollOwner state;
   
   public final ActivityAction callback;
   
   public DragDeltaHandler(ScrollOwner state, ActivityAction callback) {
      this.state = state;
      this.callback = callback;
   }
   
   /**
    * Consumes upward scroll deltas from user input before the child sees them.
    */
   @Override
   public long consumePreScroll(int source, long available) {
      // Only a negative y delta with source 1 is applied; anything else passes through with 0L
      // consumed.
      float deltaY = MathUtils.y(available);
      if (deltaY < 0.0F && source == 1) {
         ScrollState scrollState = this.state.scrollState;
         float position = scrollState.applyDelta(deltaY);
         FloatState offset = scrollState.offset;
         // A NaN offset counts as 0, so the first delta reports the whole new position. For
         // example, previous 100 and new position 80 report -20.
         float previous = Float.isNaN(offset.getValue()) ? 0.0F : offset.getValue();
         offset.setValue(position);
         return Hashing.packOffset(0.0F, position - previous);
      }

      return 0L;
   }
   
   @Override
   public Object emitVelocity(long velocity, Continuation continuation) {
      // Upward velocity while the position is above the lower bound goes to the callback and is
      // reported as fully used. Otherwise 0 is reported and the callback is not called.
      float velocityY = VelocityValue.velocityY(velocity);
      ScrollOwner owner = this.state;
      float position = owner.scrollState.position();
      float lower = owner.scrollState.bounds().lower();
      if (velocityY < 0.0F && position > lower) {
         Float boxed = new Float(velocityY);
         this.callback.invoke(boxed);
      } else {
         velocity = 0L;
      }
      
      return new VelocityValue(velocity);
   }
   
   @Override
   public Object onPostFling(long consumed, long available, Continuation continuation) {
      // Always forwards the remaining y velocity and reports all of it as consumed, whatever its
      // sign.
      float velocityY = VelocityValue.velocityY(available);
      Float boxed = new Float(velocityY);
      this.callback.invoke(boxed);
      return new VelocityValue(available);
   }
   
   @Override
   public long consumeScroll(long consumed, long available, int source) {
      // Unlike the pre-scroll hook, any direction is applied here as long as source is 1.
      if (source == 1) {
         ScrollState scrollState = this.state.scrollState;
         float position = scrollState.applyDelta(MathUtils.y(available));
         FloatState offset = scrollState.offset;
         float previous = Float.isNaN(offset.getValue()) ? 0.0F : offset.getValue();
         offset.setValue(position);
         return Hashing.packOffset(0.0F, position - previous);
      }
      return 0L;
   }
}

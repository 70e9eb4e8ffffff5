/*
 * Suspend lambda that hands a float to an ActivityAction. Each invokeFloat call makes a new
 * instance, stores the float in value and runs the body at once; the body boxes value and passes
 * it to the callback.
 */
package unnamed;

public final class FloatCallbackCoroutine extends ContinuationBase implements Lambda2 {
   
   public final ActivityAction callback;
   /**
    * Set by invokeFloat before resumeBody reads it. Because each call uses its own instance,
    * separate calls cannot overwrite each other's value.
    */
   public float value;
   
   public FloatCallbackCoroutine(ActivityAction callback, Continuation continuation) {
      super(3, continuation);
      this.callback = callback;
   }
   
   @Override
   public final Object invokeFloat(Object scope, Object number, Object continuation) {
      final float floatValue = ((Number) number).floatValue();
      final FloatCallbackCoroutine coroutine = new FloatCallbackCoroutine(this.callback, (Continuation) continuation);
      
      coroutine.value = floatValue;
      final Unit unit = Unit.INSTANCE;
      coroutine.resumeBody(unit);
      
      return unit;
   }
   
   @Override
   public final Object resumeBody(Object result) {
      // A failed resume result is rethrown before the callback runs.
      ResultsKt.throwOnFailure(result);
      this.callback.invoke(new Float(value));
      return Unit.INSTANCE;
   }
}

/*
 * Resumes a continuation either through its dispatcher or inline on the current thread's event
 * loop. Dispatcher calls are wrapped so their failures surface as DispatchFailure. In
 * resumeCancellable, a plain continuation is resumed directly. A DispatchedContinuation is
 * dispatched when the dispatcher asks for it; otherwise it is queued on an event loop that is
 * already in use, or run in place while the loop's use count is held. UNDEFINED and
 * REUSABLE_CLAIMED are shared marker objects.
 */
package unnamed;

public abstract class DispatchHelpers {
   public static final TextItem UNDEFINED;
   public static final TextItem REUSABLE_CLAIMED;

   static {
      UNDEFINED = new TextItem("UNDEFINED", (byte)1);
      REUSABLE_CLAIMED = new TextItem("REUSABLE_CLAIMED", (byte)1);
   }

   public static final void resumeCancellable(Continuation continuation, Object result) {
      if (continuation instanceof DispatchedContinuation) {
         DispatchedContinuation dispatched = (DispatchedContinuation)continuation;
         Dispatcher dispatcher = dispatched.dispatcher;
         ContinuationImpl3 delegate = dispatched.continuation;
         // A failed result becomes a Completion holding the error, so the state stored for a later
         // dispatch still carries the failure.
         Throwable error = Outcome.exceptionOf(result);
         Object state;
         if (error == null) {
            state = result;
         } else {
            state = new Completion(error, false);
         }

         if (safeIsDispatchNeeded(dispatcher, delegate.getContext())) {
            dispatched.state = state;
            dispatched.mode = 1;
            safeDispatch(dispatcher, delegate.getContext(), dispatched);
            return;
         }

         EventLoop eventLoop = EventLoops.current();
         // The threshold is 2^32, so this branch is taken only when the upper half of useCount is
         // nonzero.
         if (eventLoop.useCount >= 4294967296L) {
            // The event loop is already running: queue instead of resuming in place
            dispatched.state = state;
            dispatched.mode = 1;
            eventLoop.enqueue(dispatched);
         } else {
            // The use count is raised before resuming and lowered on every exit, including the
            // fatal path below, so it stays balanced.
            eventLoop.incrementUseCount(true);
            try {
               Job job = (Job)delegate.getContext().get(ContextKeys.JOB);
               // A job that is no longer active gets its cancellation exception, wrapped as a
               // failure, instead of the original result.
               if (job != null && !job.isActive()) {
                  dispatched.resumeWith(AppHelpers.wrapError(job.getCancellationException()));
               } else {
                  Object countOrElement = dispatched.countOrElement;
                  CoroutineContext2 context = delegate.getContext();
                  // The continuation's thread context elements are installed for the resume. The
                  // old value is restored in the finally block unless an undispatched scope
                  // reports that it should not be cleared.
                  Object oldValue = ThreadContexts.update(context, countOrElement);
                  UndispatchedScope undispatched;
                  if (oldValue != ThreadContexts.NO_ELEMENTS) {
                     undispatched = TextUtils2.undispatchedCompletion(delegate, context, oldValue);
                  } else {
                     undispatched = null;
                  }

                  try {
                     delegate.resumeWith(result);
                  } finally {
                     if (undispatched == null || undispatched.clearThreadContext()) {
                        ThreadContexts.restore(context, oldValue);
                     }
                  }
               }

               // Drains work that nested resumes queued on this loop before the loop is released.
               while (eventLoop.processNext()) {
               }
            } catch (Throwable failure) {
               try {
                  // Any throwable from the resume or from the drain goes to handleFatal; if that
                  // throws too, the use count is lowered before the exception propagates.
                  dispatched.handleFatal(failure);
               } catch (Throwable fatal) {
                  eventLoop.decrementUseCount(true);
                  throw fatal;
               }
            }

            eventLoop.decrementUseCount(true);
         }
         return;
      }

      continuation.resumeWith(result);
   }

   public static final void safeDispatch(Dispatcher dispatcher, CoroutineContext2 context, Runnable block) {
      try {
         try {
            // A throwable from dispatch is wrapped with the dispatcher and context, and the outer
            // catch rethrows the result unchecked.
            dispatcher.dispatch(context, block);
            return;
         } catch (Throwable e) {
            throw new DispatchFailure(e, dispatcher, context);
         }
      } catch (Throwable undeclared) {
         throw rethrowUnchecked(undeclared);
      }
   }

   public static final boolean safeIsDispatchNeeded(Dispatcher dispatcher, CoroutineContext2 context) {
      try {
         try {
            return dispatcher.isDispatchNeeded(context);
         } catch (Throwable e) {
            throw new DispatchFailure(e, dispatcher, context);
         }
      } catch (Throwable undeclared) {
         throw rethrowUnchecked(undeclared);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the throwable leaves unchanged; the
      // RuntimeException return type lets callers write throw before the call so the compiler sees
      // the path end.
      throw (T)thrown;
   }
}

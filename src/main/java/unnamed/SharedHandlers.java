/*
 * Holds one shared HandlerImpl bound to ThreadHelper.MAIN_THREAD for reuse.
 */
package unnamed;

public abstract class SharedHandlers {

   public static final HandlerImpl DEFAULT_HANDLER = new HandlerImpl(ThreadHelper.MAIN_THREAD, (byte)0);

}

package unnamed;

/**
 * Subscribable interface for managing callbacks.
 */
public interface Subscribable extends Releasable {

    /**
     * Checks if the object is dismissible.
     *
     * @return true if dismissible, false otherwise
     */
    default boolean isDismissible() {
        // Implementations are not dismissible unless they override this.
        return false;
    }

    /**
     * Checks if the object is cancellable.
     *
     * @return true if cancellable, false otherwise
     */
    default boolean isCancellable() {
        // Implementations are not cancellable unless they override this.
        return false;
    }

    /**
     * Sets the callback for the object.
     *
     * @param callback the callback to set
     */
    void setCallback(SubscriberCallback callback);
}

package unnamed;

/**
 * Interface for callbacks related to client connection events.
 */
public interface CallbackListener {

    /**
     * Both callbacks receive the client that raised the event.
     */
    void onConnected(RemoteClient client, ConnectionInfo result);

    void onDisconnected(RemoteClient client, ConnectionInfo cause);
}

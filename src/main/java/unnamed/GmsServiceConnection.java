/*
 * Connects a BaseClient to its bound Android service. On connect it stores a broker for the binder
 * under the client's broker lock, then reports success with the saved client id. On disconnect it
 * clears the broker under the same lock, then posts a message to the client's handler. Both
 * callbacks run the locked step before notifying the client.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection implements ServiceConnection {
    public final BaseClient client;
    public final int clientId;

    public GmsServiceConnection(BaseClient baseClient, int clientId) {
        this.client = baseClient;
        this.clientId = clientId;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        BaseClient baseClient = this.client;
        // A null binder is handed to the client as a bind failure, and no broker is set.
        if (binder == null) {
            BaseClient.handleBindFailure(baseClient, 16);
            return;
        }
        synchronized (BaseClient.getServiceBrokerLock(baseClient)) {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // An in-process GmsServiceBroker is used directly; otherwise the binder is wrapped in
            // a GmsBrokerProxy that forwards calls across it.
            BaseClient.setServiceBroker(baseClient, (localInterface == null || !(localInterface instanceof GmsServiceBroker)) ? new GmsBrokerProxy(binder) : (GmsServiceBroker) localInterface);
        }
        this.client.onServiceBound(0, null, this.clientId);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (BaseClient.getServiceBrokerLock(this.client)) {
            BaseClient.setServiceBroker(this.client, null);
        }
        BaseClient baseClient = this.client;
        int id = this.clientId;
        Handler handler = baseClient.handler;
        // The message carries the client id as arg1 and 1 as arg2, so the handler can match it to
        // this connection.
        handler.sendMessage(handler.obtainMessage(6, id, 1));
    }
}

/*
 * Runs a FetchRequest over a bound service. doExecute casts this execution to FetchRequest, writes
 * a CallbackStub for it and its request into a parcel, and sends the parcel with transaction code
 * 1. A failed execution is reported as a FailedResult holding the Status.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class ServiceExecution extends BaseExecution {
    public ServiceExecution(ContextHolder contextHolder, LooperHolder looperHolder) {
        super(contextHolder, looperHolder);
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new FailedResult(status);
    }

    @Override
    public final void doExecute(ClientToken clientToken) {
        BaseClient baseClient = (ClientImpl) clientToken;
        baseClient.getContext();
        ServiceStub service = (ServiceStubImpl) baseClient.getService();
        FetchRequest fetchRequest = (FetchRequest) this;
        CallbackStub callbackStub = new CallbackStub(fetchRequest, (byte) 2);
        Parcel parcel = service.obtainParcel();
        ParcelUtils.writeInterface(parcel, callbackStub);
        ParcelUtils.writeParcelable(parcel, fetchRequest.request);
        service.transact(1, parcel);
    }
}

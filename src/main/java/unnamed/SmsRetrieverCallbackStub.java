/*
 * Binder stub for an SMS-retriever result callback. Transaction code 1 reads an optional Status
 * from the parcel and delivers it, with a null result, to the stored callback.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class SmsRetrieverCallbackStub extends BinderStub {

    public final ResultCallback callback;

    public final byte mode;

    public SmsRetrieverCallbackStub(final ResultCallback callback, byte mode) {
        super("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback", (byte) 2);
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public final boolean onTransact(final int transactionCode, final Parcel parcel) {
        if (transactionCode == 1) {
            final Parcelable.Creator<Status> creator = Status.CREATOR;
            // A leading int of 0 marks an absent Status. Any other value means a Status follows in
            // the parcel.
            final Status status = parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
            // Validation runs after the Status is read and before the callback is called.
            ParcelHelper.validate(parcel);
            switch (mode) {
                case 0:
                    CallbackDispatcher.deliver(status, null, callback);
                    break;
                default:
                    CallbackDispatcher.deliver(status, null, callback);
                    break;
            }
            return true;
        } else {
            // Returning false reports every code other than 1 as not handled.
            return false;
        }
    }
}

/*
 * Receives a status over binder and completes a TaskCompletionSource with it, with the kind byte
 * choosing how the status is delivered. Only transaction code 1 is handled, and any other code
 * returns false.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public final class StatusCallback extends StatusStub {

   public final TaskCompletionSource callback;
   public final byte kind;


   public StatusCallback(TaskCompletionSource callback, byte kind) {
      super("com.google.android.gms.common.api.internal.IStatusCallback", (byte)0);

      this.callback = callback;
      this.kind = kind;
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply) {
      if(code == 1) {
         Status status = (Status)ParcelUtils.readParcelable(data, Status.CREATOR);
         ParcelUtils.checkEndOfParcel(data);
         switch(this.kind) {
         case 0:
            ResultDispatch.deliver(status, null, callback);
            break;
         // Kinds 1 and 2 behave the same way: status code 6 fails the task with an exception built
         // from the status, and any other status goes to ResultDispatch.deliver with a null
         // result.
         case 1:
            if(status.statusCode == 6) {
               this.callback.onFailure(Closeables.fromStatus(status));
            } else {
               ResultDispatch.deliver(status, null, callback);
            }
            break;
         case 2:
            if(status.statusCode == 6) {
               this.callback.onFailure(Closeables.fromStatus(status));
            } else {
               ResultDispatch.deliver(status, null, callback);
            }
            break;
         // Any kind outside 0 to 2 completes through StatusResults.complete instead.
         default:
            StatusResults.complete(status, null, callback);
            break;
         }

         return true;
      } else {
         return false;
      }
   }
}

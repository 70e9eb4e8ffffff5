package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusCodeMessage extends ParcelableBase {

    public static final Parcelable.Creator<StatusCodeMessage> CREATOR = new MessageCreator((byte) 12);
    public final int code;
    public String message;

    /**
     * The default is code 1 with a null message.
     */
    public StatusCodeMessage() {
        code = 1;
    }

    public StatusCodeMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Called to write the data into the provided {@link Parcel} object
     *
     * @param dest  Parcel object to write the derived object's values into
     * @param flags additional flags about how the object should be written
     */
    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // Field 1 holds code and field 2 holds message. finishObjectHeader must run last, with the
        // start position from beginObjectHeader.
        int objectStart = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(code);
        ParcelWriter.writeString(dest, 2, message, false);
        ParcelWriter.finishObjectHeader(objectStart, dest);
    }
}

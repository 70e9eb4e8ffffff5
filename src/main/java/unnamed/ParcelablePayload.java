/*
 * Parcelable record of nine values, written as a sequence of numbered fields and read back through
 * the CREATOR built by ParcelCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelablePayload extends ParcelableBase {

    public static final Parcelable.Creator<ParcelablePayload> CREATOR = new ParcelCreator((byte) 2);
    public final int first;
    public final int second;
    public final String description;
    public final String name;
    public final int third;
    public final long startedAt;
    public final int priority;
    public final int rank;
    public final long endedAt;

    public ParcelablePayload(int first, int second, int third, long startedAt, long endedAt, String name, String description, int priority, int rank) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
        this.startedAt = startedAt;
        this.endedAt = endedAt;
        this.name = name;
        this.description = description;
        this.priority = priority;
        this.rank = rank;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned by beginHeader is kept so that finishHeader can close the
        // enclosing block once every field has been written.
        int posStart = ParcelHelper.beginHeader(20293, parcel);
        // A header carrying the field number and its byte size, 4 for ints and 8 for longs,
        // precedes each numeric field; numbers 1 to 9 follow the write order, so renumbering or
        // reordering changes the written layout.
        ParcelHelper.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.first);
        ParcelHelper.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.second);
        ParcelHelper.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.third);
        ParcelHelper.writeHeader(parcel, 4, 8);
        parcel.writeLong(this.startedAt);
        ParcelHelper.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.endedAt);
        // Strings get their own header inside ParcelHelper.writeString, as fields 6 and 7 for name
        // and description.
        ParcelHelper.writeString(parcel, 6, this.name, false);
        ParcelHelper.writeString(parcel, 7, this.description, false);
        ParcelHelper.writeHeader(parcel, 8, 4);
        parcel.writeInt(this.priority);
        ParcelHelper.writeHeader(parcel, 9, 4);
        parcel.writeInt(this.rank);
        ParcelHelper.finishHeader(posStart, parcel);
    }
}

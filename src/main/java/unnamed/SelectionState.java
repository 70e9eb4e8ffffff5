/*
 * Parcelable value holding a nested details object, two flags, a maximum count, and included and
 * excluded key arrays, written in a header-framed layout with fields numbered 1 to 6 in
 * declaration order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SelectionState extends SafeParcelable {
    public static final Parcelable.Creator<SelectionState> CREATOR = new ParcelableCreator((byte) 23);
    public final NestedParcelable details;
    public final boolean enabled;
    public final boolean timed;
    public final int[] includedKeys;
    public final int maxCount;
    public final int[] excludedKeys;

    public SelectionState(NestedParcelable details, boolean enabled, boolean timed, int[] includedKeys, int maxCount, int[] excludedKeys) {
        this.details = details;
        this.enabled = enabled;
        this.timed = timed;
        this.includedKeys = includedKeys;
        this.maxCount = maxCount;
        this.excludedKeys = excludedKeys;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The outer header opened here is closed by finishHeader at the end, so every field write
        // must sit between those two calls.
        int header = CommonHelpers.beginHeader(20293, parcel);
        CommonHelpers.writeParcelable(parcel, 1, this.details, i, false);
        // Each scalar field is preceded by a header with its field number and size 4, the byte
        // size of an int; both booleans are written as 1 or 0.
        CommonHelpers.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        CommonHelpers.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.timed ? 1 : 0);
        CommonHelpers.writeIntArray(parcel, 4, this.includedKeys, false);
        CommonHelpers.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.maxCount);
        CommonHelpers.writeIntArray(parcel, 6, this.excludedKeys, false);
        CommonHelpers.finishHeader(header, parcel);
    }
}

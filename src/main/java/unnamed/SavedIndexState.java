/*
 * Saved view state that adds a position and an active flag after the parent's saved data.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedIndexState extends SavedStateBase {
    public static final Parcelable.Creator<SavedIndexState> CREATOR = new SavedStateCreator((byte) 3);
    public boolean active;
    public int position;

    public SavedIndexState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Fields are read in the order writeToParcel writes them: position first, then active as
        // an int where any non-zero value means true.
        this.position = parcel.readInt();
        this.active = parcel.readInt() != 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.position);
        // The flag is written as 1 or 0.
        parcel.writeInt(this.active ? 1 : 0);
    }

    /**
     * State built from a superstate keeps position 0 and active false until they are assigned.
     */
    public SavedIndexState(Parcelable parcelable) {
        super(parcelable);
    }
}

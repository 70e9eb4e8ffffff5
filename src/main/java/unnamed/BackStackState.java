/*
 * Flattens a back-stack entry into arrays and plain values so that it can be written to a Parcel
 * and rebuilt from one. The entry constructor copies each op into fixed slots. Fragment targets
 * are kept only by tag, and op states are kept by enum ordinal. writeToParcel and the Parcel
 * constructor must stay in the same field order, because a Parcel is read back in the order it was
 * written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public final class BackStackState implements Parcelable {
    public static final Parcelable.Creator<BackStackState> CREATOR = new ParcelCreator((byte) 2);
    /**
     * Six ints per op, in this order: cmd, expanded as 1 or 0, enterAnim, exitAnim, popEnterAnim
     * and popExitAnim. Op k therefore starts at index 6*k.
     */
    public final int[] opData;
    /**
     * One tag per op, at the same index as the op. The tag is null when the op has no target.
     */
    public final ArrayList fragmentTags;
    public final int[] oldStates;
    public final int[] newStates;
    public final int transition;
    public final String name;
    public final int breadCrumbTitleRes;
    public final int breadCrumbShortTitleRes;
    public final CharSequence breadCrumbTitle;
    public final int breadCrumbShortTitle;
    public final CharSequence sharedElementNames;
    public final ArrayList sharedElementTargets;
    public final ArrayList reorderingAllowed;
    public final boolean addToBackStack;

    public BackStackState(BackStackEntry entry) {
        int size = entry.ops.size();
        // opData is sized before the back-stack check, so an entry with three ops gets 18 ints.
        this.opData = new int[size * 6];
        // Entries not on the back stack are rejected. If fail returns, throw null raises a
        // NullPointerException, so construction stops either way.
        if (!entry.onBackStack) {
            ErrorReporter.fail("Not on back stack");
            throw null;
        }
        this.fragmentTags = new ArrayList(size);
        this.oldStates = new int[size];
        this.newStates = new int[size];
        int pos = 0;
        // each op takes six consecutive ints in opData
        for (int index = 0; index < size; index++) {
            BackStackOp op = (BackStackOp) entry.ops.get(index);
            int nextPos = pos + 1;
            this.opData[pos] = op.cmd;
            HostSession hostSession = op.target;
            ArrayList tags = this.fragmentTags;
            String tag = hostSession != null ? hostSession.tag : null;
            tags.add(tag);
            int[] data = this.opData;
            data[nextPos] = op.expanded ? 1 : 0;
            data[pos + 2] = op.enterAnim;
            data[pos + 3] = op.exitAnim;
            int lastPos = pos + 5;
            data[pos + 4] = op.popEnterAnim;
            // pos moves to the next op's block before the last slot is written. lastPos keeps the
            // old base, so for op 1 (pos 6) the writes land in indices 6 to 11.
            pos += 6;
            data[lastPos] = op.popExitAnim;
            // Ordinals depend on the declaration order of the state enum, so reordering its
            // constants changes how saved states map back.
            this.oldStates[index] = op.oldState.ordinal();
            this.newStates[index] = op.newState.ordinal();
        }
        this.transition = entry.transition;
        this.name = entry.name;
        this.breadCrumbTitleRes = entry.breadCrumbTitleRes;
        this.breadCrumbShortTitleRes = entry.breadCrumbShortTitleRes;
        this.breadCrumbTitle = entry.breadCrumbTitle;
        this.breadCrumbShortTitle = entry.breadCrumbShortTitle;
        this.sharedElementNames = entry.sharedElementNames;
        this.sharedElementTargets = entry.sharedElementTargets;
        this.reorderingAllowed = entry.reorderingAllowed;
        this.addToBackStack = entry.addToBackStack;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeIntArray(this.opData);
        parcel.writeStringList(this.fragmentTags);
        parcel.writeIntArray(this.oldStates);
        parcel.writeIntArray(this.newStates);
        parcel.writeInt(this.transition);
        parcel.writeString(this.name);
        parcel.writeInt(this.breadCrumbTitleRes);
        parcel.writeInt(this.breadCrumbShortTitleRes);
        // Written with TextUtils so that styled text survives, and read back with
        // TextUtils.CHAR_SEQUENCE_CREATOR.
        TextUtils.writeToParcel(this.breadCrumbTitle, parcel, 0);
        parcel.writeInt(this.breadCrumbShortTitle);
        TextUtils.writeToParcel(this.sharedElementNames, parcel, 0);
        parcel.writeStringList(this.sharedElementTargets);
        parcel.writeStringList(this.reorderingAllowed);
        // The boolean goes out as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(this.addToBackStack ? 1 : 0);
    }

    public BackStackState(Parcel parcel) {
        this.opData = parcel.createIntArray();
        this.fragmentTags = parcel.createStringArrayList();
        this.oldStates = parcel.createIntArray();
        this.newStates = parcel.createIntArray();
        this.transition = parcel.readInt();
        this.name = parcel.readString();
        this.breadCrumbTitleRes = parcel.readInt();
        this.breadCrumbShortTitleRes = parcel.readInt();
        this.breadCrumbTitle = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        this.breadCrumbShortTitle = parcel.readInt();
        this.sharedElementNames = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        this.sharedElementTargets = parcel.createStringArrayList();
        this.reorderingAllowed = parcel.createStringArrayList();
        this.addToBackStack = parcel.readInt() != 0;
    }
}

/*
 * Holds up to ten optional slots, one per bit position, and a root node whose factory supplies
 * defaults. setSlots files one slot under every bit set in a mask. applySlots later combines array
 * entries 0 and 1, each falling back to the factory's slot 1 or 2, and passes the result to
 * onSecondary. It then hands any slots stored for bits 16, 32 and 64 to their hooks, which do
 * nothing unless a subclass overrides them.
 */
package unnamed;

public abstract class SlotHolder {
    public Slot[] slots;
    public final RootNode root;

    public SlotHolder() {
        this(new RootNode((RootNode) null));
    }

    public final void applySlots() {
        Slot[] slotArr = this.slots;
        // Nothing happens until setSlots has created the array.
        if (slotArr != null) {
            Slot slot = slotArr[0];
            Slot slot2 = slotArr[1];
            RootNode root = this.root;
            Slot second = slot2 == null ? root.factory.slotAt(2) : slot2;
            onSecondary(Slot.combine(slot == null ? root.factory.slotAt(1) : slot, second));
            Slot slot3 = this.slots[Palette.bitIndex(16)];
            if (slot3 != null) {
                onSlot16(slot3);
            }
            Slot slot4 = this.slots[Palette.bitIndex(32)];
            if (slot4 != null) {
                onSlot32(slot4);
            }
            Slot slot5 = this.slots[Palette.bitIndex(64)];
            if (slot5 != null) {
                onSlot64(slot5);
            }
        }
    }

    // Stores the slot at every bit position set in the mask.
    public void setSlots(int i, Slot slot) {
        if (this.slots == null) {
            // The array is created on first use. Its ten entries cover bits 1 through 512, so mask
            // 48 sets the entries for 16 and 32.
            this.slots = new Slot[10];
        }
        for (int i2 = 1; i2 <= 512; i2 <<= 1) {
            if ((i & i2) != 0) {
                this.slots[Palette.bitIndex(i2)] = slot;
            }
        }
    }

    public void onSlot32(Slot slot) {
    }

    public void onSlot16(Slot slot) {
    }

    public void onSlot64(Slot slot) {
    }

    public SlotHolder(RootNode root) {
        this.root = root;
    }

    public abstract RootNode getRoot();

    public abstract void onPrimary(Slot slot);

    public abstract void onSecondary(Slot slot);
}

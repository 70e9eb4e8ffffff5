/*
 * Immutable description of a size change that pairs an alignment, a target size and an animation
 * spec, with clipping fixed on rather than stored.
 */
package unnamed;

public final class ChangeSizeData {
    public final ar alignment;
    public final ActivityAction size;
    public final ReadableSource animationSpec;

    public ChangeSizeData(ar alignment, ActivityAction size, ReadableSource animationSpec) {
        this.alignment = alignment;
        this.size = size;
        this.animationSpec = animationSpec;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ChangeSizeData) {
            ChangeSizeData other = (ChangeSizeData)object;
            // The alignment and size fields are compared with equals, so neither may be null,
            // while animationSpec goes through Flows.areEqual.
            return this.alignment.equals(other.alignment) && this.size.equals(other.size) && Flows.areEqual(this.animationSpec, other.animationSpec);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // The last term is the hash of the constant clip = true.
        return ((this.alignment.hashCode() * 0x1F + this.size.hashCode()) * 0x1F + this.animationSpec.hashCode()) * 0x1F + (true ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The clip value is written as a literal true, which matches the constant term folded into
        // hashCode.
        return "ChangeSize(alignment=" + this.alignment + ", size=" + this.size + ", animationSpec=" + this.animationSpec + ", clip=true)";
    }
}

/*
 * Mutable holder that pairs a fixed original string with replaceable text, a flag for whether the
 * substitution is shown, and an optional LayoutCache. A new instance starts unshown with no cache.
 */
package unnamed;

public final class TextSubstitution {
    public final String original;
    public String text;
    public boolean isShowingSubstitution;
    public LayoutCache layoutCache;

    public TextSubstitution(String original, String text) {
        this.original = original;
        this.text = text;
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextSubstitution)) {
            return false;
        }
        TextSubstitution substitution = (TextSubstitution) other;
        if (!Flows.equal(this.original, substitution.original)) {
            return false;
        }
        if (!Flows.equal(this.text, substitution.text)) {
            return false;
        }
        if (this.isShowingSubstitution != substitution.isShowingSubstitution) {
            return false;
        }
        // text, the flag and layoutCache are mutable yet feed equals and hashCode, so changing
        // them changes the hash of a stored instance.
        return Flows.equal(this.layoutCache, substitution.layoutCache);
    }

    @Override
    public final int hashCode() {
        // original.hashCode() is called directly, so hashCode needs a non-null original even
        // though equals accepts nulls.
        int iCombineObject = HashUtils.combineObject(this.text, this.original.hashCode() * 31, 31);
        boolean z = this.isShowingSubstitution;
        int iCombineBoolean = HashUtils.combineBoolean(iCombineObject, 31, z);
        LayoutCache layoutCache = this.layoutCache;
        return iCombineBoolean + (layoutCache == null ? 0 : layoutCache.hashCode());
    }

    @Override
    public final String toString() {
        // Only layoutCache and the flag are printed; the two strings are left out.
        return "TextSubstitution(layoutCache=" + this.layoutCache + ", isShowingSubstitution=" + this.isShowingSubstitution + ")";
    }
}

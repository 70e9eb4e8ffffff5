/*
 * Represents a named vector group with rotation, pivot, scale and translation values, clip path
 * data and a list of children. equals and hashCode cover the same ten fields in the same order,
 * and iteration goes through a GroupIterator over this group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VectorGroup extends VectorItem
        implements Iterable, CollectionMarker {
    public final float rotation;
    public final float scaleX;
    public final String name;
    public final List clipPathData;
    public final float pivotX;
    public final float translationY;
    public final ArrayList children;
    public final float scaleY;
    public final float translationX;
    public final float pivotY;

    /**
     * Stores the lists as passed. The children ArrayList compares and hashes its elements in
     * order.
     */
    public VectorGroup(String str, float rotation, float pivotX, float pivotY, float scaleX, float scaleY, float translationX, float translationY, List clipPathData, ArrayList children) {
        this.name = str;
        this.rotation = rotation;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.translationX = translationX;
        this.translationY = translationY;
        this.clipPathData = clipPathData;
        this.children = children;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once. Otherwise any non-VectorGroup or null gives false before
        // any field is read.
        if (this == other) {
            return true;
        } else if (other != null && (other instanceof VectorGroup)) {
            Object other3 = other;
            // The name is compared first through eb1.o. The float fields follow with ==, so 0.0
            // and -0.0 match and a NaN never matches.
            if (eb1.o(this.name, ((VectorGroup) other3).name)) {
                if (this.rotation == ((VectorGroup) other).rotation) {
                    if (this.pivotX == ((VectorGroup) other).pivotX) {
                        if (this.pivotY == ((VectorGroup) other).pivotY) {
                            if (this.scaleX == ((VectorGroup) other).scaleX) {
                                if (this.scaleY == ((VectorGroup) other).scaleY) {
                                    // This chain returns false at the first failing test among
                                    // translationX, translationY, clipPathData (through eb1.o) and
                                    // the children lists.
                                    return this.translationX != ((VectorGroup) other).translationX ? false : this.translationY == ((VectorGroup) other).translationY ? eb1.o(this.clipPathData, ((VectorGroup) other).clipPathData) ? this.children.equals(((VectorGroup) other).children) ? true : false : false : false;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Starts from the name's hash times 31. Each float then folds in through hashFloat with
        // multiplier 31, and the clip path data through HashUtils.combine.
        int result = this.name.hashCode() * 31;
        result = ComposeUtilsKt.hashFloat(this.rotation, result, 31);
        result = ComposeUtilsKt.hashFloat(this.pivotX, result, 31);
        result = ComposeUtilsKt.hashFloat(this.pivotY, result, 31);
        result = ComposeUtilsKt.hashFloat(this.scaleX, result, 31);
        result = ComposeUtilsKt.hashFloat(this.scaleY, result, 31);
        result = ComposeUtilsKt.hashFloat(this.translationX, result, 31);
        result = ComposeUtilsKt.hashFloat(this.translationY, result, 31);
        result = HashUtils.combine(this.clipPathData, result, 31);
        // The children's hash is added to the result last, with no further multiply.
        return this.children.hashCode() + result;
    }

    @Override
    public final Iterator iterator() {
        // Each call returns a new GroupIterator over this group.
        return new GroupIterator(this);
    }
}

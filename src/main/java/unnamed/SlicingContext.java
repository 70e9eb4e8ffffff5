/*
 * Extends Slicer with a method that returns another Slicer for an int argument.
 */
package unnamed;

public interface SlicingContext extends Slicer {
    Slicer slice(int i);
}

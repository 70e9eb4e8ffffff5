/*
 * Interface that only extends Interpolator and declares nothing of its own.
 */
package unnamed;

public interface ReadableSource extends Interpolator {
   
}

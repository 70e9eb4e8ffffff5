/*
 * Float spec interface: e calls d(start, end, velocity) and passes its long result as the time
 * argument to c, and a wraps this in a FloatSpecVectorizer regardless of converter.
 */
package unnamed;

public interface bu0 extends oe {

    float b(long time, float start, float end, float velocity);

    float c(long time, float start, float end, float velocity);

    long d(float start, float end, float velocity);

    @Override
    default VectorizedSpec a(ValueConverter converter) {
        return new FloatSpecVectorizer(this);
    }

    default float e(float start, float end, float velocity) {
        long percent = this.d(start, end, velocity);
        return this.c(percent, start, end, velocity);
    }
}

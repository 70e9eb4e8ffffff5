/*
 * Shared instance c is built with counts 0, 2 and 1; its a method invokes the first stored object
 * with the second.
 */
package unnamed;

public final class o22 extends n32 {
    public static final o22 c = new o22(0, 2, 1);

    @Override
    public final void a(b10 params, kk input, lu2 output, bi2 context) {
        ((f01) params.e(0)).invoke((y40) params.e(1));
    }

    public o22(int ints, int objects, int defaults) {
        super(ints, objects, defaults);
    }
}

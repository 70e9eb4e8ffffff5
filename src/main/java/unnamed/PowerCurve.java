/*
 * Applies a power function as a color-space DoubleFunction, first clamping negative inputs to 0.
 * Mode 0 raises the input to 1/exponent; any other mode raises it to exponent.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class PowerCurve implements DoubleFunction {
    public final double exponent;
    public final byte mode;

    public PowerCurve(double exponent, byte mode) {
        this.mode = mode;
        this.exponent = exponent;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double t) {
        switch (this.mode) {
            case 0:
                // For example, with exponent 2.2, mode 0 maps 0.5 to about 0.73 and maps -0.1 to
                // 0.
                double clampedT = t < 0.0d ? 0.0d : t;
                double inverseExponent = 1.0d / this.exponent;
                return Math.pow(clampedT, inverseExponent);
            default:
                double clampedT2 = t < 0.0d ? 0.0d : t;
                // For example, with exponent 2.2, 0.5 maps to about 0.22, the inverse of mode 0.
                return Math.pow(clampedT2, exponent);
        }
    }
}

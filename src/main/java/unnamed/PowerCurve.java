package unnamed;

public final class PowerCurve implements CurveFunction {
    public final double exponent;
    public final byte mode;

    public PowerCurve(double exponent, byte mode) {
        this.mode = mode;
        this.exponent = exponent;
    }

    @Override // unnamed.CurveFunction
    public final double apply(double t) {
        switch (this.mode) {
            case 0:
                double clampedT = t < 0.0d ? 0.0d : t;
                double inverseExponent = 1.0d / this.exponent;
                return Math.pow(clampedT, inverseExponent);
            default:
                double clampedT2 = t < 0.0d ? 0.0d : t;
                double exponent2 = this.exponent;
                return Math.pow(clampedT2, exponent2);
        }
    }
}

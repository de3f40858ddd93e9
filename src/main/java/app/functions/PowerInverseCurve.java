/*
 * Raises x to 1/exponent after clamping negatives to 0; with exponent 2, 9 maps to 3 and -4 to 0.
 */
package app.functions;

public final class PowerInverseCurve implements AccountMessageHandler {
    public final double exponent;

    public PowerInverseCurve(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public final double transform(double x) {
        return Math.pow(x < 0.0d ? 0.0d : x, 1.0d / this.exponent);
    }
}

/*
 * Raises x to exponent after clamping negatives to 0, so exponent 2 maps -3 to 0 and 3 to 9.
 */
package app.functions;

public final class PowerCurve implements AccountMessageHandler {
    public final double exponent;

    public PowerCurve(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public final double transform(double x) {
        return Math.pow(x < 0.0d ? 0.0d : x, this.exponent);
    }
}

package app.privavex;

import weight.WeightMeasurement;

/**
 * The chart highlight branch that R8 had merged into VersionPredicate (kind 2, built by
 * app/measurement/view/ChartHighlightRunnable), moved here unchanged: weight.WeightMeasurement
 * exists nowhere. Not in the build; ChartHighlightRunnable takes it back once that class is named.
 */
final class VersionPredicateMergedCopies {
    public final Object operand;
    public final int kind;

    VersionPredicateMergedCopies(Object operand, int kind) {
        this.operand = operand;
        this.kind = kind;
    }

    public final boolean test(Object obj) {
        Object operand = this.operand;
        switch (kind) {
            case 2:
                Float targetWeight = (Float) operand;
                // Exact float equality: a target of 70.0f matches 70.0f but not 70.00001f. A NaN
                // target never matches, and a null target throws on unboxing.
                return ((WeightMeasurement) obj).value == targetWeight.floatValue();
            default:
                throw new IllegalArgumentException();
        }
    }
}

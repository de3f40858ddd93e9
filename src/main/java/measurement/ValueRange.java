package measurement;

/**
 * A range of amounts for a form's number fields: whole numbers (minInteger to maxInteger) and
 * decimals (minDecimal to maxDecimal). The shopping list item's editor shows it as the fields'
 * hints (the meals served and the grams its meal plan gives).
 */
public final class ValueRange {
    public final Integer minInteger;
    public final Integer maxInteger;
    public final Double minDecimal;
    public final Double maxDecimal;

    public ValueRange(Integer minInteger, Integer maxInteger, Double minDecimal, Double maxDecimal) {
        this.minInteger = minInteger;
        this.maxInteger = maxInteger;
        this.minDecimal = minDecimal;
        this.maxDecimal = maxDecimal;
    }

    /** Both ranges are known. */
    public boolean hasLimits() {
        return minInteger != null && maxInteger != null && minDecimal != null && maxDecimal != null;
    }
}

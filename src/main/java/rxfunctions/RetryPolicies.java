package rxfunctions;

/**
 * How often an operation that failed is run again before its error is passed on.
 */
public final class RetryPolicies {

    /** The number of further runs after a failure. */
    public static final class RetryPolicy {
        public final long retries;

        public RetryPolicy(long retries) {
            this.retries = retries;
        }
    }

    /** The program names no retry count, so by default a failure is passed on at once. */
    public static final RetryPolicy DEFAULT = new RetryPolicy(0);

    private RetryPolicies() {
    }
}

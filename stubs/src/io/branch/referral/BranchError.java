/*
 * Stand-in for the Branch SDK's session error (io.branch.sdk.android, not served here): the
 * reason a link's data could not be read.
 */
package io.branch.referral;

public class BranchError {
    private final String message;

    public BranchError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

/*
 * Stand-in for the Branch SDK's queue of pending requests (io.branch.sdk.android, not served here).
 * Nothing is sent from here, so the queue stays empty; the app's log-out clears it.
 */
package io.branch.referral;

import java.util.ArrayList;
import java.util.List;

public class ServerRequestQueue {
    private final List<Object> queue = new ArrayList<>();

    public void clear() {
        queue.clear();
    }
}

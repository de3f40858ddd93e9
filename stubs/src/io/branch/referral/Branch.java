/*
 * Stand-in for the Branch deep-linking SDK (io.branch.sdk.android, not served here). Only what the
 * app's log-out calls: the instance, its preference helper, link cache and request queue. It sends
 * nothing anywhere; the app's log-out clears what it holds.
 */
package io.branch.referral;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class Branch {
    private static Branch instance;

    public final PrefHelper prefHelper_;
    public final Map<String, String> linkCache_ = new HashMap<>();
    public final ServerRequestQueue requestQueue_ = new ServerRequestQueue();

    private Branch(Context context) {
        prefHelper_ = new PrefHelper(context);
    }

    public static synchronized Branch getInstance(Context context) {
        if (instance == null) {
            instance = new Branch(context.getApplicationContext());
        }
        return instance;
    }
}

/*
 * Stand-in for the Branch SDK's preference helper (io.branch.sdk.android, not served here): its
 * values in one SharedPreferences file, the credit buckets as a comma-separated list.
 */
package io.branch.referral;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import java.util.ArrayList;
import java.util.Arrays;

public class PrefHelper {
    private static final String KEY_BUCKETS = "bnc_buckets";

    private final SharedPreferences prefs;
    public final SharedPreferences.Editor prefsEditor_;

    PrefHelper(Context context) {
        prefs = context.getSharedPreferences("branch_referral_shared_pref", Context.MODE_PRIVATE);
        prefsEditor_ = prefs.edit();
    }

    public void setString(String key, String value) {
        prefsEditor_.putString(key, value).apply();
    }

    public ArrayList<String> getBuckets() {
        String buckets = prefs.getString(KEY_BUCKETS, "");
        return buckets.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(buckets.split(",")));
    }

    public void setBuckets(ArrayList<String> buckets) {
        prefsEditor_.putString(KEY_BUCKETS, TextUtils.join(",", buckets)).apply();
    }
}

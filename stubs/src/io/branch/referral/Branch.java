/*
 * Stand-in for the Branch deep-linking SDK (io.branch.sdk.android, not served here). Only what the
 * app calls: the instance, its preference helper, link cache and request queue (the log-out clears
 * them), and the session start that hands a link's data to the app (MainActivity). It sends
 * nothing anywhere: with no Branch server, a link's data are the query parameters of the link that
 * opened the activity (as a long Branch link carries them; a value written as a JSON object is
 * read as one), and a start without a link gives no data but "+clicked_branch_link": false. A link
 * in the app's own URI scheme (not a web link) is what a Branch link's redirect opens the app with:
 * its data carry it as the app link ("app_link") besides its query parameters.
 */
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import org.json.JSONException;
import org.json.JSONObject;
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

    /** A session start for [activity]: its link's data go to the callback. */
    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder(activity);
    }

    /** Gets the data of the link that started the session (error null when they could be read). */
    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public static final class InitSessionBuilder {
        private final Activity activity;
        private BranchReferralInitListener callback;
        private Uri data;

        InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        public void init() {
            getInstance(activity);
            JSONObject params = new JSONObject();
            BranchError error = null;
            try {
                params.put("+clicked_branch_link", data != null);
                if (data != null) {
                    params.put("~referring_link", data.toString());
                    if (!"http".equals(data.getScheme()) && !"https".equals(data.getScheme())) {
                        params.put("app_link", data.toString());
                    }
                    for (String key : data.getQueryParameterNames()) {
                        String value = data.getQueryParameter(key);
                        params.put(key, value != null && value.startsWith("{") ? new JSONObject(value) : value);
                    }
                }
            } catch (JSONException e) {
                error = new BranchError(e.getMessage());
            }
            if (callback != null) {
                callback.onInitFinished(params, error);
            }
        }
    }
}

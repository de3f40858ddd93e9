/*
 * Success callback that stores the retain flag under the proxy_retention preference when a task
 * completes; the task's result is ignored.
 */
package app.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ProxyRetentionListener implements OnSuccessListener {
    public final Context context;
    public final boolean retain;

    public ProxyRetentionListener(Context context, boolean retain) {
        this.context = context;
        this.retain = retain;
    }

    @Override
    public final void onSuccess(Object result) {
        SharedPreferences.Editor editor = ConsentStringProvider.getPreferences(this.context).edit();
        editor.putBoolean("proxy_retention", this.retain);
        // apply commits in memory at once and writes to disk in the background, so the callback
        // does not block.
        editor.apply();
    }
}

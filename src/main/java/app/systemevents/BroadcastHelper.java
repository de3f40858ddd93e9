/*
 * Sends and receives in-process broadcasts through LocalBroadcastManager, keyed by an action
 * string. A sender posts an Intent carrying an int under "service.result_code", and each receiver
 * registered for that action gets it until it is unregistered.
 */
package app.systemevents;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class BroadcastHelper {
    /**
     * Receivers read the result under this same extra key, and only receivers registered with an
     * equal action string get the Intent.
     */
    public static void sendLocalBroadcast(Context context, int serviceResultCode, String action) {
        Intent intent = new Intent(action);
        intent.putExtra("service.result_code", serviceResultCode);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void register(Context context, BroadcastReceiver receiver, String action) {
        IntentFilter intentFilter = new IntentFilter(action);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
    }

    /**
     * Pass the same receiver instance that was given to register.
     */
    public static void unregister(Context context, BroadcastReceiver broadcastReceiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
    }
}

/*
 * Handles each alarm broadcast by enqueueing ProfessionalUpdateService work, so the sync runs in
 * that service instead of inside onReceive.
 */
package co.torravel.mivemex.professional.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfessionalUpdateAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent i) {
        ProfessionalUpdateService.enqueue(context);
    }
}

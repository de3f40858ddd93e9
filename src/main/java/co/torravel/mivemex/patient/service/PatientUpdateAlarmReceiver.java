/*
 * Receives the repeating alarm broadcast and starts PatientUpdateService, ignoring the intent's
 * contents and doing no work of its own.
 */
package co.torravel.mivemex.patient.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PatientUpdateAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PatientUpdateService.start(context);
    }
}

/*
 * Re-registers the patient update alarm through PatientUpdateAlarm.schedule after the device
 * boots, since AlarmManager alarms do not survive a reboot.
 */
package co.torravel.mivemex.patient.service;

import android.content.Context;

import app.common.core.util.scheduling.BaseBootReceiver;

public class PatientUpdateBootBroadcastReceiver extends BaseBootReceiver {
    @Override
    public void onBoot(Context context) {
        PatientUpdateAlarm.schedule(context);
    }
}

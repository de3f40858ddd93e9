/*
 * Enqueues ProfessionalUpdateAlarm as job work under id 22233 whenever a broadcast arrives,
 * without checking the intent's action. AlarmManager alarms are cleared on reboot, so this job is
 * how the alarm service gets the chance to set them again.
 */
package co.torravel.mivemex.professional.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import support.service.job.helper.ServiceUtils;

public class ProfessionalUpdateBootBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int alarmId = ProfessionalUpdateAlarm.ALARM_ID;
        ServiceUtils.enqueueWork(context, ProfessionalUpdateAlarm.class, context, ProfessionalUpdateAlarm.class, 22233);
    }
}

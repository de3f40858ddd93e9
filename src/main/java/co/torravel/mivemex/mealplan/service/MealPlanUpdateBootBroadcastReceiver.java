/*
 * After boot, queues MealPlanUpdateAlarm as work so the repeating meal plan alarm is scheduled
 * again, since AlarmManager alarms do not survive a reboot.
 */
package co.torravel.mivemex.mealplan.service;

import android.content.Context;

import core.common.base.infrastructure.service.BaseBootReceiver;

import helper.service.work.util.ServiceUtils;

public class MealPlanUpdateBootBroadcastReceiver extends BaseBootReceiver {

  @Override
  public void rescheduleOnBoot(final Context applicationContext) {
    ServiceUtils.enqueue(
        applicationContext,
        MealPlanUpdateAlarm.class,
        applicationContext,
        MealPlanUpdateAlarm.class,
        22231
    );
  }
}

/*
 * On each alarm broadcast, queues a non-forced draft meal plan update, which downloads only when
 * the server's update time differs from the stored one.
 */
package co.torravel.mivemex.mealplan.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.torravel.mivemex.mealplans.service.DraftMealPlanUpdateService;

public class MealPlanUpdateAlarmReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(final Context context, final Intent intent) {
    DraftMealPlanUpdateService.enqueueUpdate(context, false);
  }
}

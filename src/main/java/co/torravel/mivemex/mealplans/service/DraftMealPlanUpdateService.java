/*
 * Background sync job that downloads the patient's draft meal plan, stores it, and then starts
 * dependent syncs and alarms. Callers queue it with enqueueUpdate, and onHandleWork copies the
 * force flag into a field before delegating to BaseSyncService. The overrides work as a pipeline:
 * fetchData does the network work and fills mealPlanParser, updateDatabase saves the parser's
 * contents, and the onUpdate callbacks react to the outcome. Without force, fetchData first
 * compares the patient's stored updatedAt with the server's latest meal plan time and reports
 * NO_CHANGES when they match.
 */
package co.torravel.mivemex.mealplans.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import co.torravel.mivemex.privavex.service.PrivaVexReminderNotificationAlarm;
import co.torravel.mivemex.meal.service.MealNotificationAlarm;
import co.torravel.mivemex.mealplan.network.MealPlanParser;
import co.torravel.mivemex.mealplan.network.MealPlanResponse;
import co.torravel.mivemex.mealplans.network.LatestUpdatedAtResponse;
import co.torravel.mivemex.mealplans.network.SingleMealPlanResponse;
import co.torravel.mivemex.patient.network.PatientService;
import co.torravel.mivemex.recipe.service.RecipeUpdateService;
import co.torravel.mivemex.waterintake.service.DailyWaterIntakeAlarm;

import java.util.Date;

import core.common.base.infrastructure.preferences.Preferences;
import core.common.base.infrastructure.service.BaseSyncService;
import core.common.base.infrastructure.service.Model;
import core.common.base.infrastructure.status.BroadcastHelper;
import core.common.base.mealplan.storage.MealPlanStore;
import core.common.base.patient.PatientData;
import core.common.base.settings.editor.PreferenceEditor;

public class DraftMealPlanUpdateService extends BaseSyncService {

  private static final String EXTRA_FORCE_MEAL_PLANS_UPDATE =
      "meal_plans_update_service.extra_force_meal_plans_update";

  public Preferences preferences;
  public PatientService patientService;
  public MealPlanStore mealPlanDatabase;
  /**
   * Set from the downloaded draft in fetchData. onUpdateSuccess reads it to decide whether to send
   * the unsaved-changes broadcast.
   */
  public boolean hasUnsavedChanges;
  public MealPlanParser mealPlanParser;
  /**
   * Copied from the intent extra on every job and false when the extra is absent.
   */
  public boolean forceUpdate;

  /**
   * When forceUpdate is true, fetchData downloads without checking the server's update time. Every
   * call uses the same job id, which JobIntentService requires for one service class.
   */
  public static void enqueueUpdate(final Context context, final boolean forceUpdate) {
    final Intent intent = new Intent(context, DraftMealPlanUpdateService.class);
    intent.putExtra(EXTRA_FORCE_MEAL_PLANS_UPDATE, forceUpdate);
    JobIntentService.enqueueWork(
        context,
        DraftMealPlanUpdateService.class,
        22255,
        intent);
  }

  @Override
  public int fetchData() {
    int result = BroadcastHelper.SUCCESS;
    final long patientId = getPatientId();

    try {
      boolean needUpdate = forceUpdate;
      if (!forceUpdate) {
        // Only download the draft when the server reports a different update date
        final Model p = PatientData.load(this);
        // Stays null when no patient data is stored, and a null date forces a download.
        Date lastUpdate = null;
        if (p != null) {
          lastUpdate = p.updatedAt;
        }
        final LatestUpdatedAtResponse response = patientService.syncGetMealPlansLatestUpdateAt(patientId);
        // Any difference counts as a change, earlier or later. For example, stored 10:00 against
        // server 10:05 downloads, while equal times give NO_CHANGES.
        needUpdate = lastUpdate == null || lastUpdate.compareTo(response.getUpdatedAtAsDate()) != 0;
      }
      if (forceUpdate || needUpdate) {
        final SingleMealPlanResponse draftMealPlanResponse = patientService.syncGetDraftMealPlan(patientId);

        hasUnsavedChanges = draftMealPlanResponse.hasUnsavedHistory();

        final MealPlanResponse mealPlanResponse = draftMealPlanResponse.getMealPlan();
        // The parser keeps the parsed plan until updateDatabase saves it.
        mealPlanParser.parseMealPlan(mealPlanResponse);

        result = BroadcastHelper.SUCCESS;
      } else {
        result = BroadcastHelper.NO_CHANGES;
      }
    } catch (Exception e) {
      // Any exception, such as a network failure or a missing response part, becomes ERROR and
      // does not propagate.
      result = BroadcastHelper.ERROR;
    }

    return result;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    preferences = new Preferences(this);
    hasUnsavedChanges = false;
    // The parser has to exist before fetchData runs, because fetchData writes into it without
    // creating one.
    mealPlanParser = new MealPlanParser();
  }

  @Override
  public void onHandleWork(Intent intent) {
    // Read before delegating to super.onHandleWork so fetchData sees this job's flag, not the one
    // left from an earlier job.
    forceUpdate = intent.getBooleanExtra(EXTRA_FORCE_MEAL_PLANS_UPDATE, false);
    super.onHandleWork(intent);
  }

  @Override
  public void onUpdateCanceled() {
    super.onUpdateCanceled();
    // Recipe sync starts after every outcome (cancel, error or success), so a failed meal plan
    // update does not block it.
    RecipeUpdateService.startService(this);
  }

  @Override
  public void onUpdateError() {
    super.onUpdateError();
    RecipeUpdateService.startService(this);
  }

  @Override
  public void onUpdateSuccess() {
    super.onUpdateSuccess();
    // The version marker is written only when preferences are available. The follow-up work below
    // runs either way.
    if (preferences.isAvailable()) {
      final PreferenceEditor editor = preferences.store.edit();
      editor.putInt("preferences.lastMealPlanUpdateVersion", 164);
      editor.apply();
    }
    RecipeUpdateService.startService(this);
    MealNotificationAlarm.startAlarmWork(this);
    DailyWaterIntakeAlarm.scheduleAlarm(this);
    JobIntentService.enqueueWork(
        this,
        PrivaVexReminderNotificationAlarm.class,
        22258,
        new Intent(this, PrivaVexReminderNotificationAlarm.class));
    // This extra broadcast is separate from the service's own status and tells listeners that the
    // server draft has unsaved history.
    if (hasUnsavedChanges) {
      BroadcastHelper.send(
          this,
          "service.meal_plans.has_unsaved_changes",
          BroadcastHelper.SUCCESS
      );
    }
  }

  @Override
  public void updateDatabase() {
    // Saves whatever mealPlanParser collected during the last fetchData.
    mealPlanDatabase.save(mealPlanParser);
  }

  @Override
  public String getServiceId() {
    return "service.meal_plans.update";
  }
}

/*
 * Syncs water intake goals. fetchData downloads the patient's goals into the shared goals list and
 * reports whether the open-ended goal's intake differs from today's stored one. updateDatabase
 * then writes that list through the goal DAO inside one transaction. onUpdateSuccess reschedules
 * the daily alarm after the base handling, and start hands this class and the value 22247 to
 * a_2.t.
 */
package co.torravel.mivemex.waterintakegoal.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.enums.WaterIntake;
import co.torravel.mivemex.patient.network.PatientService;
import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.waterintake.service.DailyWaterIntakeAlarm;
import co.torravel.mivemex.waterintakegoal.network.WaterIntakeGoalAttributes;
import co.torravel.mivemex.waterintakegoal.network.WaterIntakeGoalRelationships;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.LocalDate;

import app.shared.common.base.broadcast.BroadcastHelper;
import app.shared.common.base.data.AppComponent;
import app.shared.common.base.sync.BaseSyncService;
import app.shared.common.goal.WaterIntakeGoal;
import app.shared.common.settings.AppSettings;

/**
 * Wraps network request logic for water intake goals
 */
public class WaterIntakeGoalUpdateService extends BaseSyncService {

  public PatientService patientService;
  public List<WaterIntakeGoal> goals;

  public static void start(final Context context) {
    final int initialStatus = 22247;
    q.b.b.a.a_2.t(context, WaterIntakeGoalUpdateService.class, context, WaterIntakeGoalUpdateService.class, initialStatus);
  }

  @Override
  public int fetchData() {
    // A fresh list on each run, so goals from an earlier sync never carry over; updateDatabase
    // reads this field.
    goals = new ArrayList<>();

    int status = BroadcastHelper.SUCCESS;
    try {
      Iterable<RestElement<WaterIntakeGoalAttributes, WaterIntakeGoalRelationships>> goalsRestElements =
          (List<RestElement<WaterIntakeGoalAttributes, WaterIntakeGoalRelationships>>) (List) patientService
              .syncGetWaterIntakeGoals(AppSettings.getInstance(this).patientId).getData();
      for (final RestElement<WaterIntakeGoalAttributes, WaterIntakeGoalRelationships> goalsRestElement : goalsRestElements) {
        WaterIntakeGoal model = (WaterIntakeGoal) goalsRestElement.getModel(WaterIntakeGoal.class);
        goals.add(model);
      }
    } catch (final Exception e) {
      // Any failure in the request or in model conversion ends the run as FAILURE and skips the
      // comparison; goals may then hold only part of the data.
      status = BroadcastHelper.FAILURE;
    }

    if (status == BroadcastHelper.SUCCESS) {
      final boolean patientHasCurrentGoal = WaterIntakeGoal.hasCurrentGoal(this);

      WaterIntake currentIntake = null;
      if (patientHasCurrentGoal) {
        WaterIntakeGoal goal = WaterIntakeGoal.getForDate(this, new Date());
        currentIntake = goal.waterIntake;
      }

      // Holds the intake of the first fetched goal that has no end date; if every goal has an end
      // date it stays null.
      WaterIntake futureIntake = null;
      for (final WaterIntakeGoal goal : goals) {
        final LocalDate end = goal.endDate;
        final Date endDateAsDate = end != null ? end.toDate() : null;
        if (endDateAsDate == null) {
          futureIntake = goal.waterIntake;
          break;
        }
      }

      // Example: a stored goal for today with intake A and an open-ended fetched goal with intake
      // B gives SUCCESS. Intake A on both sides gives NO_CHANGES, and so does having no open-ended
      // goal at all.
      if (futureIntake != null && (!patientHasCurrentGoal || futureIntake != currentIntake)) {
        status = BroadcastHelper.SUCCESS;
      } else {
        status = BroadcastHelper.NO_CHANGES;
      }
    }

    return status;
  }

  @Override
  public void onUpdateSuccess() {
    super.onUpdateSuccess();
    DailyWaterIntakeAlarm.scheduleAlarm(this);
  }

  @Override
  public void updateDatabase() {
    final AppComponent appComponent = ((Application) this.getApplicationContext()).getAppComponent();
    final SQLiteDatabase database = appComponent.database;
    final org.greenrobot.greendao.AbstractDao dao = appComponent.waterIntakeGoalDao;
    // If either DAO call throws, the exception is swallowed and endTransaction rolls back, because
    // setTransactionSuccessful was never reached; the database stays as it was before the
    // transaction.
    database.beginTransaction();
    try {
      dao.e();
      dao.p(goals);
      database.setTransactionSuccessful();
    } catch (final Exception ignore) {
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public String getServiceId() {
    return "service.water_intake_goal";
  }
}

/*
 * Sync job that replaces the local measurement and goal tables with the server's copies. fetchData
 * clears the two instance lists, downloads measurements, and downloads goals only if the
 * measurements succeeded. updateDatabase then rewrites both tables in one SQLite transaction,
 * first adding back local measurements that are still unsynced so pending entries survive the
 * wipe. The lists are created in onCreate and shared between fetchData and updateDatabase, so
 * onCreate must run first.
 */
package co.torravel.mivemex.measurement.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.goal.network.GoalAttributes;
import co.torravel.mivemex.goal.network.GoalRelationships;
import co.torravel.mivemex.measurement.network.MeasurementAttributes;
import co.torravel.mivemex.measurement.network.MeasurementRelationships;
import co.torravel.mivemex.patient.network.PatientService;
import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import java.util.ArrayList;
import java.util.List;

import app.goal.Goal;
import core.common.base.infrastructure.database.AppComponent;
import core.common.base.infrastructure.service.BaseSyncService;
import core.common.base.infrastructure.status.BroadcastHelper;
import measurement.Measurement;

import data.access.dao.Dao;

import helper.service.work.util.ServiceUtils;

public class MeasurementAndGoalUpdateService extends BaseSyncService {

  public static final String TAG = MeasurementAndGoalUpdateService.class.getSimpleName();
  public List<Measurement> measurements;
  public List<Goal> goals;
  public PatientService patientService;

  /**
   * Queued through ServiceUtils. MeasurementSyncService calls this after pushing local changes.
   */
  public static void enqueueUpdate(final Context context) {
    ServiceUtils.enqueue(
        context,
        MeasurementAndGoalUpdateService.class,
        context,
        MeasurementAndGoalUpdateService.class,
        22240
    );
  }

  @Override
  public int fetchData() {
    int status = BroadcastHelper.SUCCESS;
    // Clearing first keeps results from an earlier run on this instance out of this one.
    measurements.clear();
    goals.clear();

    final long patientId = getPatientId();
    try {
      final RestResponse<List<RestElement<MeasurementAttributes, MeasurementRelationships>>>
          measurementsResponse = patientService.syncGetMeasurements(patientId);
      for (final RestElement<MeasurementAttributes, MeasurementRelationships> element :
          measurementsResponse.getData()) {
        final MeasurementType type = MeasurementType.fromId(
            element.getAttributes().getMeasurementTypeId()
        );
        // When fromId yields null for the type id, the measurement is dropped and never stored.
        if (type == null) {
          continue;
        }

        final Measurement measurement = element.getModel(
            Measurement.class);
        measurements.add(measurement);
      }
    } catch (Exception e) {
      // On failure, goals are skipped below, but measurements added before the error stay in the
      // list.
      status = BroadcastHelper.ERROR;
    }

    if (status == BroadcastHelper.SUCCESS) {
      final long patientId2 = getPatientId();
      try {
        final RestResponse<List<RestElement<GoalAttributes, GoalRelationships>>> goalsResponse =
            patientService.syncGetGoals(patientId2);
        for (final RestElement<GoalAttributes, GoalRelationships> element : goalsResponse.getData()) {
          final Goal goal =
              element.getModel(Goal.class);
          // Skip goals whose referenced entity is not stored locally
          if (goal.relatedId == null || goal.findRelated(((Application) getApplicationContext()).getAppComponent()) != null) {
            goals.add(goal);
          }
        }
      } catch (final Exception e) {
        // A goal failure also yields ERROR, even when the measurements were fetched.
        status = BroadcastHelper.ERROR;
      }
    }

    return status;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    measurements = new ArrayList<>();
    goals = new ArrayList<>();
  }

  @Override
  public void updateDatabase() {
    final AppComponent appComponent = ((Application) getApplicationContext()).getAppComponent();
    final SQLiteDatabase db = appComponent.database;
    final Dao m = appComponent.measurementDao;
    final Dao g = appComponent.goalDao;
    // The reads, deletes and inserts share one transaction, so a failure part way leaves the old
    // rows in place.
    db.beginTransaction();
    try {
      // Keep measurements that were not synced yet before replacing the table
      final List<Measurement> m2 =
          Measurement.findUnsynced(appComponent);
      // For example, two server measurements plus one unsynced local entry gives three inserted
      // rows. The local rows are read before deleteAll, which would otherwise remove them.
      if (m2.size() > 0) {
        measurements.addAll(m2);
      }

      m.deleteAll();
      g.deleteAll();

      m.insertAll(measurements);
      g.insertAll(goals);

      // Reached only when every step succeeded. endTransaction without this mark rolls everything
      // back.
      db.setTransactionSuccessful();
    } catch (Exception e) {
      // The error is logged and swallowed, so callers of updateDatabase see no failure.
      Log.e(TAG, "Failed to store measurements and goals", e);
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public String getServiceId() {
    return "service.measurement.update";
  }
}

/*
 * Pushes local measurements that are not yet synced to the server, then queues a full measurement
 * and goal refresh. onHandleWork returns early when no account is logged in or nothing is pending.
 * Otherwise a measurement without a parentId is created with a POST, and one with a parentId is
 * updated with a PATCH, falling back to POST when the server answers 404. A 403 on either call
 * discards the measurement locally. When a call returns data, the measurement takes the server's
 * parentId, is marked synced, and is written back through the measurement DAO.
 */
package co.torravel.mivemex.measurement.service;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.enums.SenderType;
import co.torravel.mivemex.measurement.network.MeasurementAttributes;
import co.torravel.mivemex.measurement.network.MeasurementRelationships;
import co.torravel.mivemex.patient.network.PatientService;
import co.torravel.mivemex.util.restclient.ServiceGenerator;
import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import java.util.ArrayList;

import core.common.base.account.session.AccountManager;
import measurement.Measurement;

import org.joda.time.DateTime;

import retrofit.RetrofitError;

public class MeasurementSyncService extends JobIntentService {

  public static final int DEFAULT_FLAG = 0;

  public final MeasurementAttributes toAttributes(final Measurement measurement) {
    // DateTime is built in the default time zone, so the ISO-8601 string carries that zone's
    // offset.
    final DateTime utcDate = new DateTime(measurement.date);
    final MeasurementAttributes attributes = new MeasurementAttributes(measurement.value, measurement.getTypeId(),
        utcDate.toDateTimeISO().toString());
    return attributes;
  }

  /**
   * Returns null when the call throws a RetrofitError. Exceptions of other types propagate to the
   * caller.
   */
  public final RestResponse<RestElement<MeasurementAttributes, MeasurementRelationships>> postMeasurement(
      final long patientId, final Measurement measurement) {
    RestResponse<RestElement<MeasurementAttributes, MeasurementRelationships>> response = null;

    final PatientService patientService =
        ServiceGenerator.createService(
            PatientService.class, this);
    try {
      final MeasurementAttributes attributes = toAttributes(measurement);
      response = patientService.syncPostMeasurements(patientId, attributes);
    } catch (RetrofitError error) {
      // Network failures carry no response, so the measurement stays unsynced and is retried on a
      // later run.
      if (error.getResponse() != null && error.getResponse().getStatus() == 403) {
        Measurement.discard(this, measurement);
      }
    }

    return response;
  }

  @Override
  public void onHandleWork(final Intent intent) {

    final Application application = (Application) getApplication();

    if (!AccountManager.getInstance(application).isLoggedIn()) {
      return;
    }

    ArrayList<Measurement> unsyncMeasurements = (ArrayList<Measurement>) Measurement.findUnsynced(
        ((Application) getApplicationContext()).getAppComponent());
    if (unsyncMeasurements.isEmpty()) {
      return;
    }

    final long patientId = AccountManager.getInstance(application).getPatient().id;

    for (final Measurement measurement : unsyncMeasurements) {
      RestResponse<RestElement<MeasurementAttributes, MeasurementRelationships>> response = null;

      // parentId is the id used in the PATCH path, so without one the measurement can only be
      // posted.
      if (measurement.parentId == null) {
        response = postMeasurement(patientId, measurement);
      } else {
        final PatientService patientService =
            ServiceGenerator.createService(
                PatientService.class, this);
        try {
          final MeasurementAttributes attributes = toAttributes(measurement);
          response = patientService.syncPatchMeasurements(patientId, measurement.parentId, attributes);
        } catch (RetrofitError error) {
          // A measurement missing on the server is created again
          if (error.getResponse() != null && error.getResponse().getStatus() == 404) {
            response = postMeasurement(patientId, measurement);
          } else if (error.getResponse() != null && error.getResponse().getStatus() == 403) {
            // Response stays null here, so the discarded measurement is not written back below.
            Measurement.discard(this, measurement);
          }
        }
      }

      // Any outcome without data leaves synced unchanged, so the next run tries that measurement
      // again.
      if (response != null && response.getData() != null) {
        final Measurement updateMeasurement =
            response.getData().getModel(Measurement.class);

        // Keeping the server's id sends later edits of this measurement through PATCH.
        measurement.parentId = updateMeasurement.parentId;

        final SenderType type = SenderType.PATIENT;
        measurement.setSenderTypeId(1);
        measurement.synced = true;
        ((Application) getApplicationContext()).getAppComponent().measurementDao.update(measurement);
      }
    }

    // Queued after the loop even when some calls failed. The refresh keeps unsynced rows, so
    // nothing pending is lost.
    MeasurementAndGoalUpdateService.enqueueUpdate(this);
  }
}

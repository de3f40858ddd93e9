package co.torravel.mivemex.physicalactivitylog.network;

import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import fv.a_2;
import fv.b_2;
import fv.f_2;
import fv.k_2;
import fv.n_2;
import fv.o_2;
import fv.s_2;
import fv.t_2;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

/**
 * Endpoints for one patient's physical activity logs. Each path placeholder is filled from the
 * parameter annotated with the same name.
 */
public interface PhysicalActivityLogService {

  /**
   * The placeholder names {patient} and {physical_activity_log} must keep matching the names on
   * the parameter annotations below.
   */
  String PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOGS = "/v2/patients/{patient}/physical_activity_logs";
  /**
   * Sync and update paths extend the list path, so a change to the base segment must be made in
   * all three.
   */
  String PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOGS_SYNC =
    "/v2/patients/{patient}/physical_activity_logs/sync";
  String PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOG_UPDATE =
    "/v2/patients/{patient}/physical_activity_logs/{physical_activity_log}";

  /**
   * afterUpdatedAt and showDeleted go out as the query keys after_updated_at and show_deleted.
   * Those key strings, not the Java names, must match the server.
   */
  @k_2("Accept: application/json")
  @f_2(PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOGS)
  Single<RestResponse<List<RestElement<PhysicalActivityLogResponseAttributes, PhysicalActivityLogRelationships>>>> getPhysicalActivityLogs(
    @s_2("patient") long patientId,
    @t_2("after_updated_at") String afterUpdatedAt,
    @t_2("show_deleted") boolean showDeleted
  );

  @k_2("Accept: application/json")
  @o_2(PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOGS)
  Single<RestResponse<RestElement<PhysicalActivityLogResponseAttributes, PhysicalActivityLogRelationships>>> createPhysicalActivityLog(
    @s_2("patient") long patientId,
    @a_2 CreatePhysicalActivityLogRequest request
  );

  /**
   * The update path is shared with delete below, keyed by patient and log ids.
   */
  @k_2("Accept: application/json")
  @n_2(PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOG_UPDATE)
  Single<RestResponse<RestElement<PhysicalActivityLogResponseAttributes, PhysicalActivityLogRelationships>>> updatePatchPhysicalActivityLog(
    @s_2("patient") long patientId,
    @s_2("physical_activity_log") long physicalActivityLogId,
    @a_2 UpdatePhysicalActivityLogRequest request
  );

  /**
   * Sync sends a request body and returns a list of logs, whereas create and update return a
   * single element.
   */
  @k_2("Accept: application/json")
  @o_2(PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOGS_SYNC)
  Single<RestResponse<List<RestElement<PhysicalActivityLogResponseAttributes, PhysicalActivityLogRelationships>>>> syncPhysicalActivityLogs(
    @s_2("patient") long patientId,
    @a_2 SyncPhysicalActivityLogRequest request
  );

  @b_2(PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOG_UPDATE)
  Single<RestResponse<RestElement<PhysicalActivityLogResponseAttributes, PhysicalActivityLogRelationships>>> deletePhysicalActivityLog(
    @s_2("patient") long patientId,
    @s_2("physical_activity_log") long physicalActivityLogId
  );
}

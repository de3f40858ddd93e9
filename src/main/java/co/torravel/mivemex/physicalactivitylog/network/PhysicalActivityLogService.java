/*
 * Declares the Retrofit calls for a patient's physical activity logs: listing, creating, patching,
 * syncing and deleting. Each call returns an RxJava Single holding a RestResponse of RestElement
 * items with log attributes and relationships. The patient id fills the {patient} segment of every
 * path. Update and delete share one path that also takes the log id. Create, update and sync send
 * request objects as the JSON body, while list and delete send no body.
 */
package co.torravel.mivemex.physicalactivitylog.network;

import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

public interface PhysicalActivityLogService {

  String PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOGS = "/v2/patients/{patient}/physical_activity_logs";
  String PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOGS_SYNC =
    "/v2/patients/{patient}/physical_activity_logs/sync";
  String PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOG_UPDATE =
    "/v2/patients/{patient}/physical_activity_logs/{physical_activity_log}";

  /**
   * Retrofit leaves after_updated_at off the URL when its value is null. show_deleted is a
   * primitive, so it is always sent as true or false.
   */
  @Headers("Accept: application/json")
  @GET(PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOGS)
  Single<RestResponse<List<RestElement<PhysicalActivityLogResponseAttributes, PhysicalActivityLogRelationships>>>> getPhysicalActivityLogs(
    @Path("patient") long patientId,
    @Query("after_updated_at") String afterUpdatedAt,
    @Query("show_deleted") boolean showDeleted
  );

  @Headers("Accept: application/json")
  @POST(PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOGS)
  Single<RestResponse<RestElement<PhysicalActivityLogResponseAttributes, PhysicalActivityLogRelationships>>> createPhysicalActivityLog(
    @Path("patient") long patientId,
    @Body CreatePhysicalActivityLogRequest request
  );

  /**
   * The PATCH sends only what UpdatePhysicalActivityLogRequest serializes, and the reply is typed
   * as the single updated element.
   */
  @Headers("Accept: application/json")
  @PATCH(PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOG_UPDATE)
  Single<RestResponse<RestElement<PhysicalActivityLogResponseAttributes, PhysicalActivityLogRelationships>>> updatePatchPhysicalActivityLog(
    @Path("patient") long patientId,
    @Path("physical_activity_log") long physicalActivityLogId,
    @Body UpdatePhysicalActivityLogRequest request
  );

  /**
   * Sync posts to its own sub-path and, unlike create, expects a list of elements back.
   */
  @Headers("Accept: application/json")
  @POST(PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOGS_SYNC)
  Single<RestResponse<List<RestElement<PhysicalActivityLogResponseAttributes, PhysicalActivityLogRelationships>>>> syncPhysicalActivityLogs(
    @Path("patient") long patientId,
    @Body SyncPhysicalActivityLogRequest request
  );

  /**
   * Unlike the other calls, this one sets no Accept header and sends no body. Its reply is still
   * typed as a single RestElement.
   */
  @DELETE(PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOG_UPDATE)
  Single<RestResponse<RestElement<PhysicalActivityLogResponseAttributes, PhysicalActivityLogRelationships>>> deletePhysicalActivityLog(
    @Path("patient") long patientId,
    @Path("physical_activity_log") long physicalActivityLogId
  );
}

/*
 * Declares the Retrofit calls for a patient's water intake logs: list, create, batch sync, update
 * and delete. Every path fills {patient} with the patient's remote id, and update and delete also
 * fill {water_intake_log} with the log's remote id. Each call asks for JSON and returns a Single
 * that emits one RestResponse, holding a list of elements for index and sync and one element
 * otherwise.
 */
package co.torravel.mivemex.waterintakelog.network;

import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import java.util.Date;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Single;

public interface WaterIntakeLogService {
    String PUBLIC_API_PATIENT_WATER_INTAKE_LOGS = "/v2/patients/{patient}/water_intake_logs";
    String PUBLIC_API_PATIENT_WATER_INTAKE_LOGS_SYNC = "/v2/patients/{patient}/water_intake_logs/sync";
    String PUBLIC_API_PATIENT_WATER_INTAKE_LOG_UPDATE = "/v2/patients/{patient}/water_intake_logs/{water_intake_log}";

    /**
     * Retrofit appends after_updated_at and show_deleted as query parameters; sync sends the same
     * two values inside its body's options instead.
     */
    @GET(PUBLIC_API_PATIENT_WATER_INTAKE_LOGS)
    @Headers({"Accept: application/json"})
    Single<RestResponse<List<RestElement<WaterIntakeLogAttributes, WaterIntakeLogRelationships>>>> index(
            @Path("patient") long patientRemoteId,
            @Query("after_updated_at") Date afterUpdatedAt,
            @Query("show_deleted") boolean showDeleted
    );

    @POST(PUBLIC_API_PATIENT_WATER_INTAKE_LOGS)
    @Headers({"Accept: application/json"})
    Single<RestResponse<RestElement<WaterIntakeLogAttributes, WaterIntakeLogRelationships>>> create(
            @Path("patient") long patientRemoteId,
            @Body WaterIntakeLogAttributes waterIntakeLogAttributes
    );

    /**
     * The body bundles many logs, each with its server id, plus the options, and the response is a
     * list of logs.
     */
    @POST(PUBLIC_API_PATIENT_WATER_INTAKE_LOGS_SYNC)
    @Headers({"Accept: application/json"})
    Single<RestResponse<List<RestElement<WaterIntakeLogAttributes, WaterIntakeLogRelationships>>>> sync(
            @Path("patient") long patientRemoteId,
            @Body WaterIntakeLogSyncMultipleResources waterIntakeLogsAttributes
    );

    @PATCH(PUBLIC_API_PATIENT_WATER_INTAKE_LOG_UPDATE)
    @Headers({"Accept: application/json"})
    Single<RestResponse<RestElement<WaterIntakeLogAttributes, WaterIntakeLogRelationships>>> update(
            @Path("patient") long patientRemoteId,
            @Path("water_intake_log") long waterIntakeLogRemoteId,
            @Body WaterIntakeLogAttributes waterIntakeLogAttributes
    );

    /**
     * Sends no body; the log is picked only by the two path ids.
     */
    @DELETE(PUBLIC_API_PATIENT_WATER_INTAKE_LOG_UPDATE)
    @Headers({"Accept: application/json"})
    Single<RestResponse<RestElement<WaterIntakeLogAttributes, WaterIntakeLogRelationships>>> delete(
            @Path("patient") long patientRemoteId,
            @Path("water_intake_log") long waterIntakeLogRemoteId
    );

}

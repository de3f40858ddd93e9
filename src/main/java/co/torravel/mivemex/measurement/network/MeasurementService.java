/*
 * Declares the Retrofit endpoints for one patient's measurements, and each returns an RxJava
 * Single that emits one parsed RestResponse. The patientId argument fills the {patient}
 * placeholder in both paths, and update also fills {measurement}. create and index share the
 * collection path, while update targets one element under it.
 */
package co.torravel.mivemex.measurement.network;

import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import java.util.List;

import retrofit2.http.PATCH;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import io.reactivex.rxjava3.core.Single;

public interface MeasurementService {

  String PUBLIC_API_PATIENT_MEASUREMENTS = "/v2/patients/{patient}/measurements";
  /**
   * Appends the element id to the collection path: patient 7 and measurement 42 give
   * /v2/patients/7/measurements/42.
   */
  String PUBLIC_API_PATIENT_MEASUREMENT = PUBLIC_API_PATIENT_MEASUREMENTS + "/{measurement}";

  @Headers("Accept: application/json")
  @POST(PUBLIC_API_PATIENT_MEASUREMENTS)
  Single<RestResponse<RestElement<MeasurementAttributes, MeasurementRelationships>>> create(
      @Path("patient") long patientId, @Body MeasurementAttributes attributes);

  @GET(PUBLIC_API_PATIENT_MEASUREMENTS)
  @Headers("Accept: application/json")
  Single<RestResponse<List<RestElement<MeasurementAttributes, MeasurementRelationships>>>> index(
      @Path("patient") long patientId);

  /**
   * PATCH sends the attributes body to change an existing measurement and yields the element as it
   * is after the change.
   */
  @Headers("Accept: application/json")
  @PATCH(PUBLIC_API_PATIENT_MEASUREMENT)
  Single<RestResponse<RestElement<MeasurementAttributes, MeasurementRelationships>>> update(
      @Path("patient") long patientId, @Path("measurement") long measurementId,
      @Body MeasurementAttributes attributes);
}

/*
 * Retrofit declarations for the physical activity endpoints: fetching the activity catalogue,
 * fetching a patient's goals, and posting a patient's logs for sync. Each call returns an RxJava
 * Single, which emits the parsed body once or fails with the error.
 */
package co.torravel.mivemex.physicalactivity.data.network

import co.torravel.mivemex.util.restclient.response.RestElement
import co.torravel.mivemex.util.restclient.response.RestResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface PhysicalActivityService {

  @Headers("Accept: application/json")
  @GET(PUBLIC_API_PHYSICAL_ACTIVITIES)
  fun getPhysicalActivities(): Single<PhysicalActivitiesResponse>

  @Headers("Accept: application/json")
  @GET(PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_GOALS)
  fun getPhysicalActivityGoals(@Path("patient") patient: Long): Single<PhysicalActivityGoalsResponse>

  /**
   * Sends the request as the JSON body and parses the reply as a RestResponse whose data is a list
   * of log elements, each pairing attributes with relationships.
   */
  @Headers("Accept: application/json")
  @POST(PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOGS_SYNC)
  fun syncPhysicalActivityLogs(
    @Path("patient") patient: Long,
    @Body request: SyncPhysicalActivityLogRequest
  ): Single<RestResponse<List<RestElement<PhysicalActivityLogResponseAttributes, PhysicalActivityLogRelationships>>>>

  companion object {
    // Public, unlike the other paths, so code outside this interface can use it.
    const val PUBLIC_API_PHYSICAL_ACTIVITIES = "/v2/physical_activities"
    private const val PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_GOALS = "/v2/patients/{patient}/physical_activity_goals"
    private const val PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOGS = "/v2/patients/{patient}/physical_activity_logs"
    // Built from the logs path by adding /sync, so for patient 42 the call goes to
    // /v2/patients/42/physical_activity_logs/sync.
    private const val PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOGS_SYNC = "$PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOGS/sync"
  }
}

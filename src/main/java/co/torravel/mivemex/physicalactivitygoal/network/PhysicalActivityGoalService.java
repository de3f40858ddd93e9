/*
 * Retrofit interface that fetches one patient's physical activity goals as an RxJava Single.
 */
package co.torravel.mivemex.physicalactivitygoal.network;

import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

public interface PhysicalActivityGoalService {

  String PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_GOALS =
    "/v2/patients/{patient}/physical_activity_goals";

  @GET(PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_GOALS)
  @Headers("Accept: application/json")
  Single<RestResponse<List<RestElement<PhysicalActivityGoalAttributes, PhysicalActivityGoalRelationships>>>> getPhysicalActivityGoals(
    @Path("patient") long patientRemoteId);
}

/*
 * Declares for Retrofit the one call that fetches a patient's water intake goals: index puts
 * patientRemoteId into the {patient} segment and returns a Single that emits the list of goal
 * elements once.
 */
package co.torravel.mivemex.waterintakegoal.network;

import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

import io.reactivex.rxjava3.core.Single;

public interface WaterIntakeGoalService {
    String PUBLIC_API_PATIENT_WATER_INTAKE_GOALS = "/v2/patients/{patient}/water_intake_goals";

    @GET(PUBLIC_API_PATIENT_WATER_INTAKE_GOALS)
    @Headers({"Accept: application/json"})
    Single<RestResponse<List<RestElement<WaterIntakeGoalAttributes, WaterIntakeGoalRelationships>>>> index(
            @Path("patient") long patientRemoteId
    );
}

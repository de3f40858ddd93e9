/*
 * Retrofit interface that fetches a patient's goals as an RxJava 3 Single, which emits the decoded
 * list of goal elements once.
 */
package co.torravel.mivemex.goal.network;

import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

import io.reactivex.rxjava3.core.Single;

public interface GoalService {
    String PUBLIC_API_PATIENT_GOALS = "/v2/patients/{patient}/goals";

    /**
     * The patient argument replaces {patient} in the path, so patient 42 requests
     * /v2/patients/42/goals.
     */
    @GET(PUBLIC_API_PATIENT_GOALS)
    @Headers({
        "Accept: application/json"
    })
    Single<RestResponse<List<RestElement<GoalAttributes,
        GoalRelationships>>>> index(@Path("patient") long pPatient);
}

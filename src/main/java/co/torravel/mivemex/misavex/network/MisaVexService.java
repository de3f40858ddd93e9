/*
 * Declares a Retrofit call that fetches one patient's forbidden foods as REST elements, each
 * pairing MisaVexAttributes with MisaVexRelationships.
 */
package co.torravel.mivemex.misavex.network;

import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

import io.reactivex.rxjava3.core.Single;

public interface MisaVexService {

    String PUBLIC_API_PATIENT_FORBIDDEN_FOODS = "/v2/patients/{patient}/forbidden_foods";

    /**
     * Retrofit puts patientId in place of {patient}, and the Single emits the parsed response
     * once.
     */
    @GET(PUBLIC_API_PATIENT_FORBIDDEN_FOODS)
    Single<RestResponse<List<RestElement<MisaVexAttributes, MisaVexRelationships>>>> index(
            @Path("patient") long patientId
    );

}

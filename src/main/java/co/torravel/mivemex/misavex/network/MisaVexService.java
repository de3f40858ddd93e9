package co.torravel.mivemex.misavex.network;

import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import java.util.List;

import lj.f_2;
import lj.s_2;

import xh.q_2;

public interface MisaVexService {

    /**
     * The {patient} segment has the same name as the one given on patientId in index.
     */
    String PUBLIC_API_PATIENT_FORBIDDEN_FOODS = "/v2/patients/{patient}/forbidden_foods";

    @f_2(PUBLIC_API_PATIENT_FORBIDDEN_FOODS)
    q_2<RestResponse<List<RestElement<MisaVexAttributes, MisaVexRelationships>>>> index(
            @s_2("patient") long patientId
    );

}

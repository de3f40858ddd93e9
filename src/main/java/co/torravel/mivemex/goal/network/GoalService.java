package co.torravel.mivemex.goal.network;

import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import java.util.List;

import lj.f_2;
import lj.k_2;
import lj.s_2;

import xh.q_2;

public interface GoalService {
    /**
     * The {patient} placeholder in this path has to match the name given with pPatient.
     */
    String PUBLIC_API_PATIENT_GOALS = "/v2/patients/{patient}/goals";

    /**
     * Asks for a JSON response, which is read as a list of goal elements.
     */
    @f_2(PUBLIC_API_PATIENT_GOALS)
    @k_2({
        "Accept: application/json"
    })
    q_2<RestResponse<List<RestElement<GoalAttributes,
        GoalRelationships>>>> index(@s_2("patient") long pPatient);
}

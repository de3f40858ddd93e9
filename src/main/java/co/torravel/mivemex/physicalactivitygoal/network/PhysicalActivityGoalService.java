package co.torravel.mivemex.physicalactivitygoal.network;

import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import fv.f_2;
import fv.k_2;
import fv.s_2;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

public interface PhysicalActivityGoalService {

  /**
   * {patient} is filled from patientRemoteId, so the server id of the patient goes here, not a
   * local row id.
   */
  String PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_GOALS =
    "/v2/patients/{patient}/physical_activity_goals";

  @f_2(PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_GOALS)
  @k_2("Accept: application/json")
  Single<RestResponse<List<RestElement<PhysicalActivityGoalAttributes, PhysicalActivityGoalRelationships>>>> getPhysicalActivityGoals(
    @s_2("patient") long patientRemoteId);
}

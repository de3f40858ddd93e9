package co.torravel.mivemex.physicalactivity.data.network

import co.torravel.mivemex.util.restclient.response.RestElement
import co.torravel.mivemex.util.restclient.response.RestResponse
import xh.q_2
import lj.a_2
import lj.f_2
import lj.k_2
import lj.o_2
import lj.s_2

interface PhysicalActivityService {

  @k_2("Accept: application/json")
  @f_2(PUBLIC_API_PHYSICAL_ACTIVITIES)
  fun getPhysicalActivities(): q_2<PhysicalActivitiesResponse>

  @k_2("Accept: application/json")
  @f_2(PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_GOALS)
  fun getPhysicalActivityGoals(@s_2("patient") patient: Long): q_2<PhysicalActivityGoalsResponse>

  /**
   * The patient argument uses the same name as the {patient} placeholder in the path.
   */
  @k_2("Accept: application/json")
  @o_2(PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOGS_SYNC)
  fun syncPhysicalActivityLogs(
    @s_2("patient") patient: Long,
    @a_2 request: SyncPhysicalActivityLogRequest
  ): q_2<RestResponse<List<RestElement<PhysicalActivityLogResponseAttributes, PhysicalActivityLogRelationships>>>>

  companion object {
    // Unlike the other paths this one is not private, so code outside this interface can reference
    // it.
    const val PUBLIC_API_PHYSICAL_ACTIVITIES = "/v2/physical_activities"
    private const val PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_GOALS = "/v2/patients/{patient}/physical_activity_goals"
    private const val PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOGS = "/v2/patients/{patient}/physical_activity_logs"
    // Resolves to /v2/patients/{patient}/physical_activity_logs/sync. The private logs path is
    // used only to build it.
    private const val PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOGS_SYNC = "$PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOGS/sync"
  }
}

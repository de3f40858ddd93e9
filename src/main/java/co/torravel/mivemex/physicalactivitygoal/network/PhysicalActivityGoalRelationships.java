/*
 * Gson-bound relationships of a physical activity goal, holding its link under the JSON key
 * physical_activity_component.
 */
package co.torravel.mivemex.physicalactivitygoal.network;

import com.google.gson.annotations.SerializedName;

import co.torravel.mivemex.util.restclient.response.RestRelationship;
import co.torravel.mivemex.util.restclient.response.RestRelationships;
import co.torravel.mivemex.util.restclient.response.RestResponse;

public class PhysicalActivityGoalRelationships extends RestRelationships {
  @SerializedName("physical_activity_component")
  private RestResponse<RestRelationship> mPhysicalActivityComponent;

  /**
   * Null when the response omits that key.
   */
  public RestResponse<RestRelationship> getPhysicalActivityComponent() {
    return mPhysicalActivityComponent;
  }
}

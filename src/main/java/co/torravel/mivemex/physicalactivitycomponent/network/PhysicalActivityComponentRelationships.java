/*
 * Holds the relationships Gson reads for a physical activity component. The only one declared is
 * read from the JSON key meal_plan and returned unchanged by getMealPlan.
 */
package co.torravel.mivemex.physicalactivitycomponent.network;

import com.google.gson.annotations.SerializedName;

import co.torravel.mivemex.util.restclient.response.RestRelationship;
import co.torravel.mivemex.util.restclient.response.RestRelationships;
import co.torravel.mivemex.util.restclient.response.RestResponse;

public class PhysicalActivityComponentRelationships extends RestRelationships {

  @SerializedName("meal_plan") private RestResponse<RestRelationship> mMealPlan;

  public RestResponse<RestRelationship> getMealPlan() {
    return mMealPlan;
  }
}

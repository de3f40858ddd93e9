package co.torravel.mivemex.physicalactivitycomponent.network;

import aq.b_2;

import co.torravel.mivemex.util.restclient.response.RestRelationship;
import co.torravel.mivemex.util.restclient.response.RestRelationships;
import co.torravel.mivemex.util.restclient.response.RestResponse;

public class PhysicalActivityComponentRelationships extends RestRelationships {

  @b_2("meal_plan") private RestResponse<RestRelationship> mMealPlan;

  /**
   * Returns the field as held. It is null if mMealPlan was never assigned.
   */
  public RestResponse<RestRelationship> getMealPlan() {
    return mMealPlan;
  }
}

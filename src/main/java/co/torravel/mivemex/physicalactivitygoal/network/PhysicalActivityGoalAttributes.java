/*
 * Gson-bound attributes of one physical activity goal from the REST API, exposed through getters
 * only. Start and end dates stay as the raw JSON strings, and nothing here parses them.
 */
package co.torravel.mivemex.physicalactivitygoal.network;

import com.google.gson.annotations.SerializedName;

import co.torravel.mivemex.physicalactivitycomponent.network.PhysicalActivityComponentAttributes;
import co.torravel.mivemex.physicalactivitycomponent.network.PhysicalActivityComponentRelationships;
import co.torravel.mivemex.util.restclient.response.RestAttributes;
import co.torravel.mivemex.util.restclient.response.RestElement;

import java.util.List;

public class PhysicalActivityGoalAttributes extends RestAttributes {
  /**
   * Gson leaves this field null when start_date is absent, so getStartDate can return null.
   */
  @SerializedName("start_date")
  private String mStartDate;
  @SerializedName("end_date")
  private String mEndDate;
  /**
   * Each component arrives as a full REST element, with its own attributes and relationships
   * nested inside the goal.
   */
  @SerializedName("physical_activity_components")
  private List<RestElement<PhysicalActivityComponentAttributes, PhysicalActivityComponentRelationships>> mPhysicalActivityComponents;

  public String getStartDate() {
    return mStartDate;
  }

  public String getEndDate() {
    return mEndDate;
  }

  /**
   * Returns the list Gson built, not a copy.
   */
  public List<RestElement<PhysicalActivityComponentAttributes, PhysicalActivityComponentRelationships>> getPhysicalActivityComponents() {
    return mPhysicalActivityComponents;
  }
}

package co.torravel.mivemex.physicalactivitygoal.network;

import aq.b_2;

import co.torravel.mivemex.physicalactivitycomponent.network.PhysicalActivityComponentAttributes;
import co.torravel.mivemex.physicalactivitycomponent.network.PhysicalActivityComponentRelationships;
import co.torravel.mivemex.util.restclient.response.RestAttributes;
import co.torravel.mivemex.util.restclient.response.RestElement;

import java.util.List;

/**
 * Attributes of one goal element in a REST response. The dates stay as the raw strings sent by the
 * server; this class does no parsing.
 */
public class PhysicalActivityGoalAttributes extends RestAttributes {
  @b_2("start_date")
  private String mStartDate;
  @b_2("end_date")
  private String mEndDate;
  /**
   * Components arrive nested inside the goal attributes as full elements, each with its own
   * attributes and relationships.
   */
  @b_2("physical_activity_components")
  private List<RestElement<PhysicalActivityComponentAttributes, PhysicalActivityComponentRelationships>> mPhysicalActivityComponents;

  public String getStartDate() {
    return mStartDate;
  }

  public String getEndDate() {
    return mEndDate;
  }

  public List<RestElement<PhysicalActivityComponentAttributes, PhysicalActivityComponentRelationships>> getPhysicalActivityComponents() {
    return mPhysicalActivityComponents;
  }
}

/*
 * Holds the attributes Gson reads for a physical activity component from a REST response. This is
 * the embedded list of its choices, each a RestElement that pairs choice attributes with choice
 * relationships.
 */
package co.torravel.mivemex.physicalactivitycomponent.network;

import com.google.gson.annotations.SerializedName;

import co.torravel.mivemex.physicalactivitycomponentchoice.network.PhysicalActivityComponentChoiceAttributes;
import co.torravel.mivemex.physicalactivitycomponentchoice.network.PhysicalActivityComponentChoiceRelationships;
import co.torravel.mivemex.util.restclient.response.RestAttributes;
import co.torravel.mivemex.util.restclient.response.RestElement;

import java.util.List;

public class PhysicalActivityComponentAttributes extends RestAttributes {

  @SerializedName("physical_activity_component_choices") private List<RestElement<PhysicalActivityComponentChoiceAttributes, PhysicalActivityComponentChoiceRelationships>> mPhysicalActivityComponentChoices;

  /**
   * Returns the list as Gson filled it, which is null when the JSON lacked the key.
   */
  public List<RestElement<PhysicalActivityComponentChoiceAttributes, PhysicalActivityComponentChoiceRelationships>> getPhysicalActivityComponentChoices() {
    return mPhysicalActivityComponentChoices;
  }
}

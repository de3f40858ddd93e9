/*
 * Holds the relationships Gson reads for a physical activity component choice. This is the link
 * back to its parent component, read from the key physical_activity_component and returned
 * unchanged by the getter, or null when the key is absent.
 */
package co.torravel.mivemex.physicalactivitycomponentchoice.network;

import com.google.gson.annotations.SerializedName;

import co.torravel.mivemex.util.restclient.response.RestRelationship;
import co.torravel.mivemex.util.restclient.response.RestRelationships;
import co.torravel.mivemex.util.restclient.response.RestResponse;

public class PhysicalActivityComponentChoiceRelationships extends RestRelationships {

  @SerializedName("physical_activity_component") private RestResponse<RestRelationship> mPhysicalActivityComponent;

  public RestResponse<RestRelationship> getPhysicalActivityComponent() {
    return mPhysicalActivityComponent;
  }
}

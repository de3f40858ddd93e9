/*
 * Holds the relationships part of a conversation element as Gson maps it, giving access to the
 * patient link through a RestResponse of RestRelationship.
 */
package co.torravel.mivemex.conversation.network;

import co.torravel.mivemex.util.restclient.response.RestRelationship;
import co.torravel.mivemex.util.restclient.response.RestRelationships;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import com.google.gson.annotations.SerializedName;

public class ConversationRelationships extends RestRelationships {

  @SerializedName("patient") private RestResponse <RestRelationship> mPatient;

  public RestResponse <RestRelationship> getPatient() {
    return mPatient;
  }

}

package co.torravel.mivemex.conversation.network;

import co.torravel.mivemex.util.restclient.response.RestRelationship;
import co.torravel.mivemex.util.restclient.response.RestRelationships;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import wg.b_2;

public class ConversationRelationships extends RestRelationships {

  @b_2("patient") private RestResponse <RestRelationship> mPatient;

  /**
   * Nothing in this class assigns mPatient, so this is null unless it is filled from outside.
   */
  public RestResponse <RestRelationship> getPatient() {
    return mPatient;
  }

}

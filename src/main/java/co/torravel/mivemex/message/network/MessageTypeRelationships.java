package co.torravel.mivemex.message.network;

import co.torravel.mivemex.util.restclient.response.RestRelationships;

/**
 * The relationships block of a message type element; the app reads none of its keys.
 */
@SuppressWarnings("unused") public class MessageTypeRelationships extends RestRelationships {

  public MessageTypeRelationships() {

  }
}

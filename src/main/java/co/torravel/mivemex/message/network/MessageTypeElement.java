package co.torravel.mivemex.message.network;

import co.torravel.mivemex.util.restclient.response.RestElement;

/**
 * The "data" element of a message type: its attributes carry the type's own "data" payload.
 */
@SuppressWarnings("unused") public class MessageTypeElement
    extends RestElement<MessageTypeDataAttributes, MessageTypeRelationships> {

  public MessageTypeElement() {

  }
}

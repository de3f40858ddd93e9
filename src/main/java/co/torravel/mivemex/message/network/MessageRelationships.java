/*
 * Holds a message element's relationships as Gson reads them; only message_type is mapped, and it
 * maps to a MessageTypeAttributes object rather than a full element.
 */
package co.torravel.mivemex.message.network;

import co.torravel.mivemex.util.restclient.response.RestRelationships;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({ "WeakerAccess", "unused" }) public class MessageRelationships
    extends RestRelationships {
    @SerializedName("message_type") private MessageTypeAttributes mMessageType;

    public MessageRelationships() {

    }

    public MessageTypeAttributes getMessageType() {
        return mMessageType;
    }
}

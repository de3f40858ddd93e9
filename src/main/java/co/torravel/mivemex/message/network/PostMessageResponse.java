/*
 * Wraps the single message object that Gson reads from the message key of a response body.
 */
package co.torravel.mivemex.message.network;

import com.google.gson.annotations.SerializedName;

public class PostMessageResponse {
    @SerializedName("message")
    MessageResponse mMessage;

    public PostMessageResponse() {

    }

    public MessageResponse getMessage() {
        return mMessage;
    }
}

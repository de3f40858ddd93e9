/*
 * Holds one message as Gson reads it from a plain JSON response, with the message type and
 * attachment as nested objects rather than API elements. getMessageType looks up the nested type's
 * id through MessageType.fromCode, while the sender type stays a raw string.
 */
package co.torravel.mivemex.message.network;

import co.torravel.mivemex.enums.MessageType;
import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

public class MessageResponse extends BaseRestResponse {
    @SerializedName("body")
    private String mBody;
    @SerializedName("message_type")
    private MessageTypeResponse mMessageType;
    @SerializedName("sender_type")
    private String mSenderType;
    @SerializedName("attachment")
    private AttachmentResponse mAttachment;
    @SerializedName("read")
    private boolean mIsRead;

    public MessageResponse() {

    }

    public AttachmentResponse getAttachment() {
        return mAttachment;
    }

    public String getBody() {
        return mBody;
    }

    public MessageType getMessageType() {
        // Needs the nested message_type object to have been read; its id is 0 when that object has
        // no id key.
        return MessageType.fromCode(mMessageType.getId());
    }

    public String getSenderType() {
        return mSenderType;
    }

    public boolean isRead() {
        return mIsRead;
    }

    /**
     * Attachment object with the same JSON keys as in MessageAttributes, with the filename exposed
     * through getFileName.
     */
    public static class AttachmentResponse {
        @SerializedName("content_type")
        private String mContentType;
        @SerializedName("filename")
        private String mFileName;
        @SerializedName("url")
        private String mUrl;
        @SerializedName("thumb_300")
        private String mThumb;

        public AttachmentResponse() {

        }

        public String getContentType() {
            return mContentType;
        }

        public String getFileName() {
            return mFileName;
        }

        public String getThumb() {
            return mThumb;
        }

        public String getUrl() {
            return mUrl;
        }
    }

    /**
     * Reads only the id of the nested message type.
     */
    public static class MessageTypeResponse {
        @SerializedName("id")
        private int mId;

        public MessageTypeResponse() {

        }

        public int getId() {
            return mId;
        }
    }

}

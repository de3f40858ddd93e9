/*
 * Holds a message's attributes as Gson reads them from a JSON API element, including nested
 * message-type, activity and conversation elements and a plain attachment object. Getters turn raw
 * fields into app types: the sender type string becomes a SenderType, the numeric type id becomes
 * a MessageType, and the attachment getters flatten the nested object into strings. The body-only
 * constructor builds an outgoing instance with every other field left at its default.
 */
package co.torravel.mivemex.message.network;

import co.torravel.mivemex.conversation.network.ConversationAttributes;
import co.torravel.mivemex.conversation.network.ConversationRelationships;
import co.torravel.mivemex.enums.MessageType;
import co.torravel.mivemex.enums.SenderType;
import co.torravel.mivemex.publicactivity.network.PublicActivityAttributes;
import co.torravel.mivemex.publicactivity.network.PublicActivityRelationships;
import co.torravel.mivemex.util.restclient.response.RestAttributes;
import co.torravel.mivemex.util.restclient.response.RestElement;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({ "WeakerAccess", "unused" }) public class MessageAttributes
    extends RestAttributes {
    @SerializedName("body")
    private String mBody;
    @SerializedName("is_truncated")
    private boolean mIsTruncated;
    // Kept as the raw JSON string; getSenderType maps it to the enum.
    @SerializedName("sender_type")
    private String mSenderType;
    // Holds the full nested type element from message_type, while mMessageTypeId holds only the
    // number read from its own key for getMessageType.
    @SerializedName("message_type")
    private RestElement<MessageTypeAttributes, MessageTypeRelationships> mMessageType;
    @SerializedName("message_type_id")
    private int mMessageTypeId;
    @SerializedName("activity")
    private RestElement<PublicActivityAttributes, PublicActivityRelationships> mPublicActivity;
    @SerializedName("attachment")
    private AttachmentAttributes mAttachment;
    @SerializedName("read")
    private boolean mIsRead;
  @SerializedName("conversation")
  private RestElement<ConversationAttributes, ConversationRelationships> mConversation;

    public MessageAttributes() {

    }

    public MessageAttributes(final String body) {
        mBody = body;
    }

    public AttachmentAttributes getAttachment() {
        return mAttachment;
    }

    // Each attachment getter returns null when there is no attachment object, so callers need no
    // separate check on getAttachment.
    public String getAttachmentContentType() {
        return mAttachment == null ? null : mAttachment.getContentType();
    }

    public String getAttachmentName() {
        return mAttachment == null ? null : mAttachment.getFilename();
    }

    public String getAttachmentThumb() {
        return mAttachment == null ? null : mAttachment.getThumb();
    }

    public String getAttachmentUrl() {
        return mAttachment == null ? null : mAttachment.getUrl();
    }

    public String getBody() {
        return mBody;
    }

  public RestElement<ConversationAttributes, ConversationRelationships> getConversation() {
    return mConversation;
  }

    // Passes mMessageTypeId to MessageType.fromCode; when the key is absent the value passed is 0.
    public MessageType getMessageType() {
        return MessageType.fromCode(mMessageTypeId);
    }

    public RestElement<MessageTypeAttributes, MessageTypeRelationships> getMessageTypeWithData() {
        return mMessageType;
    }

    public RestElement<PublicActivityAttributes, PublicActivityRelationships> getPublicActivity() {
        return mPublicActivity;
    }

    public SenderType getSenderType() {
        // Only the exact string Professional gives PROFESSIONAL. Null, any other value, or another
        // case such as professional gives PATIENT.
        return "Professional".equals(mSenderType) ? SenderType.PROFESSIONAL :
                SenderType.PATIENT;
    }

    public boolean isRead() {
        return mIsRead;
    }

    public boolean isTruncated() {
        return mIsTruncated;
    }

    // Nested attachment object read from the attachment key; any of its fields absent from the
    // JSON stays null.
    public static class AttachmentAttributes {
        @SerializedName("content_type") private String mContentType;
        @SerializedName("filename") private String mFilename;
        @SerializedName("url") private String mUrl;
        @SerializedName("thumb_300") private String mThumb;

        public String getContentType() {
            return mContentType;
        }

        public String getFilename() {
            return mFilename;
        }

        public String getThumb() {
            return mThumb;
        }

        public String getUrl() {
            return mUrl;
        }
    }
}

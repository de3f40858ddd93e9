/*
 * Holds the attributes part of a conversation element as Gson maps it from the REST API, with
 * getters that expose the category as an enum and the read flag from the read_by_patient? key. The
 * three-argument constructor and getPartMap serve the outgoing direction: they fill subject, body
 * and category and turn subject and category into string form parts.
 */
package co.torravel.mivemex.conversation.network;

import co.torravel.mivemex.enums.ConversationCategory;
import co.torravel.mivemex.message.network.MessageAttributes;
import co.torravel.mivemex.message.network.MessageRelationships;
import co.torravel.mivemex.util.restclient.response.RestAttributes;
import co.torravel.mivemex.util.restclient.response.RestElement;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class ConversationAttributes extends RestAttributes {

  @SerializedName("subject") private String               mSubject;
  @SerializedName("body") private String               mBody;
  @SerializedName("conversation_category_id") private Integer               mConversationCategoryId;
  @SerializedName("archived") private boolean             mArchived;
  /**
   * The JSON key includes the trailing question mark, so the name must match exactly for Gson to
   * fill mReadByPatient, which isRead returns.
   */
  @SerializedName("read_by_patient?")
  private        boolean             mReadByPatient;
  @SerializedName("conversation_type_id") private Integer mConversationTypeId;
  @SerializedName("groupable_name")
  private        String              mGroupableName;
  @SerializedName("groupable_id") private Integer                     mGroupableId;
  @SerializedName("groupable_type") private String                    mGroupableType;
  @SerializedName("last_message")
  private        RestElement <MessageAttributes, MessageRelationships> mLastMessage;

  public ConversationAttributes() {
  }

  public ConversationCategory getConversationCategory() {
    // Passes the boxed id to fromCode as it is, so an absent conversation_category_id arrives
    // there as null.
    return ConversationCategory.fromCode(mConversationCategoryId);
  }

  public Integer getConversationTypeId() {
    return mConversationTypeId;
  }

  public Integer getGroupableId() {
    return mGroupableId;
  }

  public String getGroupableName() {
    return mGroupableName;
  }

  public String getGroupableType() {
    return mGroupableType;
  }

  public RestElement getLastMessage() {
    return mLastMessage;
  }

  public boolean isRead() {
    return mReadByPatient;
  }

  /**
   * Sets only subject, body and category; every other field keeps its default, null or false.
   */
  public ConversationAttributes(final String subject, final String body,
    final int conversationCategoryId) {

    mSubject = subject;
    mConversationCategoryId = conversationCategoryId;
    mBody = body;
  }

  /**
   * Builds two entries: subject, and the category id as a decimal string, so 4 becomes "4". Body
   * is not included.
   */
  public Map <String,String> getPartMap() {
    final Map <String,String> map = new HashMap <> ();
    map.put("subject", mSubject);
    map.put("conversation_category_id", String.valueOf(mConversationCategoryId));
    return map;
  }

  public String getSubject() {
    return mSubject;
  }


}

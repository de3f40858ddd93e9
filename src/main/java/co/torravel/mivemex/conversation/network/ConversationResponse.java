/*
 * Receives one conversation from the REST API through Gson, including the nested patient and last
 * message as their own response types, and exposes each field through a getter.
 */
package co.torravel.mivemex.conversation.network;

import co.torravel.mivemex.message.network.MessageResponse;
import co.torravel.mivemex.patient.data.network.ProfessionalPatientResponse;
import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

public class ConversationResponse extends BaseRestResponse {

  @SerializedName("subject") private String          mSubject;
  @SerializedName("conversation_category_id")
  private        int                 mConversationCategoryId;
  @SerializedName("archived") private boolean        mArchived;
  /**
   * Patient data arrives nested inside the conversation object and is parsed by
   * ProfessionalPatientResponse.
   */
  @SerializedName("patient") private ProfessionalPatientResponse mPatient;
  @SerializedName("conversation_type_id") private Integer mConversationTypeId;
  @SerializedName("groupable_name")
  private        String              mGroupableName;
  @SerializedName("groupable_id") private Integer                     mGroupableId;
  @SerializedName("groupable_type") private String                    mGroupableType;
  /**
   * The last message is parsed as a nested MessageResponse object.
   */
  @SerializedName("last_message") private MessageResponse mLastMessage;

  public int getConversationCategoryId() {
    return mConversationCategoryId;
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

  public MessageResponse getLastMessage() {
    return mLastMessage;
  }

  public ProfessionalPatientResponse getPatient() {
    return mPatient;
  }

  public String getSubject() {
    return mSubject;
  }

  public boolean isArchived() {
    return mArchived;
  }


}

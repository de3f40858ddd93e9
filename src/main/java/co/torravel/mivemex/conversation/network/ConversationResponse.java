package co.torravel.mivemex.conversation.network;

import co.torravel.mivemex.message.network.MessageResponse;
import co.torravel.mivemex.patient.data.network.ProfessionalPatientResponse;
import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

import wg.b_2;

public class ConversationResponse extends BaseRestResponse {

  @b_2("subject") private String          mSubject;
  @b_2("conversation_category_id")
  private        int                 mConversationCategoryId;
  /**
   * Stays false if never set.
   */
  @b_2("archived") private boolean        mArchived;
  @b_2("patient") private ProfessionalPatientResponse mPatient;
  @b_2("conversation_type_id") private Integer mConversationTypeId;
  @b_2("groupable_name")
  private        String              mGroupableName;
  @b_2("groupable_id") private Integer                     mGroupableId;
  @b_2("groupable_type") private String                    mGroupableType;
  @b_2("last_message") private MessageResponse mLastMessage;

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

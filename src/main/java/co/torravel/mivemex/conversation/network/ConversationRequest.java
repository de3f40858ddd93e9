/*
 * Carries the fields needed to create a conversation and turns them into a Retrofit multipart body
 * whose part names match the server's form keys. All fields are set once in the constructor and
 * are read only by toMultipart.
 */
package co.torravel.mivemex.conversation.network;

import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedString;

public class ConversationRequest {

  private final String  mSubject;
  private final int     mConversationCategoryId;
  private final String  mBody;
  private final Boolean mArchived;
  private final String  mSenderType;
  private final String  mReceiverType;
  private final long    mSenderId;
  private final long    mReceiverId;

  public ConversationRequest(final String subject, final int conversationCategoryId,
    final String body, final Boolean archived, final String senderType, final long senderId,
    final String receiverType, final long receiverId) {

    mSubject = subject;
    mConversationCategoryId = conversationCategoryId;
    mBody = body;
    mArchived = archived;
    mSenderType = senderType;
    mReceiverType = receiverType;
    mSenderId = senderId;
    mReceiverId = receiverId;
  }

  public MultipartTypedOutput toMultipart() {
    final MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
    multipartTypedOutput.addPart("subject", new TypedString(mSubject));
    multipartTypedOutput.addPart("conversation_category_id",
      new TypedString(String.valueOf(mConversationCategoryId)));
    // Body is the only optional part: it is added only when non-null, while every other part is
    // always written.
    if (mBody != null) {
      multipartTypedOutput.addPart("body", new TypedString(mBody));
    }
    // Booleans and numbers are sent as text: archived as "true" or "false", and the ids and
    // category as decimal strings, so a sender id of 42 becomes "42".
    multipartTypedOutput.addPart("archived", new TypedString(mArchived.toString()));
    multipartTypedOutput.addPart("sender_type", new TypedString(mSenderType));
    multipartTypedOutput.addPart("receiver_type", new TypedString(mReceiverType));
    multipartTypedOutput.addPart("sender_id", new TypedString(String.valueOf(mSenderId)));
    multipartTypedOutput.addPart("receiver_id", new TypedString(String.valueOf(mReceiverId)));
    return multipartTypedOutput;
  }


}

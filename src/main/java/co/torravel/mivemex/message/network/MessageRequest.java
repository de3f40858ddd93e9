/*
 * Collects the fields of an outgoing message and turns them into a Retrofit multipart body, with
 * one text part for each field that is sent.
 */
package co.torravel.mivemex.message.network;

import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedString;

/**
 * A message request object, it is convenient to produce parts
 * using {@link #toMultipart()}.
 */
public class MessageRequest {
    String mBody;
    String mSenderType;
    Long mSenderId;
    String mReceiverType;
    Long mReceiverId;

    public MessageRequest(String body, String senderType, Long senderId, String receiverType,
        Long receiverId) {
        mBody = body;
        mSenderType = senderType;
        mSenderId = senderId;
        mReceiverType = receiverType;
        mReceiverId = receiverId;
    }

    public MultipartTypedOutput toMultipart() {
        MultipartTypedOutput parts = new MultipartTypedOutput();
        // The body part is skipped when the body is null, while the other four parts are always
        // added.
        if (mBody != null) {
            parts.addPart("body", new TypedString(mBody));
        }
        parts.addPart("sender_type", new TypedString(mSenderType));
        parts.addPart("receiver_type", new TypedString(mReceiverType));
        // String.valueOf writes a null id as the text null instead of leaving the part out.
        parts.addPart("sender_id", new TypedString(String.valueOf(mSenderId)));
        parts.addPart("receiver_id", new TypedString(String.valueOf(mReceiverId)));
        return parts;
    }
}

/*
 * Sends one locally stored message to the server on a background thread, creating the conversation
 * along with it while the local conversation is still temporary. Two tests pick one of four
 * branches: whether the conversation is temporary, and whether the user is a patient. Patient
 * branches post attribute objects or a typed file, while other users send a multipart request with
 * explicit sender and recipient ids. Each branch saves the result locally under the old local ids,
 * then broadcasts the outcome with the conversation id, and on success deletes the message's local
 * attachment file.
 */
package app.message.service;

import app.patient.BaseViewModelActivity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.conversation.network.ConversationAttributes;
import co.torravel.mivemex.conversation.network.ConversationRequest;
import co.torravel.mivemex.conversation.network.ConversationResponse;
import co.torravel.mivemex.conversation.service.ConversationService;
import co.torravel.mivemex.conversation.view.ProfessionalConversationActivity;
import co.torravel.mivemex.enums.UserType;
import co.torravel.mivemex.message.network.MessageAttributes;
import co.torravel.mivemex.message.network.MessageRequest;
import co.torravel.mivemex.message.network.MessageResponse;
import co.torravel.mivemex.util.restclient.ServiceGenerator;
import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import account.MivemexAccountManager;
import app.message.model.Message;
import app.message.model.MessageFileView;
import conversation.ConversationEntity;
import conversation.ConversationItemBuilder;

import retrofit.RetrofitError;
import retrofit.mime.MultipartTypedOutput;

public final class ConversationSyncTask extends AsyncTask<Void, Void, Void> {

	/**
	 * Non-patient branches cast this to an Activity, and to ProfessionalConversationActivity for
	 * professionals, so it must be one in those cases.
	 */
	public final Context context;

	/**
	 * PATIENT selects the attribute-based endpoints and any other value the multipart ones; among
	 * those, PROFESSIONAL sends the professional id as sender and the rest send the patient id.
	 */
	public final UserType userType;

	/**
	 * Both are replaced by the server's versions after a successful post, and the final broadcast
	 * reads the conversation id from here.
	 */
	public ConversationEntity conversation;
	public Message message;

	/**
	 * The conversation is derived from the message's activity through a conversation builder.
	 */
	public ConversationSyncTask(final Context context, final Message message, final UserType userType) {
		this.context = context;
		this.message = message;
		final MessageFileView fileView = message.createFileView(context);
		this.conversation = fileView.message.getActivity().createBuilder((Context) fileView.context).conversation;
		this.userType = userType;
	}

	/**
	 * The message is taken from the conversation's first message.
	 */
	public ConversationSyncTask(final BaseViewModelActivity context, final ConversationEntity conversation, final UserType userType) {
		this.context = context;
		this.conversation = conversation;
		final ConversationItemBuilder conversationItemBuilder = conversation.createBuilder(this.context);
		this.message = conversationItemBuilder.conversation.getFirstMessage().createFileView((Context) conversationItemBuilder.context).message;
		this.userType = userType;
	}

	@Override
	public final Void doInBackground(final Void... params) {
		final Message message = this.message;
		final Context context = this.context;
		// Built from the message before any branch replaces it, so the deletion at the end targets
		// the original local attachment file.
		final MessageFileView fileView = message.createFileView(context);

		// Stays 0 unless a post returns without RetrofitError, in which case it becomes 1; it is
		// sent as the broadcast's result code.
		Integer resultCode = 0;

		// A temporary conversation is not on the server yet, so the conversation and its message
		// are created in one request.
		if (conversation.isTemporary()) {
			if (UserType.PATIENT == userType) {
			final ConversationService conversationService = ServiceGenerator.createService(context, ConversationService.class);
			final ConversationAttributes data = new ConversationAttributes(conversation.subject, this.message.body, conversation.category.code);
			final MessageFileView fileViewInner = this.message.createFileView(context);

			RestResponse restResponse;
			RestElement element;
			String conversationId  = null;
			String messageUid = null;
			try {
				if (this.message.hasAttachment()) {
					// With an attachment, the attributes go as a part map beside the file instead
					// of as one body.
					restResponse = conversationService.syncPostConversation(data.getPartMap(), fileViewInner.getTypedFile());
				} else {
					restResponse = conversationService.syncPostConversation(data);
				}
				// The old local ids are captured only after the post returns, so after a failed
				// post saveConversation receives null ids.
				conversationId = conversation.conversationId;
				messageUid = this.message.uid;
				element = (RestElement) restResponse.getData();
				conversation = (ConversationEntity) element.getModel(ConversationEntity.class);
				// The stored message becomes the last message inside the returned conversation's
				// attributes.
				this.message = (Message) ((ConversationAttributes) ((RestElement) restResponse.getData()).getAttributes()).getLastMessage().getModel(Message.class);
				resultCode = 1;
			} catch (final RetrofitError e) {
				// sync failed: the result code stays 0
			}

				// Runs whether or not the post succeeded; after a failure the unchanged local
				// conversation and message are saved with null old ids.
				final ConversationEntity conv = conversation;
				final Message msg = this.message;
				ConversationEntity.saveConversation(context, conv, msg, conversationId, messageUid);
				conversation = conv;
				this.message = msg;
			} else {
				final ConversationService conversationService = ServiceGenerator.createService(context, ConversationService.class);
				Long fromId;
				if (userType == UserType.PROFESSIONAL) {
					// Loads the signed-in account to get the sender id; the cast fails if the
					// context is not a ProfessionalConversationActivity.
					fromId = MivemexAccountManager.Factory.getInstance((Application) ((ProfessionalConversationActivity) context).getApplication()).loadAccount().getProfessionalId();
				} else {
					fromId = MivemexAccountManager.Factory.getInstance((Application) ((android.app.Activity) context).getApplication()).loadAccount().getPatientId();
				}
				// The recipient is the patient of the message's activity.
				final Long toId = this.message.getActivity().patientId;
				// The sender type is fixed as "Professional" and the recipient type as "Patient",
				// regardless of userType.
				final ConversationRequest request = new ConversationRequest(conversation.subject, conversation.category.code, this.message.body, Boolean.FALSE, "Professional", fromId, "Patient", toId);

				final MessageFileView fileViewInner = message.createFileView(context);
				ConversationResponse conversationResponse;
				MessageResponse messageResponse;
				String conversationId  = null;
				String messageUid = null;
				try {
					final MultipartTypedOutput multipart = request.toMultipart();
					if (message.hasAttachment()) {
						// The attachment travels as an extra multipart part named "attachment".
						multipart.addPart("attachment", fileViewInner.getTypedFile());
					}
					conversationResponse = conversationService.syncPostProfessionalConversation(multipart).getConversation();
					conversationId = conversation.conversationId;
					messageUid = this.message.uid;
					// Both local objects are rebuilt from the server response, the message from
					// its last message.
					this.conversation = new ConversationEntity(conversationResponse);
					messageResponse = conversationResponse.getLastMessage();
					this.message = new Message(messageResponse);
					resultCode = 1;
				} catch (final RetrofitError retrofitError) {
					// sync failed: the result code stays 0
				}
				// update conversationId
				final ConversationEntity conv = conversation;
				final Message msg = this.message;
				ConversationEntity.saveConversation(context, conv, msg, conversationId, messageUid);
				conversation = conv;
				this.message = msg;
			}
		} else {
			// An existing conversation only needs the new message posted to it, keyed by the
			// message's activityKey.
			if (UserType.PATIENT == userType) {
				final ConversationService conversationService = ServiceGenerator.createService(context, ConversationService.class);
				final MessageAttributes data = new MessageAttributes(message.body);
				final MessageFileView fileViewInner = message.createFileView(context);

				RestResponse response;
				RestElement messageAttributes;
				String messageUid = null;
				try {
					if (message.hasAttachment()) {
						response = conversationService.syncPostMessage(this.message.activityKey, fileViewInner.getTypedFile());
					} else {
						response = conversationService.syncPostMessage(this.message.activityKey, data);
					}
					messageUid = this.message.uid;
					messageAttributes = (RestElement) response.getData();
					// From here the stored message is the server's copy.
					this.message = (Message) messageAttributes.getModel(Message.class);
					// The activityKey is set from the local conversation so the saved message
					// stays linked to it.
					this.message.activityKey = conversation.conversationId;
					resultCode = 1;
				} catch (final RetrofitError e) {
					// sync failed: the result code stays 0
				}
				// update conversationId
				final Message msg = this.message;
				// Saved under the old uid, which is null when the post failed.
				Message.save(context, msg, messageUid);
				this.message = msg;
			} else {
				final ConversationService conversationService = ServiceGenerator
						.createService(context, ConversationService.class);

				final Long fromId;
				if (userType == UserType.PROFESSIONAL) {
					fromId = MivemexAccountManager.Factory.getInstance((Application) ((ProfessionalConversationActivity) context).getApplication()).loadAccount().getProfessionalId();
				} else {
					fromId = MivemexAccountManager.Factory.getInstance((Application) ((android.app.Activity) context).getApplication()).loadAccount().getPatientId();
				}
				final Long toId = this.message.getActivity().patientId;
				final MessageFileView fileViewInner = this.message.createFileView(context);

				// Same fixed sender and recipient types as the conversation request, without
				// subject or category.
				final MessageRequest message2 = new MessageRequest(this.message.body, "Professional", fromId, "Patient", toId);
				MessageResponse messageResponse;
				String messageUid = null;
				try {

					final MultipartTypedOutput multipart = message2.toMultipart();
					if (this.message.hasAttachment()) {
						multipart.addPart("attachment", fileViewInner.getTypedFile());
					}
					// Posts to the conversation given by the message's activityKey and keeps the
					// returned message.
					messageResponse = conversationService.syncPostProfessionalMessage(this.message.activityKey, multipart).getMessage();
					messageUid = this.message.uid;
					this.message = new Message(messageResponse);
					this.message.activityKey = conversation.conversationId;
					resultCode = 1;
				} catch (final RetrofitError e) {
					// sync failed: the result code stays 0
				}
				// update conversationId
				final Message msg = this.message;
				Message.save(context, msg, messageUid);
				this.message = msg;
			}
		}

		// After a successful create, the conversation id sent here is the server's, not the
		// temporary local one.
		final Intent intent = new Intent("task.message.sync");
		intent.putExtra("service.result_code", resultCode);
		intent.putExtra("parcelable.conversation.id", this.conversation.conversationId);
		final androidx.localbroadcastmanager.content.LocalBroadcastManager localBroadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context);
		localBroadcastManager.sendBroadcast(intent);

		// The attachment file is kept when the sync failed.
		if (resultCode.equals(1)) {
			// delete file
			if (this.message.hasAttachment()) {
				fileView.deleteFile();
			}
		}

		// The outcome reaches listeners only through the broadcast.
		return null;
	}
}

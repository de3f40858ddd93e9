/*
 * Chat message record. It can be built from a local image file, from typed text or from a server
 * MessageResponse, or filled from REST attributes. Sender and message types are stored as int
 * codes and turned back into enums by the getters. Server attachment paths are made absolute by
 * prefixing the root URL, while local attachments keep a file URI. save loads the conversation
 * keyed by activityKey, stamps it with the message's updatedAt, and either updates both rows or
 * swaps the message row inside a transaction.
 */
package app.message.model;

import publicactivity.PublicActivity;
import app.config.AppUrls;
import app.database2.MivemexDatabase;
import app.shared.BaseRecord;
import app.android.DateFormatter;

import conversation.ConversationEntity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.enums.MessageType;
import co.torravel.mivemex.enums.SenderType;
import co.torravel.mivemex.message.network.MessageAttributes;
import co.torravel.mivemex.message.network.MessageResponse;
import co.torravel.mivemex.util.restclient.response.RestAttributes;
import co.torravel.mivemex.util.restclient.response.RestRelationships;

import org.greenrobot.greendao.DaoException;

import java.io.File;
import java.util.Arrays;
import java.util.Date;

import org.greenrobot.greendao.AbstractDao;

public final class Message extends BaseRecord {
	/**
	 * Key of the owning conversation row. save and getActivity both load the ConversationEntity by
	 * this key, so it must be set before either is called.
	 */
	public String activityKey;
	public Long activityId;
	public String attachmentContentType;
	public String attachmentName;
	public String attachmentThumb;
	public String attachmentUrl;
	public String body;
	/**
	 * Stores a MessageType code; read it back through getMessageType.
	 */
	public int messageType;
	public boolean pending;
	public boolean read;

	public int senderType;
	public String uid;
	public boolean truncated;
	public PublicActivity activityModel;

	public Message(File file, SenderType senderType) {
		this.uid = DateFormatter.newRandomId();
		attachmentUrl = attachmentThumb = Uri.fromFile(file).toString();
		attachmentContentType = "image/*";
		attachmentName = file.getName();
		createdAt = updatedAt = new Date();
		this.senderType = senderType.code;
		messageType = MessageType.UNKNOWN.code;
	}

	/**
	 * A text-only message leaves attachmentUrl null, so hasAttachment is false.
	 */
	public Message(final String body, SenderType senderType) {
		this.uid = DateFormatter.newRandomId();
		this.body = body;
		createdAt = updatedAt = new Date();
		this.senderType = senderType.code;
		messageType = MessageType.UNKNOWN.code;
	}

	public Message(final MessageResponse messageResponse) {
		super(messageResponse.getId(), messageResponse.getCreatedAt(), messageResponse.getUpdatedAt());
		uid = messageResponse.getId().toString();
		body = messageResponse.getBody();

		// Any sender string other than exactly Professional, including null, maps to PATIENT.
		senderType = ("Professional".equals(messageResponse.getSenderType()) ?
						SenderType.PROFESSIONAL :
						SenderType.PATIENT).code;
		read = messageResponse.isRead();
		messageType = messageResponse.getMessageType().code;

		final MessageResponse.AttachmentResponse attachmentResponse = messageResponse.getAttachment();
		if (attachmentResponse != null) {
			String attachmentUrl_ = attachmentResponse.getUrl();
			String attachmentThumb_ = attachmentResponse.getThumb();
			// Both paths must be present for either to be set. If one is null, both stay null and
			// hasAttachment is false, even though the content type and name below are still
			// copied.
			if (attachmentUrl_ != null && attachmentThumb_ != null) {
				// Server paths are prefixed with AppUrls.INSTANCE.getRootUrl(), e.g. root + "/a.png".
				attachmentUrl = AppUrls.INSTANCE.getRootUrl() + attachmentUrl_;
				attachmentThumb = AppUrls.INSTANCE.getRootUrl() + attachmentThumb_;
			}
			attachmentContentType = attachmentResponse.getContentType();
			attachmentName = attachmentResponse.getFileName();
		}
	}

	public Message(Long id, Date createdAt, Date updatedAt) {
		super(id, createdAt, updatedAt);
	}

	public Message() {
	}

	@Override
	public void applyAttributes(final RestAttributes rawAttributes) {
		super.applyAttributes(rawAttributes);
		final MessageAttributes attrs = (MessageAttributes) rawAttributes;
		this.body = attrs.getBody();
		// Unlike the response constructor, each path is prefixed on its own here, so a thumb can
		// be set without a url.
		attachmentUrl = attrs.getAttachmentUrl() != null ? AppUrls.INSTANCE.getRootUrl() + attrs.getAttachmentUrl() : null;
		attachmentThumb = attrs.getAttachmentThumb() != null ? AppUrls.INSTANCE.getRootUrl() + attrs.getAttachmentThumb() : null;
		attachmentContentType = attrs.getAttachmentContentType();
		attachmentName = attrs.getAttachmentName();
		truncated = attrs.isTruncated();
		pending = true;

		read = attrs.isRead();
		// recordId must be non-null after super.applyAttributes, otherwise toString throws.
		this.uid = recordId.toString();
		this.senderType = attrs.getSenderType().code;
		// A missing message type defaults to MANUAL, not to the UNKNOWN used by the local
		// constructors.
		this.messageType = (attrs.getMessageType() == null ? MessageType.MANUAL : attrs.getMessageType()).code;
		// Both activity fields are cleared when no public activity is present, so reapplying
		// attributes drops an earlier link. When one is present, getModel must return non-null or
		// reading recordId throws.
		if (attrs.getPublicActivity() != null) {
			activityModel = attrs.getPublicActivity().getModel(PublicActivity.class);
			activityId = activityModel.recordId;
		} else {
			activityId = null;
			activityModel = null;
		}
	}

	@Override
	public void applyRelationships(final RestRelationships rawRelationships) {
		// nothing to do
	}

	public boolean hasAttachment() {
		return attachmentUrl != null;
	}

	/**
	 * Matching is by exact string. image/png counts, but IMAGE/PNG or image/webp does not, and a
	 * message with no attachment url is never an image.
	 */
	public boolean isImage() {
		String[] imageMimeTypes = {"image/*", "image/gif", "image/jpeg", "image/png"};
		return hasAttachment() && attachmentContentType != null && Arrays.asList(imageMimeTypes).contains(attachmentContentType);
	}

	public MessageFileView createFileView(Context context) {
		final MessageFileView messageFileView = new MessageFileView(context, this);
		// Gives the view's message the app session as links, so getActivity on that message can
		// load its conversation.
		messageFileView.message.links = ((Application) context.getApplicationContext()).getSession();

		return messageFileView;
	}

	/**
	 * With a null previousKey, both rows are updated directly with no transaction. Otherwise the
	 * old message row is deleted and this one is inserted or replaced, together with the
	 * conversation update, in one transaction.
	 */
	public static void save(final Context context, final Message message, final String previousKey) {
		final MivemexDatabase session = ((Application) context.getApplicationContext()).getSession();
		final SQLiteDatabase db = (SQLiteDatabase) session.getDatabase().getRawDatabase();
		final String activityKey = message.activityKey;
		final AbstractDao conversationAdapter = session.conversationDao;
		// greenDAO's load returns null when no row has this key, and the next line then throws.
		final ConversationEntity conversation = (ConversationEntity) conversationAdapter.load(activityKey);
		conversation.updatedAt = message.updatedAt;
		// Set before any write, so the stored row always has pending true.
		message.pending = true;
		final AbstractDao messageAdapter = session.messageDao;

		if (previousKey == null) {
			messageAdapter.update(message);
			conversationAdapter.update(conversation);
		} else {
			db.beginTransaction();
			try {
				messageAdapter.deleteByKey(previousKey);
				messageAdapter.insertOrReplace(message);
				conversationAdapter.update(conversation);
				db.setTransactionSuccessful();
			} catch (final Exception exception) {
			} finally {
				// endTransaction commits only if setTransactionSuccessful ran. If any step fails,
				// all three writes are rolled back, and the exception is not rethrown, so the
				// caller cannot tell.
				db.endTransaction();
			}
		}
	}

	public ConversationEntity getActivity() {
		final MivemexDatabase session = this.links;
		// A message that was never given links, for example one built by a constructor and not
		// loaded or passed through createFileView, throws here.
		if (session == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		return (ConversationEntity) session.conversationDao.load(activityKey);
	}

	public MessageType getMessageType() {
		return MessageType.fromCode(messageType);
	}

	public SenderType getSenderType() {
		// A code that has no entry in byCode yields null.
		return (SenderType) SenderType.byCode.get(senderType);
	}
}

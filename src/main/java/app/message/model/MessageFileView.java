/*
 * List item that wraps a Message and works with its local attachment. It can delete the file,
 * format the creation time in the device's time format, and wrap the file as a retrofit TypedFile
 * with the message's content type.
 */
package app.message.model;

import android.content.Context;
import android.text.format.DateFormat;

import app.shared.BaseRecord;

import co.torravel.mivemex.message.view.MessageItem;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;

import items.BaseItem;

import retrofit.mime.TypedFile;

public final class MessageFileView extends BaseItem implements MessageItem {

	public MessageFileView(Context context, final BaseRecord record) {
		super(context, record);
	}

	@Override
	public void setRecord(final BaseRecord record) {
		this.message = (Message) record;
	}

	public void deleteFile() {
		try {
			// attachmentUrl must be a file: URI. new File(URI) rejects other schemes with
			// IllegalArgumentException, which this catch does not handle.
			URI uri = new URI(message.attachmentUrl);
			String filepath = new File(uri).getPath();

			File imageFile = new File(filepath);

			if (imageFile.exists()) {
				imageFile.delete();
			}
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
	}

	public String formatTime() {
		final Date createdAt = this.message.createdAt;
		// The stored context is cast back to Context for the device's 12- or 24-hour time format.
		return DateFormat.getTimeFormat((Context) context).format(createdAt);
	}

	public TypedFile getTypedFile() {
		TypedFile typedFile = null;

		try {
			// Any failure here, including a remote or null url, yields null instead of an
			// exception.
			URI uri = new URI(message.attachmentUrl);
			File file = new File(uri);
			typedFile = new TypedFile(message.attachmentContentType, file);
		} catch (Exception e) {

		}

		return typedFile;
	}

	public Message message;
}

/*
 * Orders messages oldest first by createdAt; a null createdAt on either side throws.
 */
package app.message.model;

import java.util.Comparator;

public final class MessageComparator implements Comparator<Message> {
	@Override
	public int compare(Message first, Message second) {
		return first.createdAt.compareTo(second.createdAt);
	}
}

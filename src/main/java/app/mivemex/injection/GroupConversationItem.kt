/*
 * A group conversation row; groupType decides the adapter's icon, a tag for "tag" in any case and
 * a map marker otherwise, and is compared when diffing.
 */
package app.mivemex.injection

import co.torravel.mivemex.enums.SenderType
import java.time.LocalDateTime

class GroupConversationItem(
    id: String,
    title: String,
    subtitle: String,
    date: LocalDateTime,
    isRead: Boolean,
    isFavorite: Boolean,
    groupName: String?,
    isHighlighted: Boolean,
    isPinned: Boolean,
    senderType: SenderType?,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    val groupType: String
) : ConversationItem(id, title, subtitle, date, isRead, isFavorite, groupName, isHighlighted, isPinned, senderType, onClick, onLongClick)

/*
 * Holds the fields every conversation row shares, including its click callbacks; the adapter picks
 * layout, avatar and diff rules by checking which subclass an item is.
 */
package app.mivemex.injection

import co.torravel.mivemex.enums.SenderType
import java.time.LocalDateTime

sealed class ConversationItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val date: LocalDateTime,
    val isRead: Boolean,
    val isFavorite: Boolean,
    val groupName: String?,
    val isHighlighted: Boolean,
    val isPinned: Boolean,
    val senderType: SenderType?,
    val onClick: () -> Unit,
    val onLongClick: () -> Unit
)

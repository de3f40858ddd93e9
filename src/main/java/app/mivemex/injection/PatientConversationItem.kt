/*
 * A patient conversation row; the name argument becomes the inherited title, and patientAvatarUrl
 * is loaded by the adapter as a circle-cropped avatar and compared when diffing.
 */
package app.mivemex.injection

import co.torravel.mivemex.enums.SenderType
import java.time.LocalDateTime

class PatientConversationItem(
    id: String,
    name: String,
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
    val patientAvatarUrl: String
) : ConversationItem(id, name, subtitle, date, isRead, isFavorite, groupName, isHighlighted, isPinned, senderType, onClick, onLongClick)

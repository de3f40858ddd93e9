/*
 * Paged list adapter for patient conversations. Paging supplies PatientConversationItemUiState
 * rows, and DIFF_CALLBACK decides which of them changed. onBindViewHolder fills the title, time
 * and subtitle, and wires a row tap to the item's onOpenConversation. The subtitle text and weight
 * depend on the sender, the attachment and the read state.
 */
package app.conversation.injection

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.android.LocalDateFormatter
import co.torravel.mivemex.R
import co.torravel.mivemex.databinding.ItemPatientConversationBinding
import androidx.paging.PagingDataAdapter
import co.torravel.mivemex.enums.SenderType
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class PatientConversationsAdapter : PagingDataAdapter<PatientConversationItemUiState, PatientConversationsAdapter.ConversationViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * JvmField exposes the callback as a static field; the same instance is passed to the
         * PagingDataAdapter constructor.
         */
        @JvmField
        val DIFF_CALLBACK = ConversationDiffCallback()
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        with(holder) {
            // Placeholder positions give null from getItem, and such rows are left unbound.
            val item = getItem(position) ?: return
            // Setting the listener on each bind replaces the one left from the item this holder
            // showed before.
            itemView.setOnClickListener { item.onOpenConversation() }

            val binding = holder.binding
            binding.titleText.text = item.subject
            binding.timeText.text = item.dateTime.let {
                // Today's messages show only a short localized time, e.g. 9:30 AM in a US locale;
                // earlier dates go to the relative date formatter. LocalDate.now uses the device's
                // default time zone.
                if (LocalDate.now() == it.toLocalDate()) {
                    it.toLocalTime().format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
                } else {
                    LocalDateFormatter.formatRelativeDate(binding.timeText.context, it.toLocalDate())
                }
            }

            binding.subtitleText.apply {
                text = when {
                    // Attachment rows ignore the body and show a sent or received label, chosen by
                    // whether the patient created the message.
                    item.hasAttachment -> when (item.createdBy) {
                        SenderType.PATIENT -> itemView.resources.getString(R.string.card_conversation_message_file_sent)
                        else -> itemView.resources.getString(R.string.card_conversation_message_file_received)
                    }
                    else -> item.body.let { body ->
                        if (item.createdBy == SenderType.PATIENT) {
                            // A body the patient wrote gets the view_word_you string and a colon
                            // in front; a null body leaves just that prefix.
                            itemView.resources.getString(R.string.view_word_you) + ": " + body.orEmpty()
                        } else {
                            body
                        }
                    }
                }

                typeface = if (item.isRead) {
                    Typeface.DEFAULT
                } else {
                    Typeface.DEFAULT_BOLD
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        val binding = ItemPatientConversationBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ConversationViewHolder(binding)
    }

    class ConversationViewHolder(val binding: ItemPatientConversationBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    class ConversationDiffCallback : DiffUtil.ItemCallback<PatientConversationItemUiState>() {
        override fun areItemsTheSame(
            oldItem: PatientConversationItemUiState,
            newItem: PatientConversationItemUiState,
        ): Boolean {
            // Row identity is the conversation id, so DiffUtil matches rows by id rather than by
            // position.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: PatientConversationItemUiState,
            newItem: PatientConversationItemUiState,
        ): Boolean {
            // Two items with the same id count as unchanged when the time, the read state and both
            // temporary flags match; other fields are not compared.
            return oldItem.dateTime == newItem.dateTime &&
                oldItem.isRead == newItem.isRead &&
                oldItem.isTemporary == newItem.isTemporary &&
                oldItem.hasTemporaryMessages == newItem.hasTemporaryMessages
        }
    }
}

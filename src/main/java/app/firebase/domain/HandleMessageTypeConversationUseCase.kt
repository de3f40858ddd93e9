/*
 * Handles a pushed message that belongs to a conversation: it stores the conversation and message,
 * then either marks the conversation read or queues a notification, then queues follow-up sync
 * work. The three steps run in that order, so the notification and sync work are queued only after
 * the save has completed. A conversation counts as open when its ID equals the ID held in a static
 * field of the conversation screen for the account's role.
 */
package app.firebase.domain

import account.MivemexAccountManager
import android.content.Context
import android.content.Intent
import co.torravel.mivemex.conversation.view.ProfessionalConversationActivity
import co.torravel.mivemex.conversation.view.ui.patient.PatientConversationActivity
import co.torravel.mivemex.enums.MessageType
import co.torravel.mivemex.enums.UserType
import co.torravel.mivemex.message.network.MessageAttributes
import co.torravel.mivemex.message.network.MessageRelationships
import co.torravel.mivemex.message.service.MessageUpdateService
import co.torravel.mivemex.util.restclient.response.RestElement
import com.google.firebase.messaging.RemoteMessage
import conversation.ConversationEntity
import app.conversation2.ConversationRepository
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import app.message.model.Message
import app.publicactivity.PublicActivityStore
import app.scheduling.SyncScheduler

class HandleMessageTypeConversationUseCase(
  private val conversationRepository: ConversationRepository,
  private val accountManager: MivemexAccountManager,
  private val workScheduler: SyncScheduler,
  private val notifier: PublicActivityStore,
  private val context: Context
) {

  suspend operator fun invoke(
    messageType: MessageType,
    element: RestElement<MessageAttributes, MessageRelationships>,
    remoteMessage: RemoteMessage
  ) {
    val conversation = element.attributes.conversation
    val message = element.getModel(Message::class.java)
    val conversationEntity = conversation.getModel(ConversationEntity::class.java)
    // The non-null assertions throw a NullPointerException when either model cannot be built, so
    // nothing is saved or notified in that case.
    saveConversationAndMessage(conversationEntity!!, message!!)

    notifyConversation(conversationEntity, message, remoteMessage)

    updateRelatedEntities(messageType, conversationEntity.conversationId)
  }

  suspend fun notifyConversation(
    conversation: ConversationEntity,
    message: Message,
    remoteMessage: RemoteMessage
  ) {
    // An open conversation is being viewed, so it is persisted as read and no notification is
    // queued.
    if (conversationIsOpen(conversation.conversationId)) {
      conversation.read = true
      conversationRepository.updateConversation(conversation).await()
    } else {
      sendNotification(message.uid, remoteMessage)
    }
  }

  suspend fun saveConversationAndMessage(
    conversation: ConversationEntity,
    message: Message
  ) {
    // The stored copy, which may be null, is needed to fill in fields that a truncated payload
    // lacks.
    val existing = conversationRepository.getConversation(conversation.conversationId).awaitSingleOrNull()

    // For a truncated message, an existing conversation keeps its stored subject. A conversation
    // not yet stored is flagged pendingSync instead.
    if (message.truncated) {
      existing?.apply {
        conversation.subject = subject
      } ?: run { conversation.pendingSync = true }
    }

    conversationRepository.saveConversation(conversation, message).await()
    // A public activity is saved only when the message carries an activity ID.
    if(message.activityId != null) {
      notifier.savePublicActivity(message.activityModel)
    }
  }

  suspend fun sendNotification(remoteId: String, remoteMessage: RemoteMessage) {
    // The account keeps no background-notification setting, so the worker takes the
    // conversation's subject and the message's text.
    val isBackgroundNotificationMessage = false

    val title = if(isBackgroundNotificationMessage) remoteMessage.data["title"] else null
    val body = if(isBackgroundNotificationMessage)  remoteMessage.data["body"] else null

    workScheduler
      .createMessageNotification(remoteId, title, body)
      .enqueue()
  }

  suspend fun updateRelatedEntities(messageType: MessageType, remoteId: String) {
    // An empty account Optional counts as not professional.
    val isProfessional = accountManager.accountUpdates().await()
      .map { it.isProfessional }
      .orElse(false)

    if (isProfessional) {
      // Branches are keyed by MessageType ordinals
      when (messageType.ordinal) {
        1 -> workScheduler.fetchDraftMealPlan().enqueue()
        2 -> {
          workScheduler.fetchDraftMealPlan().enqueue()
          workScheduler.syncForbiddenFoods().enqueue()
          workScheduler.syncMeasurements().enqueue()
        }
        3, 4, 5, 6, 13, 18 -> {
            workScheduler.syncAppointments().enqueue()
        }
        else -> {
        }
      }
    }
    // The open-conversation check runs again here and awaits the account stream a second time, so
    // it can differ from the result in notifyConversation.
    if (conversationIsOpen(remoteId)) {
      val intent = Intent(context, MessageUpdateService::class.java)
      intent.putExtra("parcelable.conversation.id", remoteId)
      MessageUpdateService.enqueueWork(context, intent)
    }

    val account = accountManager.getUserType()

    // Only patient and professional user types queue a conversation sync. Any other type skips it.
    if (account == UserType.PATIENT || account == UserType.PROFESSIONAL) {
      workScheduler.syncConversations(account).enqueue()
    }
  }

  suspend fun conversationIsOpen(remoteId: String): Boolean {
    val accountOptional = accountManager.accountUpdates().await()
    // With no account, no conversation can be open, so this returns false.
    val account = accountOptional.orElse(null) ?: return false

    val conversationId: String? = when {
      account.isProfessional -> ProfessionalConversationActivity.currentConversationId
      account.hasPatientId() -> PatientConversationActivity.lastConversationId
      else -> null
    }

    // The ID is null when no screen has stored one or the account has neither role, so the check
    // is false for any non-null remoteId.
    return conversationId == remoteId
  }
}

/*
 * Keeps the UI state of a patient's conversation screen in one StateFlow and changes it only by
 * copying fields through update. observeMessages sets isLoading, subscribes an observer to the
 * given source and registers it in the inherited disposables, so onCleared ends it. On success
 * loading is cleared. On failure the error is recorded and the given text is put back as the
 * message in progress. Errors go both to logUnexpectedError and into the state, as Network or
 * Generic.
 */
package co.torravel.mivemex.conversation.view.viewmodel

import account.AccountService
import account.AccountServiceImpl
import analytics.events2.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import co.torravel.mivemex.base.BaseViewModel
import conversationdomain.ConversationRepository
import conversationdomain.PermissionService
import conversationservices.AttachmentUploader
import conversationservices.FileStorage
import conversationservices.NotificationsManager
import conversationservices.PermissionsManager
import conversationstate.PatientConversationUiState
import errors.isNetworkError
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import messaging.MessageReader
import messaging.MessageSender
import patient.PatientRepository
import patient.PatientRepositoryImpl

class PatientConversationViewModel(
    val conversationRepository: ConversationRepository,
    patientRepository: PatientRepositoryImpl,
    val messageSender: MessageSender,
    val messageReader: MessageReader,
    val attachmentUploader: AttachmentUploader,
    val fileStorage: FileStorage,
    val permissions: PermissionsManager,
    val notifications: NotificationsManager,
    val mivemexAnalytics: AnalyticsTracker,
    accountService: AccountServiceImpl,
    val permissionService: PermissionService
) : BaseViewModel() {
    val patientRepository: PatientRepository = patientRepository
    val accountService: AccountService = accountService

    val uiState = MutableStateFlow(PatientConversationUiState())

    val uiStateFlow = uiState.asStateFlow()

    /**
     * isPermissionDenied is the negation of hasPermission, which is read inside a coroutine on
     * viewModelScope.
     */
    fun checkPermissions() {
        viewModelScope.launch {
            uiState.update {
                it.copy(isPermissionDenied = !permissionService.hasPermission())
            }
        }
    }

    fun disableLoading() {
        viewModelScope.launch {
            uiState.update {
                it.copy(isLoading = false)
            }
        }
    }

    fun startMessageInProgress(id: String) {
        viewModelScope.launch {
            uiState.update {
                it.copy(messageInProgress = id)
            }
        }
    }

    fun observeMessages(source: es.a_2, autoScrollToLastMessage: String) {
        viewModelScope.launch {
            uiState.update {
                it.copy(isLoading = true)
            }
        }
        val observer = es.c_2(
            { disableLoading() },
            { error ->
                logError(error)
                // Writes autoScrollToLastMessage back as messageInProgress, the same field that
                // startMessageInProgress sets.
                restoreMessage(autoScrollToLastMessage)
            }
        )
        source.b(observer)
        disposables.add(observer)
    }

    private fun restoreMessage(message: String) {
        viewModelScope.launch {
            uiState.update {
                it.copy(messageInProgress = message)
            }
        }
    }

    private fun logError(e: Throwable) {
        logUnexpectedError(e)
        uiState.update {
            it.copy(
                error = when {
                    // Network errors become the fixed Network case, and any other error keeps its
                    // throwable in Generic.
                    e.isNetworkError() -> PatientConversationUiState.Error.Network
                    else -> PatientConversationUiState.Error.Generic(e)
                }
            )
        }
    }

    companion object {
        /**
         * Generated once when the companion is initialized, so every instance in the process
         * shares the same id.
         */
        val sessionId: String = UUID.randomUUID().toString()
    }
}

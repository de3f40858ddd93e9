/*
 * Asks the server to mark a conversation as read and reports any failure through setError.
 */
package conversation.viewmodel

import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

internal fun PatientConversationViewModel.markConversationAsRead(remoteId: String) {
  viewModelScope.launch {
    try {
      val response = args.markAsRead(remoteId)
      response.await()
    } catch (error: Exception) {
      // Cancellation from leaving the scope is not shown to the user as an error.
      if (error !is CancellationException) setError(error)
    }
  }
}

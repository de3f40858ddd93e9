/*
 * Holds the image preview screen's state, driven by a launch Bundle. parseArguments shows any
 * direct image URL at once and, when an attachment id is given, replaces it with the full
 * attachment URL from the repository. The UI observes uiState, which starts as Loading and ends as
 * HasImageToLoad or NoImageToLoad.
 */
package co.torravel.mivemex.message.view

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import attachments.ViewModelRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui2.BaseViewModel

class PreviewImageViewModel(
    private val repository: ViewModelRepository
) : BaseViewModel() {

    private val mutableUiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    private suspend fun loadFullAttachment(attachmentId: Long, attachmentName: String) {
        // The fetch runs on the repository's IO dispatcher; the state is written afterwards, back
        // in viewModelScope.
        val fullAttachmentUrl = withContext(repository.dispatcher.io()) {
            repository.fetchAttachmentUrl(attachmentId, attachmentName)
        }
        // A null or blank result sets NoImageToLoad even when a preview URL from the Bundle was
        // already shown.
        if (fullAttachmentUrl.isNullOrBlank()) {
            mutableUiState.value = UiState.NoImageToLoad
        } else {
            mutableUiState.value = UiState.HasImageToLoad(fullAttachmentUrl)
        }
    }

    fun parseArguments(arguments: Bundle) {
        viewModelScope.launch {
            val url: String? = arguments.getString("preview_image_activity.extra.image_url", null)
            if (!url.isNullOrBlank()) {
                mutableUiState.value = UiState.HasImageToLoad(url)
            }

            // When an attachment id is present its name must be too, or the !! throws. With
            // neither a usable URL nor an id, the state becomes NoImageToLoad.
            if (arguments.containsKey("preview_image_activity.extra.attachment_id")) {
                val attachmentId = arguments.getLong("preview_image_activity.extra.attachment_id")
                val attachmentName = arguments.getString("preview_image_activity.extra.attachment_name")!!
                loadFullAttachment(attachmentId, attachmentName)
            } else if (url.isNullOrBlank()) {
                mutableUiState.value = UiState.NoImageToLoad
            }
        }
    }

    sealed interface UiState {
        data object Loading : UiState
        data object NoImageToLoad : UiState

        data class HasImageToLoad(
            val url: String
        ) : UiState
    }
}

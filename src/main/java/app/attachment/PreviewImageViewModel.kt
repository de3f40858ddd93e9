/*
 * Holds the preview image state and starts loading it as soon as the view model is created.
 * Construction launches PreviewImageLoadAction in viewModelScope. That action reads
 * savedStateHandle and loader and writes _state, which is why those members are internal rather
 * than private. The UI observes the read-only state view.
 */
package app.attachment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.di2.ServiceProviderImpl
import attachments.ViewModelRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.ui2.BaseViewModel

class PreviewImageViewModel(
    internal val loader: ViewModelRepository,
    internal val savedStateHandle: SavedStateHandle,
    dispatchers: ServiceProviderImpl
) : BaseViewModel() {
    /**
     * Starts with a null URL, which stands until the load finishes.
     */
    internal val _state = MutableStateFlow(PreviewImageState(null))
    internal val state = _state.asStateFlow()

    init {
        // Runs once per view model instance. It is cancelled with viewModelScope when the view
        // model is cleared.
        viewModelScope.launch(dispatchers.primary) {
            PreviewImageLoadAction(this@PreviewImageViewModel).load()
        }
    }
}

/*
 * Loads the image URL for the preview screen and publishes it into the view model's state flow. A
 * URL saved under "url" is used directly. Otherwise the attachment id and name are read from saved
 * state and the URL is fetched on the loader's primary dispatcher.
 */
package app.attachment

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class PreviewImageLoadAction(private val viewModel: PreviewImageViewModel) {
    suspend fun load() {
        val state = viewModel.savedStateHandle
        val loader = viewModel.loader
        // A URL already in saved state wins, and no fetch happens.
        var url = state.get<String>("url")
        if (url == null) {
            // Both keys must be present when "url" is missing, or requireNotNull throws
            // IllegalArgumentException. The id is read as any Number and widened to Long, so an
            // Int-stored id also works.
            val id =
                requireNotNull(state.get<Number>("attachmentId")).toLong()
            val name = requireNotNull(state.get<String>("attachmentName"))
            url = withContext(loader.dispatcher.primary) {
                loader.fetchAttachmentUrl(id, name)
            }
        }
        // The flow is written only after the fetch returns, so collectors see the initial null
        // until then.
        viewModel._state.update { it.copy(url = url) }
    }
}

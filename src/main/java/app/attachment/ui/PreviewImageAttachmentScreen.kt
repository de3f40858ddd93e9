/*
 * Shows an attachment image full screen with pinch zoom, a small spinner until the image reports
 * back, and a snackbar when loading fails. The loading flag lives in composition state keyed on
 * the image URL, and both image callbacks clear it. The error path hands the caller's
 * SnackbarHostState to showSnackbarCoroutine in a coroutine from the composition scope.
 */
package app.attachment.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.attachment.model.AttachmentUiState
import app.image2.CachedImageWithPlaceholder
import app.snackbar.SnackbarComposables
import app.theme.AppTheme
import app.ui.progress.CircularProgressIndicator
import modifiers.contentModifier
import kotlinx.coroutines.launch
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

@Composable
fun PreviewImageAttachmentScreen(
    uiState: AttachmentUiState,
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Keying remember on imageUrl resets the flag to true whenever a different URL arrives, so the
    // spinner shows again for the new image, while recompositions with the same URL keep the
    // current value.
    var isLoading by remember(uiState.imageUrl) { mutableStateOf(true) }
    Scaffold(modifier = modifier
        .fillMaxSize(),
        snackbarHost = {
            SnackbarComposables.snackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.contentModifier()
            )
        }) {
        Box(
            Modifier
                .background(AppTheme.colors.background)
                .padding(it)
                .fillMaxSize(), contentAlignment = Alignment.TopStart
        ) {
            // The spinner is drawn first in the Box, so once the image appears it is painted over
            // the spinner in the top-start corner.
            if (isLoading) CircularProgressIndicator(Modifier.size(30.dp))
            // With a null imageUrl nothing clears the flag, so the spinner stays on screen with no
            // image.
            uiState.imageUrl?.let { url ->
                val zoomState = rememberZoomState(maxScale = 5F)
                CachedImageWithPlaceholder(
                    uri = Uri.parse(url),
                    modifier = Modifier
                        .fillMaxSize()
                        .zoomable(zoomState),
                    onLoading = {
                        isLoading = false
                    },
                    onError = {
                        isLoading = false
                        coroutineScope.launch {
                            // showSnackbar suspends until the snackbar goes away, so it must run
                            // in a coroutine; this scope is cancelled when the screen leaves
                            // composition.
                            showSnackbarCoroutine(snackbarHostState,context)
                        }
                    },
                )
            }
        }
    }
}

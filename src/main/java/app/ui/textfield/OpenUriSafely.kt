package app.ui.textfield

import androidx.compose.ui.platform.UriHandler
import logging.AppLogger

/*
 * Moved unchanged out of EventJsonUtils (R8 had merged it there); platform.UriLauncher is Compose's
 * UriHandler.
 */

/** Opens [uri]; a link that no app can open is logged instead of crashing the screen. */
fun UriHandler.openUriSafely(uri: String) {
    try {
        openUri(uri)
    } catch (e: IllegalArgumentException) {
        AppLogger.getInstance().logException(e)
    }
}

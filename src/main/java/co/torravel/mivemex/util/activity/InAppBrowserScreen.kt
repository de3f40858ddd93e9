/*
 * Hosts the browser body in a Material 3 Scaffold whose only slot besides content is a
 * SnackbarHost. The same SnackbarHostState goes to that host and to InAppBrowserContent, which
 * passes it on to handleError.
 */
package co.torravel.mivemex.util.activity

import android.webkit.ConsoleMessage
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.webview.WebViewState
import browser.WebViewUiState
import modifiers.screenRoot
import webview.PageState

@Composable
internal fun InAppBrowserActivity.InAppBrowserScreen(
    snackbarHostState: SnackbarHostState,
    uiState: WebViewUiState,
    webViewModel: WebViewState,
    pageState: State<PageState>,
    consoleMessages: State<ConsoleMessage?>
) {
    Scaffold(
        modifier = Modifier.screenRoot(),
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        content = { paddingValues ->
            InAppBrowserContent(
                snackbarHostState = snackbarHostState,
                uiState = uiState,
                webViewModel = webViewModel,
                pageState = pageState,
                consoleMessages = consoleMessages,
                paddingValues = paddingValues
            )
        }
    )
}

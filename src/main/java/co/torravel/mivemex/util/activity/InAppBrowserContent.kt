/*
 * Builds the in-app browser body as a full-size column: browserScreen on top, receiving the page
 * URL, the back/forward flags and the navigation callbacks, then the web view filling the
 * remaining height, then side effects for page errors, console output and scaffold-state changes.
 * It reads the current values of uiState and of the passed State holders during composition, so
 * changes to any of them recompose this body.
 */
package co.torravel.mivemex.util.activity

import android.webkit.ConsoleMessage
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.webview.WebViewState
import browser.WebViewUiState
import modifiers.screenContent
import webview.BrowserWebView
import webview.PageState

@Composable
fun InAppBrowserActivity.InAppBrowserContent(
    snackbarHostState: SnackbarHostState,
    uiState: WebViewUiState,
    webViewModel: WebViewState,
    pageState: State<PageState>,
    consoleMessages: State<ConsoleMessage?>,
    paddingValues: PaddingValues
) {
    // Applying the padding and then consuming the same insets stops children from applying those
    // insets a second time.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .consumeWindowInsets(paddingValues)
            .screenContent()
    ) {
        val args = browserViewModel.value
        val canGoBack = uiState.canGoBack.value
        val canGoForward = uiState.canGoForward.value

        // Keying remember on uiState keeps these lambdas the same objects across recompositions,
        // so browserScreen is not handed new callbacks each time. A new lambda is made only when a
        // different uiState instance arrives.
        val onBack = remember(uiState) { { uiState.onBack() } }
        val onForward = remember(uiState) { { uiState.onForward() } }
        val onClick = remember(uiState) { { uiState.reload() } }

        browserScreen(
            args.url,
            canGoBack,
            canGoForward,
            onBack,
            onForward,
            onClick,
            { openInExternalBrowser(webViewModel) }
        )

        // weight(1f) gives the web view whatever height browserScreen leaves. This works only
        // because it sits in the Column after browserScreen.
        BrowserWebView(
            webViewModel,
            Modifier.weight(1f),
            true,
            uiState,
            { webView -> onWebViewCreated(webView) }
        )

        // handle error state
        handleError(
            snackbarHostState,
            uiState,
            pageState.value
        )

        // console logs
        logConsoleMessage(consoleMessage = consoleMessages.value)

        // restarted whenever the web view's scaffold state changes
        val scaffoldState = webViewModel.scaffoldState.value
        // Each change of scaffoldState cancels the running effect before starting a new one, so
        // onScaffoldStateChanged may be interrupted if the value changes mid-call.
        LaunchedEffect(scaffoldState) {
            webViewModel.onScaffoldStateChanged()
        }
    }
}

/*
 * Shows the URL from the navigation args in a Compose web view, with a top bar for back, forward,
 * refresh and close, in an edge-to-edge window. The web view state and navigator are remembered
 * together, and the URL loads only when no saved page state exists. The navigator's history flags
 * decide whether the toolbar shows back and forward. The newest error for the current request and
 * the newest console message pass through derived states into ErrorHandler and ConsoleLogHandler,
 * whose effects run again whenever that value changes. Errors show a Retry snackbar that reloads
 * through the navigator, and both errors and console errors are reported to Crashlytics.
 */
package co.torravel.mivemex.util.activity

import analytics.events2.AnalyticsTracker
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.view.WindowCompat
import androidx.navigation.navArgs
import androidx.webkit.WebViewFeature
import base.BaseBrowserActivity
import base.InAppBrowserFragmentArgs
import co.torravel.mivemex.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import kotlinx.coroutines.launch
import modifiers.snackbarHostPadding
import orientation.lockCurrentOrientation
import snackbar.AppSnackbarVisuals
import app.theme.AppTheme
import app.actionmenu.ActionItem
import app.actionmenu.ActionMenu
import app.actionmenu.OverflowMode
import app.actionmenu.ToolbarContent
import topnav.TopNav
import webstate.WebViewError
import webview.WebViewNavigator
import webview.rememberSaveableWebViewState
import webview.rememberWebViewNavigator
import webview.WebView as ComposeWebView

class InAppBrowserActivity : BaseBrowserActivity() {
    lateinit var analyticsTracker: AnalyticsTracker
        @Inject set

    /**
     * Reads InAppBrowserFragmentArgs lazily from the launching intent's extras through navArgs;
     * only its url is used here.
     */
    val browserViewModel by navArgs<InAppBrowserFragmentArgs>()

    /**
     * JavaScript is turned on in the web view's onCreated callback below, and this suppression
     * covers that call.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars, so the Scaffold's innerPadding must be applied
        // to the web view to keep the page clear of the top bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // This setting is static and applies to every WebView in the process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false)
        setContent {
            val snackbarHostState = remember { SnackbarHostState() }
            val webViewState = rememberSaveableWebViewState()
            val navigator = rememberWebViewNavigator()
            // The remembered derived state changes only when the last error changes, and it is
            // null while the current request has no errors.
            val lastError = remember {
                derivedStateOf { webViewState.errorsForCurrentRequest.lastOrNull() }
            }
            val lastConsoleMessage = remember {
                derivedStateOf { webViewState.lastConsoleMessage }
            }

            // Keyed on the navigator, so this runs once per remembered navigator and not on each
            // recomposition.
            LaunchedEffect(navigator) {
                // A restored state already holds the page, so only load on first start
                if (webViewState.viewState == null) {
                    navigator.loadUrl(browserViewModel.url)
                }
            }

            lockCurrentOrientation(1)
            AppTheme {
                Scaffold(
                    topBar = {
                        browserScreen(
                            title = webViewState.pageTitle.orEmpty(),
                            canGoBack = navigator.canGoBack,
                            canGoForward = navigator.canGoForward,
                            onReload = { navigator.reload() },
                            onBack = { navigator.navigateBack() },
                            onForward = { navigator.navigateForward() },
                            onClose = { finish() }
                        )
                    },
                    snackbarHost = {
                        SnackbarHost(
                            hostState = snackbarHostState,
                            modifier = Modifier.snackbarHostPadding(),
                            snackbar = { snackbarData -> Snackbar(snackbarData) }
                        )
                    }
                ) { innerPadding ->
                    ComposeWebView(
                        state = webViewState,
                        navigator = navigator,
                        modifier = Modifier.fillMaxSize().padding(innerPadding),
                        onCreated = { webView -> webView.settings.javaScriptEnabled = true }
                    )
                    // Runs again on each loading-state change and leaves a Crashlytics log line
                    // that travels with any later report.
                    LaunchedEffect(webViewState.loadingState) {
                        FirebaseCrashlytics.getInstance().log("InAppBrowser: ${webViewState.loadingState}")
                    }
                    // Reading .value here recomposes this scope on change, which restarts each
                    // handler's LaunchedEffect with the new value.
                    ErrorHandler(snackbarHostState, navigator, lastError.value)
                    ConsoleLogHandler(lastConsoleMessage.value)
                }
            }
        }
    }

    /**
     * Builds the top bar. Back and forward get their display flags from the navigator's history,
     * while TopNav's own back press calls onClose.
     */
    @Composable
    fun browserScreen(
        title: String,
        canGoBack: Boolean,
        canGoForward: Boolean,
        onReload: () -> Unit,
        onBack: () -> Unit,
        onForward: () -> Unit,
        onClose: () -> Unit
    ) {
        val actions = listOf(
            ActionItem(
                name = stringResource(R.string.back),
                display = canGoBack,
                icon = painterResource(R.drawable.vt_ic_arrow_left),
                overflowMode = OverflowMode.IF_NECESSARY,
                action = onBack
            ),
            ActionItem(
                name = stringResource(R.string.forward),
                display = canGoForward,
                icon = painterResource(R.drawable.vt_ic_arrow_right),
                overflowMode = OverflowMode.IF_NECESSARY,
                action = onForward
            ),
            ActionItem(
                name = "",
                icon = painterResource(R.drawable.vt_ic_refresh),
                overflowMode = OverflowMode.NEVER_OVERFLOW,
                action = onReload
            )
        )
        // The bar's back press closes the browser; stepping back through web history happens only
        // through the back action item.
        TopNav(
            title = title,
            modifier = Modifier.fillMaxWidth(),
            toolbarContent = ToolbarContent.TitleWithIcon(1, null, true),
            onBackPressed = onClose,
            menu = { ActionMenu(actions, 3) }
        )
    }

    @Composable
    fun ConsoleLogHandler(consoleMessage: ConsoleMessage?) {
        // Keyed on the message object, so each new message is handled once. The initial null does
        // nothing.
        LaunchedEffect(consoleMessage) {
            if (consoleMessage != null) {
                val logContent = with(consoleMessage) {
                    "(${messageLevel()}) ${sourceId()}:${lineNumber()} ${message()}"
                }
                // ERROR records a non-fatal and asks for an upload now, WARNING only adds a log
                // line, and every other level goes to logcat alone.
                when (consoleMessage.messageLevel()) {
                    ConsoleMessage.MessageLevel.ERROR -> {
                        val crashlytics = FirebaseCrashlytics.getInstance()
                        crashlytics.log("InAppBrowser - onConsoleMessage: $logContent")
                        // The exception text is fixed, so the console details reach the report
                        // only through the log line written just before it.
                        crashlytics.recordException(RuntimeException("a console error happens"))
                        crashlytics.sendUnsentReports()
                    }
                    ConsoleMessage.MessageLevel.WARNING -> {
                        FirebaseCrashlytics.getInstance().log("InAppBrowser - onConsoleMessage: $logContent")
                    }
                    else -> Log.d("InAppBrowser", "onConsoleMessage: $logContent")
                }
            }
        }
    }

    @SuppressLint("RequiresFeature")
    @Composable
    fun ErrorHandler(
        snackbarHostState: SnackbarHostState,
        navigator: WebViewNavigator,
        error: WebViewError?
    ) {
        // stringResource can only be called during composition, so both strings are resolved here
        // and captured by the effect's block.
        val message = stringResource(R.string.an_unexpected_error_occurred)
        val actionLabel = stringResource(R.string.retry)
        // This scope belongs to ErrorHandler's composition rather than to the effect. A snackbar
        // launched in it keeps waiting after the effect restarts, and Crashlytics reporting below
        // runs without waiting for the user.
        val coroutineScope = rememberCoroutineScope()

        LaunchedEffect(error) {
            // Runs on every change, including to null, so a stale Retry prompt closes. Its pending
            // showSnackbar then returns Dismissed and does not reload.
            snackbarHostState.currentSnackbarData?.dismiss()
            error?.let { webViewError ->
                coroutineScope.launch {
                    // Returns ActionPerformed only when Retry is tapped; a dismissal or timeout
                    // returns Dismissed and nothing happens.
                    if (snackbarHostState.showSnackbar(AppSnackbarVisuals(message, actionLabel = actionLabel))
                        == SnackbarResult.ActionPerformed
                    ) {
                        navigator.reload()
                    }
                }
                // The error's code and description getters need both WebView features. When either
                // is missing, nothing goes to Crashlytics, though the snackbar is still shown.
                if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_CODE) &&
                    WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_DESCRIPTION)
                ) {
                    val resourceError = webViewError.error
                    // For example, code -6 with description "timeout" gives "code(-6)  timeout",
                    // with two spaces before the description.
                    val errorDetails = "code(${resourceError.errorCode})  ${resourceError.description}"
                    val crashlytics = FirebaseCrashlytics.getInstance()
                    crashlytics.log("InAppBrowser - onReceivedError: $errorDetails")
                    crashlytics.recordException(RuntimeException("a client error happens"))
                    crashlytics.sendUnsentReports()
                }
            }
        }
    }
}

/*
 * Static pass-throughs over WebView's render-process and force-dark APIs. Each method forwards
 * straight to the platform call and keeps no state, so the thread and API-level rules are those of
 * WebView itself.
 */
package app.compat;

import app.parcel.RenderProcessListener;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;
import android.webkit.WebViewRenderProcessClient;

import java.util.concurrent.Executor;

public final class WebViewRenderHelper {
    @Deprecated
    public static int getForceDark(WebSettings settings) {
        return settings.getForceDark();
    }

    public static WebViewRenderProcess getWebViewRenderProcess(WebView view) {
        return view.getWebViewRenderProcess();
    }

    public static WebViewRenderProcessClient getWebViewRenderProcessClient(WebView view) {
        return view.getWebViewRenderProcessClient();
    }

    @Deprecated
    public static void setForceDark(WebSettings settings, int forceDark) {
        settings.setForceDark(forceDark);
    }

    /**
     * The listener is installed as the WebView's render-process client, so it must be a
     * WebViewRenderProcessClient; it replaces any client set earlier.
     */
    public static void attachRenderClient(WebView view, RenderProcessListener listener) {
        view.setWebViewRenderProcessClient(listener);
    }

    /**
     * Same as the method above, except that the platform runs the client's callbacks on the given
     * executor.
     */
    public static void attachRenderClientWithExecutor(WebView view, Executor executor, RenderProcessListener listener) {
        view.setWebViewRenderProcessClient(executor, listener);
    }

    public static boolean terminateRenderProcess(WebViewRenderProcess renderProcess) {
        return renderProcess.terminate();
    }
}

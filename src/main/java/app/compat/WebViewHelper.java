/*
 * Static pass-throughs over WebView and its TracingController, with no state of their own. Most
 * methods forward their arguments to the matching platform call and return its result unchanged.
 * The exception is collectTracing, which never touches the controller or the listener.
 */
package app.compat;

import app.stub.UnsupportedStub;

import app.parcel.TracingListener;

import android.os.Looper;
import android.webkit.TracingController;
import android.webkit.WebView;

import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class WebViewHelper {
    public static TracingController getTracingController() {
        return TracingController.getInstance();
    }

    public static ClassLoader getWebViewClassLoader() {
        return WebView.getWebViewClassLoader();
    }

    public static Looper getWebViewLooper(WebView view) {
        return view.getWebViewLooper();
    }

    public static boolean isTracing(TracingController controller) {
        return controller.isTracing();
    }

    /**
     * WebView requires this call before the first WebView in the process is created; a later call
     * makes WebView throw IllegalStateException.
     */
    public static void setDataDirectorySuffix(String suffix) {
        WebView.setDataDirectorySuffix(suffix);
    }

    public static void collectTracing(TracingController controller, TracingListener listener) {
        // the stub always throws, so the statement after it is never reached
        UnsupportedStub.fail();
        throw null;
    }

    public static boolean stopTracing(TracingController controller, OutputStream stream, Executor executor) {
        return controller.stop(stream, executor);
    }
}

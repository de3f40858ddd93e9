/*
 * Moves a render node's top and bottom by the same pixel amount, and clears a web view's
 * render-process client.
 */
package app.platform.bridge;

import android.graphics.RenderNode;
import android.webkit.WebView;

public final class RenderNodeWebViewHelper {
    public static void shiftVertically(RenderNode renderNode, int i) {
        renderNode.offsetTopAndBottom(i);
    }

    public static void clearWebViewRenderProcessClient(WebView webView) {
        webView.setWebViewRenderProcessClient(null);
    }
}

/*
 * Stops a render node from clipping its drawing to its bounds.
 */
package app.platform.bridge;

import android.graphics.RenderNode;

public final class RenderNodeClipHelper {
    public static void clearClipToBounds(RenderNode renderNode) {
        renderNode.setClipToBounds(false);
    }
}

/*
 * Turns on the given RenderNode's overlapping-rendering flag, which changes how alpha is drawn.
 */
package app.adapters;

import android.graphics.RenderNode;

public final class OverlappingRenderHelper {
    public static void enableOverlappingRendering(RenderNode node) {
        node.setHasOverlappingRendering(true);
    }
}

/*
 * Static setters for a render node's overlapping-rendering flag and its ambient shadow colour,
 * given as an ARGB int.
 */
package app.platform.bridge;

import android.graphics.RenderNode;

public final class RenderNodeShadowHelper {
    public static void enableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }

    public static void setAmbientShadow(RenderNode renderNode, int i) {
        renderNode.setAmbientShadowColor(i);
    }
}

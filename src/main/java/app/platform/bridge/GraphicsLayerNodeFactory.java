/*
 * Creates a new render node with a graphics-layer debug label.
 */
package app.platform.bridge;

import android.graphics.RenderNode;

public final class GraphicsLayerNodeFactory {
    public static RenderNode createGraphicsLayerNode() {
        return new RenderNode("graphicsLayer");
    }
}

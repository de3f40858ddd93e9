/*
 * Static one-call wrappers around a content provider method and render-node methods.
 */
package app.platform.bridge;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;

public final class ComposeRenderNodeHelper {
    public static AssetFileDescriptor openImageAssetFile(ContentResolver contentResolver, Uri uri, Bundle bundle) throws FileNotFoundException {
        // Asks for an image of any subtype, with no cancellation signal. Throws
        // FileNotFoundException when nothing can be opened.
        return contentResolver.openTypedAssetFile(uri, "image/*", bundle, null);
    }

    public static RenderNode createComposeRenderNode() {
        // The name serves only as the node's debug label.
        return new RenderNode("Compose");
    }

    public static void setNodeElevation(RenderNode renderNode, float f) {
        renderNode.setElevation(f);
    }
}

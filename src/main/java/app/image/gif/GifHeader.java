/*
 * Holds what GifDecoder.parseHeader finds: screen size, color tables, background color and frames,
 * with status 0 until an error sets it to 1.
 */
package app.image.gif;

import java.util.ArrayList;

public final class GifHeader {
    public int[] globalColorTable = null;
    public boolean hasGlobalColorTable;
    public int globalColorTableSize;
    public int backgroundColorIndex;
    public int backgroundColor;
    public int width;
    public int height;
    public int status = 0;
    public int frameCount = 0;
    public final ArrayList frames = new ArrayList();
    public GifFrame currentFrame;
}

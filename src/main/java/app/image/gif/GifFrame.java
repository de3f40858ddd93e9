package app.image.gif;

/**
 * One image block of a GIF as GifDecoder reads it: position and size, where its pixel data starts
 * in the buffer, its colour table and the graphic control values that come before it.
 */
public final class GifFrame {
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean interlaced;
    public int[] localColorTable;
    public int bufferPosition;
    public int disposalMethod;
    public boolean hasTransparency;
    public int delay;
    public int transparentColorIndex;
}

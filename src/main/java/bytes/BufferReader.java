package bytes;

import di.ComponentHolder;

import java.nio.ByteBuffer;

public class BufferReader {

    public ByteBuffer buffer;
    public int count;
    public int offset;
    public int limit;

    public BufferReader() {
        // Lazily creates the shared holder instance
        if (ComponentHolder.instance == null) {
            ComponentHolder.instance = new ComponentHolder();
        }
    }


    /**
     * pos is relative to offset, and any pos from limit - 1 on returns 0. For example, offset 10
     * and pos 4 read bytes 14 and 15.
     */
    public final int readShort(int pos) {
        return pos < limit - 1
                ? buffer.getShort(offset + pos)
                : 0;
    }
}

/*
 * Scans a GIF held in a ByteBuffer and fills a GifHeader with the screen size, global color table,
 * background color and one GifFrame per image descriptor, without decoding pixels. parseHeader
 * drives the scan, and the read helpers record a short read by setting header.status to 1 instead
 * of throwing. Both buffer and header must be set before parseHeader. Once status is non-zero,
 * later steps are skipped at their next isError check.
 */
package app.image.gif;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public final class GifDecoder {
    /**
     * 256 bytes fits any sub-block, because its length comes from one unsigned byte (0 to 255).
     */
    public final byte[] block = new byte[256];
    public int blockSize = 0;

    public ByteBuffer buffer;
    public GifHeader header;

    public final boolean isError() {
        return this.header.status != 0;
    }

    public final GifHeader parseHeader() {
        if (this.buffer == null) {
            throw new IllegalStateException("You must call setData() before parseHeader()");
        }
        if (!isError()) {
            StringBuilder stringBuilder = new StringBuilder();
            // The first six bytes hold the signature and version; only the leading "GIF" is
            // checked, so any version is accepted.
            for (int i = 0; i < 6; i++) {
                stringBuilder.append((char) readByte());
            }
            if (!stringBuilder.toString().startsWith("GIF")) {
                this.header.status = 1;
            } else {
                // GIF stores these as little-endian 16-bit values, so correct sizes need the
                // buffer in that byte order; getShort also reads them as signed.
                header.width = buffer.getShort();
                header.height = buffer.getShort();
                int readByte = readByte();
                GifHeader gifHeader = header;
                gifHeader.hasGlobalColorTable = (readByte & 128) != 0;
                // The low three bits give the table size as 2^(n+1), so bits 0 give 2 entries and
                // bits 7 give 256. Bit 128 flags that a global table follows.
                gifHeader.globalColorTableSize = (int) Math.pow(2.0d, ((double) (readByte & 7)) + 1.0d);
                header.backgroundColorIndex = readByte();
                // the next header byte is read and ignored
                readByte();
                if (this.header.hasGlobalColorTable && !isError()) {
                    GifHeader gifHeader2 = this.header;
                    gifHeader2.globalColorTable = readColorTable(gifHeader2.globalColorTableSize);
                    gifHeader2 = this.header;
                    if (!isError()) {
                        gifHeader2.backgroundColor = gifHeader2.globalColorTable[gifHeader2.backgroundColorIndex];
                    }
                }
            }
        }
        if (!isError()) {
            boolean flag = false;
            // Each pass reads one block introducer: 33 starts an extension, 44 an image
            // descriptor, and 59 the trailer, which ends the loop. Any other byte marks the file
            // bad.
            while (!flag && !isError() && this.header.frameCount <= Integer.MAX_VALUE) {
                int readByte2 = readByte();
                if (readByte2 != 33) {
                    if (readByte2 != 44) {
                        if (readByte2 != 59) {
                            this.header.status = 1;
                        } else {
                            flag = true;
                        }
                    } else {
                        // A frame made by a preceding graphic control extension is reused, so its
                        // disposal, delay and transparency stay with this image.
                        if (this.header.currentFrame == null) {
                            this.header.currentFrame = new GifFrame();
                        }
                        this.header.currentFrame.x = this.buffer.getShort();
                        this.header.currentFrame.y = this.buffer.getShort();
                        this.header.currentFrame.width = this.buffer.getShort();
                        this.header.currentFrame.height = this.buffer.getShort();
                        readByte2 = readByte();
                        boolean hasLocalColorTable = (readByte2 & 128) != 0;
                        int localColorTableSize = (int) Math.pow(2.0d, ((double) (readByte2 & 7)) + 1.0d);
                        this.header.currentFrame.interlaced = (readByte2 & 64) != 0;
                        if (hasLocalColorTable) {
                            this.header.currentFrame.localColorTable = readColorTable(localColorTableSize);
                        } else {
                            this.header.currentFrame.localColorTable = null;
                        }
                        // Records where the frame's data starts, at the LZW minimum code size byte
                        // read next. The data sub-blocks after it are passed over by skipBlock.
                        this.header.currentFrame.bufferPosition = this.buffer.position();
                        readByte();
                        skipBlock();
                        if (!isError()) {
                            GifHeader gifHeader = this.header;
                            gifHeader.frameCount++;
                            gifHeader.frames.add(gifHeader.currentFrame);
                        }
                    }
                } else {
                    readByte2 = readByte();
                    GifFrame gifFrame;
                    // The extension label picks the handling: 249 is graphic control and 255 is
                    // application. Plain text (1), comment (254) and unknown labels are skipped
                    // whole.
                    if (readByte2 != 1) {
                        if (readByte2 != 249) {
                            if (readByte2 != 254) {
                                if (readByte2 != 255) {
                                    skipBlock();
                                } else {
                                    // The first sub-block holds the 11-byte application
                                    // identifier. Only NETSCAPE2.0 has its sub-blocks read one by
                                    // one; any other identifier is skipped.
                                    readBlock();
                                    StringBuilder stringBuilder2 = new StringBuilder();
                                    for (int i2 = 0; i2 < 11; i2++) {
                                        stringBuilder2.append((char) this.block[i2]);
                                    }
                                    if (stringBuilder2.toString().equals("NETSCAPE2.0")) {
                                        do {
                                            readBlock();
                                            byte[] data = this.block;
                                            if (data[0] == (byte) 1) {
                                                byte byte1 = data[1];
                                                byte byte2 = data[2];
                                            }
                                            if (this.blockSize <= 0) {
                                                break;
                                            }
                                        } while (!isError());
                                    } else {
                                        skipBlock();
                                    }
                                }
                            } else {
                                skipBlock();
                            }
                        } else {
                            this.header.currentFrame = new GifFrame();
                            readByte();
                            int packed = readByte();
                            // Bits 2 to 4 (mask 28) hold the disposal method, with 0 treated as 1,
                            // and bit 1 flags transparency. A packed 0x09 gives method 2 with
                            // transparency on.
                            this.header.currentFrame.disposalMethod = (packed & 28) >> 2;
                            gifFrame = this.header.currentFrame;
                            if (gifFrame.disposalMethod == 0) {
                                gifFrame.disposalMethod = 1;
                            }
                            gifFrame.hasTransparency = (packed & 1) != 0;
                            short s = this.buffer.getShort();
                            // The delay is stored in hundredths of a second. Values below 2 become
                            // 10, and multiplying by 10 gives milliseconds, so 5 yields 50 and 0
                            // yields 100.
                            if (s < (short) 2) {
                                s = (short) 10;
                            }
                            this.header.currentFrame.delay = s * 10;
                            this.header.currentFrame.transparentColorIndex = readByte();
                            readByte();
                        }
                    } else {
                        skipBlock();
                    }
                }
            }
            GifHeader gifHeader = this.header;
            if (gifHeader.frameCount < 0) {
                gifHeader.status = 1;
            }
        }
        return this.header;
    }

    public final int readByte() {
        int value;
        try {
            // Masking with 255 returns the byte unsigned. A read past the limit sets status to 1
            // and returns 0, so callers must check isError rather than trust the value.
            value = this.buffer.get() & 255;
        } catch (Exception e) {
            this.header.status = 1;
            value = 0;
        }
        return value;
    }

    public final void readBlock() {
        // The first byte is the sub-block length. A length of 0 leaves block untouched and
        // blockSize at 0, which marks the end of a sub-block sequence.
        this.blockSize = readByte();
        if (this.blockSize > 0) {
            try {
                int i = 0;
                while (i < this.blockSize) {
                    int i2 = this.blockSize - i;
                    this.buffer.get(this.block, i, i2);
                    i += i2;
                }
            } catch (Exception e) {
                this.header.status = 1;
            }
        }
    }

    public final int[] readColorTable(int size) {
        // Each entry is three bytes (red, green, blue), so a size of 4 reads 12 bytes.
        byte[] bytes = new byte[(size * 3)];
        int[] colors = null;
        try {
            this.buffer.get(bytes);
            colors = new int[256];
            int index = 0;
            int offset = 0;
            while (index < size) {
                int r = bytes[offset] & 255;
                int g = bytes[offset + 1] & 255;
                int b = bytes[offset + 2] & 255;
                offset += 3;
                // Packs each entry as opaque ARGB with a top byte of 0xFF, so red 255, green 0,
                // blue 0 gives 0xFFFF0000.
                colors[index] = -16777216 | (r << 16) | (g << 8) | b;
                index++;
            }
        } catch (BufferUnderflowException e) {
            // A short buffer fails the bulk read before colors is allocated, so null is returned
            // with status 1.
            this.header.status = 1;
        }
        return colors;
    }

    public final void skipBlock() {
        int readByte;
        do {
            // Reads each sub-block's length and steps over that many bytes, clamped at the limit,
            // until a zero-length terminator. An underflow reads 0 and also stops the loop.
            readByte = readByte();
            ByteBuffer byteBuffer = this.buffer;
            ((Buffer) byteBuffer).position(Math.min(byteBuffer.position() + readByte, this.buffer.limit()));
        } while (readByte > 0);
    }
}

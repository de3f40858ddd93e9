package app.media;

import android.media.MediaDataSource;

import java.io.IOException;

/**
 * MediaDataSource that reads from a seekable stream.
 * Reads starting past the remaining data of the stream fail.
 */
public final
class InputStreamMediaDataSource
extends MediaDataSource 
{
	public final
	MetadataReader.SeekableByteInput stream;
	
	public InputStreamMediaDataSource(MetadataReader.SeekableByteInput stream) { this.stream = stream; }
	
	/**
	 * Offset the stream is at, or -1 once a read has failed; -1 skips the past-end check below so
	 * the next read always seeks.
	 */
	public long position;
	
	@Override
	public void close() {}
	
	// the size is not known
	@Override
	public long getSize() { return -1L; }

	// Reads up to size bytes at pos into buf, starting at off.
	@Override
	public int readAt(long pos, byte[] buf, int off, int size)
    {
		if (size == 0) return 0;

        if (pos < 0) return -1;

        try
        {
            if (position != pos)
            {
                // positions past the remaining data cannot be read
                if (position >= 0 && pos >= position + stream.in.available())
                	return -1;
                
                stream.seek(pos);
                position = pos;
            }

            // Clamps the read to what remains, e.g. size 4096 with 1000 available reads 1000.
            int avail = stream.in.available();

            if (avail <= 0) return -1;
            if (size > avail) size = avail;

            int result = stream.read(buf, off, size);
            if (result >= 0)
            {
                position += result;
                return result;
            }
        }
        catch (IOException e) {}

        // Any failure leaves the offset unknown, forcing a seek on the next call.
        position = -1;
        return -1;
	}

}

package app.media;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;

import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

public final class StreamUtils 
{
	/**
	 * Ignores null and drops checked exceptions from close, but runtime exceptions still propagate
	 * to the caller.
	 */
	public static
	void close(Closeable closeable) 
	{
		try { if (closeable != null) closeable.close(); } 
		catch (RuntimeException e) { throw e; } 
		catch (Exception e) {}
	}





    /**
     * An int[] is widened into a new long[]. A long[] comes back as the same array. Any other
     * value, null included, gives null.
     */
    public static 
    long[] toLongArray(Serializable a) 
    {
        if (a instanceof int[]) 
        {
            int[] ai = (int[]) a;
            long[] b = new long[ai.length];

            for (int i = 0; i < ai.length; ++i) b[i] = ai[i];

            return b;
        }
        if (a instanceof long[]) return (long[]) a;

        return null;
    }





    /**
     * Copies exactly count bytes in chunks of at most 8192, e.g. 20000 is read as 8192, 8192,
     * 3616. A zero or negative count copies nothing. A short read throws before that chunk is
     * written, but earlier chunks are already in out.
     */
    public static 
    void copyBytes(MetadataReader.ByteInput in, OutputStream out, int count) 
    throws IOException 
    {
        byte[] buffer = new byte[8192];

        while (count > 0) 
        {
            int size = Math.min(count, 8192);
            int bytesRead = in.read(buffer, 0, size);

            if (bytesRead != size) throw new IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.");

            count -= bytesRead;
            out.write(buffer, 0, bytesRead);
        }
    }





    public static
    final class MediaRetrieverSetup 
    {
        public static 
        void setDataSource(MediaMetadataRetriever receiver, MediaDataSource source) { receiver.setDataSource(source); }
    }





    /**
     * Thin wrappers over android.system.Os; failures surface as ErrnoException instead of
     * IOException.
     */
    public static 
    final class PosixFileHelper 
    {
        /**
         * Calls dup on the file descriptor.
         *
         * @param s the file descriptor to clone
         * @return the cloned file descriptor
         * @see android.os.ParcelFileDescriptor
         */
        public static 
        FileDescriptor dup(FileDescriptor s) 
        throws ErrnoException 
        {
            return Os.dup(s);
        }

        /**
         * Closes the file descriptor.
         *
         * @param s the file descriptor to close
         */
        public static 
        void close(FileDescriptor s) 
        throws ErrnoException 
        {
            Os.close(s);
        }

        /**
         * Seeks to the given offset.
         *
         * @param fd     the file descriptor to seek
         * @param offset the desired offset
         * @param whence how the offset is applied
         * @return the resulting offset
         * @see android.system.OsConstants#SEEK_SET
         */
        public static 
        long lseek(FileDescriptor fd, long offset, int whence) throws ErrnoException 
        {
            return Os.lseek(fd, offset, whence);
        }
    }





    /**
     * Copies until read returns -1; neither stream is flushed or closed here.
     */
    public static
    void transfer(InputStream in, OutputStream out)
    throws IOException 
    {
        var buffer = new byte[8192];

        while (true) 
        {
            var amount = in.read(buffer);

            if (amount == -1) break;

            out.write(buffer, 0, amount);
        }
    }
} // StreamUtils

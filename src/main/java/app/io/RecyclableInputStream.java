/*
 * Delegates each call to the stream in wrapped, but read and skip catch an IOException, keep it in
 * exception and return -1 or 0 instead; available, close, mark and reset still throw. release()
 * clears both fields and adds the instance to the shared POOL, so wrapped must be set again before
 * any further call.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Keeps the last IOException of a read or skip instead of throwing it.
 */
public class RecyclableInputStream extends InputStream {

    public static final Queue<RecyclableInputStream> POOL;
    public InputStream wrapped;
    /**
     * Holds the most recent caught exception; a later successful read does not clear it, only
     * release() does.
     */
    public IOException exception;

    static {
        POOL = new ArrayDeque<>(0);
    }

    @Override
    public int available() throws IOException {
        return wrapped.available();
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
    }

    @Override
    public void mark(int readLimit) {
        wrapped.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public int read(byte[] buffer) {
        // Since -1 also means end of stream, a failed read looks like the end to the caller, who
        // must check exception to tell them apart.
        int result = -1;
        try {
            result = wrapped.read(buffer);
        } catch (IOException e) {
            exception = e;
        }
        return result;
    }

    @Override
    public synchronized void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public long skip(long byteCount) {
        long result = 0;
        try {
            result = wrapped.skip(byteCount);
        } catch (IOException e) {
            exception = e;
        }
        return result;
    }

    public void release() {
        this.exception = null;
        this.wrapped = null;
        // POOL is a plain ArrayDeque, so offers are synchronized on it.
        synchronized (POOL) {
            POOL.offer(this);
        }
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) {
        int result = -1;
        try {
            result = wrapped.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            exception = e;
        }
        return result;
    }

    @Override
    public int read() {
        int result = -1;
        try {
            result = wrapped.read();
        } catch (IOException e) {
            exception = e;
        }
        return result;
    }
}

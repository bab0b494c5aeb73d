/*
 * Wraps a stream and counts the bytes its reads return, throwing an IOException when the wrapped
 * stream reports its end before expectedLength bytes were counted. Both read paths pass their
 * result through onBytesRead, and super.read goes straight to the wrapped stream, so each byte is
 * counted once.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Errors if it fails to see an expected number of bytes before the stream ends.
 */
public final class ExpectedLengthStream extends FilterInputStream {
   public int bytesRead;
   public final long expectedLength;

   public ExpectedLengthStream(InputStream in, long expectedLength) {
      super(in);
      this.expectedLength = expectedLength;
   }

   @Override
   public synchronized int available() throws IOException {
      return (int) Math.max(expectedLength - bytesRead, in.available());
   }

   @Override
   public synchronized int read() throws IOException {
      int read = super.read();
      onBytesRead(read >= 0 ? 1 : -1);
      return read;
   }

   /**
    * Adds a non-negative count to bytesRead and checks the total only on -1. With expectedLength
    * 10 and 7 bytes counted, -1 throws with "expected: 10, but read: 7"; once 10 are counted, -1
    * is returned.
    */
   public final int onBytesRead(int read) throws IOException {
      if (read >= 0) {
         bytesRead += read;
      } else if (expectedLength - bytesRead > 0) {
         throw new IOException(
               "Failed to read all expected data"
                     + ", expected: "
                     + expectedLength
                     + ", but read: "
                     + bytesRead);
      }
      return read;
   }

   @Override
   public int read(byte[] buffer) throws IOException {
      return read(buffer, 0 /*byteOffset*/, buffer.length /*byteCount*/);
   }

   @Override
   public synchronized int read(byte[] buffer, int byteOffset, int byteCount)
         throws IOException {
      return onBytesRead(super.read(buffer, byteOffset, byteCount));
   }
}

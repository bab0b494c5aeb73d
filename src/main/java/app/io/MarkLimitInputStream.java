/*
 * Wraps a stream so that, after mark(readLimit), reads and skips together return at most readLimit
 * bytes, after which reads report end of stream until reset(). markLimit holds the bytes still
 * allowed, or Integer.MIN_VALUE when no mark is active; clampToLimit shrinks each request and
 * consumeLimit subtracts what was actually read or skipped.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * After mark() is called, limits reads and skips to the mark's read limit until reset() is called.
 */
public class MarkLimitInputStream extends FilterInputStream {
   public int markLimit = Integer.MIN_VALUE;

   public MarkLimitInputStream(InputStream in) {
      super(in);
   }

   @Override
   public int available() throws IOException {
      if (markLimit == Integer.MIN_VALUE) {
         return super.available();
      } else {
         return Math.min(markLimit, super.available());
      }
   }

   @Override
   public synchronized void mark(int readLimit) {
      super.mark(readLimit);
      this.markLimit = readLimit;
   }

   @Override
   public int read() throws IOException {
      if (clampToLimit(/*count=*/ 1) == -1) {
         return -1;
      }
      int result = super.read();
      consumeLimit(/*amount=*/ 1);
      return result;
   }

   @Override
   public synchronized void reset() throws IOException {
      super.reset();
      markLimit = Integer.MIN_VALUE;
   }

   @Override
   public long skip(long byteCount) throws IOException {
      long clampedCount = clampToLimit(byteCount);
      if (clampedCount == -1) {
         // With the limit used up, skip reports that nothing was skipped rather than returning -1.
         return 0;
      }
      long result = super.skip(clampedCount);
      consumeLimit(result);
      return result;
   }

   /**
    * Returns count unchanged when no mark is active, -1 when the limit is used up, and otherwise
    * the smaller of count and markLimit; after mark(5), a request for 8 becomes 5 and leaves a
    * limit of 0.
    */
   public final long clampToLimit(long count) {
      long result = count;
      if (markLimit == 0) {
         // The mark limit is used up, so report the end of the stream.
         result = -1;
      } else if (markLimit != Integer.MIN_VALUE) {
         if (count > markLimit) {
            result = markLimit;
         }
      }

      return result;
   }

   public final void consumeLimit(long amount) {
      if (markLimit != Integer.MIN_VALUE) {
         // A result of -1 means the wrapped stream ended, so nothing is subtracted.
         if (amount != -1) {
            markLimit -= amount;
         }
      }
   }

   @Override
   public int read(byte[] buffer, int byteOffset, int byteCount)
         throws IOException {
      int numBytesToRead = (int) clampToLimit(byteCount);
      if (numBytesToRead == -1) {
         return -1;
      }

      int result = super.read(buffer, byteOffset, numBytesToRead);
      consumeLimit(result);
      return result;
   }
}

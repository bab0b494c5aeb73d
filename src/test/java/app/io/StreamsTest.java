/*
 * Tests three stream wrappers. ExpectedLengthStream reports the declared length as available and
 * throws once its source ends short of it, but reads normally to -1 when the lengths match.
 * MarkLimitInputStream caps reads, skips and available at the mark limit until reset.
 * RecyclableInputStream keeps an IOException from its wrapped stream instead of throwing it, and
 * release clears it and returns the object to its pool.
 */
package app.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

public class StreamsTest {
    private static InputStream bytes(int n) {
        return new ByteArrayInputStream(new byte[n]);
    }

    @Test
    public void shortStreamThrowsWithBothCounts() throws IOException {
        ExpectedLengthStream in = new ExpectedLengthStream(bytes(6), 10);
        assertEquals(10, in.available());
        // Example: 6 real bytes of a declared 10; the first read returns all 6, and the next read,
        // at the source's end, throws with both counts.
        assertEquals(6, in.read(new byte[8]));
        try {
            in.read();
            fail();
        } catch (IOException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("expected: 10, but read: 6"));
        }
        ExpectedLengthStream exact = new ExpectedLengthStream(bytes(3), 3);
        assertEquals(3, exact.read(new byte[8]));
        assertEquals(-1, exact.read());
    }

    @Test
    public void markLimitsReadsAndSkipsUntilReset() throws IOException {
        MarkLimitInputStream in = new MarkLimitInputStream(bytes(20));
        in.mark(5);
        assertEquals(5, in.available());
        assertEquals(3, in.read(new byte[3]));
        // After 3 of the 5 marked bytes are read, skip(10) is cut to the 2 left, and further reads
        // and skips give -1 and 0.
        assertEquals(2, in.skip(10));
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(new byte[4]));
        assertEquals(0, in.skip(4));
        in.reset();
        // reset lifts the limit and rewinds to the mark, so all 20 bytes come back in one read.
        assertEquals(20, in.read(new byte[30]));
    }

    @Test
    public void failedReadOrSkipIsKeptNotThrown() throws IOException {
        IOException failure = new IOException("broken");
        RecyclableInputStream in = new RecyclableInputStream();
        in.wrapped = new InputStream() {
            @Override
            public int read() throws IOException {
                throw failure;
            }

            @Override
            public long skip(long n) throws IOException {
                throw failure;
            }
        };
        assertEquals(-1, in.read(new byte[4]));
        assertSame(failure, in.exception);
        // Cleared by hand so that the skip failure must be captured anew rather than left over
        // from read.
        in.exception = null;
        assertEquals(0, in.skip(4));
        assertSame(failure, in.exception);

        in.release();
        assertNull(in.exception);
        assertTrue(RecyclableInputStream.POOL.contains(in));
    }
}

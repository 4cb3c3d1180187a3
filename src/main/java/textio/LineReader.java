/*
 * Reads US-ASCII lines from a FileInputStream through an 8192-byte buffer, where pos and end bound
 * the unread bytes. readLine first looks for a newline in the buffered bytes and builds the line
 * straight from the buffer. If none is found, it copies the rest into a LineBuffer and keeps
 * refilling until a newline appears. Lines end at \n, with one \r just before it removed, and both
 * methods lock on the stream so a read and close never overlap. close sets the buffer to null, and
 * readLine uses that to detect a closed reader.
 */
package textio;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class LineReader implements Closeable {
    /**
     * The constructor accepts only US_ASCII, so this is never any other charset.
     */
    public final Charset charset;
    /**
     * Null after close; readLine then throws IOException instead of reading.
     */
    public byte[] buffer;
    /**
     * pos is the next unread byte and end is one past the last valid byte; both start at 0, and
     * pos >= end means nothing is buffered.
     */
    public int pos;
    public int end;
    public final InputStream stream;

    public LineReader(FileInputStream inputStream, Charset charset) {
        // A null charset throws; only StandardCharsets.US_ASCII is accepted.
        if (charset == null) {
            throw null;
        }
        if (!charset.equals(StandardCharsets.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.stream = inputStream;

        this.charset = charset;
        this.buffer = new byte[8192];
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.stream) {
            // A second close finds the buffer null and returns without closing the stream again.
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }
        }
    }

    public final String readLine() throws IOException {
        synchronized (this.stream) {
            byte[] _buffer = this.buffer;
            if (_buffer != null) {
                // Refills only when nothing is left unread; a stream already at its end throws
                // EOFException rather than returning null.
                if (this.pos >= this.end) {
                    int length = _buffer.length;
                    InputStream inputStream = this.stream;
                    int read = inputStream.read(_buffer, 0, length);

                    if (read == -1) {
                        throw new EOFException();
                    }

                    this.pos = 0;
                    this.end = read;
                }

                // Fast path: the whole line is already in the buffer.
                int index = this.pos;
                while (index != this.end) {
                    byte[] buf = this.buffer;
                    int lineStart = this.pos;
                    if (buf[index] == '\n') {
                        // One \r before the \n is dropped, but never one before lineStart, which
                        // belongs to an earlier line. For example, bytes ab\r\n at pos 0 find \n
                        // at index 3, so end is 2 and the line is ab.
                        int end = (lineStart != index && buf[index - 1] == '\r') ? index - 1 : index;

                        String line = new String(buf, lineStart, end - lineStart, this.charset.name());
                        // Moving past the \n makes the next call start on the following line.
                        this.pos = index + 1;
                        return line;
                    }
                    index++;
                }

                // Sized for the leftover bytes plus 80 more for the part still to be read.
                LineBuffer lineBuffer = new LineBuffer((this.end - this.pos) + 80);

                while (true) {
                    byte[] chunk = this.buffer;
                    int start = this.pos;

                    lineBuffer.write(chunk, start, this.end - start);

                    // If the read below throws, pos >= end holds, so a later call refills instead
                    // of returning bytes already copied into lineBuffer.
                    this.end = -1;

                    byte[] buffer = this.buffer;
                    int refillLength = buffer.length;
                    int refillRead = this.stream.read(buffer, 0, refillLength);

                    // End of stream in the middle of a line throws EOFException and discards the
                    // partial line, so a last line with no \n is never returned.
                    if (refillRead == -1) {
                        throw new EOFException();
                    }
                    this.pos = 0;
                    this.end = refillRead;

                    int refillIndex = this.pos;
                    while (refillIndex != this.end) {
                        byte[] refilled = this.buffer;
                        if (refilled[refillIndex] == '\n') {
                            int lineStart = this.pos;

                            // Bytes before the \n in this chunk are added; a \r left at the end of
                            // the previous chunk is removed by LineBuffer.toString.
                            if (refillIndex != lineStart) {
                                lineBuffer.write(refilled, lineStart, refillIndex - lineStart);
                            }

                            this.pos = refillIndex + 1;

                            return lineBuffer.toString();
                        }
                        refillIndex++;
                    }
                }
            }
            throw new IOException("LineReader is closed");
        }
    }

    /**
     * Collects a line that spans more than one buffer fill.
     */
    public class LineBuffer extends ByteArrayOutputStream {
        public LineBuffer(int size) {
            super(size);
        }

        // Returns the collected bytes as text without a trailing carriage return.
        @Override
        public final String toString() {
            int length;

            // An empty buffer gives an empty line; otherwise one trailing \r is dropped, so the
            // bytes xy\r give xy.
            if (this.count <= 0 || this.buf[this.count - 1] != '\r') {
                length = this.count;
            } else {
                length = this.count - 1;
            }

            Charset charset = LineReader.this.charset;

            try {
                return new String(this.buf, 0, length, charset.name());
            } catch (UnsupportedEncodingException e) {
                // US-ASCII is a standard charset on every Java platform, so this exception never
                // occurs.
                throw new AssertionError(e);
            }
        }
    }
}

// Stand-in for Glide's ExceptionPassthroughInputStream as the minifier left it (s7.d_2): a stream
// that keeps the first IOException a read threw in e, so a decoder that swallows it can still
// report it. Glide's class is final, so this one is its own wrapper.
package s7;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class d_2 extends FilterInputStream {
    /** The exception a read threw, or null. */
    public IOException e;

    public d_2(InputStream wrapped) {
        super(wrapped);
    }

    @Override
    public int read() throws IOException {
        try {
            return super.read();
        } catch (IOException exception) {
            e = exception;
            throw exception;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        try {
            return super.read(buffer, offset, count);
        } catch (IOException exception) {
            e = exception;
            throw exception;
        }
    }

    @Override
    public long skip(long byteCount) throws IOException {
        try {
            return super.skip(byteCount);
        } catch (IOException exception) {
            e = exception;
            throw exception;
        }
    }
}

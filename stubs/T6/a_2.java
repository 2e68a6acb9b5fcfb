// Volley toolbox's ByteArrayPool (Volley is not served) as the minifier left it (T6.a_2): buffers
// handed back are kept (up to 4096 bytes in all) and reused for later reads.
package T6;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    private final List<byte[]> buffers = new ArrayList<>();
    private final int sizeLimit;
    private int currentSize;

    public a_2() {
        this(4096);
    }

    public a_2(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    /** A buffer of at least len bytes, a pooled one where one is big enough. */
    public synchronized byte[] getBuf(int len) {
        for (int i = 0; i < buffers.size(); i++) {
            byte[] buf = buffers.get(i);
            if (buf.length >= len) {
                currentSize -= buf.length;
                buffers.remove(i);
                return buf;
            }
        }
        return new byte[len];
    }

    /** Gives a buffer back to the pool (dropped when it would take the pool over its limit). */
    public synchronized void returnBuf(byte[] buf) {
        if (buf == null || buf.length > sizeLimit) {
            return;
        }
        buffers.add(buf);
        currentSize += buf.length;
        while (currentSize > sizeLimit && !buffers.isEmpty()) {
            currentSize -= buffers.remove(0).length;
        }
    }
}

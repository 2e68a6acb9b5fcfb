// Stand-in for Glide's RecyclableBufferedInputStream as the minifier left it (f7.x_2), with the
// fields the decode callbacks reach: d the buffer and f the mark limit (properties through
// getD/getF/setF). Glide keeps them private, so the stream is java.io.BufferedInputStream, whose
// buf and marklimit they are.
package f7;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class x_2 extends BufferedInputStream {
    public x_2(InputStream in, int size) {
        super(in, size);
    }

    public synchronized byte[] getD() {
        return buf;
    }

    public synchronized int getF() {
        return marklimit;
    }

    public synchronized void setF(int markLimit) {
        marklimit = markLimit;
    }
}

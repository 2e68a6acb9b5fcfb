// Stand-in for media3-extractor's ExtractorInput as the minifier left it (v4.j_2; media3-extractor
// is not on the class path): g is the read position, f the length (or -1 when unknown), and c
// peekFully, which copies the next bytes without consuming them.
package v4;

import java.io.IOException;

public interface j_2 {
    long getG();

    long getF();

    boolean c(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}

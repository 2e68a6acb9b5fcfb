// Stand-in for media3-extractor's BinarySearchSeeker.TimestampSeeker as the minifier left it (v4.g_2;
// media3-extractor is not on the class path): i searches the input near its position for the
// target timestamp, a is told when the seek has finished.
package v4;

import java.io.IOException;

public interface g_2 {
    f_2 i(j_2 input, long targetTimestamp) throws IOException;

    void a();
}

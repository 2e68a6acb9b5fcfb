// Stand-in for media3-extractor's PsBinarySearchSeeker.peekIntAtPosition as the minifier left it
// (A4.b_2.f): the big-endian int at position.
package A4;

public final class b_2 {
    private b_2() {
    }

    public static int f(byte[] data, int position) {
        return (data[position] & 0xFF) << 24
                | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8
                | (data[position + 3] & 0xFF);
    }
}

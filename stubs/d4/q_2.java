// Stand-in for media3's ParsableByteArray as the minifier left it (d4.q_2), with the fields the
// MPEG-PS seeker reads directly: a the data, b the read position, c the limit. media3's class keeps
// them private, so the array is this class's own; the methods are ParsableByteArray's under their
// minified names.
package d4;

public class q_2 {
    public byte[] a;
    public int b;
    public int c;

    public q_2() {
        a = y_2.b;
    }

    /** bytesLeft() */
    public int a() {
        return c - b;
    }

    /** reset(limit): a zeroed array of at least limit bytes, read from the start. */
    public void F(int limit) {
        G(a.length < limit ? new byte[limit] : a, limit);
    }

    /** reset(data, limit) */
    public void G(byte[] data, int limit) {
        a = data;
        c = limit;
        b = 0;
    }

    /** setPosition(position) */
    public void I(int position) {
        if (position < 0 || position > c) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + c);
        }
        b = position;
    }

    /** skipBytes(bytes) */
    public void J(int bytes) {
        I(b + bytes);
    }

    /** readUnsignedShort() */
    public int C() {
        return (a[b++] & 0xFF) << 8 | (a[b++] & 0xFF);
    }

    /** readUnsignedByte() */
    public int w() {
        return a[b++] & 0xFF;
    }

    /** readBytes(buffer, offset, length) */
    public void e(byte[] buffer, int offset, int length) {
        System.arraycopy(a, b, buffer, offset, length);
        b += length;
    }
}

// Stand-in for Firestore's Blob (Vb.BlobValue, the name the minified code left; Firebase Firestore is
// not served by Maven): an immutable run of bytes.
package Vb;

import java.util.Arrays;

public final class BlobValue implements Comparable<BlobValue> {
    private final byte[] bytes;

    public BlobValue(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toBytes() {
        return bytes.clone();
    }

    @Override
    public int compareTo(BlobValue other) {
        int size = Math.min(bytes.length, other.bytes.length);
        for (int i = 0; i < size; i++) {
            int diff = (bytes[i] & 0xff) - (other.bytes[i] & 0xff);
            if (diff != 0) return diff;
        }
        return Integer.compare(bytes.length, other.bytes.length);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlobValue && Arrays.equals(bytes, ((BlobValue) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return "Blob { bytes=" + bytes.length + " }";
    }
}

// media3's WavHeaderReader.ChunkHeader (private in the library) under the name the minifier left
// (C8.f_2): a is the chunk id, b its size; b(input, scratch) peeks the 8-byte header of the next chunk.
package C8;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public final class f_2 {
    /** The chunk id (four characters, big endian). */
    public final int a;

    /** The chunk size in bytes, not counting its header. */
    public final long b;

    private f_2(int id, long size) {
        a = id;
        b = size;
    }

    /** Peeks the header of the next chunk: its id, then its little-endian size. */
    public static f_2 b(ExtractorInput input, ParsableByteArray scratch) throws IOException {
        input.peekFully(scratch.getData(), 0, 8);
        scratch.setPosition(0);
        int id = scratch.readInt();
        long size = scratch.readLittleEndianUnsignedInt();
        return new f_2(id, size);
    }
}

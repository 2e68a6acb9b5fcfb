// Stand-in for media3-extractor's BinarySearchSeeker.TimestampSearchResult as the minifier left it
// (v4.f_2; media3-extractor is not on the class path): the outcome of one timestamp search. type 0
// means the target lies at position, -1 that every timestamp found was above the target (upper
// bound timestamp), -2 that every one was below it (lower bound), -3 (d) that none was found.
package v4;

public class f_2 {
    public static final f_2 d = new f_2(-3, -9223372036854775807L, -1);

    public final int type;
    public final long timestampToUpdate;
    public final long bytePositionToUpdate;

    public f_2(int type, long timestampToUpdate, long bytePositionToUpdate) {
        this.type = type;
        this.timestampToUpdate = timestampToUpdate;
        this.bytePositionToUpdate = bytePositionToUpdate;
    }
}

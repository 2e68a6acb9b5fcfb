// Stand-in for Firestore's IndexBackfiller as the minifier left it (Zb.d_2; Firestore is not served
// by Maven): f is the delay before the first backfill and g the delay between later runs, as the
// library sets them (15 s and 1 min). The in-memory Firestore stand-in (stubs/com/google/firebase/
// firestore) answers queries by scanning its documents and keeps no persisted field index, so a
// backfill has no index entries to write: a() reports how many documents it indexed, which is none.
package Zb;

import java.util.concurrent.TimeUnit;

public class d_2 {
    /** Delay before the first backfill, in milliseconds. */
    public static final long f = TimeUnit.SECONDS.toMillis(15);
    /** Delay between later backfills, in milliseconds. */
    public static final long g = TimeUnit.MINUTES.toMillis(1);

    private int runs;

    /** backfill(): the number of documents indexed in this run. */
    public int a() {
        runs++;
        return 0;
    }

    /** How many backfill runs have happened. */
    public int runs() {
        return runs;
    }
}

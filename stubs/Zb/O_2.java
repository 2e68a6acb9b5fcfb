// Stand-in for Firestore's local.Scheduler as the minifier left it (Zb.O_2): a background task of
// the Firestore client that start() schedules (the index backfiller is one).
package Zb;

public interface O_2 {
    void start();
}

// Stand-in for Firestore's ConnectivityMonitor.NetworkStatus as the minifier left it (dc.g_2).
package dc;

public enum g_2 {
    REACHABLE,
    UNREACHABLE
}
